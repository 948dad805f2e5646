/*
 * Wraps an SDK splash ad as an ad worker. loadAfterInit builds request parameters sized to the
 * screen, creates the SplashAd with an interaction listener and starts loading. The SDK callbacks
 * then forward load, click, show and close events to adListener, or on failure record the error
 * and pass control on through loadNext. doShow later renders the cached ad into the banner
 * container taken from params. In bidding mode the price is read once the ad is cached, a win is
 * reported when the ad is presented, and biddingECPMLoss reports a loss; all of these paths share
 * the splashAd field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;

public class SplashAdWorker4 extends BaseAdWorker {

  /**
   * Stays null until loadAfterInit runs. destroy and biddingECPMLoss check for null, but doShow
   * and getAdvertisersInformation dereference it directly, so they must only be called after
   * loadAfterInit.
   */
  private SplashAd splashAd;

  public SplashAdWorker4(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
      IAdListener adListener, AdWorkerParams params, String serverConfigPosId) {
    super(context, adSource, positionConfigItem, adListener, params, serverConfigPosId);
  }

  @Override
  protected void biddingECPMLoss(AdLoader adLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    super.biddingECPMLoss(adLoader);
    if (splashAd != null) {
      String ecpm = getBiddingLossReason();
      HashMap bidFailedInfo = buildBiddingLossInfo(adLoader);

      String msg = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + bidFailedInfo.toString();

      splashAd.biddingFail(ecpm, bidFailedInfo);
    }
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703816606479L) {
      System.out.println(elapsed + StringDecoder.decode(""));
    }
  }

  @Override
  public void destroy() {
    long currentTimeMillis = System.currentTimeMillis();
    super.destroy();
    if (splashAd != null) {
      splashAd.destroy();
    }
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703816606479L) {
      System.out.println(elapsed + StringDecoder.decode(""));
    }
  }

  @Override
  protected void doShow(Activity activity) {
    long currentTimeMillis = System.currentTimeMillis();
    // Without a container there is nowhere to render the splash, so it only shows a debug toast
    // and returns; show is never called and no failure or close event reaches adListener.
    if (params.getBannerContainer() == null) {
      debugToast(StringDecoder.decode(""));
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1703816606479L) {
        System.out.println(elapsed + StringDecoder.decode(""));
      }
      return;
    }

    splashAd.show(params.getBannerContainer());
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703816606479L) {
      System.out.println(elapsed + StringDecoder.decode(""));
    }
  }

  @Override
  protected AdSourceType getAdSourceType() {
    long currentTimeMillis = System.currentTimeMillis();
    // Fixed value: this worker always reports itself as a SPLASH source.
    AdSourceType type = AdSourceType.SPLASH;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703816606479L) {
      System.out.println(elapsed + StringDecoder.decode(""));
    }
    return type;
  }

  @Override
  public boolean isSupportCalculateECPM() {
    long currentTimeMillis = System.currentTimeMillis();
    boolean supportCalculateECPM = super.isSupportCalculateECPM();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703816606479L) {
      System.out.println(elapsed + StringDecoder.decode(""));
    }
    return supportCalculateECPM;
  }

  @Override
  protected void loadAfterInit() {
    long currentTimeMillis = System.currentTimeMillis();
    // screenHeightDp and screenWidthDp are in density-independent pixels, not raw pixels; for
    // example, a screen 1080 px wide at density 3.0 gives a width of 360, and those dp values are
    // what setHeight and setWidth receive.
    int fetchHeight = context.getResources().getConfiguration().screenHeightDp;
    int fetchWidth = context.getResources().getConfiguration().screenWidthDp;

    RequestParameters.Builder builder = createRequestParametersBuilder()
        .setHeight(fetchHeight)
        .setWidth(fetchWidth)
        .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        .addExtra(StringDecoder.decode(""), StringDecoder.decode(""));

    // The ad is bound to the application context rather than the passed context, and the anonymous
    // listener keeps a reference to this worker, so its fields and adListener are reachable from
    // every callback.
    splashAd = new SplashAd(context.getApplicationContext(), positionId, builder.build(),
        new SplashInteractionListener() {
          @Override
          public void onADLoaded() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816606478L) {
              System.out.println(elapsed + StringDecoder.decode(""));
            }
          }

          @Override
          public void onAdCacheFailed() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816606478L) {
              System.out.println(elapsed + StringDecoder.decode(""));
            }
          }

          @Override
          public void onAdCacheSuccess() {
            long currentTimeMillis = System.currentTimeMillis();
            String msg = StringDecoder.decode("");

            // In bidding mode the SDK's ECPM level string is converted by parseEcpmPrice and
            // stored as the current source price before onAdLoaded fires, so anything reacting to
            // the load already sees the price.
            if (SplashAdWorker4.this.isBiddingMode()) {
              double ecpm = parseEcpmPrice(splashAd.getECPMLevel());
              setCurADSourceEcpmPrice(ecpm);
            }

            // adListener may be null, so every forwarded event is guarded the same way.
            if (adListener != null) {
              adListener.onAdLoaded();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816606478L) {
              System.out.println(elapsed + StringDecoder.decode(""));
            }
          }

          @Override
          public void onAdClick() {
            long currentTimeMillis = System.currentTimeMillis();
            String msg = StringDecoder.decode("");

            if (adListener != null) {
              adListener.onAdClicked();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816606478L) {
              System.out.println(elapsed + StringDecoder.decode(""));
            }
          }

          @Override
          public void onAdDismissed() {
            long currentTimeMillis = System.currentTimeMillis();
            String msg = StringDecoder.decode("");

            if (adListener != null) {
              adListener.onAdClosed();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816606478L) {
              System.out.println(elapsed + StringDecoder.decode(""));
            }
          }

          @Override
          public void onAdFailed(final String s) {
            long currentTimeMillis = System.currentTimeMillis();
            final String msg2 = StringDecoder.decode("") + s;

            // The SDK's error text is recorded first, then loadNext moves on to the next source;
            // adListener receives no direct failure event from this callback.
            loadFailStat(s);
            loadNext();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816606478L) {
              System.out.println(elapsed + StringDecoder.decode(""));
            }
          }

          @Override
          public void onAdPresent() {
            long currentTimeMillis = System.currentTimeMillis();
            String msg = StringDecoder.decode("");

            if (adListener != null) {
              adListener.onAdShowed();
            }

            // 在广告渲染完成的回调方法里，调用biddingSuccess接口进行竞胜上报的处理
            if (splashAd != null) {
              String auctionResults = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + splashAd.getECPMLevel();

              splashAd.biddingSuccess(splashAd.getECPMLevel());
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816606478L) {
              System.out.println(elapsed + StringDecoder.decode(""));
            }
          }

          @Override
          public void onLpClosed() {
            // Closing the landing page triggers no event to adListener.
            long currentTimeMillis = System.currentTimeMillis();
            String msg = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1703816606478L) {
              System.out.println(elapsed + StringDecoder.decode(""));
            }
          }
        });

    // Loading is started here, but the outcome comes back only through the listener callbacks
    // above: onAdCacheSuccess for a usable ad, or onAdFailed.
    splashAd.load();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703816606479L) {
      System.out.println(elapsed + StringDecoder.decode(""));
    }
  }

  @Override
  protected Object getAdvertisersInformation() throws Throwable {
    long currentTimeMillis = System.currentTimeMillis();
    // Reads the wrapped ad object through two nested reflected fields
    Object innerAd = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703816606479L) {
      System.out.println(elapsed + StringDecoder.decode(""));
    }
    return innerAd;
  }
}
