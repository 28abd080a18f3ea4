// Stand-in for the game's C++ side of the gyroscope: logs each reading under the tag cocos2d-x.
package org.cocos2dx.lib;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Cocos2dxGyroscope.class)
public class ShadowCocos2dxGyroscope {

    @Implementation
    protected static void onSensorChanged(float x, float y, float z, long timestamp) {
        Log.i("cocos2d-x", "gyroscope " + x + " " + y + " " + z + " " + timestamp);
    }
}
