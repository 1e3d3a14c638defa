/*
 * Turns accelerometer readings into shake callbacks. Each reading is scaled to multiples of
 * gravity, its magnitude is tested against the threshold, and a time gate passes at most one shake
 * per interval.
 */
package com.ixtadex.nvkc.managers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake of the device: an acceleration of more than SHAKE_THRESHOLD times gravity. Shakes
 * closer together than SHAKE_INTERVAL_MS count as one.
 */
public class ShakeEventListener implements SensorEventListener {
    private static final float SHAKE_THRESHOLD = 2.5f;
    private static final long SHAKE_INTERVAL_MS = 500;

    public interface OnShakeListener {
        void onShake();
    }

    private OnShakeListener listener;
    private long lastShake;

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        // A device at rest reads about (0, 0, 9.81), which gives a magnitude of 1.0. A reading of
        // (25, 0, 0) gives about 2.55, which passes.
        if (listener == null || Math.sqrt(x * x + y * y + z * z) <= SHAKE_THRESHOLD)
            return;

        long now = System.currentTimeMillis();
        // lastShake starts at 0, so the first strong reading always passes.
        if (now - lastShake < SHAKE_INTERVAL_MS)
            return;
        lastShake = now;
        listener.onShake();
    }

    /**
     * Accuracy changes don't affect the test.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
