/*
 * Adapts an ad SDK NativeResponse to the NativeAd base class. The getters read title, description,
 * icon, brand, images and logo from the response, and getAdvancedView builds a video view only for
 * video ads. Registration flows from the single-view doRegister into the list overload, which
 * binds the click views to the response and forwards exposure, exposure failure and click events
 * to notifyAdShow, notifyAdShowFailed and notifyAdClick. The image list and the video view are
 * built lazily on the first call and cached in fields, so later calls return the same objects.
 * Every overridden method also times itself and prints the elapsed time only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAd<NativeResponse> {

    /**
     * Used only to construct the XNativeView in getAdvancedView.
     */
    private final Context context;
    /**
     * Cached video view: null until getAdvancedView first sees a video ad, then reused on every
     * later call.
     */
    protected XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse object, IAdListener adListener) {
        super(object, adListener);
        this.context = context;
    }

    /**
     * Bridges single-view registration to the list overload, depending on whether NativeAd
     * declares a matching (ViewGroup, List) method.
     */
    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull View imageLayout) {
        long 时间 = System.currentTimeMillis();
        boolean isExist = true;
        try {
            // The lookup only decides the branch below. If NativeAd declares no such method,
            // NoSuchMethodException sets isExist to false and its stack trace is printed.
            NativeAd.class.getDeclaredMethod(StringDecoder.decryptLabel(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            isExist = false;
            e.printStackTrace();
        }
        // When the method is missing, imageLayout is wrapped in a one-element list, so it becomes
        // the sole click view. When the method exists, this override registers nothing itself.
        if (!isExist) {
            StringDecoder.decryptLabel("");
            List<View> views = new ArrayList<>();
            views.add(imageLayout);
            doRegister(container, views);
        }
        long 耗时 = System.currentTimeMillis() - 时间;
        // The elapsed time is printed only when it exceeds this fixed threshold; otherwise the
        // timing has no visible effect.
        if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
    }

    @Override
    public int getAdTag() {
        long 时间 = System.currentTimeMillis();
        // Returns a drawable resource ID, not a URL; getAdTagUrl gives the remote logo instead.
        int result = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
        return result;
    }

    @Override
    public String getAdTagUrl() {
        long 时间 = System.currentTimeMillis();
        String str = StringDecoder.decryptLabel("") + mNativeAdObj.getBaiduLogoUrl();
        String baiduLogoUrl = mNativeAdObj.getBaiduLogoUrl();
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
        // Returns the logo URL straight from the response; the concatenated str above is not
        // returned.
        return baiduLogoUrl;
    }

    @Override
    public View getAdvancedView() {
        long 时间 = System.currentTimeMillis();
        // A video view is built only when the response has a non-empty video URL and a positive
        // duration. For example, a video URL with duration 0 still returns null.
        if (TextUtils.isEmpty(mNativeAdObj.getVideoUrl()) || mNativeAdObj.getDuration() <= 0) {
            StringDecoder.decryptLabel("");
            long 耗时 = System.currentTimeMillis() - 时间;
            if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
            return null;
        }
        // The view is created once and cached, so repeated calls return the same instance without
        // rendering again.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            // Shows a 1 dp gray progress bar on a black background under the video, then binds
            // this response and renders it.
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(mNativeAdObj);
            nativeView.render();
        }
        XNativeView nativeView = this.nativeView;
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
        return nativeView;
    }

    @Override
    public String getBtnText() {
        long 时间 = System.currentTimeMillis();
        // Download text for app ads (action type 2, see isIsApp), detail text for all others.
        int text = isIsApp() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String string = AdApplicationHolder.getApplication().getResources().getString(text);
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
        return string;
    }

    @Override
    public String getDescription() {
        long 时间 = System.currentTimeMillis();
        String desc = mNativeAdObj.getDesc();
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
        return desc;
    }

    @Override
    public String getIconUrl() {
        long 时间 = System.currentTimeMillis();
        String iconUrl = mNativeAdObj.getIconUrl();
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
        return iconUrl;
    }

    @Override
    public List<String> getImageUrlList() {
        long 时间 = System.currentTimeMillis();
        // The list is built once and cached in mImageUrlList. After the first call it is never
        // null, but it may be empty.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            // A single image URL takes priority over the multi-picture list. For example, imageUrl
            // "a" with multi pics [b, c] gives [a], while an empty imageUrl with [b, c] gives [b,
            // c].
            if (!TextUtils.isEmpty(mNativeAdObj.getImageUrl())) {
                mImageUrlList.add(mNativeAdObj.getImageUrl());
            } else {
                if (mNativeAdObj.getMultiPicUrls() != null && mNativeAdObj.getMultiPicUrls().size() > 0) {
                    mImageUrlList.addAll(mNativeAdObj.getMultiPicUrls());
                }
            }
        }
        List<String> imageUrlList = mImageUrlList;
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
        return imageUrlList;
    }

    @Override
    public String getSource() {
        long 时间 = System.currentTimeMillis();
        String brandName = mNativeAdObj.getBrandName();
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
        return brandName;
    }

    @Override
    public String getSourceType() {
        long 时间 = System.currentTimeMillis();
        String sourceType = StringDecoder.decryptLabel("");
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
        return sourceType;
    }

    @Override
    public String getTitle() {
        long 时间 = System.currentTimeMillis();
        String title = mNativeAdObj.getTitle();
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
        return title;
    }

    @Override
    public boolean isIsApp() {
        long 时间 = System.currentTimeMillis();
        // Only action type 2 counts as an app ad; this drives the button text in getBtnText.
        boolean b = mNativeAdObj.getAdActionType() == 2;
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
        return b;
    }

    @Override
    public void unRegisterView() {
        long 时间 = System.currentTimeMillis();
        // Nothing is detached from the response here; only the timing runs.
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
    }

    @Override
    protected void doRegister(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long 时间 = System.currentTimeMillis();
        // Registration is skipped silently when there is no response or no click view, so no show
        // or click events will fire for this ad.
        if (mNativeAdObj != null && clickViews != null && clickViews.size() > 0) {
            // Despite @NonNull, a null container is handled. It is taken from the first click
            // view: the view itself if it is a ViewGroup, otherwise its parent, otherwise it stays
            // null.
            if (container == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                } else {
                    container = null;
                }
            }
            // container is reassigned above, so the listener cannot capture it. This effectively
            // final copy lets onADExposed record the impression against the resolved container.
            View registerView = container;
            // The same click-view list is passed for both view-list parameters of
            // registerViewForInteraction.
            mNativeAdObj.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long 时间 = System.currentTimeMillis();
                    StringDecoder.decryptLabel("");
                    // The impression is recorded on the response before listeners are told the ad
                    // was shown.
                    mNativeAdObj.recordImpression(registerView);
                    notifyAdShow();
                    long 耗时 = System.currentTimeMillis() - 时间;
                    if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
                }

                @Override
                public void onADExposureFailed(int errCode) {
                    long 时间 = System.currentTimeMillis();
                    String errorMsg = StringDecoder.decryptLabel("");
                    // Codes 1, 3, 4 and 5 replace the default message. Code 2 and any other code
                    // keep the default, and the original code is passed on unchanged in ErrorInfo.
                    switch (errCode) {
                        case 1:
                            errorMsg = StringDecoder.decryptLabel("");
                            break;
                        case 2:
                            break;
                        case 3:
                            errorMsg = StringDecoder.decryptLabel("");
                            break;
                        case 4:
                            errorMsg = StringDecoder.decryptLabel("");
                            break;
                        case 5:
                            errorMsg = StringDecoder.decryptLabel("");
                            break;
                    }
                    notifyAdShowFailed(new ErrorInfo(errCode, errorMsg));
                    long 耗时 = System.currentTimeMillis() - 时间;
                    if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
                }

                @Override
                public void onADStatusChanged() {
                    long 时间 = System.currentTimeMillis();
                    StringDecoder.decryptLabel("");
                    long 耗时 = System.currentTimeMillis() - 时间;
                    if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
                }

                @Override
                public void onAdClick() {
                    // Clicks are forwarded to listeners through notifyAdClick.
                    long 时间 = System.currentTimeMillis();
                    StringDecoder.decryptLabel("");
                    notifyAdClick();
                    long 耗时 = System.currentTimeMillis() - 时间;
                    if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
                }

                @Override
                public void onAdUnionClick() {
                    long 时间 = System.currentTimeMillis();
                    StringDecoder.decryptLabel("");
                    long 耗时 = System.currentTimeMillis() - 时间;
                    if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
                }
            });

        }
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816606476L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
    }
}
