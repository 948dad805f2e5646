package com.wk.pixel4d.sensors;

/**
 * Device tilt in degrees at one moment: forward/back (x) and left/right (y).
 */
public class SensorSnapshot {
   private final float tiltX;
   private final float tiltY;

   public SensorSnapshot() {
      this(0.0F, 0.0F);
   }

   public SensorSnapshot(float tiltX, float tiltY) {
      this.tiltX = tiltX;
      this.tiltY = tiltY;
   }

   public float getTiltX() {
      return this.tiltX;
   }

   public float getTiltY() {
      return this.tiltY;
   }
}
