/*
 * Listens to the accelerometer and calls the registered listener when the change in acceleration
 * between two accepted readings, divided by the time between them, reaches a threshold.
 * Construction registers with the sensor service right away, so readings flow until
 * unregisterListener is called. The last accepted time and axis values form the baseline that each
 * new reading is compared with.
 */
package com.mivano.laoyoutiao;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 检测摇一摇的行为
 * 根据两次检测之间加速度变化量与时间间隔计算晃动力度，达到阈值时触发事件
 */
public class ShakeDetector implements SensorEventListener {
 
    //传感器管理器
    private SensorManager sensorManager;
    //传感器
    private Sensor accelerometer;
    //监听器
    private OnShakeListener listener;
    //上下文
    private Context context;
    //上次检测时间
    private long lastSensorTime;
    //上次三轴传感器x坐标值
    private float lastX;
    //上次三轴传感器y坐标值
    private float lastY;
    //上次三轴传感器z坐标值
    private float lastZ;
 
    //力度阈值
    private final int shakeThreshold = 5000;
    //两次检测的最小时间间隔（毫秒）
    private final int minShakeInterval = 50;
 
    //构造函数
    public ShakeDetector(Context context) {
        this.context = context;
        registerListener();
    }
 
    //设置监听器
    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }
 
    //接口
    public interface OnShakeListener {
        void onShake();
    }
 
    //注册监听器
    public void registerListener() {
        //传感器管理器
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // When the sensor service or the accelerometer is unavailable, nothing is registered and
        // no shake is ever reported.
        if (sensorManager != null) {
            //加速传感器
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (accelerometer != null) {
            //注册监听
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }
 
    //取消注册监听器
    public void unregisterListener() {
        sensorManager.unregisterListener(this);
    }
 
    @Override
    public void onSensorChanged(SensorEvent event) {
        //现在的时间
        long nowSensorTime = System.currentTimeMillis();
        //两次检测时间间隔
        long intervalSensorTime = (nowSensorTime - lastSensorTime);
        //检测过于频繁
        if (intervalSensorTime < minShakeInterval) {
            // Readings closer than 50 ms to the last accepted one are skipped without moving the
            // baseline, so each delta spans at least 50 ms.
            return;
        }
        //当前各个轴对应的值
        float nowX = event.values[0];
        float nowY = event.values[1];
        float nowZ = event.values[2];
        //x轴、y轴、z轴方向加速度的变化量
        float deltaX = nowX - lastX;
        float deltaY = nowY - lastY;
        float deltaZ = nowZ - lastZ;
        //当前时间变成上次时间，上次加速度变成现在加速度
        lastSensorTime = nowSensorTime;
        lastX = nowX;
        lastY = nowY;
        lastZ = nowZ;
        //摇晃平方
        double speedSquare = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;
        //摇晃根号
        double speedSqrt = Math.sqrt(speedSquare);
        // The magnitude per millisecond is scaled by 10000: a 30 m/s² change over 50 ms gives 30 /
        // 50 * 10000 = 6000, which reaches the 5000 threshold.
        double speed = speedSqrt / intervalSensorTime * 10000;
        //触发到摇一摇接口
        if (speed >= shakeThreshold) {
            // Expects setOnShakeListener to have been called before a shake is detected.
            listener.onShake();
        }
    }
 
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
 
    }
}
