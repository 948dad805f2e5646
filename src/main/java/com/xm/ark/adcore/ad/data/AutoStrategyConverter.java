/*
 * Converts a protobuf auto-strategy response into the AutoStrategyConfig bean, and builds a text
 * summary of the strategy ids in such a config. toConfig walks both the original and the V2
 * strategy lists. Each strategy becomes a tables object whose item list comes from
 * toStrategyItems, which in turn builds ecpm intervals through toEcpmIntervals. Empty nested lists
 * become null rather than empty ArrayLists, so readers of the config must handle null item and
 * interval lists. Each method wraps its work in a millisecond timing check that prints only above
 * a fixed threshold.
 */
package com.xm.ark.adcore.ad.data;

import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyConverter {

    public static AutoStrategyConfig toConfig(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        AutoStrategyConfig config = new AutoStrategyConfig();
        // If the getter returns an empty list, the config still receives an empty, non-null list;
        // only a null return leaves autoStrategies unset.
        List<AdAutoStrategyProto.AdAutoStrategy> strategies = response.getAutoStrategiesList();
        if (strategies != null) {
            ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> tablesList = new ArrayList<>();
            config.setAutoStrategies(tablesList);
            // This loop performs the same mapping as toStrategyTables, so the two must change
            // together to keep V1 and V2 entries alike.
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategies) {
                AutoStrategyConfig.AutoStrategyConfigTables tables = new AutoStrategyConfig.AutoStrategyConfigTables();
                tables.setAutoStrategyId(strategy.getAutoStrategyId());
                tables.setAdPositionType(strategy.getAdPositionType());
                tables.setAdAutoStrategyTables(toStrategyItems(strategy.getAdAutoStrategyTablesList()));
                tablesList.add(tables);
            }
        }

        // V2 strategies get their own list, built through toStrategyTables, so the config keeps
        // the two groups apart.
        List<AdAutoStrategyProto.AdAutoStrategy> v2Strategies = response.getAutoV2StrategiesList();
        if (v2Strategies != null) {
            ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> tablesList = new ArrayList<>();
            config.setAutoV2Strategies(tablesList);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : v2Strategies) {
                tablesList.add(toStrategyTables(strategy));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604201L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return config;
    }

    private static ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> toStrategyItems(List<AdAutoStrategyProto.AdAutoStrategyTable> list) {
        long startTime = System.currentTimeMillis();
        ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> items;
        // Both null and empty inputs yield null, not an empty list. For example, a strategy with
        // zero tables ends up with its adAutoStrategyTables set to null.
        if (list != null && list.size() > 0) {
            items = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : list) {
                AutoStrategyConfig.AutoStrategyConfigItem item = new AutoStrategyConfig.AutoStrategyConfigItem();
                item.setAbscissa(table.getAbscissa());
                // The (int) casts narrow the proto values; if a value is fractional, the fraction
                // is dropped toward zero, so 12.9 becomes 12.
                item.setBidPriceHigh((int) table.getBidPriceHigh());
                item.setBidPriceLow((int) table.getBidPriceLow());
                item.setAutoStrategyDetails(toEcpmIntervals(table.getAutoStrategyDetailsList()));
                // The platform list is handed over as returned by the proto getter, and no copy is
                // made here.
                item.setAdPlatforms(table.getAdPlatformsList());
                items.add(item);
            }

        } else {
            items = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604201L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return items;
    }

    private static ArrayList<AutoStrategyConfig.EcpmInterval> toEcpmIntervals(List<AdAutoStrategyProto.AdAutoStrategyDetail> gapHighList) {
        long startTime = System.currentTimeMillis();
        ArrayList<AutoStrategyConfig.EcpmInterval> intervals;
        // As in toStrategyItems, both a null and an empty detail list give null, so a table with
        // no details has null autoStrategyDetails.
        if (gapHighList != null && gapHighList.size() > 0) {
            intervals = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : gapHighList) {
                AutoStrategyConfig.EcpmInterval interval = new AutoStrategyConfig.EcpmInterval();
                // The gap bounds are narrowed by the same (int) casts as the bid bounds; ordinate
                // and probability are passed through unchanged.
                interval.setEcpmGapHigh((int) detail.getEcpmGapHigh());
                interval.setEcpmGapLow((int) detail.getEcpmGapLow());
                interval.setOrdinate(detail.getOrdinate());
                interval.setProbability(detail.getProbability());
                intervals.add(interval);
            }
        } else {
            intervals = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604201L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return intervals;
    }


    /**
     * The count covers V1 plus V2 strategies, but the listed ids come from a single group. The V1
     * tables are used when any exist, and they set the label. The V2 tables are added only when
     * the label is still empty after that step. With 2 V1 and 3 V2 entries, the text reports 5.
     */
    public static String toIdSummary(AutoStrategyConfig config) {
        long startTime = System.currentTimeMillis();
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoStrategies = config.getAutoStrategies();
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoV2Strategies = config.getAutoV2Strategies();
        StringBuilder builder = new StringBuilder();
        String label = "";
        List<AutoStrategyConfig.AutoStrategyConfigTables> tablesList = new ArrayList<>();
        // count starts from the V1 size alone, so with zero V1 entries the label keeps its initial
        // empty value and the V2 branch below runs.
        int count = autoStrategies != null ? autoStrategies.size() : 0;
        if (count > 0) {
            label = StringDecoder.decryptLabel("");
            tablesList.addAll(autoStrategies);
        }

        count += (autoV2Strategies != null ? autoV2Strategies.size() : 0);
        // When there are no V1 entries, the V2 label is chosen and the V2 tables join the list; a
        // null V2 list adds no tables but still switches the label.
        if (TextUtils.isEmpty(label)) {
            label = StringDecoder.decryptLabel("");
            if (autoV2Strategies != null) {
                tablesList.addAll(autoV2Strategies);
            }
        }
        builder.append(label)
                .append(StringDecoder.decryptLabel(""))
                .append(count)
                .append(StringDecoder.decryptLabel(""));
        // The id section is written only when the combined count is positive, so an empty config
        // yields just the label and the count. Each id, including the last, is followed by the
        // separator label.
        if (count > 0) {
            builder.append(StringDecoder.decryptLabel(""));
            for (AutoStrategyConfig.AutoStrategyConfigTables tables : tablesList) {
                builder.append(tables.getAutoStrategyId())
                        .append(StringDecoder.decryptLabel(""));
            }
            builder.append(StringDecoder.decryptLabel(""));
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604201L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Copies the id and position type directly and maps the nested tables through toStrategyItems,
     * which can leave them null.
     */
    public static AutoStrategyConfig.AutoStrategyConfigTables toStrategyTables(AdAutoStrategyProto.AdAutoStrategy strategy) {
        long startTime = System.currentTimeMillis();
        AutoStrategyConfig.AutoStrategyConfigTables tables = new AutoStrategyConfig.AutoStrategyConfigTables();
        tables.setAutoStrategyId(strategy.getAutoStrategyId());
        tables.setAdPositionType(strategy.getAdPositionType());
        tables.setAdAutoStrategyTables(toStrategyItems(strategy.getAdAutoStrategyTablesList()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604201L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return tables;
    }
}
