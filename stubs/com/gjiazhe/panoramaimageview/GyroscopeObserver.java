package com.gjiazhe.panoramaimageview;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GyroscopeObserver (com.gjiazhe.panoramaimageview, not served): listens to the
 * gyroscope while registered, integrates the rotation rate around the device's y axis (tilting the
 * phone left/right) into an angle clamped to +/- {@link #MAX_ROTATE_RADIAN}, and hands each
 * attached {@link PanoramaImageView} that angle as a progress in [-1, 1]. {@code register}/
 * {@code unregister} are also called under the obfuscated names {@code a(Context)}/{@code a()}.
 */
public class GyroscopeObserver implements SensorEventListener {
    private static final float NS_TO_S = 1.0f / 1000000000.0f;
    /** Rotation (radians) that moves the picture fully to one side. */
    private static final double MAX_ROTATE_RADIAN = Math.PI / 9;

    private final List<PanoramaImageView> views = new ArrayList<>();
    private SensorManager sensorManager;
    private long lastTimestamp;
    private double rotateRadianY;

    /** Starts listening to the gyroscope; a device without one leaves the pictures centred. */
    public void register(Context context) {
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager == null) {
            return;
        }
        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (gyroscope != null) {
            sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_FASTEST);
        }
        lastTimestamp = 0;
        rotateRadianY = 0;
        notifyViews();
    }

    /** Stops listening to the gyroscope. */
    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    /** Same as {@link #register(Context)}. */
    public void a(Context context) {
        register(context);
    }

    /** Same as {@link #unregister()}. */
    public void a() {
        unregister();
    }

    void addView(PanoramaImageView view) {
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    void removeView(PanoramaImageView view) {
        views.remove(view);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastTimestamp == 0) {
            lastTimestamp = event.timestamp;
            return;
        }
        float dt = (event.timestamp - lastTimestamp) * NS_TO_S;
        lastTimestamp = event.timestamp;
        rotateRadianY += event.values[1] * dt;
        if (rotateRadianY > MAX_ROTATE_RADIAN) {
            rotateRadianY = MAX_ROTATE_RADIAN;
        } else if (rotateRadianY < -MAX_ROTATE_RADIAN) {
            rotateRadianY = -MAX_ROTATE_RADIAN;
        }
        notifyViews();
    }

    private void notifyViews() {
        float progress = (float) (rotateRadianY / MAX_ROTATE_RADIAN);
        for (PanoramaImageView view : views) {
            view.updateProgress(progress);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
