/*
 * Hosts the cocos2d-x game, routes gamepad input through a joystick input manager, and keeps the
 * screen awake while the activity is in the foreground. onCreate initializes the SDK, gets the
 * manager, adds the Bluetooth protocol and connects with this activity as the callback, so it must
 * run before any event dispatch reaches joystick. Key and motion events go to the manager first
 * and reach the base activity only when the manager does not consume them. Directional, enter and
 * back key-downs become small integer codes pushed to native code, and onResume and onPause
 * acquire and release one wake lock.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.baofeng.mojing.MojingSDK;
import com.baofeng.mojing.input.MojingInputManager;
import com.baofeng.mojing.input.base.MojingInputCallback;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity implements MojingInputCallback{

    /**
     * Implemented in native code and receives the 1 to 6 codes listed on onMojingKeyDown.
     */
    public static native void toCppIntKeyCode(int intKeyCode);
    /**
     * Set in onCreate; both dispatch overrides dereference it, so they rely on onCreate having
     * run.
     */
    MojingInputManager joystick;
    /**
     * Null whenever this activity holds no lock; acquireWakeLock and releaseWakeLock test it to
     * avoid a second acquire or a stray release.
     */
    private PowerManager.WakeLock wakeLock = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MojingSDK.Init(this);
        joystick = MojingInputManager.getMojingInputManager();
        joystick.AddProtocal("Protocol_Bluetooth");
        joystick.Connect(this,null);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        // A consumed event returns true here, so the base class never handles the same event
        // again.
        if(joystick.dispatchGenericMotionEvent(ev)){
            return true;
        }
        return super.dispatchGenericMotionEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(joystick.dispatchKeyEvent(event)){
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onMojingDeviceAttached(String s) {

    }

    @Override
    public void onMojingDeviceDetached(String s) {

    }

    @Override
    public void onBluetoothAdapterStateChanged(int i) {

    }

    @Override
    public boolean onMojingKeyDown(String devString, int keyCode) { // 1: up  2: down  3: left  4: right  5: enter  6: back
        // Any other key code sends nothing; for example KEYCODE_DPAD_LEFT sends 3 and
        // KEYCODE_VOLUME_UP sends nothing.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            toCppIntKeyCode(1);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            toCppIntKeyCode(2);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            toCppIntKeyCode(3);
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            toCppIntKeyCode(4);
        } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
            toCppIntKeyCode(5);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            toCppIntKeyCode(6);
        }
        return false;
    }

    @Override
    public boolean onMojingKeyUp(String s, int i) {

        return false;
    }

    @Override
    public boolean onMojingKeyLongPress(String s, int i) {
        return false;
    }

    @Override
    public boolean onMojingMove(String s, int i, float v) {
        return false;
    }

    @Override
    public boolean onMojingMove(String s, int i, float v, float v1, float v2) {
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with releaseWakeLock in onPause, so the screen stays on only between resume and
        // pause.
        acquireWakeLock(AppActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        releaseWakeLock();
    }
    public void acquireWakeLock(Context context) {
        // This guard stops repeated resumes from creating a second lock while one is still
        // referenced.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
            wakeLock.acquire();
        }
    }

    public void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            // Cleared so the next acquireWakeLock builds and acquires a fresh lock.
            wakeLock = null;
        }
    }
}
