package com.wk.pixel4d.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns accelerometer readings into a tilt relative to how the device was held at the last reset.
 * Snapshots follow the tilt smoothly, or at once when asked for an immediate one.
 */
public class MySensorEventListener implements SensorEventListener {
   private static final float SMOOTHING = 0.1F;
   private final SensorManager sensorManager;
   private boolean needBaseline = true;
   private float baseX;
   private float baseY;
   private float rawX;
   private float rawY;
   private float smoothX;
   private float smoothY;

   public MySensorEventListener(Context context) {
      this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
   }

   public void register() {
      Sensor sensor = this.sensorManager == null ? null : this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
      if (sensor != null) {
         this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
      }
   }

   public void unregister() {
      if (this.sensorManager != null) {
         this.sensorManager.unregisterListener(this);
      }
   }

   @Override
   public synchronized void onSensorChanged(SensorEvent event) {
      float x = event.values[0];
      float y = event.values[1];
      float z = event.values[2];
      float pitch = (float) Math.toDegrees(Math.atan2(y, z));
      float roll = (float) Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
      if (this.needBaseline) {
         this.baseX = pitch;
         this.baseY = roll;
         this.needBaseline = false;
      }

      this.rawX = pitch - this.baseX;
      this.rawY = roll - this.baseY;
   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   public synchronized SensorSnapshot getSnapshot(boolean immediate) {
      if (immediate) {
         this.smoothX = this.rawX;
         this.smoothY = this.rawY;
      } else {
         this.smoothX += (this.rawX - this.smoothX) * SMOOTHING;
         this.smoothY += (this.rawY - this.smoothY) * SMOOTHING;
      }

      return new SensorSnapshot(this.smoothX, this.smoothY);
   }

   // The next reading becomes the level position
   public synchronized void reset() {
      this.needBaseline = true;
      this.rawX = 0.0F;
      this.rawY = 0.0F;
      this.smoothX = 0.0F;
      this.smoothY = 0.0F;
   }
}
