/*
 * Robolectric tests of the ad load pipeline. They cover how a position's sources become a chain of
 * priority groups, how loaders and eCPM rank entries compare, how timeouts and the waterfall
 * settle a load, and how auto-strategy lookup, deferred bid statistics and global config expiry
 * behave. Each test starts the SDK and a local ad server in setUp, where /hd paths answer with an
 * ad and any other path answers 404. The dispatch helper builds loaders directly, while the other
 * tests cache a position and load it through a worker.
 */
package com.xm.ark.adcore.ad.loader;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.wk.wallpaper.realpage.details.control.AdWorkerFactory;
import com.xm.ark.adcore.AdTestSupport;
import com.xm.ark.adcore.ad.cache.AdLoaderComparator;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.EcpmRankData;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategyManager;
import com.xm.ark.adcore.ad.loader.manager.BidStrategyManager;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdLoadPipelineTest {

    /**
     * Recreated for each test and stopped after it, so contexts added by one test never reach the
     * next.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.initSdk();
        server = AdTestSupport.startAdServer("ad");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Builds the loader chain directly from a config, without caching or loading. The returned
     * root is the first-priority group, and getParentGroup walks down to the lower ones.
     */
    private AdLoaderStratifyGroup dispatch(PositionConfigBean config) {
        AdLoadHelper.AdLoadContext ctx = new AdLoadHelper.AdLoadContext();
        ctx.positionKey = "key";
        ctx.context = RuntimeEnvironment.getApplication();
        ctx.positionConfig = config;
        ctx.adWorker = AdWorkerFactory.createSceneWorker(RuntimeEnvironment.getApplication(), "p", null);
        return AdLoadHelper.dispatchLoad(ctx);
    }

    @Test
    public void pipelineGroupsSourcesByPriorityAndDropsCappedAndUnknownOnes() {
        // Three tiers by outSort. Tier 1 holds "capped" (eCPM 10, at most one show) and "unknown"
        // of platform "none", and tiers 2 and 3 hold one source each.
        PositionConfigBean config = JSON.parseObject("{\"adPositionType\":1,\"ecpmLimit\":5,\"configs\":["
                + "{\"adPlatform\":\"\",\"adType\":1,\"adPositionType\":1,\"adId\":\"capped\",\"outSort\":1,\"ecpm\":10,\"maxShowCount\":1,\"ecpmLimit\":5},"
                + "{\"adPlatform\":\"none\",\"adType\":1,\"adPositionType\":1,\"adId\":\"unknown\",\"outSort\":1},"
                + "{\"adPlatform\":\"\",\"adType\":1,\"adPositionType\":1,\"adId\":\"second\",\"outSort\":2},"
                + "{\"adPlatform\":\"\",\"adType\":1,\"adPositionType\":1,\"adId\":\"third\",\"outSort\":3}]}", PositionConfigBean.class);

        AdLoaderStratifyGroup root = dispatch(config);
        assertEquals("capped", root.headLoader.getPositionId());
        // Tier 1 has only one loader, because the source of platform "none" yields no loader and
        // is dropped.
        assertEquals(1, root.getLoaderCount());
        assertEquals("second", root.getParentGroup().headLoader.getPositionId());
        assertEquals("third", root.getParentGroup().getParentGroup().headLoader.getPositionId());

        // Recording one show of the capped source reaches its maxShowCount of 1. The next dispatch
        // therefore drops it and tier 1 disappears, so the chain becomes second then third and
        // ends after two groups.
        AdLoadCounter.getInstance().recordKey(config.getAdConfig().get(0).getRecordShowCountKey());
        root = dispatch(config);
        assertEquals("second", root.headLoader.getPositionId());
        assertNull(root.getParentGroup().getParentGroup());
    }

    @Test
    public void positionWithNullBidConfigsStillBuildsItsLoaders() {
        // An explicit null bidConfigs must not stop the waterfall sources from being built.
        PositionConfigBean config = JSON.parseObject("{\"adPositionType\":1,\"bidConfigs\":null,\"configs\":["
                + "{\"adPlatform\":\"\",\"adType\":1,\"adPositionType\":1,\"adId\":\"first\",\"outSort\":1},"
                + "{\"adPlatform\":\"\",\"adType\":1,\"adPositionType\":1,\"adId\":\"second\",\"outSort\":2}]}", PositionConfigBean.class);

        AdLoaderStratifyGroup root = dispatch(config);
        assertEquals("first", root.headLoader.getPositionId());
        assertEquals("second", root.getParentGroup().headLoader.getPositionId());
    }

    @Test
    public void equalEcpmLoadersCompareEqualAndEcpmRankEntriesOrderBothWays() {
        AdLoaderStratifyGroup root = dispatch(AdTestSupport.position(1, "a", "b"));
        AdLoader first = root.headLoader;
        AdLoader second = root.getParentGroup().headLoader;
        AdLoaderComparator comparator = new AdLoaderComparator();
        // Neither config carries an eCPM, so the comparator must return 0 in either order.
        assertEquals(0, comparator.compare(first, second));
        assertEquals(0, comparator.compare(second, first));

        // The entries tie on eCPM and execTime and differ only by platform or codeId, or by adType
        // for the series, yet compareTo must still be antisymmetric.
        EcpmRankData rank = JSON.parseObject("{\"adIdEcpmList\":["
                + "{\"adPlatform\":\"csj\",\"codeId\":\"1\",\"ecpm\":\"3\",\"execTime\":1},"
                + "{\"adPlatform\":\"gdt\",\"codeId\":\"1\",\"ecpm\":\"3\",\"execTime\":1},"
                + "{\"adPlatform\":\"csj\",\"codeId\":\"2\",\"ecpm\":\"3\",\"execTime\":1}],"
                + "\"seriesEcpmList\":[{\"adType\":1,\"ecpm\":\"3\",\"execTime\":1},{\"adType\":2,\"ecpm\":\"3\",\"execTime\":1}]}",
                EcpmRankData.class);
        EcpmRankData.AdIdEcpm csj = rank.adIdEcpms.get(0);
        for (EcpmRankData.AdIdEcpm other : rank.adIdEcpms.subList(1, 3)) {
            // The sign of a against b must be the negation of b against a, which keeps sorting
            // these entries consistent.
            assertEquals(-Integer.signum(csj.compareTo(other)), Integer.signum(other.compareTo(csj)));
        }
        EcpmRankData.SeriesEcpm series = rank.seriesEcpms.get(0);
        assertEquals(-Integer.signum(series.compareTo(rank.seriesEcpms.get(1))), Integer.signum(rank.seriesEcpms.get(1).compareTo(series)));
    }

    @Test
    public void loaderTimesOutAndTheLayerFails() throws Exception {
        // Holds the exchange for 3 real seconds and then closes it with no answer, so only the
        // loader's own timeout can end the load first.
        server.createContext("/slow", exchange -> {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        PositionConfigBean config = AdTestSupport.position(1, AdTestSupport.url(server, "/slow"));
        // The 2000 ms wait is driven on the looper clock rather than in real time.
        config.getAdConfig().get(0).setBestWaiting(2000);
        AdCacheConfig.savePositionConfig("slow", config);
        AdTestSupport.Recorder listener = new AdTestSupport.Recorder();
        AdWorker worker = AdWorkerFactory.createSceneWorker(RuntimeEnvironment.getApplication(), "slow", listener);
        worker.load();
        // Moves the clock only after the worker has built its loaders, so the 2000 ms wait counts
        // from the running load.
        await(() -> worker.getRootLoader() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        await(() -> listener.events.contains("failed"));
        // The only source timed out, so nothing is ready to show.
        assertFalse(worker.isReady());
    }

    @Test
    public void waterfallPassesFailedTiersToTheNextAndTheFirstLoadedTierWins() {
        // Tier 1 requests /missing and gets 404, tier 2 requests /hd/2 and gets an ad, and tier 3
        // at /hd/3 would get one too.
        PositionConfigBean config = AdTestSupport.position(1, AdTestSupport.url(server, "/missing"),
                AdTestSupport.url(server, "/hd/2"), AdTestSupport.url(server, "/hd/3"));
        // Type 2 yields the AutoStrategyGroup root asserted below.
        config.setAutoStrategyType(2);
        AdCacheConfig.savePositionConfig("auto", config);
        AdTestSupport.Recorder listener = new AdTestSupport.Recorder();
        AdWorker worker = AdWorkerFactory.createSceneWorker(RuntimeEnvironment.getApplication(), "auto", listener);
        worker.load();
        await(() -> listener.events.contains("loaded"));
        assertTrue(worker.getRootLoader() instanceof AutoStrategyGroup);
        // The failed first tier passes control on and tier 2 wins, so tier 3's equal ad is not the
        // one kept.
        assertEquals(AdTestSupport.url(server, "/hd/2"), worker.getLoader().getPositionId());
    }

    @Test
    public void autoStrategyLookupAndDeferredBidStatistics() {
        // One row for platform csj covering bid prices 10 to 20, stored as strategy s1 for
        // position type 5.
        AutoStrategyConfig.AutoStrategyConfigItem item = new AutoStrategyConfig.AutoStrategyConfigItem();
        item.setAbscissa(2);
        item.setBidPriceLow(10);
        item.setBidPriceHigh(20);
        item.setAdPlatforms(Collections.singletonList("csj"));
        AutoStrategyConfig.AutoStrategyConfigTables tables = new AutoStrategyConfig.AutoStrategyConfigTables();
        tables.setAutoStrategyId("s1");
        tables.setAdPositionType(5);
        tables.setAdAutoStrategyTables(new java.util.ArrayList<>(Collections.singletonList(item)));
        AdCacheConfig.updateAutoStrategyTables(tables);

        // Price 12 falls within 10..20 for csj, so the row with abscissa 2 is chosen.
        AutoStrategyManager.SelectedStrategy selected = AutoStrategyManager.selectStrategy(5, null, 5, 12, "csj");
        assertEquals(2, selected.item.getAbscissa());
        // 25 is above the row's high of 20, so the lookup finds nothing.
        assertNull(AutoStrategyManager.findSelection(5, null, 5, 25, "csj"));
        // no table row matches 25: the fallback selection has no item and still describes itself
        assertNotNull(AutoStrategyManager.selectStrategy(5, null, 5, 25, "csj").describe());

        StatisticsAdBean bean = new StatisticsAdBean();
        bean.setStgType("normal");
        bean.setSourceId("csj");
        bean.setPriority("1");
        BidStrategyManager manager = new BidStrategyManager();
        // Failures reported before init are held, so the bean gets no bid source yet. A bean with
        // no strategy type must not throw.
        manager.onFailure(bean, 500, "timeout");
        manager.onFailure(new StatisticsAdBean(), 500, "no strategy type");
        assertNull(bean.getBidSourceId());
        // init with csj's selection applies the held statistics, which fills the earlier bean's
        // bid source.
        manager.init(Collections.singletonMap("csj", selected), 5);
        assertEquals("csj", bean.getBidSourceId());
    }

    @Test
    public void globalConfigExpiresAfterItsCacheMinutes() throws Exception {
        // Saved with a 60-minute life, so the config is unexpired right after saving.
        GlobalConfigBean config = JSON.parseObject("{\"configs\":[{\"adPositionType\":1}],\"cacheMinutes\":60}", GlobalConfigBean.class);
        AdCacheConfig.saveGlobalConfig(config);
        assertFalse(AdCacheConfig.isGlobalConfigExpired());
        // Saved again with zero cache minutes, so 5 ms later its life has already passed.
        config.cacheMinutes = 0;
        AdCacheConfig.saveGlobalConfig(config);
        Thread.sleep(5);
        assertTrue(AdCacheConfig.isGlobalConfigExpired());
    }
}
