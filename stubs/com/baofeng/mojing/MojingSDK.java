// Stand-in for the Mojing SDK's entry point: there is no headset to set up.
package com.baofeng.mojing;

import android.content.Context;

public class MojingSDK {

    public static void Init(Context context) {
    }
}
