/*
 * Computes a compass heading from accelerometer and magnetometer readings, adjusts it for screen
 * rotation, and rotates an attached map marker to match. start registers this listener for both
 * sensors and stop unregisters it. Each event replaces the stored reading for its sensor type and
 * recomputes the heading from the latest pair; changes under 3 degrees are dropped. setMarker
 * keeps the first non-null marker and ignores later calls.
 */
package com.mivano.p7i.amap.rotation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

public class CompassRotation implements SensorEventListener {
    private SensorManager sensorManager;
    private Context context;
    private Sensor accelerometer;
    private Sensor magnetometer;
    float[] accelerometerValues = new float[3];
    float[] magnetometerValues = new float[3];
    private Marker marker;

    private long lastUpdateTime = 0;
    private final int minUpdateInterval = 100;

    /**
     * Maps the display rotation to degrees: 90 to 90, 270 to -90, 180 to 180, and anything else to
     * 0.
     */
    public static int getDisplayRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_270:
                return -90;
            case Surface.ROTATION_180:
                return 180;
        }
        return 0;
    }

    public Marker getMarker() {
        return marker;
    }

    public float getHeading() {
        return heading;
    }

    public void start() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void setMarker(Marker marker) {
        // Once a marker is set it cannot be replaced, so a new marker needs a new CompassRotation.
        if (this.marker != null) return;
        this.marker = marker;
    }

    private float heading;

    public CompassRotation(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

    }

    public void stop() {
        sensorManager.unregisterListener(this, magnetometer);
        sensorManager.unregisterListener(this, accelerometer);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetometerValues = event.values;
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accelerometerValues = event.values;
        }


        // Until both sensors have reported, one of the inputs is still its initial array of zeros.
        float[] values = new float[3];
        float[] R = new float[9];
        SensorManager.getRotationMatrix(R, null, accelerometerValues, magnetometerValues);
        SensorManager.getOrientation(R, values);

        // 要经过一次数据格式的转换，转换为度
        values[0] = (float) Math.toDegrees(values[0]);

        // Java's % keeps the sign, so the result can be negative. For example, an azimuth of 170
        // with rotation 90 gives 260, which wraps to -100. An azimuth of -170 with rotation -90
        // gives -260, which wraps to 100. Either way the stored heading stays within -180 to 180.
        float heading = (values[0] + getDisplayRotation(context)) % 360.0f;
        if (heading > 180) {
            heading -= 360;
        } else if (heading < -180) {
            heading += 360;
        }

        // Ignore changes smaller than 3 degrees
        if (Math.abs(this.heading - heading) < 3) {
            return;
        }

        // A NaN heading gets here because Math.abs(NaN) < 3 is false, so the check above lets it
        // through; it is then stored as 0.
        if (Float.isNaN(heading)) {
            heading = 0;
        }

        this.heading = heading;
        if (marker != null) {
            // The angle is not normalized here; for example, a heading of -100 sets 460 and a
            // heading of 30 sets 330.
            marker.setRotateAngle(360 - heading);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
