/*
 * Draws a layered parallax wallpaper with OpenGL ES 2.0. Each theme has up to three textured quads
 * (back, middle, front), and each quad is rotated and shifted by device tilt from a sensor
 * snapshot and by a sine-driven animation. Two theme slots are kept: slot 0 comes from the current
 * theme, and slot 1 comes from the lock theme or is a copy of slot 0. Each slot has its own
 * texture id arrays and per-layer depth tables, which loadThemeTextures fills. onSurfaceCreated
 * builds both shader programs and the vertex buffer, and onSurfaceChanged sets the projection and
 * loads themes. onDrawFrame reloads textures when the frameReady, reloadRequested or reloadPending
 * flags ask for it, then draws the layers of the slot chosen by setThemeSelection.
 */
package com.wk.pixel4d;

import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Build;

import com.wk.pixel4d.common.ShadersNew;
import com.wk.pixel4d.objects.RenderObject;
import com.wk.pixel4d.objects.SettingsObject;
import com.wk.pixel4d.objects.ThemesListObject;
import com.wk.pixel4d.sensors.MySensorEventListener;
import com.wk.pixel4d.sensors.SensorSnapshot;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import com.wp.host.StringDecoder;

import unnamed.ThemeFileLoader;

public final class WallpaperRenderer implements GLSurfaceView.Renderer {
   /**
    * GL_TEXTURE0, the unit that holds each layer's main image. textureUnit1 is GL_TEXTURE1, the
    * unit for the layer's second (4D) image.
    */
   private static final int textureUnit0 = 33984;
   private static final int textureUnit1 = 33985;
   private int animationType;
   private float animOffset;
   /**
    * Per theme slot, whether the sine zoom animation runs. updateAnimation forces animOffset to 0
    * for a slot set to false.
    */
   private final boolean[] allowZoom;
   private int backSamplerLocation;
   private int program;
   private int programFlat;
   private int positionLocation;
   private int positionLocationFlat;
   private int texCoordLocation;
   private int texCoordLocationFlat;
   private int mvpLocation;
   private int mvpLocationFlat;
   private int samplerLocation;
   private int samplerLocationFlat;
   private int offsetLocation;
   private FloatBuffer vertexBuffer;
   private final float[] projectionMatrix = new float[16];
   private final float[] viewMatrix = new float[16];
   private final float[] mvpMatrix = new float[16];
   private final float[] modelMatrix = new float[16];
   private final int defaultIndex = 0;
   private final int bytesPerFloat = 4;
   /**
    * Byte distance between vertices: five floats (x, y, z, u, v) of four bytes each.
    */
   private final int vertexStride = 20;
   /**
    * Float index, not bytes, where u starts inside a vertex. It is used as the buffer position
    * before pointing the texture-coordinate attribute.
    */
   private final int texCoordOffset = 3;
   /**
    * Per slot, three GL texture names in the order back, middle, front. The layer argument of the
    * draw methods indexes into this.
    */
   private final int[][] textureIds;
   /**
    * Per slot, the second texture of each layer, bound to unit 1 for the 4D program. It is
    * regenerated only when the theme marks at least one layer as 4D.
    */
   private final int[][] textureIds4D;
   /**
    * Two triangles covering -1..1 in x and y at z 0, drawn with glDrawArrays(…, 0, 6). Vertex (-1,
    * 1) gets uv (0, 0), so bitmap row 0 lands at the top of the quad.
    */
   private final float[] quadVertices = new float[]{-1.0F, 1.0F, 0.0F, 0.0F, 0.0F, -1.0F, -1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, 1.0F, 0.0F, -1.0F, -1.0F, 0.0F, 0.0F, 1.0F, 1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 0.0F, 1.0F, 0.0F};
   private MySensorEventListener sensorListener;
   private float sensorOffsetX;
   private float sensorOffsetY;
   private float depthOffset;
   private int currentTheme;
   /**
    * Per slot and layer, the uniform x/y scale applied first in updateModelMatrix.
    * loadThemeTextures recomputes it from the layer depth so farther layers still fill the screen.
    */
   private final float[][] tiltScaleValues;
   /**
    * Per slot and layer, the z translation of the quad. loadThemeTextures sets it to minus five
    * times the layer's gyro weight.
    */
   private final float[][] layerOffset;
   private float scaledTiltX;
   private float scaledTiltY;
   /**
    * Latest tilt reading. onDrawFrame replaces it every frame before any matrix is built.
    */
   private SensorSnapshot sensorSnapshot = new SensorSnapshot();
   private boolean reloadPending;
   private float animAngle;
   private float animSpeedScale;
   private float animStrength;
   private float animStrength4D;
   private SettingsObject settings;
   private final Context context;
   private float frustumLeft;
   private float frustumRight;
   private float frustumBottom;
   private float frustumTop;
   private boolean reloadRequested;
   private ThemeReloadListener listener;
   private int lockMode;
   private boolean frameReady;
   private float motionOffset;
   private int pendingTheme;
   /**
    * Left at 0 and compared against animType. Animation type 0 selects the clamped, depth-pulsing
    * branch in updateModelMatrix.
    */
   private int layerBack;
   private final int layerMiddle = 1;
   private final int layerFront = 2;
   private final int layerOverlay = 3;
   private float tiltX;
   private float tiltY;
   private float phaseAngle;
   private float parallaxStrength;
   private float rotationScale;
   private float depthFactor;
   private float flipSign;
   private float flipSignF;
   /**
    * Eye z position passed to setLookAtM. It is also the reference distance in the tilt scale
    * formula.
    */
   private final float cameraDistance;
   /**
    * Per slot and layer weights copied from the render object. drawLayer4D reads them for the
    * shader offset.
    */
   private final float[][] gyroData;
   /**
    * Copy of gyroData used as the x/y translation weight per layer in updateModelMatrix.
    */
   private final float[][] gyroSnapshot;
   private final ThemesListObject[] themes;
   private final RenderObject[] renderObjects;

   private int getUniformLocation(int programId, String name) {
      return GLES20.glGetUniformLocation(programId, name);
   }

   /**
    * Rebuilds mvpMatrix for one layer. The steps are: scale by the slot's tiltScale, rotate about
    * x then y by tilt, translate according to the animation type, then multiply by view and
    * projection. layerIndex picks the depth tables, not the texture, so the middle or front image
    * can reuse another layer's depth.
    */
   private void updateModelMatrix(int layerIndex, float animValue, int animType) {
      Matrix.setIdentityM(this.modelMatrix, 0);
      Matrix.scaleM(this.modelMatrix, 0, this.tiltScaleValues[this.currentTheme][layerIndex], this.tiltScaleValues[this.currentTheme][layerIndex], 1.0F);
      float layerRotation;
      // Layer 1 rotates with factor 4, every other layer with 11. The value is also kept in
      // rotationScale.
      this.rotationScale = layerRotation = layerIndex == 1 ? 4.0F : 11.0F;
      if (animType == this.layerBack) {
         // For animation type 0, tilt plus the animated sensor offset is clamped to ±38, so a 40°
         // tilt with offset 5 gives 38.
         this.tiltX = Math.max(-38.0F, Math.min(38.0F, this.sensorSnapshot.getTiltX() + this.sensorOffsetX));
         this.tiltY = Math.max(-38.0F, Math.min(38.0F, this.sensorSnapshot.getTiltY() + this.sensorOffsetY));
      } else {
         this.tiltX = this.sensorSnapshot.getTiltX();
         this.tiltY = this.sensorSnapshot.getTiltY();
      }

      // The scaled tilts are kept in fields because drawLayer4D reads them after this method
      // returns to build the shader offset.
      this.scaledTiltX = this.tiltX * 1.1F;
      this.scaledTiltY = this.tiltY * 1.1F;
      // Rotation angle is tilt times parallaxStrength times the layer factor. For example, a tilt
      // of 10 with strength 0.012 on layer 0 rotates by 10 × 0.012 × 11 = 1.32 degrees.
      Matrix.rotateM(this.modelMatrix, 0, this.tiltX * this.parallaxStrength * layerRotation, 1.0F, 0.0F, 0.0F);
      Matrix.rotateM(this.modelMatrix, 0, -this.tiltY * this.parallaxStrength * layerRotation, 0.0F, 1.0F, 0.0F);
      if (animType == this.layerBack) {
         // Type 0 pushes each layer along z by depthOffset times (layerIndex + 1), so
         // deeper-indexed layers pulse more.
         Matrix.translateM(
            this.modelMatrix,
            0,
            this.tiltY * this.gyroSnapshot[this.currentTheme][layerIndex] * (this.parallaxStrength / 20.0F),
            this.tiltX * this.gyroSnapshot[this.currentTheme][layerIndex] * (this.parallaxStrength / 20.0F),
            this.layerOffset[this.currentTheme][layerIndex] + this.depthOffset * (float)(layerIndex + 1)
         );
      } else if (animType == this.layerMiddle) {
         // Type 1 adds the animation value to the layer's z, moving it toward or away from the
         // camera.
         Matrix.translateM(
            this.modelMatrix,
            0,
            this.tiltY * this.gyroSnapshot[this.currentTheme][layerIndex] * (this.parallaxStrength / 20.0F),
            this.tiltX * this.gyroSnapshot[this.currentTheme][layerIndex] * (this.parallaxStrength / 20.0F),
            this.layerOffset[this.currentTheme][layerIndex] + animValue
         );
      } else if (animType == this.layerFront) {
         // Type 2 slides the layer sideways along x by its gyro weight times the animation value.
         Matrix.translateM(
            this.modelMatrix,
            0,
            this.tiltY * this.gyroSnapshot[this.currentTheme][layerIndex] * (this.parallaxStrength / 20.0F) + this.gyroSnapshot[this.currentTheme][layerIndex] * animValue,
            this.tiltX * this.gyroSnapshot[this.currentTheme][layerIndex] * (this.parallaxStrength / 20.0F),
            this.layerOffset[this.currentTheme][layerIndex]
         );
      } else if (animType == this.layerOverlay) {
         // Type 3 applies only the tilt shift and the fixed depth, with no animation term.
         Matrix.translateM(
            this.modelMatrix,
            0,
            this.tiltY * this.gyroSnapshot[this.currentTheme][layerIndex] * (this.parallaxStrength / 20.0F),
            this.tiltX * this.gyroSnapshot[this.currentTheme][layerIndex] * (this.parallaxStrength / 20.0F),
            this.layerOffset[this.currentTheme][layerIndex]
         );
      }

      // The model is multiplied on the right, so it is applied to vertices first: mvp = projection
      // × view × model.
      Matrix.multiplyMM(this.mvpMatrix, 0, this.viewMatrix, 0, this.modelMatrix, 0);
      Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.mvpMatrix, 0);
   }

   /**
    * Regenerates GL textures and uploads images for each non-null slot, then clears both reload
    * flags and marks the frame as ready. It must run on the GL thread because it makes GLES20
    * calls. The listener is called only when notifyListener is true and a listener is set.
    */
   private void applyThemes(boolean notifyListener) {
      if (this.themes[0] != null) {
         this.recreateTextureSet(0);
         // 4D texture names are regenerated only when some layer of this theme needs a second
         // image. Otherwise the old ids stay in the array.
         if (this.themes[0].backIs4D || this.themes[0].middleIs4D || this.themes[0].frontIs4D) {
            this.recreate4DTextureSet(0);
         }

         this.loadThemeTextures(0);
      }

      if (this.themes[1] != null) {
         this.recreateTextureSet(1);
         if (this.themes[1].backIs4D || this.themes[1].middleIs4D || this.themes[1].frontIs4D) {
            this.recreate4DTextureSet(1);
         }

         this.loadThemeTextures(1);
      }

      this.reloadRequested = false;
      this.reloadPending = false;
      this.frameReady = true;
      if (notifyListener && this.listener != null) {
         this.listener.onReload();
      }
   }

   /**
    * Deletes the slot's old texture names when the array is non-empty, then allocates three new
    * ones. Names that are still 0 are ignored by glDeleteTextures.
    */
   private void recreateTextureSet(int themeIndex) {
      if (this.textureIds[themeIndex].length > 0) {
         GLES20.glDeleteTextures(this.textureIds[themeIndex].length, this.textureIds[themeIndex], 0);
      }

      this.textureIds[themeIndex] = new int[3];
      GLES20.glGenTextures(3, this.textureIds[themeIndex], 0);
   }

   private void recreate4DTextureSet(int themeIndex) {
      if (this.textureIds4D[themeIndex].length > 0) {
         GLES20.glDeleteTextures(this.textureIds4D[themeIndex].length, this.textureIds4D[themeIndex], 0);
      }

      this.textureIds4D[themeIndex] = new int[3];
      GLES20.glGenTextures(3, this.textureIds4D[themeIndex], 0);
   }

   /**
    * Copies per-layer settings from the slot's render object and derives the depth tables, then
    * uploads the back image and each optional layer image. For example, a gyro weight of 0.3 gives
    * a z offset of -1.5 and a scale of (3.25 + 1.5) / 3.25 × 1.35 ≈ 1.97.
    */
   private void loadThemeTextures(int themeIndex) {
      this.allowZoom[themeIndex] = this.renderObjects[themeIndex].allowZoomAnimation;
      this.gyroData[themeIndex] = new float[]{this.renderObjects[themeIndex].gyro[0], this.renderObjects[themeIndex].gyro[1], this.renderObjects[themeIndex].gyro[2]};
      // The copy keeps gyroSnapshot a separate array from gyroData, so changing one does not alter
      // the other.
      this.gyroSnapshot[themeIndex] = Arrays.copyOf(this.gyroData[themeIndex], this.gyroData[themeIndex].length);
      this.layerOffset[themeIndex] = new float[]{-this.gyroSnapshot[themeIndex][0] * 5.0F, -this.gyroSnapshot[themeIndex][1] * 5.0F, -this.gyroSnapshot[themeIndex][2] * 5.0F};
      this.tiltScaleValues[themeIndex] = new float[]{
         (this.cameraDistance - this.layerOffset[themeIndex][0]) / this.cameraDistance * 1.35F,
         (this.cameraDistance - this.layerOffset[themeIndex][1]) / this.cameraDistance * 1.35F,
         (this.cameraDistance - this.layerOffset[themeIndex][2]) / this.cameraDistance * 1.35F
      };
      byte[] imageBytes = ThemeFileLoader.Companion.loadBytes(this.themes[themeIndex].realThemeFile.replace(StringDecoder.decode(""), StringDecoder.decode("")));
      // The back image is always loaded into texture slot 0. The middle and front images below are
      // loaded only when the theme includes them.
      this.uploadTexture(33984, this.textureIds[themeIndex][0], imageBytes);
      if (this.themes[themeIndex].includedMiddle) {
         imageBytes = ThemeFileLoader.Companion.loadBytes(this.themes[themeIndex].realThemeFile.replace(StringDecoder.decode(""), StringDecoder.decode("")));
         this.uploadTexture(33984, this.textureIds[themeIndex][1], imageBytes);
      }

      if (this.themes[themeIndex].includedFront) {
         imageBytes = ThemeFileLoader.Companion.loadBytes(this.themes[themeIndex].realThemeFile.replace(StringDecoder.decode(""), StringDecoder.decode("")));
         this.uploadTexture(33984, this.textureIds[themeIndex][2], imageBytes);
      }

      // Second images go to unit GL_TEXTURE1 and the textureIds4D array. They are loaded only for
      // layers the theme flags as 4D.
      if (this.themes[themeIndex].backIs4D) {
         imageBytes = ThemeFileLoader.Companion.loadBytes(this.themes[themeIndex].realThemeFile.replace(StringDecoder.decode(""), StringDecoder.decode("")));
         this.uploadTexture(33985, this.textureIds4D[themeIndex][0], imageBytes);
      }

      if (this.themes[themeIndex].middleIs4D) {
         imageBytes = ThemeFileLoader.Companion.loadBytes(this.themes[themeIndex].realThemeFile.replace(StringDecoder.decode(""), StringDecoder.decode("")));
         this.uploadTexture(33985, this.textureIds4D[themeIndex][1], imageBytes);
      }

      if (this.themes[themeIndex].frontIs4D) {
         imageBytes = ThemeFileLoader.Companion.loadBytes(this.themes[themeIndex].realThemeFile.replace(StringDecoder.decode(""), StringDecoder.decode("")));
         this.uploadTexture(33985, this.textureIds4D[themeIndex][2], imageBytes);
      }
   }

   private int getAttribLocation(int programId, String name) {
      return GLES20.glGetAttribLocation(programId, name);
   }

   /**
    * Draws one layer with the two-texture program. It binds the main image to unit 0 and the 4D
    * image to unit 1, sets the interleaved position and uv attributes from the same buffer, then
    * uploads the MVP and a 2D tilt offset. 3553 is GL_TEXTURE_2D, 5126 is GL_FLOAT and 4 is
    * GL_TRIANGLES.
    */
   private void drawLayer4D(int layer, int layerIndex, float animValue, int animType) {
      GLES20.glUseProgram(this.program);
      GLES20.glActiveTexture(33984);
      GLES20.glBindTexture(3553, this.textureIds[this.currentTheme][layer]);
      GLES20.glUniform1i(this.samplerLocation, 0);
      GLES20.glActiveTexture(33985);
      GLES20.glBindTexture(3553, this.textureIds4D[this.currentTheme][layer]);
      GLES20.glUniform1i(this.backSamplerLocation, 1);
      // The buffer position chooses where each attribute pointer starts, so it must be reset to 0
      // before the position attribute and moved to 3 before the uv attribute.
      if (this.vertexBuffer != null) {
         this.vertexBuffer.position(0);
      }

      GLES20.glVertexAttribPointer(this.positionLocation, 3, 5126, false, this.vertexStride, this.vertexBuffer);
      GLES20.glEnableVertexAttribArray(this.positionLocation);
      if (this.vertexBuffer != null) {
         this.vertexBuffer.position(this.texCoordOffset);
      }

      GLES20.glVertexAttribPointer(this.texCoordLocation, 2, 5126, false, this.vertexStride, this.vertexBuffer);
      GLES20.glEnableVertexAttribArray(this.texCoordLocation);
      // This call also sets scaledTiltX and scaledTiltY, which the offset lines below read.
      this.updateModelMatrix(layerIndex, animValue, animType);
      GLES20.glUniformMatrix4fv(this.mvpLocation, 1, false, this.mvpMatrix, 0);
      // Offset grows with the layer's gyro weight. For example, weight 0.3 gives depthWeight 0.15;
      // with scaledTiltY 11 and strength 0.012 that makes offsetX = 11 × 0.15 × 0.012 / 1.5 =
      // 0.0132.
      float depthWeight = Math.abs(this.gyroData[this.currentTheme][layerIndex]) / 2.0F;
      float offsetX = this.scaledTiltY * depthWeight * this.parallaxStrength / 1.5F;
      float offsetY = -(this.scaledTiltX * depthWeight * this.parallaxStrength / 1.5F);
      GLES20.glUniform2fv(this.offsetLocation, 1, new float[]{offsetX, offsetY}, 0);
      GLES20.glDrawArrays(4, 0, 6);
   }

   /**
    * Returns the power-of-two sample size that keeps both half dimensions at or above the
    * requested size. For example, a 4000×3000 image with a 1024 target gives halves of 2000 and
    * 1500; the sample size goes 1 → 2, then stops because 1500 / 2 < 1024, so the result is 2.
    */
   private int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
      int sampleSize = 1;
      if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
         int halfHeight = options.outHeight / 2;

         int halfWidth;
         for (halfWidth = options.outWidth / 2; halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth; sampleSize *= 2) {
         }
      }

      return sampleSize;
   }

   /**
    * Compiles the vertex shader (35633) and fragment shader (35632), then links them. It returns 0
    * if any step fails or the link status (35714) is not true, so callers get 0 instead of a
    * partial program.
    */
   private int createProgram(String vertexSource, String fragmentSource) {
      int vertexShader = this.compileShader(35633, vertexSource);
      if (vertexShader == 0) {
         return 0;
      } else {
         int fragmentShader = this.compileShader(35632, fragmentSource);
         if (fragmentShader == 0) {
            return 0;
         } else {
            int programId = GLES20.glCreateProgram();
            if (programId == 0) {
               return 0;
            } else {
               GLES20.glAttachShader(programId, vertexShader);
               GLES20.glAttachShader(programId, fragmentShader);
               GLES20.glLinkProgram(programId);
               int[] linkStatus = new int[1];
               GLES20.glGetProgramiv(programId, 35714, linkStatus, 0);
               if (linkStatus[0] == 1) {
                  return programId;
               } else {
                  GLES20.glDeleteProgram(programId);
                  return 0;
               }
            }
         }
      }
   }

   /**
    * Decodes the bytes, binds the texture on the given unit, sets linear min and mag filtering
    * (9729) and repeat wrapping (10497), uploads level 0, then recycles the bitmap. Any exception
    * during decode or upload is swallowed, leaving that texture without an image.
    */
   private void uploadTexture(int textureUnit, int textureId, byte[] imageBytes) {
      try {
         Bitmap bitmap = this.decodeBitmap(imageBytes);
         GLES20.glActiveTexture(textureUnit);
         GLES20.glBindTexture(3553, textureId);
         GLES20.glTexParameterf(3553, 10241, 9729.0F);
         GLES20.glTexParameterf(3553, 10240, 9729.0F);
         GLES20.glTexParameteri(3553, 10242, 10497);
         GLES20.glTexParameteri(3553, 10243, 10497);
         GLUtils.texImage2D(3553, 0, bitmap, 0);
         if (bitmap != null) {
            bitmap.recycle();
         }
      } catch (Exception e) {
         return;
      }
   }

   /**
    * Clears frameReady, then refills the two theme slots from settings before calling applyThemes.
    * When notifyListener is true, all existing textures are deleted first.
    */
   private void updateThemes(boolean notifyListener) {
      this.frameReady = false;
      if (notifyListener) {
         this.releaseTextures();
      }

      if (this.settings.getCurrentTheme() != null) {
         this.themes[0] = (ThemesListObject) this.settings.getCurrentTheme().first;
         this.renderObjects[0] = this.settings.getCurrentTheme().second;
      }

      // Lock mode 0 uses only slot 0 and forces currentTheme to 0. Otherwise slot 1 holds the lock
      // theme, or a copy of slot 0 if no lock theme is set.
      if (this.lockMode == 0) {
         this.currentTheme = 0;
         this.themes[1] = null;
         this.renderObjects[1] = null;
      } else if (this.settings.getCurrentThemeLock() == null) {
         this.themes[1] = this.themes[0];
         this.renderObjects[1] = this.renderObjects[0];
      } else {
         this.themes[1] = (ThemesListObject) this.settings.getCurrentThemeLock().first;
         this.renderObjects[1] = this.settings.getCurrentThemeLock().second;
      }

      this.applyThemes(notifyListener);
   }

   @TargetApi(24)
   private void clearWallpaper() {
      WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.context);

      try {
         wallpaperManager.clear(1);
         wallpaperManager.clear(2);
      } catch (Exception e) {
      }
   }

   /**
    * Decodes twice: first for bounds only, then for real with a sample size chosen from the
    * quality setting. Quality 0 targets 512, 1 targets 1024, 2 targets 2048, and any other value
    * targets 1024. Null or empty input returns null without decoding.
    */
   private Bitmap decodeBitmap(byte[] imageBytes) {
      if (imageBytes != null && imageBytes.length != 0) {
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inJustDecodeBounds = true;
         options.inScaled = false;
         // Read only the image size so the sample size can be chosen
         BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
         int quality = this.settings.getQuality();
         if (quality == 0) {
            options.inSampleSize = this.calculateSampleSize(options, 512, 512);
         } else if (quality == 1) {
            options.inSampleSize = this.calculateSampleSize(options, 1024, 1024);
         } else if (quality == 2) {
            options.inSampleSize = this.calculateSampleSize(options, 2048, 2048);
         } else {
            options.inSampleSize = this.calculateSampleSize(options, 1024, 1024);
         }

         // Bounds-only mode must be turned off, or the second decode would again return no bitmap.
         options.inJustDecodeBounds = false;
         return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
      } else {
         return null;
      }
   }

   /**
    * Returns 0 when the shader cannot be created or its compile status (35713) is false. Failed
    * shaders are deleted before returning.
    */
   private int compileShader(int shaderType, String source) {
      int shader = GLES20.glCreateShader(shaderType);
      if (shader != 0) {
         GLES20.glShaderSource(shader, source);
         GLES20.glCompileShader(shader);
         int[] compileStatus = new int[1];
         GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);
         if (compileStatus[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
         }
      }

      return shader;
   }

   /**
    * Same as drawLayer4D but with the single-texture program. It has no second sampler and no
    * offset uniform, so only the MVP depends on tilt.
    */
   private void drawLayerFlat(int layer, int layerIndex, float animValue, int animType) {
      GLES20.glUseProgram(this.programFlat);
      GLES20.glActiveTexture(33984);
      GLES20.glBindTexture(3553, this.textureIds[this.currentTheme][layer]);
      GLES20.glUniform1i(this.samplerLocationFlat, 0);
      if (this.vertexBuffer != null) {
         this.vertexBuffer.position(0);
      }

      GLES20.glVertexAttribPointer(this.positionLocationFlat, 3, 5126, false, this.vertexStride, this.vertexBuffer);
      GLES20.glEnableVertexAttribArray(this.positionLocationFlat);
      if (this.vertexBuffer != null) {
         this.vertexBuffer.position(this.texCoordOffset);
      }

      GLES20.glVertexAttribPointer(this.texCoordLocationFlat, 2, 5126, false, this.vertexStride, this.vertexBuffer);
      GLES20.glEnableVertexAttribArray(this.texCoordLocationFlat);
      this.updateModelMatrix(layerIndex, animValue, animType);
      GLES20.glUniformMatrix4fv(this.mvpLocationFlat, 1, false, this.mvpMatrix, 0);
      GLES20.glDrawArrays(4, 0, 6);
   }

   /**
    * Advances the animation one step per frame and derives animOffset, the sensor offsets and
    * depthOffset from the current angles. Angles are in degrees, and 0.017453 converts them to
    * radians. With zoom disallowed or no settings, only animOffset is reset and the angles stop
    * advancing.
    */
   private void updateAnimation() {
      if (!this.allowZoom[this.currentTheme]) {
         this.animOffset = 0.0F;
      } else if (this.settings == null) {
         this.animOffset = 0.0F;
      } else {
         // The angle wraps once it reaches 360. onSurfaceChanged sets it to 360 so the next frame
         // starts at 0.
         if (this.animAngle >= 360.0F) {
            this.animAngle -= 360.0F;
         }

         if (this.settings.getAnimStrength() == 0 && this.animAngle == 0.0F) {
            this.animOffset = 0.0F;
         }

         this.animOffset = this.settings.getAnimStrengthF() * (float)Math.sin(this.animAngle * 0.017453);
         // Step size is animSpeedScale degrees per frame. phaseAngle starts at 145, so the y
         // offset runs out of phase with the x offset.
         this.animAngle += this.animSpeedScale;
         this.phaseAngle += this.animSpeedScale;
         this.sensorOffsetX = this.settings.getAnimStrength() * 8.0F * (float)Math.sin(this.animAngle * 0.017453);
         this.sensorOffsetY = this.settings.getAnimStrength() * -8.0F * (float)Math.sin(this.phaseAngle * 0.017453);
         this.depthOffset = this.settings.getAnimStrength() * 0.06F * (float)Math.sin(this.animAngle * 0.017453);
      }
   }

   /**
    * Stores the slot to draw from the next frame. Lock mode 0 always maps to slot 0, and changing
    * the lock mode clears frameReady.
    */
   public final void setThemeSelection(int themeIndex, boolean unused, int lockMode) {
      if (this.lockMode != lockMode) {
         this.frameReady = false;
      }

      this.lockMode = lockMode;
      this.pendingTheme = lockMode == 0 ? 0 : themeIndex;
   }

   /**
    * Reads speed, parallax and animation type from settings. Battery save mode doubles the angle
    * step per frame, and animation type 3 disables the zoom animation for the current slot.
    */
   public final void updateSettings() {
      this.animSpeedScale = this.settings.isOnBatterySaveMode() ? 2.0F : 1.0F;
      this.parallaxStrength = this.settings.getParallaxStrengthScaled();
      this.animationType = this.settings.getAnimationType();
      this.allowZoom[this.currentTheme] = this.animationType != 3;
   }

   /**
    * Fills both slots with default depth, scale and gyro tables so drawing before the first theme
    * load still has values. Texture ids start at 0.
    */
   public WallpaperRenderer(Context context, SettingsObject settings) {
      this.textureIds = new int[][]{{0, 0, 0}, {0, 0, 0}};
      this.textureIds4D = new int[][]{{0, 0, 0}, {0, 0, 0}};
      this.tiltScaleValues = new float[][]{{2.28F, 1.85F, 1.3F}, {2.28F, 1.85F, 1.3F}};
      this.layerOffset = new float[][]{{-2.0F, -1.0F, 0.25F}, {-2.0F, -1.0F, 0.25F}};
      this.allowZoom = new boolean[]{true, true};
      this.animationType = this.layerBack;
      this.phaseAngle = 145.0F;
      this.parallaxStrength = 0.012F;
      this.rotationScale = 12.0F;
      this.depthFactor = 1.0F;
      this.flipSignF = -1.0F;
      this.cameraDistance = 3.25F;
      this.gyroData = new float[][]{{0.3F, 0.15F, 0.05F}, {0.3F, 0.15F, 0.05F}};
      this.gyroSnapshot = new float[][]{{0.0F, 0.0F, 0.0F}, {0.0F, 0.0F, 0.0F}};
      this.themes = new ThemesListObject[]{null, null};
      this.renderObjects = new RenderObject[]{null, null};
      this.context = context;
      this.settings = settings;
   }

   public final boolean isFrameReady() {
      return this.frameReady;
   }

   public final void setSensorListener(MySensorEventListener sensorListener) {
      this.sensorListener = sensorListener;
   }

   /**
    * Only true has an effect: it sets both reload flags and clears frameReady, so the next
    * onDrawFrame reloads themes. False leaves the state as it is.
    */
   public final void requestReload(boolean reload) {
      if (reload) {
         this.reloadRequested = true;
         this.reloadPending = true;
         this.frameReady = false;
      }
   }

   @Override
   public void onDrawFrame(GL10 gl) {
      // Locked on this so releaseTextures, also synchronized, cannot delete textures mid-frame.
      synchronized (this) {
         // Nothing is drawn, not even a clear, until a frame is ready or a reload is asked for.
         if (!this.frameReady && !this.reloadRequested && !this.reloadPending) {
            return;
         }

         // The reload runs on the GL thread here because updateThemes issues texture calls that
         // need the current context.
         if (this.reloadRequested || this.reloadPending || this.themes == null) {
            this.frameReady = false;
            this.updateThemes(true);
         }

         // The slot chosen by setThemeSelection takes effect only at this point, once per frame.
         this.currentTheme = this.pendingTheme;
         if (this.sensorListener != null) {
            this.sensorSnapshot = this.sensorListener.getSnapshot(false);
            // Clears color and depth (16640). The clear color is set after this call, so it
            // applies from the next clear.
            GLES20.glClear(16640);
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            this.updateAnimation();
            if (this.themes == null) {
               return;
            }

            ThemesListObject theme = this.themes[this.currentTheme];
            if (theme != null) {
               RenderObject renderObject = this.renderObjects[this.currentTheme];
               if (renderObject != null) {
                  // Layers are drawn back, middle, front with depth testing off and blending on,
                  // so later layers paint over earlier ones through their transparent pixels.
                  if (theme.backIs4D) {
                     // For animation type 1 the back layer moves opposite to animOffset.
                     this.drawLayer4D(0, 0, this.animationType == this.layerMiddle ? -this.animOffset : this.animOffset, this.animationType);
                  } else {
                     this.drawLayerFlat(0, 0, this.animationType == this.layerMiddle ? -this.animOffset : this.animOffset, this.animationType);
                  }

                  if (theme.includedMiddle) {
                     boolean mb = renderObject.mb;
                     // With mb set the middle layer uses the back layer's depth values
                     int middleIndex = mb ? 0 : 1;
                     // For type 1, the middle layer stays still, or moves with the back layer when
                     // mb is set. For other types it takes the normal offset.
                     float middleAnim = this.animationType != this.layerMiddle ? this.animOffset : (!mb ? 0.0F : -this.animOffset);
                     if (theme.middleIs4D) {
                        this.drawLayer4D(1, middleIndex, middleAnim, this.animationType);
                     } else {
                        this.drawLayerFlat(1, middleIndex, middleAnim, this.animationType);
                     }
                  }

                  if (theme.includedFront) {
                     boolean fm = renderObject.fm;
                     if (theme.frontIs4D) {
                        // With fm set, the front image uses the middle layer's depth values and
                        // gets no animation offset.
                        this.drawLayer4D(2, !fm ? 2 : 1, !fm ? this.animOffset : 0.0F, this.animationType);
                     } else {
                        this.drawLayerFlat(2, !fm ? 2 : 1, !fm ? this.animOffset : 0.0F, this.animationType);
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public void onSurfaceChanged(GL10 gl, int width, int height) {
      this.updateSettings();
      this.animAngle = 360.0F;
      GLES20.glViewport(0, 0, width, height);
      float aspect = (float)width / (float)height;
      float halfHeight;
      // A 19° angle (0.3316 rad) at the 0.1 near plane sets the half height. In portrait the width
      // is the height times the aspect; for 1080×2340, aspect 0.4615 gives a half width of 0.0344
      // × 0.4615.
      if (Float.compare(aspect, 1.0F) < 0) {
         halfHeight = (float)(Math.tan(0.33161259444444446) * 0.10000000149011612);
         this.frustumTop = halfHeight;
         this.frustumBottom = -halfHeight;
         this.frustumLeft = this.frustumBottom * aspect;
         this.frustumRight = this.frustumTop * aspect;
      }

      if (aspect >= 1.0F) {
         // In landscape the half height is divided by the aspect, so the half width stays tan(19°)
         // × 0.1 and the image does not widen.
         halfHeight = (float)(Math.tan(0.33161259444444446) * 0.10000000149011612) / aspect;
         this.frustumTop = halfHeight;
         this.frustumBottom = -halfHeight;
         this.frustumLeft = this.frustumBottom * aspect;
         this.frustumRight = this.frustumTop * aspect;
      }

      Matrix.frustumM(this.projectionMatrix, 0, this.frustumLeft, this.frustumRight, this.frustumBottom, this.frustumTop, 0.1F, 50.0F);
      // The camera sits on +z at cameraDistance looking toward -z, which makes layer z offsets
      // change apparent size.
      Matrix.setLookAtM(this.viewMatrix, 0, 0.0F, 0.0F, this.cameraDistance, 0.0F, 0.0F, -1.0F, 0.0F, 1.0F, 0.0F);

      try {
         if (this.sensorListener != null) {
            this.sensorListener.reset();
         }

         // A null listener leaves the snapshot null. If reset or getSnapshot throws, an empty
         // snapshot is used instead.
         this.sensorSnapshot = this.sensorListener == null ? null : this.sensorListener.getSnapshot(true);
      } catch (Exception e) {
         this.sensorSnapshot = new SensorSnapshot();
      }

      // When textures are already loaded, only the listener is told. Otherwise the themes are
      // loaded now, and any failure clears both system wallpapers on API 24 and above.
      if (this.isFrameReady()) {
         if (this.listener != null) {
            this.listener.onReload();
         }
      } else {
         try {
            this.updateThemes(true);
         } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= 24) {
               this.clearWallpaper();
            }
         }
      }
   }

   @Override
   public void onSurfaceCreated(GL10 gl, EGLConfig config) {
      // Dithering (3024) is on, depth testing (2929) is off, and blending (3042) uses GL_ONE /
      // GL_ONE_MINUS_SRC_ALPHA, which suits premultiplied alpha. Back faces (1029) are culled with
      // counter-clockwise (2305) front faces.
      GLES20.glEnable(3024);
      GLES20.glDisable(2929);
      GLES20.glEnable(3042);
      GLES20.glBlendFunc(1, 771);
      GLES20.glEnable(2884);
      GLES20.glCullFace(1029);
      GLES20.glFrontFace(2305);
      // Program ids and attribute and uniform locations are cached here and reused by the draw
      // methods. They must be rebuilt whenever a new GL context creates the surface.
      this.programFlat = this.createProgram(ShadersNew.INSTANCE.getSimpleVertexShader(), ShadersNew.INSTANCE.getSimpleFragmentShader());
      this.positionLocationFlat = this.getAttribLocation(this.programFlat, StringDecoder.decode(""));
      this.texCoordLocationFlat = this.getAttribLocation(this.programFlat, StringDecoder.decode(""));
      this.mvpLocationFlat = this.getUniformLocation(this.programFlat, StringDecoder.decode(""));
      this.samplerLocationFlat = this.getUniformLocation(this.programFlat, StringDecoder.decode(""));
      this.program = this.createProgram(ShadersNew.INSTANCE.getVertexShader4D(), ShadersNew.INSTANCE.getFragmentShader4D());
      this.positionLocation = this.getAttribLocation(this.program, StringDecoder.decode(""));
      this.texCoordLocation = this.getAttribLocation(this.program, StringDecoder.decode(""));
      this.mvpLocation = this.getUniformLocation(this.program, StringDecoder.decode(""));
      this.samplerLocation = this.getUniformLocation(this.program, StringDecoder.decode(""));
      this.backSamplerLocation = this.getUniformLocation(this.program, StringDecoder.decode(""));
      this.offsetLocation = this.getUniformLocation(this.program, StringDecoder.decode(""));
      // A direct buffer in native byte order is needed so GL can read the vertex data. Its
      // position is reset to 0 after filling.
      this.vertexBuffer = ByteBuffer.allocateDirect(this.quadVertices.length * this.bytesPerFloat).order(ByteOrder.nativeOrder()).asFloatBuffer();
      this.vertexBuffer.put(this.quadVertices);
      this.vertexBuffer.position(0);
   }

   public final void setListener(ThemeReloadListener listener) {
      this.listener = listener;
   }

   /**
    * Deletes both slots' main and 4D textures and replaces the id arrays with zeros. The GLES20
    * calls need the GL thread.
    */
   public void releaseTextures() {
      synchronized (this) {
         GLES20.glDeleteTextures(this.textureIds[0].length, this.textureIds[0], 0);
         GLES20.glDeleteTextures(this.textureIds[1].length, this.textureIds[1], 0);
         this.textureIds[0] = new int[3];
         this.textureIds[1] = new int[3];
         GLES20.glDeleteTextures(this.textureIds4D[0].length, this.textureIds4D[0], 0);
         GLES20.glDeleteTextures(this.textureIds4D[1].length, this.textureIds4D[1], 0);
         this.textureIds4D[0] = new int[3];
         this.textureIds4D[1] = new int[3];
      }
   }

   /**
    * Clearing frameReady here means onDrawFrame skips drawing unless a reload flag is set.
    */
   public final void setReloadPending(boolean reloadPending) {
      this.frameReady = false;
      this.reloadPending = reloadPending;
   }

   public final void setReloadRequested(boolean reloadRequested) {
      this.frameReady = false;
      this.reloadRequested = reloadRequested;
   }

   public interface ThemeReloadListener {
      void onReload();
   }
}
