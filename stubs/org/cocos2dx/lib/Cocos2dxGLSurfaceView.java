// Stand-in for the cocos2d-x engine's GL view (nothing drawn): a gyroscope reading goes to the
// native side at once, where the engine would queue it on its GL thread.
package org.cocos2dx.lib;

public class Cocos2dxGLSurfaceView {

    public static void queueGyroscope(float x, float y, float z, long timestamp) {
        Cocos2dxGyroscope.onSensorChanged(x, y, z, timestamp);
    }
}
