package com.ixvonix.praiser.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The class that is responsible for handling the accelerometer data
 */
public class ShakeEventListener implements SensorEventListener {

    private static final int MIN_FORCE = 10;

    private static final int MIN_DIRECTION_CHANGE = 3; // the minimum number of direction changes needed to detect a shake

    /*
     * maximum pause between two direction changes (in milliseconds)
     */
    private static final int MAX_PAUSE_BETWEEN_DIRECTION_CHANGE = 200;

    /*
     * the maximum allowed duration of a shake (in milliseconds)
     */
    private static final int MAX_TOTAL_DURATION_OF_SHAKE = 400;

    /*
     * shake detection state and the listener to notify
     */
    private long mFirstDirectionChangeTime = 0;
    private int mDirectionChangeCount = 0;
    private long mLastDirectionChangeTime;
    private OnShakeListener mShakeListener;

    /*
     * last received accelerometer readings
     */
    private float lastX = 0, lastY = 0, lastZ = 0;

    private SensorManager mSensorManager;

    /**
     * The constructor
     * @param sm the sensor manager to be used in this activity
     */
    public ShakeEventListener(SensorManager sm){
        this.mSensorManager = sm;
    }

    /**
     * Method to set the OnShakeListener
     * @param listener
     */
    public void setOnShakeListener(OnShakeListener listener) {
        mShakeListener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * Called when a change in the values from the sensors is detected
     */
    @Override
    public void onSensorChanged(SensorEvent se) {
        if (se.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = se.values[0];
            float y = se.values[1];
            float z = se.values[2];

            // Compares the sum of the three axes with the sum of the last counted reading, so
            // opposite movements on different axes can cancel out. After a reset the baseline is
            // 0, so a device lying still (about 9.8 in total from gravity) stays under MIN_FORCE
            // of 10.
            float totalMovement = Math.abs(x + y + z - lastX - lastY - lastZ);
            if (totalMovement > MIN_FORCE) {

                // Wall-clock time is used rather than the event timestamp, so all pause and
                // duration checks are in milliseconds.
                long now = System.currentTimeMillis();

                // if there is no other direction change, consider this as the first direction change
                if (mFirstDirectionChangeTime == 0) {
                    mFirstDirectionChangeTime = now;
                    mLastDirectionChangeTime = now;
                }

                long lastChangeWasAgo = now - mLastDirectionChangeTime;
                // A gap of 200 ms or more clears all state, and the reading that ended the gap is
                // dropped rather than starting a new shake.
                if (lastChangeWasAgo < MAX_PAUSE_BETWEEN_DIRECTION_CHANGE) {

                    mLastDirectionChangeTime = now;

                    mDirectionChangeCount++; // the count is increased by one, as any change in movement is counted,  no matter the direction
                    // The baseline moves only on a counted change; readings below MIN_FORCE are
                    // compared against the same older values.
                    lastX = x;
                    lastY = y;
                    lastZ = z;

                    if (mDirectionChangeCount >= MIN_DIRECTION_CHANGE) {

                        long totalDuration = now - mFirstDirectionChangeTime;
                        // With 3 changes each under 200 ms apart, they must also fit within 400 ms
                        // of the first one. If they do not, nothing resets here, and later changes
                        // keep failing until a pause clears the state.
                        if (totalDuration < MAX_TOTAL_DURATION_OF_SHAKE) {

                            // The listener must be set before start(); no null check is made here.
                            mShakeListener.onShake();
                            resetShakeParameters();

                        }

                    }

                } else {
                    resetShakeParameters();
                }
            }
        }
    }

    /**
     * Method to reset the sensor values, as they become  obsolete
     */
    private void resetShakeParameters() {
        mFirstDirectionChangeTime = 0;
        mDirectionChangeCount = 0;
        mLastDirectionChangeTime = 0;
        lastX = 0;
        lastY = 0;
        lastZ = 0;
    }


    public void start() {
        boolean supported = mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        // registerListener returns false when the sensor could not be registered, for example when
        // there is no accelerometer.
        if (!supported) { // not supported
            mSensorManager.unregisterListener(this);
        }
    }

    public void stop() {
        mSensorManager.unregisterListener(this);
    }

    public interface OnShakeListener {
        public void onShake();
    }

}
