/*
 * Adapts the com.qq.e unified interstitial SDK to the BaseAdWorker2 contract. loadAd builds a
 * UnifiedInterstitialAD bound to the current Activity, attaches one listener and starts a
 * full-screen load. SDK callbacks then record eCPM and extra info, set loadSucceed and forward
 * load, show, click, video-finish and close events to adListener. The interstitialAD field is
 * shared state that only loadAd assigns, so doShow, the win and loss notices, destroy and
 * reflective info reads act on whatever instance the latest loadAd created, and do nothing useful
 * before one exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

/**
 * 腾讯插屏
 */
public class TencentInterstitialAd extends BaseAdWorker2 {
    /**
     * Assigned only in loadAd and replaced on every call; null until then. doShow, destroy,
     * notifyWin and notifyLoss check for null, but readAdInfoJson and the listener callbacks
     * dereference it directly.
     */
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Only hands everything to BaseAdWorker2; no SDK object exists until loadAd runs, and loadAd
     * needs an Activity from getActivity().
     */
    public TencentInterstitialAd(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, source, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    public void destroy() {
        long id = System.currentTimeMillis();
        // The base class is torn down first, then the SDK instance. The field keeps its reference
        // afterwards.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long loadId = System.currentTimeMillis() - id;
        if (loadId > 1703816607095L) {
            System.out.println(loadId + StringDecoder.decode(""));
        }
    }

    /**
     * Does nothing if loadAd never created an instance. It does not check loadSucceed, so calling
     * it before onADReceive passes a not-yet-loaded ad to the SDK.
     */
    @Override
    protected void doShow(Activity activity) {
        long id = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long loadId = System.currentTimeMillis() - id;
        if (loadId > 1703816607095L) {
            System.out.println(loadId + StringDecoder.decode(""));
        }
    }

    /**
     * Returns the JSONObject pulled out by readAdInfoJson. Any reflection failure there, including
     * a null link in the chain, propagates to the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long id = System.currentTimeMillis();
        JSONObject json= readAdInfoJson();
        long loadId = System.currentTimeMillis() - id;
        if (loadId > 1703816607095L) {
            System.out.println(loadId + StringDecoder.decode(""));
        }
        return json;
    }

    /**
     * Always true, since onADReceive feeds the SDK's eCPM and eCPM level into setEcpmInfo for
     * every successful load.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long id = System.currentTimeMillis();
        long loadId = System.currentTimeMillis() - id;
        if (loadId > 1703816607095L) {
            System.out.println(loadId + StringDecoder.decode(""));
        }
        return true;
    }

    /**
     * Constant true for every instance, regardless of whether the loaded creative actually
     * contains video.
     */
    @Override
    protected boolean isVideo() {
        long id = System.currentTimeMillis();
        long loadId = System.currentTimeMillis() - id;
        if (loadId > 1703816607095L) {
            System.out.println(loadId + StringDecoder.decode(""));
        }
        return true;
    }

    @Override
    protected void loadAd() {
        long id = System.currentTimeMillis();
        // The SDK constructor needs an Activity, so without one the worker fails at once. It calls
        // loadNext before loadFailStat, the same order onNoAD uses. The debug toast adds sceneAdId
        // to the failure text.
        if (getActivity() == null) {
            String errMsg = StringDecoder.decode("");
            loadNext();
            loadFailStat(errMsg);
            if (AdApplicationHolder.isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + sceneAdId + " " + errMsg, Toast.LENGTH_SHORT).show();
            }
            long loadId = System.currentTimeMillis() - id;
            if (loadId > 1703816607095L) {
                System.out.println(loadId + StringDecoder.decode(""));
            }
            return;
        }
        // One listener per load. Its callbacks read the interstitialAD field, so they assume it
        // still points to the instance this load created.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long loadId = System.currentTimeMillis();
                StringDecoder.decode("");
                // eCPM and level are read at receive time, before onAdLoaded fires, so bidding
                // code reacting to the load already sees the price.
                setEcpmInfo(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                saveExtraInfo(interstitialAD.getExtraInfo());
                // Set before adListener.onAdLoaded so a listener that checks loadSucceed inside
                // that callback sees true.
                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive. Of its
                // callbacks, only onVideoComplete reaches adListener, as onVideoFinish. The others
                // only build text.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {

                    @Override
                    public void onVideoReady(long l) {
                        long loadId = System.currentTimeMillis();
                        String msg = StringDecoder.decode("") + l;
                        long loadId2 = System.currentTimeMillis() - loadId;
                        if (loadId2 > 1703816607095L) {
                            System.out.println(loadId2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long loadId = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long loadId2 = System.currentTimeMillis() - loadId;
                        if (loadId2 > 1703816607095L) {
                            System.out.println(loadId2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long loadId = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long loadId2 = System.currentTimeMillis() - loadId;
                        if (loadId2 > 1703816607095L) {
                            System.out.println(loadId2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long loadId = System.currentTimeMillis();
                        StringDecoder.decode("");

                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        long loadId2 = System.currentTimeMillis() - loadId;
                        if (loadId2 > 1703816607095L) {
                            System.out.println(loadId2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long loadId = System.currentTimeMillis();
                        // Null-safe: with a null adError only the prefix is used; otherwise
                        // message and code are appended. The result is not forwarded to
                        // adListener, so video errors never reach the caller.
                        String errorMsg = StringDecoder.decode("") +
                                (null == adError ? "" :
                                        (StringDecoder.decode("") + adError.getErrorMsg() +
                                                StringDecoder.decode("") + adError.getErrorCode())
                                );
                        long loadId2 = System.currentTimeMillis() - loadId;
                        if (loadId2 > 1703816607095L) {
                            System.out.println(loadId2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long loadId = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long loadId2 = System.currentTimeMillis() - loadId;
                        if (loadId2 > 1703816607095L) {
                            System.out.println(loadId2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long loadId = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long loadId2 = System.currentTimeMillis() - loadId;
                        if (loadId2 > 1703816607095L) {
                            System.out.println(loadId2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long loadId = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long loadId2 = System.currentTimeMillis() - loadId;
                        if (loadId2 > 1703816607095L) {
                            System.out.println(loadId2 + StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long loadId = System.currentTimeMillis();
                        StringDecoder.decode("");
                        long loadId2 = System.currentTimeMillis() - loadId;
                        if (loadId2 > 1703816607095L) {
                            System.out.println(loadId2 + StringDecoder.decode(""));
                        }
                    }
                });
                long loadId2 = System.currentTimeMillis() - loadId;
                if (loadId2 > 1703816607095L) {
                    System.out.println(loadId2 + StringDecoder.decode(""));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long loadId = System.currentTimeMillis();

                // Reports the failure before dereferencing adError. The two lines below read
                // getErrorMsg and getErrorCode without a null check, so they assume the SDK always
                // passes an error object.
                reportLoadFail("", 0, 3);

                String errMsg = StringDecoder.decode("") + adError.getErrorMsg();
                // Hands control to the next source before recording the failure statistic. The
                // statistic text is the error code followed by the message.
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                long loadId2 = System.currentTimeMillis() - loadId;
                if (loadId2 > 1703816607095L) {
                    System.out.println(loadId2 + StringDecoder.decode(""));
                }
            }

            @Override
            public void onADOpened() {
                long loadId = System.currentTimeMillis();
                StringDecoder.decode("");
                long loadId2 = System.currentTimeMillis() - loadId;
                if (loadId2 > 1703816607095L) {
                    System.out.println(loadId2 + StringDecoder.decode(""));
                }
            }

            @Override
            public void onADExposure() {
                long loadId = System.currentTimeMillis();
                String msg = StringDecoder.decode("");
                // Exposure, not onADOpened, is what counts as shown for adListener. onADOpened
                // forwards nothing.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long loadId2 = System.currentTimeMillis() - loadId;
                if (loadId2 > 1703816607095L) {
                    System.out.println(loadId2 + StringDecoder.decode(""));
                }
            }

            @Override
            public void onADClicked() {
                long loadId = System.currentTimeMillis();
                String msg = StringDecoder.decode("");
                // Clicks are forwarded without deduplication; each SDK click callback produces one
                // onAdClicked.
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long loadId2 = System.currentTimeMillis() - loadId;
                if (loadId2 > 1703816607095L) {
                    System.out.println(loadId2 + StringDecoder.decode(""));
                }
            }

            @Override
            public void onADLeftApplication() {
                long loadId = System.currentTimeMillis();
                long loadId2 = System.currentTimeMillis() - loadId;
                if (loadId2 > 1703816607095L) {
                    System.out.println(loadId2 + StringDecoder.decode(""));
                }
            }

            @Override
            public void onADClosed() {
                long loadId = System.currentTimeMillis();
                String msg = StringDecoder.decode("");
                // On close the caller receives onRewardFinish and then onAdClosed, in that order.
                // Neither depends on onVideoComplete having fired.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long loadId2 = System.currentTimeMillis() - loadId;
                if (loadId2 > 1703816607095L) {
                    System.out.println(loadId2 + StringDecoder.decode(""));
                }
            }

            // Render success and failure are not forwarded, so load status depends only on
            // onADReceive and onNoAD.
            @Override
            public void onRenderSuccess() {
                long loadId = System.currentTimeMillis();
                long loadId2 = System.currentTimeMillis() - loadId;
                if (loadId2 > 1703816607095L) {
                    System.out.println(loadId2 + StringDecoder.decode(""));
                }
            }

            @Override
            public void onRenderFail() {
                long loadId = System.currentTimeMillis();
                long loadId2 = System.currentTimeMillis() - loadId;
                if (loadId2 > 1703816607095L) {
                    System.out.println(loadId2 + StringDecoder.decode(""));
                }
            }

            // Video caching is not reported; adListener learns of readiness only through
            // onAdLoaded.
            @Override
            public void onVideoCached() {
                long loadId = System.currentTimeMillis();
                String msg = StringDecoder.decode("");
                long loadId2 = System.currentTimeMillis() - loadId;
                if (loadId2 > 1703816607095L) {
                    System.out.println(loadId2 + StringDecoder.decode(""));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as no token. Such loads use the plain
        // constructor; otherwise the bidding constructor receives the token with a null fourth
        // argument.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAD =
                    new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            interstitialAD =
                    new UnifiedInterstitialAD(activity, positionId, listener, null, bidToken);
        }

        // Asynchronous: the call returns at once, and the outcome arrives later through
        // onADReceive or onNoAD on the listener above.
        interstitialAD.loadFullScreenAD();
        long loadId = System.currentTimeMillis() - id;
        if (loadId > 1703816607095L) {
            System.out.println(loadId + StringDecoder.decode(""));
        }
    }

    /**
     * Reads the ad info JSON out of the SDK's internal objects by reflection.
     */
    protected JSONObject readAdInfoJson() throws Throwable {
        long loadId = System.currentTimeMillis();
        // Walks a chain of private fields inside the SDK. The first field is looked up on the
        // grandparent class of the runtime class, because it is declared there rather than on
        // UnifiedInterstitialAD itself. Throws NullPointerException if loadAd has not run.
        Object iadinterstitial = FieldHelp.getField(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        // Each later hop looks the field up on the runtime class of the object just fetched, so a
        // null at any hop fails with NullPointerException at getClass.
        Object unifiadinterstitial = FieldHelp.getField(iadinterstitial, iadinterstitial.getClass(), StringDecoder.decode(""));
        Object ubinterstitial = FieldHelp.getField(unifiadinterstitial, unifiadinterstitial.getClass(), StringDecoder.decode(""));
        Object u2binterstitial = FieldHelp.getField(ubinterstitial, ubinterstitial.getClass(), StringDecoder.decode(""));
        // The final field is declared on the superclass of the last object. The cast throws
        // ClassCastException if that field holds anything other than a JSONObject.
        JSONObject jsonObject = (JSONObject) FieldHelp.getField(u2binterstitial, u2binterstitial.getClass().getSuperclass(), StringDecoder.decode(""));
        long loadId2 = System.currentTimeMillis() - loadId;
        if (loadId2 > 1703816607095L) {
            System.out.println(loadId2 + StringDecoder.decode(""));
        }
        return jsonObject;
    }

    @Override
    protected void notifyLoss(String winAdFrom, int winEcpm) {
        long loadId = System.currentTimeMillis();
        if (interstitialAD != null) {
            String msg = StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winAdFrom + StringDecoder.decode("") + winEcpm;
            interstitialAD.sendLossNotification(winEcpm, 1, winAdFrom);
        }
        long loadId2 = System.currentTimeMillis() - loadId;
        if (loadId2 > 1703816607095L) {
            System.out.println(loadId2 + StringDecoder.decode(""));
        }
    }

    @Override
    protected void notifyWin() {
        long loadId = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPrice);
        }
        long loadId2 = System.currentTimeMillis() - loadId;
        if (loadId2 > 1703816607095L) {
            System.out.println(loadId2 + StringDecoder.decode(""));
        }
    }
}
