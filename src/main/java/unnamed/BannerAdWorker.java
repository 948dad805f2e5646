/*
 * Wraps the com.qq.e unified banner view as an ad worker. loadAd builds a listener, creates the
 * banner view with or without a bid token, turns off auto refresh and starts the load. The
 * listener's callbacks store eCPM and extra info, then forward load, exposure, close and click
 * events to adListener. On failure it reports once and moves on to the next source through
 * loadNext. doShow adds the loaded view to the container from params, and the bidding
 * notifications pass win or loss back to the view. bannerView is shared by all of these and stays
 * null until loadAd creates it. readExtraInfo reaches the material JSON through a chain of private
 * fields read by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdViewBinder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

public class BannerAdWorker extends BaseAdWorker2 {
    public BannerAdWorker(Context context,
                          AdSource adSource,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener adListener,
                          AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneAdId);
    }

    /**
     * Becomes true on the first onNoAD, so a repeated no-ad callback does not report the failure
     * or call loadNext a second time. Being private, it is only set there and is never reset.
     */
    private boolean hasFailed;

    /**
     * Assigned only in loadAd. destroy, doShow and both bidding notifications check it for null;
     * readExtraInfo does not, so it must only be used after a load has created the view.
     */
    private UnifiedBannerView bannerView;

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        StringDecoder.decryptLabel("");
        // destroy can run even when no load happened, for example after loadAd returned early for
        // lack of an Activity, so the view may still be null here.
        if (bannerView != null) {
            bannerView.destroy();
        }
        long endTime = System.currentTimeMillis();
        long loadTime = endTime - startTime;
        // The same pattern recurs in every method: time since entry is printed with a decoded
        // label only above a fixed threshold.
        if(loadTime > 1703816607094L){
            System.out.println(loadTime +StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // getParent() == null stops a second show from adding the same view again, because
        // Android's addView throws for a child that already has a parent. A missing view, params
        // or container turns the call into a no-op.
        if (bannerView != null && params != null && params.getBannerContainer() != null && bannerView.getParent() == null) {
            params.getBannerContainer().addView(bannerView);
            // This worker's destroy is passed as the callback, tying release of the banner view to
            // its binding with the container.
            AdViewBinder.bind(params.getBannerContainer(), bannerView, this::destroy);
        }
        long endTime = System.currentTimeMillis();
        long loadTime = endTime - startTime;
        if(loadTime > 1703816607094L){
            System.out.println(loadTime +StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Any reflection failure inside readExtraInfo propagates to the caller as the declared
        // Throwable.
        JSONObject extraInfo = readExtraInfo();
        long endTime = System.currentTimeMillis();
        long loadTime = endTime - startTime;
        if(loadTime > 1703816607094L){
            System.out.println(loadTime +StringDecoder.decryptLabel(""));
        }
        return extraInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Fixed at true; onADReceive supplies the values through setEcpmInfo.
        boolean supported  =  true;
        long endTime = System.currentTimeMillis();
        long loadTime = endTime - startTime;
        if(loadTime > 1703816607094L){
            System.out.println(loadTime +StringDecoder.decryptLabel(""));
        }
        return supported;
    }

    // Walks the SDK's private fields by reflection to reach the material JSON
    protected JSONObject readExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Each step reads one private field, named by a decoded label, from the object the
        // previous step returned. Steps that pass getSuperclass() look one or two levels up
        // because that class declares the field, not the runtime class. Every intermediate object
        // must be non-null, or the next getClass call throws.
        Object mBanner = FieldHelp.getField(bannerView, bannerView.getClass(), StringDecoder.decryptLabel(""));
        Object mAdView = FieldHelp.getField(mBanner, mBanner.getClass().getSuperclass().getSuperclass(), StringDecoder.decryptLabel(""));
        Object mAdapter = FieldHelp.getField(mAdView, mAdView.getClass(), StringDecoder.decryptLabel(""));
        Object mBaseAdapter = FieldHelp.getField(mAdapter, mAdapter.getClass(), StringDecoder.decryptLabel(""));
        Object mAdviewReport = FieldHelp.getField(mBaseAdapter, mBaseAdapter.getClass().getSuperclass(), StringDecoder.decryptLabel(""));
        Object mAdData = FieldHelp.getField(mAdviewReport, mAdviewReport.getClass(), StringDecoder.decryptLabel(""));
        Object mMaterialListEventReport = FieldHelp.getField(mAdData, mAdData.getClass(), StringDecoder.decryptLabel(""));
        Object mMaterialEventReport = FieldHelp.getField(mMaterialListEventReport, mMaterialListEventReport.getClass(), StringDecoder.decryptLabel(""));
        Object mMobroMaterialData = FieldHelp.getField(mMaterialEventReport, mMaterialEventReport.getClass().getSuperclass(), StringDecoder.decryptLabel(""));
        // The last field is cast to JSONObject, so any other type throws ClassCastException to the
        // caller.
        JSONObject returnVal = (JSONObject) FieldHelp.getField(mMobroMaterialData, mMobroMaterialData.getClass().getSuperclass(), StringDecoder.decryptLabel(""));
        long endTime = System.currentTimeMillis();
        long loadTime = endTime - startTime;
        if(loadTime > 1703816607094L){
            System.out.println(loadTime +StringDecoder.decryptLabel(""));
        }
        return returnVal;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The banner view is built with an Activity, so without one the worker records the failure
        // and hands the slot to the next source instead of loading.
        if (getActivity() == null) {
            String failReason = StringDecoder.decryptLabel("");
            loadNext();
            loadFailStat(failReason);
            // Only debug builds show the toast, which carries the scene ad id and the failure
            // reason.
            if (AdApplicationHolder.isDebug()) {
                Toast.makeText(context, StringDecoder.decryptLabel("") + sceneAdId
                        + " " + failReason, Toast.LENGTH_SHORT).show();
            }
            long endTime = System.currentTimeMillis();
            long loadTime = endTime - startTime;
            if(loadTime > 1703816607094L){
                System.out.println(loadTime +StringDecoder.decryptLabel(""));
            }
            return;
        }
        UnifiedBannerADListener bannerADListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                // eCPM and its level are stored before onAdLoaded fires, so listeners reacting to
                // the load already see the bidding values.
                setEcpmInfo(bannerView.getECPM(),bannerView.getECPMLevel());
                saveExtraInfo(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long loadTime = endTime - startTime;
                if(loadTime > 1703816607093L){
                    System.out.println(loadTime +StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long endTime = System.currentTimeMillis();
                long loadTime = endTime - startTime;
                if(loadTime > 1703816607093L){
                    System.out.println(loadTime +StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                long loadTime = endTime - startTime;
                if(loadTime > 1703816607093L){
                    System.out.println(loadTime +StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClicked();
                }

                long endTime = System.currentTimeMillis();
                long loadTime = endTime - startTime;
                if(loadTime > 1703816607093L){
                    System.out.println(loadTime +StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long loadTime = endTime - startTime;
                if(loadTime > 1703816607093L){
                    System.out.println(loadTime +StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                String error = StringDecoder.decryptLabel("") + adError.getErrorCode();
                if (!hasFailed) {
                    // The failure is reported first, then the next source is tried, then the error
                    // code and message are recorded.
                    reportLoadFail("", 0, 3);
                    loadNext();
                    loadFailStat(adError.getErrorCode() + StringDecoder.decryptLabel("") + adError.getErrorMsg());
                    hasFailed = true;
                }
                long endTime = System.currentTimeMillis();
                long loadTime = endTime - startTime;
                if(loadTime > 1703816607093L){
                    System.out.println(loadTime +StringDecoder.decryptLabel(""));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as no token. A real token selects the
        // five-argument constructor, which carries it with null as the fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, bannerADListener, null, bidToken);
        }
//       banner广告刷新
        bannerView.setRefresh(0);
        // The result arrives later through the listener callbacks above, not as a return value.
        bannerView.loadAD();
        long endTime = System.currentTimeMillis();
        long loadTime = endTime - startTime;
        if(loadTime > 1703816607094L){
            System.out.println(loadTime +StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void notifyLoss(String biddingPlatform, int winnerPrice) {
        long startTime = System.currentTimeMillis();
        // With no view there is nothing to notify. Otherwise the SDK receives the winner's price,
        // the fixed value 1 and the winning platform.
        if (bannerView != null) {
            String msg = StringDecoder.decryptLabel("")
                    + getSource().getSourceType() + StringDecoder.decryptLabel("") + positionId
                    + StringDecoder.decryptLabel("") + biddingPlatform
                    + StringDecoder.decryptLabel("") + winnerPrice;
            bannerView.sendLossNotification(winnerPrice, 1, biddingPlatform);
        }
        long endTime = System.currentTimeMillis();
        long loadTime = endTime - startTime;
        if(loadTime > 1703816607094L){
            System.out.println(loadTime +StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void notifyWin() {
        long startTime = System.currentTimeMillis();
        if (bannerView != null) {
            // winPrice is inherited from the base worker, and this reports to the SDK that its bid
            // won at that price.
            bannerView.sendWinNotification(winPrice);
        }
        long endTime = System.currentTimeMillis();
        long loadTime = endTime - startTime;
        if(loadTime > 1703816607094L){
            System.out.println(loadTime +StringDecoder.decryptLabel(""));
        }
    }
}
