package unnamed;

import static com.xm.ark.adcore.AdTestSupport.await;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.wk.wallpaper.realpage.details.control.AdWorkerFactory;
import com.xm.ark.adcore.AdTestSupport;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;

import org.robolectric.Robolectric;

import java.util.ArrayList;

/**
 * An ad position handed in through the config cache as the server's answer would be kept: one source of the
 * given ad type (the network's adapter), loaded by an AdWorker on an activity whose content is the ad container.
 */
class AdNetworkTestSupport {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final FrameLayout container = new FrameLayout(activity);
    final AdWorkerParams params = new AdWorkerParams();
    final AdTestSupport.Recorder listener = new AdTestSupport.Recorder();

    AdNetworkTestSupport() {
        AdTestSupport.initSdk();
        activity.setContentView(container);
        params.setBannerContainer(container);
    }

    AdWorker load(int adType, int positionType, String adId, String extraItemJson) {
        String key = "position" + adType + adId;
        PositionConfigBean config = JSON.parseObject("{\"adPositionType\":" + positionType + ",\"configs\":[{\"adPlatform\":\"\",\"adType\":"
                + adType + ",\"adPositionType\":" + positionType + ",\"adId\":\"" + adId + "\",\"outSort\":1" + extraItemJson + "}]}",
                PositionConfigBean.class);
        AdCacheConfig.savePositionConfig(key, config);
        AdWorker worker = AdWorkerFactory.createParamsAdWorker(activity, params, key, listener);
        worker.load();
        lastWorker = worker;
        await(() -> listener.events.contains("loaded") || listener.events.contains("failed"));
        return worker;
    }

    AdWorker loadAndShow(int adType, int positionType) {
        AdWorker worker = load(adType, positionType, "code" + adType, "");
        worker.show(activity);
        await(() -> listener.events.contains("showed"));
        return worker;
    }

    /**
     * Clicks the stand-in's control that the content description names ("close", "skip") inside the container.
     */
    void click(String control) {
        ArrayList<View> views = new ArrayList<>();
        container.findViewsWithText(views, control, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        views.get(0).performClick();
    }

    /**
     * Hidden platform names are all blank, so the one blank platform holds the built-in source: the network's own
     * source is put in its place, as the registry keeps the source it created for a platform.
     */
    @SuppressWarnings("unchecked")
    static void useSource(com.xm.ark.adcore.ad.source.AdSource source) throws ReflectiveOperationException {
        java.lang.reflect.Field sources = com.xm.ark.adcore.core.AdManager.class.getDeclaredField("sources");
        sources.setAccessible(true);
        ((java.util.Map<String, com.xm.ark.adcore.ad.source.AdSource>) sources.get(com.xm.ark.adcore.core.AdManager.getInstance()))
                .put(source.getSourceType(), source);
    }

    void activityShow() { lastWorker.show(activity); long end = System.currentTimeMillis() + 2000; while (System.currentTimeMillis() < end) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); } }
    AdWorker lastWorker;
}
