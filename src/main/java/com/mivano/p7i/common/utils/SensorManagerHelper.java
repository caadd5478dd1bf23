/*
 * Detects a shake from accelerometer readings and calls a listener. The constructor registers for
 * events at game rate straight away. onSensorChanged calls the listener directly, so
 * setOnShakeListener must be called before a shake can arrive. Readings are sampled at most once
 * per 50 ms and each is compared with the previous one; stop unregisters.
 */
package com.mivano.p7i.common.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorManagerHelper implements SensorEventListener {
    private Context context;
    // 速度阈值，大于这个值才会摇一摇
    private final int SPEED_SHRESHOLD = 5000;
    // 每次检测的时间间隔
    private final int UPTATE_INTERVAL_TIME = 50;
    // 传感器管理器
    private SensorManager sensorManager;
    // 传感器
    private Sensor sensor;
    // 摇一摇监听器
    private OnShakeListener onShakeListener;
    // 上一次检测的时间
    private long lastUpdateTime;
    // 上次的x，y，z坐标
    private float lastX, lastY, lastZ;

    // 构造器
    public SensorManagerHelper(Context context) {
        this.context = context;
        start();
    }

    // 实现SensorEventListener接口的两个方法
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        // lastUpdateTime starts at 0, so the first reading always passes the interval check.
        long timeInterval = currentUpdateTime - lastUpdateTime;
        // 判断是否达到了检测时间间隔
        if (timeInterval < UPTATE_INTERVAL_TIME)
            return;
        lastUpdateTime = currentUpdateTime;

        // 获得，x,y,z坐标
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Speed is the length of the change vector, divided by the elapsed ms, times 10000. A
        // change of length 25 over 50 ms gives 5000, exactly the threshold.
        float deltaX = x - lastX, deltaY = y - lastY, deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // 计算加速度变化速度（与上一次坐标进行计算）
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
                * deltaZ)
                / timeInterval * 10000;
        // 如果计算出来的速度超过了我们预设的值，则开始回调
        if (speed >= SPEED_SHRESHOLD) {
            onShakeListener.onShake();
        }
    }

    // 接口
    public interface OnShakeListener {
        public void onShake();
    }

    // 公有方法
    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    public void start() {
        // 获得传感器管理器
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // 获得加速度传感器
            sensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        // 注册
        if (sensor != null) {
            // Registration happens only when the device has an accelerometer; otherwise no events
            // arrive.
            sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    // 停止检测
    public void stop() {
        // Unregisters this listener from every sensor it was registered for.
        sensorManager.unregisterListener(this);
    }
}
