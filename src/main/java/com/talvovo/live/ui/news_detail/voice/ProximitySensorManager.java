/*
 * Enum singleton that wraps the device proximity sensor and forwards each reading to one
 * replaceable listener. The constructor fetches the sensor service from the application context
 * and then the default proximity sensor. setEnabled registers or unregisters the internal
 * listener, and does nothing when the service or the sensor is missing.
 */
package com.talvovo.live.ui.news_detail.voice;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.talvovo.baselib.BaseApp;

public enum ProximitySensorManager {
    INSTANCE;

    private final SensorManager sensorManager;
    private final SensorEventListener sensorListener;
    private Sensor proximitySensor;

    public void setEnabled(boolean enabled) {
        if (sensorManager != null && proximitySensor != null) {
            if (enabled) {
                sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                sensorManager.unregisterListener(sensorListener);
            }
        }
    }

    //接近感应
    private ProximitySensorManager() {
        // Each reading goes to whichever listener is set at that moment; with none set it is
        // dropped.
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                if (listener != null) {
                    listener.onProximityChanged(event.values);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
        sensorManager = (SensorManager) BaseApp.getInstance().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    /**
     * Single slot: setListener replaces whatever was set before.
     */
    private ProximityListener listener;

    public void setListener(ProximityListener listener) {
        this.listener = listener;
    }

    public interface ProximityListener {
        void onProximityChanged(float[] values);
    }
}
