// Stand-in for the game's C++ side of the joystick: logs each key code under the tag cocos2d-x.
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {

    @Implementation
    protected static void toCppIntKeyCode(int intKeyCode) {
        Log.i("cocos2d-x", "toCppIntKeyCode " + intKeyCode);
    }
}
