/*
 * Adapts a Baidu NativeResponse to the NativeAd model. Title, description, brand name, icon,
 * images and logo URL are read directly from the wrapped response. View registration ends in the
 * list-based doRegister, which picks the impression container and connects Baidu's interaction
 * listener to notifyAdClick and notifyAdShow. The image list is built on the first call and cached
 * in the inherited mImageUrlList.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAd<NativeResponse> {

    public BaiduNativeAd2(NativeResponse nativeAdObj, IAdListener iAdListener) {
        super(nativeAdObj, iAdListener);
    }

    @Override
    protected void doRegister(@NonNull final ViewGroup exposureView, @NonNull final View clickView) {
        // Looks up, by reflection, a method with a decoded name that NativeAd declares with
        // (ViewGroup, List) parameters; if NativeAd lacks it, this override registers the single
        // click view itself.
        long startTime = System.currentTimeMillis();

        boolean hasListMethod = false;

        try {
            NativeAd.class.getDeclaredMethod(StringDecoder.decryptLabel(""), ViewGroup.class, List.class);
            hasListMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Without the looked-up method, register through the list-based variant
        if (!hasListMethod) {
            StringDecoder.decryptLabel("");
            // Wraps the one click view in a single-element list, so both registration overloads
            // share one path.
            List<View> views = new ArrayList<>();
            views.add(clickView);
            doRegister(exposureView, views);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816606477L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();

        String result = mNativeAdObj.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816606477L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    @Override
    public String getSourceType() {
        long startTime = System.currentTimeMillis();

        String result = StringDecoder.decryptLabel("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816606477L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();

        String result = mNativeAdObj.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816606477L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();

        String result = mNativeAdObj.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816606477L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();

        String result = mNativeAdObj.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816606477L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    @Override
    public List<String> getImageUrlList() {
        long startTime = System.currentTimeMillis();

        // Built once: later calls return the cached list, even if it came out empty.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            // A single image URL takes priority; the multi-picture list is used only when that URL
            // is empty. If both are missing, the list stays empty.
            if (!TextUtils.isEmpty(mNativeAdObj.getImageUrl())) {
                mImageUrlList.add(mNativeAdObj.getImageUrl());
            } else if (mNativeAdObj.getMultiPicUrls() != null && mNativeAdObj.getMultiPicUrls()
                    .size() > 0) {
                mImageUrlList.addAll(mNativeAdObj.getMultiPicUrls());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816606477L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return mImageUrlList;
    }

    @Override
    public String getBtnText() {
        long startTime = System.currentTimeMillis();

        // The button label follows isIsApp: action type 2 gives the download string, and any other
        // type gives the detail string.
        String result = isIsApp() ?
                AdApplicationHolder.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_download) :
                AdApplicationHolder.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_detail);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816606477L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    @Override
    public boolean isIsApp() {
        long startTime = System.currentTimeMillis();

        // An action type of exactly 2 marks an app-download ad, which getBtnText uses to choose
        // its label.
        boolean result = mNativeAdObj.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816606477L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    @Override
    public int getAdTag() {
        long startTime = System.currentTimeMillis();

        // Returns a bundled drawable resource id, while getAdTagUrl returns the remote logo URL
        // from the response.
        int tmp = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816606477L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return tmp;
    }

    @Override
    public String getAdTagUrl() {
        long startTime = System.currentTimeMillis();

        String tmp = mNativeAdObj.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816606477L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return tmp;
    }

    @Override
    public void unRegisterView() {
        // No unregistration happens here, because doRegister keeps no state that needs releasing.
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816606477L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void doRegister(@NonNull final ViewGroup exposureView, @NonNull List<View> views) {
        long startTime = System.currentTimeMillis();
        // Registration needs a wrapped response and at least one view; otherwise no listener is
        // attached and no clicks or impressions are reported.
        if (mNativeAdObj != null && views != null && views.size() > 0) {
            ViewGroup viewGroup;
            // When no exposure container is given, the first view stands in: it is used itself if
            // it is a ViewGroup, otherwise its parent is used. If neither applies, the container
            // stays null.
            if (exposureView == null) {
                viewGroup = null;
                View view = views.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    viewGroup = (ViewGroup) view.getParent();
                }
            } else {
                viewGroup = exposureView;
            }
            // viewGroup is assigned in several branches, so it is not effectively final; this
            // final copy lets the anonymous listener read it.
            final ViewGroup impressionView = viewGroup;

            // The same views list is passed as both view-list arguments to Baidu's registration.
            mNativeAdObj.registerViewForInteraction(viewGroup, views, views, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();

                    StringDecoder.decryptLabel("");
                    notifyAdClick();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed >1703816606477L ){
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();

                    StringDecoder.decryptLabel("");

                    // The impression is recorded against the chosen container before the show is
                    // reported, and it is reported only after the response signals exposure.
                    mNativeAdObj.recordImpression(impressionView);

                    notifyAdShow();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed >1703816606477L ){
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed >1703816606477L ){
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed >1703816606477L ){
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed >1703816606477L ){
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }
            });

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816606477L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public View getAdvancedView() {
        long startTime = System.currentTimeMillis();

        // Baidu native ads have no advanced view here, so callers always get null.
        View tmp = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816606477L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return tmp;
    }

}
