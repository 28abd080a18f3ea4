// Stand-in for the Mojing SDK's joystick manager: hands the activity's key and motion events to
// the connected callback, named by the protocol it was connected over.
package com.baofeng.mojing.input;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.baofeng.mojing.input.base.MojingInputCallback;

public class MojingInputManager {

    private static final MojingInputManager manager = new MojingInputManager();
    private String protocol;
    private MojingInputCallback callback;

    public static MojingInputManager getMojingInputManager() {
        return manager;
    }

    public void AddProtocal(String protocol) {
        this.protocol = protocol;
    }

    public void Connect(MojingInputCallback callback, Object handler) {
        this.callback = callback;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        if (callback == null) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            return callback.onMojingKeyDown(protocol, event.getKeyCode());
        }
        return callback.onMojingKeyUp(protocol, event.getKeyCode());
    }

    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return callback != null && callback.onMojingMove(protocol, event.getSource(),
                event.getAxisValue(MotionEvent.AXIS_X), event.getAxisValue(MotionEvent.AXIS_Y),
                event.getAxisValue(MotionEvent.AXIS_Z));
    }
}
