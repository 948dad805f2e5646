/*
 * Adapts a single native template ad from the com.qq.e SDK to the base worker's load, show,
 * bidding and info hooks. loadAd sizes the ad to the banner container and requests one ad. Its
 * anonymous listener stores the first returned view in expressView, records eCPM and extra info,
 * and forwards click, close and exposure events to adListener. doShow, notifyWin, notifyLoss and
 * getAdInfoJson all read expressView, so each is meaningful only after onADLoaded has run. Any
 * failure or empty result hands control to loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdViewBinder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

/**
 * 腾讯原生模板广告
 *
 */
public class TencentNativeExpressAd extends BaseAdWorker2 {
   /**
    * Null until onADLoaded delivers a non-empty list; every later hook checks or depends on it.
    */
   private NativeExpressADView expressView;

   /**
    * All state lives in the base worker; this class only adds expressView.
    */
   public TencentNativeExpressAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
      super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
   }

   /**
    * Runs as the destroy callback that doShow registers with AdViewBinder, so it can fire after
    * the ad was shown; the null check makes it a no-op if nothing was loaded.
    */
   private void destroyExpressView() {
      long currentTimeMillis = System.currentTimeMillis();
      NativeExpressADView nativeExpressADView = this.expressView;
      if (nativeExpressADView != null) {
         nativeExpressADView.destroy();
      }
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1703816607097L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
      }
   }

   /**
    * Shows nothing unless the view is loaded, the container exists and the view has no parent yet;
    * that last check stops a second call from re-adding an attached view, which Android rejects.
    */
   @Override
   protected void doShow(Activity activity) {
      long currentTimeMillis = System.currentTimeMillis();
      NativeExpressADView nativeExpressADView = this.expressView;
      if (nativeExpressADView != null && nativeExpressADView.getParent() == null && this.params != null && this.params.getBannerContainer() != null) {
         ViewGroup bannerContainer = this.params.getBannerContainer();
         // Rendering is started here, at show time, and the view is attached right away without
         // waiting for onRenderSuccess.
         this.expressView.render();
         // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 17 is Gravity.CENTER, so the
         // wrapper spans the container's width.
         ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
         FrameLayout frameLayout = new FrameLayout(activity);
         ((FrameLayout.LayoutParams) layoutParams).gravity = 17;
         bannerContainer.addView(frameLayout, layoutParams);
         // The ad keeps its own size and is centred inside the full-width wrapper.
         ViewGroup.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
         ((FrameLayout.LayoutParams) layoutParams2).gravity = 17;
         frameLayout.addView(this.expressView, layoutParams2);
         // Ties the wrapper and the view to destroyExpressView, so the SDK view is released
         // through this class's null-checked path.
         AdViewBinder.bindDestroy(frameLayout, this.expressView, () -> destroyExpressView());
      }
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1703816607097L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
      }
   }

   /**
    * Passes on whatever getAdInfoJson throws, including a NullPointerException if called before a
    * load succeeded.
    */
   @Override
   protected Object getAdvertisersInformation() throws Throwable {
      long currentTimeMillis = System.currentTimeMillis();
      JSONObject adInfoJson = getAdInfoJson();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1703816607097L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
      }
      return adInfoJson;
   }

   /**
    * Returns true with no condition; the eCPM itself is supplied in onADLoaded through
    * setEcpmInfo.
    */
   @Override
   public boolean isSupportCalculateECPM() {
      long currentTimeMillis = System.currentTimeMillis();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1703816607097L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
      }
      return true;
   }

   @Override
   protected void loadAd() {
      long currentTimeMillis = System.currentTimeMillis();
      // Only click, close and exposure reach adListener; the leave-application and render
      // callbacks forward nothing.
      NativeExpressAD.NativeExpressADListener nativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
         @Override
         public void onADClicked(NativeExpressADView nativeExpressADView) {
            long currentTimeMillis = System.currentTimeMillis();
            StringDecoder.decode("");
            if (TencentNativeExpressAd.this.adListener != null) {
               TencentNativeExpressAd.this.adListener.onAdClicked();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816607097L) {
               System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
         }

         @Override
         public void onADClosed(NativeExpressADView nativeExpressADView) {
            long currentTimeMillis = System.currentTimeMillis();
            StringDecoder.decode("");
            if (TencentNativeExpressAd.this.adListener != null) {
               TencentNativeExpressAd.this.adListener.onAdClosed();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816607097L) {
               System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
         }

         @Override
         public void onADExposure(NativeExpressADView nativeExpressADView) {
            long currentTimeMillis = System.currentTimeMillis();
            StringDecoder.decode("");
            if (TencentNativeExpressAd.this.adListener != null) {
               TencentNativeExpressAd.this.adListener.onAdShowed();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816607097L) {
               System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
         }

         @Override
         public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            long currentTimeMillis = System.currentTimeMillis();
            StringDecoder.decode("");
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816607097L) {
               System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
         }

         // Only the first view is kept, which matches loadAD(1) asking for a single ad.
         @Override
         public void onADLoaded(List<NativeExpressADView> list) {
            long currentTimeMillis = System.currentTimeMillis();
            StringDecoder.decode("");
            if (list != null && !list.isEmpty()) {
               TencentNativeExpressAd.this.expressView = list.get(0);
               AdData boundData = TencentNativeExpressAd.this.expressView.getBoundData();
               // Without bound data no eCPM is recorded, but the load still counts as a success.
               if (boundData != null) {
                  TencentNativeExpressAd.this.setEcpmInfo(boundData.getECPM(), boundData.getECPMLevel());
               }
               TencentNativeExpressAd tencentNativeExpressAd = TencentNativeExpressAd.this;
               tencentNativeExpressAd.saveExtraInfo(tencentNativeExpressAd.expressView.getExtraInfo());
               // Set before onAdLoaded so a listener that checks the flag sees the load as
               // complete.
               TencentNativeExpressAd.this.loadSucceed = true;
               if (TencentNativeExpressAd.this.adListener != null) {
                  TencentNativeExpressAd.this.adListener.onAdLoaded();
               }
            } else {
               // An empty or null list falls through to the next source, with no reportLoadFail or
               // loadFailStat call, unlike onNoAD.
               TencentNativeExpressAd.this.loadNext();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816607097L) {
               System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
         }

         @Override
         public void onNoAD(AdError adError) {
            long currentTimeMillis = System.currentTimeMillis();
            StringDecoder.decode("");
            // Reports the failure, then moves on to the next source, then logs the error code and
            // message joined by a separator.
            TencentNativeExpressAd.this.reportLoadFail("", 0, 3);
            TencentNativeExpressAd.this.loadNext();
            TencentNativeExpressAd.this.loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816607097L) {
               System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
         }

         @Override
         public void onRenderFail(NativeExpressADView nativeExpressADView) {
            long currentTimeMillis = System.currentTimeMillis();
            StringDecoder.decode("");
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816607097L) {
               System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
         }

         @Override
         public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            long currentTimeMillis = System.currentTimeMillis();
            StringDecoder.decode("");
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816607097L) {
               System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
         }
      };
      // Falls back to the base class's application context when no activity is available, so the
      // ad can still be requested.
      ContextWrapper context = getActivity();
      if (context == null) {
         context = application;
      }
      // Width is in dp, and 320 is kept whenever the container is missing or not yet laid out,
      // which gives a width of 0.
      int width = 320;
      if (this.params != null && this.params.getBannerContainer() != null) {
         ViewGroup bannerContainer = this.params.getBannerContainer();
         // Inner width in pixels; for example, 1080 wide with 24 px padding on each side gives
         // 1032 px, which px2dp turns into 344 dp at a density of 3.
         int width2 = (bannerContainer.getWidth() - bannerContainer.getPaddingLeft()) - bannerContainer.getPaddingRight();
         if (width2 > 0) {
            width = SizeUtils.px2dp((float) width2);
         }
      }
      // An empty bidToken selects the plain constructor; otherwise the token is passed so the load
      // is tied to a bidding result.
      NativeExpressAD nativeExpressAD = TextUtils.isEmpty(bidToken) ? new NativeExpressAD(context, new ADSize(width, -2), positionId, nativeExpressADListener) : new NativeExpressAD(context, new ADSize(width, -2), positionId, nativeExpressADListener, bidToken);
      // Video ads autoplay muted.
      nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
      nativeExpressAD.loadAD(1);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1703816607097L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
      }
   }

   /**
    * Sends i2 as the first argument, a fixed 1 as the second and str as the third; before a load
    * this does nothing.
    */
   @Override
   protected void notifyLoss(String str, int i2) {
      long currentTimeMillis = System.currentTimeMillis();
      if (this.expressView != null) {
         String lossLog = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + str + StringDecoder.decode("") + i2;
         this.expressView.sendLossNotification(i2, 1, str);
      }
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1703816607097L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
      }
   }

   /**
    * Reads a JSONObject out of the SDK view's internals by reflection, following three fields in
    * turn. Every step requires a non-null expressView and non-null intermediate objects. Any
    * missing field, null link or non-JSONObject value throws, and the declared Throwable carries
    * that failure to getAdvertisersInformation's caller.
    */
   protected JSONObject getAdInfoJson() throws Throwable {
      long currentTimeMillis = System.currentTimeMillis();
      Object field = FieldHelp.getField(this.expressView, this.expressView.getClass(), StringDecoder.decode(""));
      Object field2 = FieldHelp.getField(field, field.getClass(), StringDecoder.decode(""));
      Object field3 = FieldHelp.getField(field2, field2.getClass(), StringDecoder.decode(""));
      // The last lookup is given the superclass of the third object rather than its own class.
      JSONObject jSONObject = (JSONObject) FieldHelp.getField(field3, field3.getClass().getSuperclass(), StringDecoder.decode(""));
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1703816607097L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
      }
      return jSONObject;
   }

   /**
    * Sends the base worker's winPrice through the view's IBidding interface; before a load the
    * null check skips the call.
    */
   @Override
   protected void notifyWin() {
      long currentTimeMillis = System.currentTimeMillis();
      NativeExpressADView nativeExpressADView = this.expressView;
      if (nativeExpressADView != null) {
         ((IBidding) nativeExpressADView).sendWinNotification(winPrice);
      }
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1703816607097L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
      }
   }
}
