// Stand-in for the Mojing SDK's joystick callback.
package com.baofeng.mojing.input.base;

public interface MojingInputCallback {

    void onMojingDeviceAttached(String s);

    void onMojingDeviceDetached(String s);

    void onBluetoothAdapterStateChanged(int i);

    boolean onMojingKeyDown(String devString, int keyCode);

    boolean onMojingKeyUp(String s, int i);

    boolean onMojingKeyLongPress(String s, int i);

    boolean onMojingMove(String s, int i, float v);

    boolean onMojingMove(String s, int i, float v, float v1, float v2);
}
