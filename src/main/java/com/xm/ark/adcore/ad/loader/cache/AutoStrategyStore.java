/*
 * Persists the auto-strategy config as fastjson JSON in an MMKV store, together with the
 * wall-clock time it was saved, and treats it as stale after 24 hours. Both update methods read
 * the stored config, replace the table with the same id in either the first-phase or the
 * second-phase list, and write the whole config back. They are synchronized on the class, so a
 * read-modify-write cannot interleave with another save.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.utils.common.MmkvUtils;

import java.util.ArrayList;

/**
 * 自动策略表的本地存储
 */
class AutoStrategyStore {

    private static final String STORE = "auto_strategy";

    private static final String KEY_CONFIG = "config";

    private static final String KEY_SAVE_TIME = "save_time";

    /**
     * 策略表有效期
     */
    private static final long VALID_MILLIS = 24 * 60 * 60 * 1000L;

    static synchronized AutoStrategyConfig getAutoStrategyConfig() {
        String json = MmkvUtils.getMmkv(STORE).decodeString(KEY_CONFIG);
        // A missing key gives null, and in that case nothing is parsed.
        return json == null ? null : JSON.parseObject(json, AutoStrategyConfig.class);
    }

    static synchronized void saveAutoStrategyConfig(AutoStrategyConfig config) {
        MmkvUtils.getMmkv(STORE).encode(KEY_CONFIG, JSON.toJSONString(config));
        // The save time is written on every save, so any table update also restarts the 24-hour
        // validity.
        MmkvUtils.getMmkv(STORE).encode(KEY_SAVE_TIME, System.currentTimeMillis());
    }

    /**
     * The config is expired when none is stored, or when more than 86,400,000 ms have passed since
     * the save. For example, a config saved at time T is expired when checked at T + 86,400,001.
     */
    static boolean isStrategyExpired() {
        return getAutoStrategyConfig() == null
                || System.currentTimeMillis() - MmkvUtils.getMmkv(STORE).decodeLong(KEY_SAVE_TIME) > VALID_MILLIS;
    }

    /**
     * 保存（或替换同 id 的）一期策略表
     */
    static synchronized void saveAutoStrategyTables(AutoStrategyConfig.AutoStrategyConfigTables tables) {
        // A missing config starts from an empty one, so the first saved table creates the whole
        // config.
        AutoStrategyConfig config = getAutoStrategyConfig();
        if (config == null) {
            config = new AutoStrategyConfig();
        }
        config.setAutoStrategies(replace(config.getAutoStrategies(), tables));
        saveAutoStrategyConfig(config);
    }

    /**
     * 用下载到的策略表更新同 id 的二期策略表
     */
    static synchronized void updateAutoStrategyTables(AutoStrategyConfig.AutoStrategyConfigTables tables) {
        AutoStrategyConfig config = getAutoStrategyConfig();
        if (config == null) {
            config = new AutoStrategyConfig();
        }
        config.setAutoV2Strategies(replace(config.getAutoV2Strategies(), tables));
        saveAutoStrategyConfig(config);
    }

    private static ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> replace(
            ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> list, AutoStrategyConfig.AutoStrategyConfigTables tables) {
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> result = new ArrayList<>();
        if (list != null) {
            for (AutoStrategyConfig.AutoStrategyConfigTables item : list) {
                // The filter keeps items whose id is null or different. For example, [A, B] plus a
                // new B gives [A, new B], with the new table always last. A table whose id is null
                // replaces nothing.
                if (item.getAutoStrategyId() == null || !item.getAutoStrategyId().equals(tables.getAutoStrategyId())) {
                    result.add(item);
                }
            }
        }
        result.add(tables);
        return result;
    }
}
