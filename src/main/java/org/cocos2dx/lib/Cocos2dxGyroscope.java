/*
 * Feeds gyroscope readings to the GL view, remaps the axes to the current screen orientation, and
 * tags each reading with the time since the previous one. The constructor caches the sensor
 * manager, the default gyroscope and the display rotation at that moment. enable or setInterval
 * registers this object as a listener, and disable unregisters it. On each event, x and y are
 * rotated when the rotation captured at construction was not ROTATION_0, and the reading is then
 * queued with its timestamp delta.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public class Cocos2dxGyroscope implements SensorEventListener{

	private static final String TAG = Cocos2dxGyroscope.class.getSimpleName();
	
	private final Context mContext;
	private final SensorManager mSensorManager;
	/**
	 * Display rotation read once in the constructor; later rotations never update it.
	 */
	private final int mNaturalOrientation;

	public Cocos2dxGyroscope(Context context){
		mContext = context;
		mLastTimeStamp = 0;
		mLastTimeStampSet = false;
		mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
		mGyroscope = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		Display display =  ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		mNaturalOrientation = display.getOrientation();
	}
	

	public void enable(){
		// Uses the game rate; setInterval registers with a chosen period instead.
		mSensorManager.registerListener(this, mGyroscope, SensorManager.SENSOR_DELAY_GAME);
	}

	public void setInterval(float interval){
		// Below API 11 the interval is ignored and the game rate is used; otherwise it becomes a
		// period in microseconds, e.g. 0.02 gives 20000.
		if( Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB )
			mSensorManager.registerListener(this, mGyroscope, SensorManager.SENSOR_DELAY_GAME);
		else

			mSensorManager.registerListener(this, mGyroscope, (int)(interval*1000000));		
	}

	public void disable(){
		// Removes this listener from every sensor, so no events arrive until enable or setInterval
		// runs again.
		mSensorManager.unregisterListener(this);
	}

	/**
	 * False until the first event arrives, which makes that first event's delta zero.
	 */
	private boolean mLastTimeStampSet;
	private long mLastTimeStamp;
	private final Sensor mGyroscope;

	@Override	
	public void onSensorChanged(SensorEvent sensorEvent) {




		if (sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE)
		{
			// Seeding with the first event's own timestamp makes its queued delta 0 instead of the
			// whole nanosecond timestamp.
			if (!mLastTimeStampSet)
			{
				mLastTimeStampSet = true;
				mLastTimeStamp = sensorEvent.timestamp;
			}


			float x = sensorEvent.values[0];
			float y = sensorEvent.values[1];
			float z = sensorEvent.values[2];
			
			final int orientation = mContext.getResources().getConfiguration().orientation; 
			// With a non-zero rotation at construction, landscape maps (x, y) to (-y, x), so (1,
			// 2) becomes (-2, 1), and portrait maps it to (y, -x), so (1, 2) becomes (2, -1).
			if (orientation == Configuration.ORIENTATION_LANDSCAPE
					&& mNaturalOrientation != Surface.ROTATION_0) { // 如果是	旋转屏
				float newX = -y;
				y = x;
				x = newX;
			} else if (orientation == Configuration.ORIENTATION_PORTRAIT
					&& mNaturalOrientation != Surface.ROTATION_0) {
				float newX = x;
				x = y;
				y = -newX;
			}
			Cocos2dxGLSurfaceView.queueGyroscope(x,y,z, sensorEvent.timestamp - mLastTimeStamp);
			// Stored after queueing, so the next delta is measured from this event, in the
			// nanoseconds that SensorEvent timestamps use.
			mLastTimeStamp = sensorEvent.timestamp;
		}		
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{

	}		

	public static native void onSensorChanged(float x, float y, float z, long timestamp);
}
