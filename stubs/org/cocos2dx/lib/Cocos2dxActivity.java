// Stand-in for the cocos2d-x engine's activity: no GL surface and no native library; it owns the
// gyroscope, which it turns on while resumed as the engine's C++ side would.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    private Cocos2dxGyroscope gyroscope;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gyroscope = new Cocos2dxGyroscope(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        gyroscope.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        gyroscope.disable();
    }
}
