/*
 * Chooses an automated bidding strategy for an ad request from the cached auto-strategy
 * configuration, then maps a later eCPM price to one of the chosen item's intervals.
 * selectStrategy calls findSelection, which finds a strategy table through findStrategyTables,
 * asks the shared controller to fetch that table when it has no items, and scans its items for a
 * platform and price-range match. With no match, selectStrategy returns a selection whose item is
 * null. findEcpmInterval reads the chosen item's details relative to the selection's bidPrice.
 */
package com.xm.ark.adcore.ad.loader.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.controller.AutoStrategyController;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;

import java.util.Iterator;

public class AutoStrategyManager {
    /**
     * Returned by normalizeAdPosition for unsupported position types, so they take part in the
     * table search as -1.
     */
    private static final int INVALID_TYPE = -1;

    /**
     * Fallback platform: it replaces the target platform when the label equals the decoded marker,
     * and it drives the second matching pass in findSelection.
     */
    private static final String defaultPlatform = StringDecoder.decryptLabel("");

    /**
     * Outcome of strategy selection: the matched config item, the strategy id, the platform and
     * the base price for eCPM interval lookups.
     */
    public static final class SelectedStrategy {
        /**
         * Null in the fallback selection built by selectStrategy and in selections from create;
         * findEcpmInterval then returns null.
         */
        public AutoStrategyConfig.AutoStrategyConfigItem item;

        public String positionName;

        public String label;

        /**
         * 自动化策略唯一索引id
         */
        public String strategyId;

        public String platform;

        public double minPrice;

        public double maxPrice;

        /**
         * Base for eCPM windows in findEcpmInterval. createSelection stores the second price here,
         * while create stores min.
         */
        public double bidPrice;

        /**
         * The label is copied into label, positionName and platform alike, bidPrice starts at min,
         * and item stays null.
         */
        public static SelectedStrategy create(String id, double min, double max, String label) {
            long currentTimeMillis = System.currentTimeMillis();
            SelectedStrategy selectedStrategy = new SelectedStrategy();
            selectedStrategy.strategyId = id;
            selectedStrategy.minPrice = min;
            selectedStrategy.maxPrice = max;
            selectedStrategy.label = label;
            selectedStrategy.positionName = label;
            selectedStrategy.platform = label;
            selectedStrategy.bidPrice = min;
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1703816604367L) {
                System.out.println(duration + StringDecoder.decryptLabel(""));
            }
            return selectedStrategy;
        }

        /**
         * When item is null, both bounds and the item are concatenated as "null".
         */
        public String describe() {
            long currentTimeMillis = System.currentTimeMillis();
            String value = StringDecoder.decryptLabel("")
                    + bidPrice + StringDecoder.decryptLabel("")
                    + (item == null ? null : item.getBidPriceLow()) + StringDecoder.decryptLabel("")
                    + (item == null ? null : item.getBidPriceHigh()) + StringDecoder.decryptLabel("")
                    + item;
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1703816604367L) {
                System.out.println(duration + StringDecoder.decryptLabel(""));
            }
            return value;
        }
    }

    /**
     * Never returns null. When findSelection finds nothing, the result keeps the caller's id and
     * label, has a null item and uses the second price as bidPrice. The int positionName is the
     * scene type handed on to findStrategyTables.
     */
    @NonNull
    public static SelectedStrategy selectStrategy(int type
            , @Nullable String id, int positionName, double slotSecondPrice
            , String label) {
        long currentTimeMillis = System.currentTimeMillis();
        SelectedStrategy selectedStrategy = findSelection(type, id, positionName, slotSecondPrice, label);
        if (selectedStrategy == null) {
            selectedStrategy = createSelection(id, label, null, slotSecondPrice);
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1703816604368L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return selectedStrategy;
    }

    /**
     * True only when a table is found and it holds at least one item. For a found but empty table,
     * a fetch is requested through the controller before the check.
     */
    public static boolean hasAutoStrategy(int type, String strategyId, int sceneType) {
        long currentTimeMillis = System.currentTimeMillis();
        AutoStrategyConfig.AutoStrategyConfigTables tables = findStrategyTables(type, AdCacheConfig.getAutoStrategyConfig(), strategyId, sceneType);
        if (tables != null) {
            requestStrategyIfEmpty(tables);
        }
        boolean result = hasAdItems(tables);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1703816604368L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns null when no table is found, the table is empty, or no item fits. The first pass
     * takes the first item that lists the target platform and whose range holds secondPrice. The
     * default-platform pass runs only if no item lists the target platform at all. Example: target
     * p, price 15, item A {p} with range 0–10 and item B {default} with range 10–20. A lists p but
     * misses the range, so the second pass is skipped and the result is null.
     */
    public static SelectedStrategy findSelection(int type, @Nullable String strategyId, int positionName, double secondPrice, String label) {
        String label1 = label;
        long currentTimeMillis = System.currentTimeMillis();
        AutoStrategyConfig.AutoStrategyConfigTables autoStrategyConfigTables = findStrategyTables(type, AdCacheConfig.getAutoStrategyConfig(), strategyId, positionName);
        if (autoStrategyConfigTables != null) {
            requestStrategyIfEmpty(autoStrategyConfigTables);
        }
        // Only the matching uses the substituted platform; label1 is still what gets stored in the
        // selection.
        String targetPlatform = StringDecoder.decryptLabel("").equals(label) ? defaultPlatform : label1;
        SelectedStrategy selection = null;
        // Set as soon as any item lists the target platform, even when its range misses.
        boolean positionMatched = false;
        if (hasAdItems(autoStrategyConfigTables)) {
            Iterator<AutoStrategyConfig.AutoStrategyConfigItem> iterator = autoStrategyConfigTables.getAdAutoStrategyTables().iterator();
            while (iterator.hasNext()) {
                AutoStrategyConfig.AutoStrategyConfigItem item = iterator.next();
                // Items with a null or empty platform list are skipped in both passes.
                if (item.getAdPlatforms() != null && item.getAdPlatforms().size() > 0 && item.getAdPlatforms().contains(targetPlatform)) {
                    positionMatched = true;
                    // The range is lower-inclusive and upper-exclusive, and the first match in
                    // list order wins.
                    if (isInRange(secondPrice, item.getBidPriceLow(), item.getBidPriceHigh())) {
                        selection = createSelection(autoStrategyConfigTables.getAutoStrategyId(), label1, item, secondPrice);
                        break;
                    }
                }
            }
            // 没有配置目标平台时，按默认平台的价格区间查找
            if (!positionMatched) {
                for (AutoStrategyConfig.AutoStrategyConfigItem item : autoStrategyConfigTables.getAdAutoStrategyTables()) {
                    if (item.getAdPlatforms() != null && item.getAdPlatforms().size() > 0 && item.getAdPlatforms().contains(defaultPlatform)
                            && isInRange(secondPrice, item.getBidPriceLow(), item.getBidPriceHigh())) {
                        selection = createSelection(autoStrategyConfigTables.getAutoStrategyId(), label1, item, secondPrice);
                        break;
                    }
                }
            }
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1703816604368L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return selection;
    }

    /**
     * Returns the first interval whose window, formed by adding its gap bounds to bidPrice, holds
     * ecpmPrice. Example: bidPrice 50 with gaps 0 and 20 gives the window [50, 70), so 60 matches
     * and 70 does not. Returns null when the selection or item is null, the item has no details,
     * the price is negative, or no window fits.
     */
    @Nullable
    public static AutoStrategyConfig.EcpmInterval findEcpmInterval(double ecpmPrice, SelectedStrategy selectedStrategy) {
        long currentTimeMillis = System.currentTimeMillis();
        AutoStrategyConfig.EcpmInterval result = null;
        if (selectedStrategy != null) {
            AutoStrategyConfig.AutoStrategyConfigItem item = selectedStrategy.item;
            if (item != null) {
                if (item.getAutoStrategyDetails() != null && ecpmPrice >= 0) {
                    double basePrice = selectedStrategy.bidPrice;
                    for (AutoStrategyConfig.EcpmInterval interval : selectedStrategy.item.getAutoStrategyDetails()) {
                        if (isInRange(ecpmPrice,
                                basePrice + interval.getEcpmGapLow(),
                                basePrice + interval.getEcpmGapHigh())) {
                            result = interval;
                            break;
                        }
                    }
                }
            }
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1703816604368L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Type 5 matches tables by normalized position type and ignores positionName. Any other type
     * matches by strategy id equal to a non-empty positionName. Both searches return the first
     * match in getAutoV2Strategies, or null.
     */
    @Nullable
    private static AutoStrategyConfig.AutoStrategyConfigTables findStrategyTables(
            int type
            , AutoStrategyConfig config
            , @Nullable String positionName
            , int sceneType
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        sceneType = normalizeAdPosition(sceneType);

        AutoStrategyConfig.AutoStrategyConfigTables result = null;
        if (type == 5) {
            if (config != null
                    && config.getAutoV2Strategies() != null
                    && config.getAutoV2Strategies().size() > 0) {
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                for (AutoStrategyConfig.AutoStrategyConfigTables autoStrategyConfigTables : config.getAutoV2Strategies()) {
                    if (sceneType == autoStrategyConfigTables.getAdPositionType()) {
                        result = autoStrategyConfigTables;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(positionName) && config != null && config.getAutoV2Strategies() != null) {
            for (AutoStrategyConfig.AutoStrategyConfigTables autoStrategyConfigTables : config.getAutoV2Strategies()) {
                if (positionName.equals(autoStrategyConfigTables.getAutoStrategyId())) {
                    result = autoStrategyConfigTables;
                    break;
                }
            }
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1703816604368L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Null-tolerant check that findSelection relies on before iterating the item list.
     */
    private static boolean hasAdItems(AutoStrategyConfig.AutoStrategyConfigTables tables) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = tables != null && tables.getAdAutoStrategyTables() != null && tables.getAdAutoStrategyTables().size() > 0;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1703816604368L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Lazily cached controller, assigned once under the class lock in getController.
     */
    private static AutoStrategyController controller;
    private static synchronized AutoStrategyController getController() {
        long currentTimeMillis = System.currentTimeMillis();
        if (controller == null) {
            controller = AutoStrategyController.getInstance();
        }
        AutoStrategyController result = controller;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1703816604368L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Calls fetchAndCache with the table's id and URL only when its item list is null or empty.
     * Because it runs on every lookup, each lookup of an empty table calls it again.
     */
    private static void requestStrategyIfEmpty(AutoStrategyConfig.AutoStrategyConfigTables tables) {
        long currentTimeMillis = System.currentTimeMillis();
        if (tables != null && (null == tables.getAdAutoStrategyTables()
                || tables.getAdAutoStrategyTables().size() == 0)) {
            StringDecoder.decryptLabel("");
            String msg = StringDecoder.decryptLabel("") + tables.getAutoStrategyId() + StringDecoder.decryptLabel("");
            getController().fetchAndCache(tables.getAutoStrategyId(), tables.getUrl());
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1703816604368L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Passes through types 1 to 6 and 8 unchanged; any other value, such as 0 or 7, becomes
     * INVALID_TYPE.
     */
    private static int normalizeAdPosition(int type) {
        long currentTimeMillis = System.currentTimeMillis();
        if (type == 1
                || type == 2
                || type == 3
                || type == 4
                || type == 5
                || type == 6
                || type == 8) {
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1703816604368L) {
                System.out.println(duration + StringDecoder.decryptLabel(""));
            }
            return type;
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1703816604368L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return INVALID_TYPE;
    }

    /**
     * The bounds may arrive in either order and are sorted first. The range is half-open: with
     * bounds 20 and 10, the value 10 is in range and 20 is not. Equal bounds give an empty range.
     */
    private static boolean isInRange(double value, double bound, double otherBound) {
        long currentTimeMillis = System.currentTimeMillis();
        double min = Math.min(bound, otherBound);
        double max = Math.max(bound, otherBound);
        boolean result = value >= min && value < max;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1703816604368L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * The platform is the given label unless it equals one decoded marker, in which case another
     * decoded string is used. positionName, label and the price bounds stay unset.
     */
    private static SelectedStrategy createSelection(
            String strategyId,
            String platform,
            AutoStrategyConfig.AutoStrategyConfigItem item,
            double bidPrice
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        SelectedStrategy selection = new SelectedStrategy();
        selection.strategyId = strategyId;
        selection.platform = StringDecoder.decryptLabel("").equals(platform) ? StringDecoder.decryptLabel("") : platform;
        selection.item = item;
        selection.bidPrice = bidPrice;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1703816604368L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return selection;
    }
}
