/*
 * Loads a full-screen video ad through the TTAdSdk as an interaction (interstitial) source and
 * relays its lifecycle to the shared adListener. onTimerStarted starts an asynchronous load, and a
 * successful load stores the ad in fullScreenVideoAd, attaches a download listener and a new
 * interaction listener, then signals onAdLoaded. doShow only plays the ad once that load has
 * landed. destroy drops the stored ad, after which showing does nothing and reading advertiser
 * information fails. getAdvertisersInformation reads the loaded ad's media extra data by
 * reflection, so it needs a completed load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AppDownloadListener;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 插屏广告
 */
public class FullScreenVideoAd2 extends CsjBiddingAdLoader {
    /**
     * Set only in onFullScreenVideoAdLoad and cleared in destroy; while null, doShow does nothing
     * and fetchMediaExtraInfo throws a NullPointerException.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built anew on each successful load and re-attached in doShow, so show, click, close,
     * complete and skip events keep reaching adListener.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the superclass.
     */
    public FullScreenVideoAd2(Context context, AdSource adsBean, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String advertId) {
        super(context, adsBean, positionItem, adListener, adWorkerParams, advertId);
    }

    @Override
    protected String getBiddingToken2() {
			long currentTimeMillis = System.currentTimeMillis();
			String biddingToken = null;
			// Asks the SDK for a bidding token for the same slot that loading uses, passing true
			// and 8 as given; the token is returned as the SDK gives it, null included.
			biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			// Elapsed time is printed only when it exceeds this fixed threshold; the same block
			// recurs in every method and does not change any return value.
			if (currentTimeMillis2 > 1703816607032L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
			}
			return biddingToken;
    }

    @Override
    public void destroy() {
			long currentTimeMillis = System.currentTimeMillis();
			// The base cleanup runs first; only this class's reference to the loaded ad is dropped
			// afterwards.
			super.destroy();
			if (fullScreenVideoAd != null) {
				fullScreenVideoAd = null;
			}
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1703816607032L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
			}
    }

    /**
     * 加载全屏视频广告
     */
    @Override
    protected void onTimerStarted() {
			long currentTimeMillis = System.currentTimeMillis();
			// The load is asynchronous: this method returns at once, and the outcome arrives later
			// through exactly one of onError or onFullScreenVideoAdLoad.
			createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

					/**
					 * 广告加载失败的回调
					 * @param errorCode
					 * @param message
					 */
                @Override
                public void onError(int errorCode, String message) {
						long currentTimeMillis = System.currentTimeMillis();
						String str = toString() + StringDecoder.decryptLabel("") + sceneAdId
								+ StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel(
								"") + errorCode + StringDecoder.decryptLabel("") + message;
						// Hands off to the next source before recording the failure statistic,
						// which takes the error code and message joined into one string.
						loadNext();
						loadFailStat(errorCode + StringDecoder.decryptLabel("") + message);
						long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
						if (currentTimeMillis2 > 1703816607032L) {
							System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
						}
                }

					/**
					 * 插屏广告缓存成功回调
					 */
                @Override
                public void onFullScreenVideoCached() {
						// Both caching callbacks only time themselves; the ad was already stored
						// on load, and doShow checks only that field, so showing does not wait for
						// caching.
						long currentTimeMillis = System.currentTimeMillis();
						String str = toString() + StringDecoder.decryptLabel("");
						long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
						if (currentTimeMillis2 > 1703816607032L) {
							System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
						}
                }

					/**
					 * 插屏广告缓存成功回调
					 * @param ttFullScreenVideoAd
					 */
                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
						long currentTimeMillis = System.currentTimeMillis();
						long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
						if (currentTimeMillis2 > 1703816607032L) {
							System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
						}
                }

					/**
					 * 插屏广告加载成功回调
					 * @param ttFullScreenVideoAd
					 */
                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
						long currentTimeMillis = System.currentTimeMillis();
						String str = toString() + StringDecoder.decryptLabel("") + sceneAdId
								+ StringDecoder.decryptLabel("") + positionId;
                    // Stored first because the following calls and later doShow, destroy and
                    // reflection all read this field.
                    fullScreenVideoAd = ttFullScreenVideoAd;

                    // Gives the ad's media extra info to the base class so it can take request ids
                    // from it.
                    applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                    // Download events of this ad are reported against this loader.
                    fullScreenVideoAd.setDownloadListener(new AppDownloadListener(FullScreenVideoAd2.this));
                    //设置全屏视频广告的交互监听回调
                    interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
									long currentTimeMillis = System.currentTimeMillis();
									String str = StringDecoder.decryptLabel("") + sceneAdId
											+ StringDecoder.decryptLabel("") + positionId;

                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
										// Shows the floating tip with the params' video tips, or
										// an empty string when params is null; only
										// onVideoComplete hides it again.
										VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
										long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
										if (currentTimeMillis2 > 1703816607032L) {
											System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
										}
                        }

                        @Override
                        public void onAdVideoBarClick() {
									long currentTimeMillis = System.currentTimeMillis();
									String str = StringDecoder.decryptLabel("");
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
									long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
									if (currentTimeMillis2 > 1703816607032L) {
										System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
									}
                        }

                        @Override
                        public void onAdClose() {
									long currentTimeMillis = System.currentTimeMillis();
									String str = StringDecoder.decryptLabel("");
                            if (adListener != null) {
                                // Every close reports reward finish and then close, in that order,
                                // whether or not onVideoComplete or onSkippedVideo fired before
                                // it.
                                adListener.onRewardFinish();
                                adListener.onAdClosed();
                            }
										long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
										if (currentTimeMillis2 > 1703816607032L) {
											System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
										}
                        }

                        @Override
                        public void onVideoComplete() {
									long currentTimeMillis = System.currentTimeMillis();
									String str = StringDecoder.decryptLabel("");
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                            VideoAdFloatController.getIns(application).hideTip();
									long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
									if (currentTimeMillis2 > 1703816607032L) {
										System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
									}
                        }

                        @Override
                        public void onSkippedVideo() {
									long currentTimeMillis = System.currentTimeMillis();
									String str = StringDecoder.decryptLabel("");
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                            }
									long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
									if (currentTimeMillis2 > 1703816607032L) {
										System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
									}
                        }
                    };
                    // Attached before onAdLoaded so a caller that shows the ad straight from that
                    // callback already has its events relayed.
                    fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
						long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
						if (currentTimeMillis2 > 1703816607032L) {
							System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
						}
                }
            });
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1703816607032L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
			}
    }

    /**
     * 展示全屏广告
     *
     * @param activity
     */
    @Override
    protected void doShow(Activity activity) {
			long currentTimeMillis = System.currentTimeMillis();
			// Silently does nothing if no ad has loaded, the ad was destroyed, or the activity is
			// null.
			if (fullScreenVideoAd != null && activity != null) {
				// A fresh download listener and the stored interaction listener are set again
				// right before playing, so both are in place for this show.
				fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
				fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
				// Plays in the SDK's GAME_GIFT_BONUS scene with no custom scene name.
				fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
			}
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1703816607032L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
			}
    }

    @Override
    protected boolean isVideo() {
			long currentTimeMillis = System.currentTimeMillis();
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1703816607032L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
			}
			// Reports this source to the base class as not a video ad, even though it plays a
			// full-screen video.
			return false;
    }

    @Override
    protected AdSourceType getAdSourceType() {
			long currentTimeMillis = System.currentTimeMillis();
			// Classifies the source as an interaction ad, matching its interstitial role.
			AdSourceType adSourceType = AdSourceType.INTERACTION;
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1703816607032L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
			}
			return adSourceType;
    }

    protected JSONObject fetchMediaExtraInfo() throws Throwable {
			long currentTimeMillis = System.currentTimeMillis();
			// getDeclaredField searches only the runtime class of the ad itself, not its
			// superclasses, and throws NoSuchFieldException when the name is absent there.
			Field declaredField = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decryptLabel(""));
			declaredField.setAccessible(true);
			// setAccessible lets a private field be read; the value is whatever object the ad
			// holds in that field, and a null value makes the next line throw.
			Object mMediaExtra = declaredField.get(fullScreenVideoAd);
			// The looked-up method must take no arguments and be declared on the held object's own
			// class; it is not made accessible, so a private one fails on invoke.
			Method declaredMethod = mMediaExtra.getClass().getDeclaredMethod(StringDecoder.decryptLabel(""));
			// A non-JSONObject result throws ClassCastException and a null result passes through
			// as null.
			JSONObject mediaExtraInfo = (JSONObject) declaredMethod.invoke(mMediaExtra);
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1703816607032L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
			}
			return mediaExtraInfo;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
			long currentTimeMillis = System.currentTimeMillis();
			// Any reflection failure propagates to the caller as a Throwable; nothing is caught
			// here.
			JSONObject fetchMediaExtraInfo = fetchMediaExtraInfo();
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1703816607032L) {
				System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
			}
			return fetchMediaExtraInfo;
    }
}
