package com.wk.pixel4d.objects;

/**
 * How a theme's layers move: depth weight of the back, middle and front layer, zoom animation,
 * and whether the middle layer moves with the back one (mb) and the front with the middle one (fm).
 */
public class RenderObject {
   public boolean allowZoomAnimation = true;
   public float[] gyro = new float[]{0.3F, 0.15F, 0.05F};
   public boolean mb;
   public boolean fm;
}
