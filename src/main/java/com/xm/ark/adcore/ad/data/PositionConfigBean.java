/*
 * Holds one ad position's configuration as fastjson maps it from JSON. A top-level bean carries
 * pool, strategy, cache and limit settings, plus two lists of PositionConfigItem entries: one for
 * ordinary configs and one for bid configs. Neither class has a constructor, so callers fill them
 * through fastjson or the setters and read them through the getters; list and map fields are
 * handed in and out by reference. A few getters derive values instead of returning a field:
 * isEmpty checks both lists, isAutoStrategy and isBidStrategy classify strategy codes, and the
 * item's getBiddingTypeByDefault, getEcpmPrice and getRecordShowCountKey apply fallbacks, the last
 * one building and caching a key on first call. equals and hashCode go through the getters, so
 * hashing or comparing a bean can fill that item key cache as a side effect. Methods here time
 * their own bodies and print the elapsed milliseconds only when they exceed a fixed constant,
 * after the result is already settled.
 */
package com.xm.ark.adcore.ad.data;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.xm.ark.adcore.ad.controller.AdPlan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告位配置
 */
public class PositionConfigBean implements Serializable{

    /**
     * 静音来自默认配置
     */
    public static final int MUTED_NO_CONFIG = 0;

    /**
     * 静音，来自配置【远程配置优先】
     */
    public static final int MUTED_CONFIG_ON  = 1;

    /**
     * 不静音，来自配置【远程配置优先】
     */
    public static final int MUTED_CONFIG_OFF = 2;

    /**
     * 配置广告列表
     */
    @JSONField(name = "configs")
    private ArrayList<PositionConfigItem> adConfig     = new ArrayList();
    /**
     * 配置广告报价列表
     */
    @JSONField(name = "bidConfigs")
    private ArrayList<PositionConfigItem> bidConfigs   = new ArrayList();
    /**
     * 自动策略类型
     */
    private int                 autoStrategyType;
    /**
     * 自动策略类型id
     */
    private String              autoStrategyId;
    /**
     * 预测策略类型
     */
    private int                 bidStrategyType;
    /**
     * 广告池ID
     */
    @JSONField(name = "adPoolId")
    private String              adPoolId;
    /**
     * 广告池名称
     */
    @JSONField(name = "adPoolName")
    private String              adPoolName;
    /**
     * 间隔时长s
     */
    @JSONField(name = "intervalTime")
    private int      intervalTime;
    /**
     * 策略Id
     */
    @JSONField(name = "stgId")
    private String   stgId;
    /**
     * 策略名称
     */
    @JSONField(name = "stgName")
    private String   stgName;

    /**
     * 人群id
     */
    @JSONField(name = "crowdId")
    private String crowdId;
    /**
     * 模块id
     */
    @JSONField(name = "moduleId")
    private String moduleId;
    /**
     * 模块名称
     */
    @JSONField(name = "moduleName")
    private String moduleName;
    /**
     * 虚拟广告位Id
     */
    @JSONField(name = "vadPosId")
    private String vAdPosId;
    /**
     * 虚拟广告位名称
     */
    @JSONField(name = "vadPosName")
    private String vadPosName;
    /**
     * 混合广告位id
     */
    @JSONField(name = "cpAdPosId")
    private String cpAdPosId;
    /**
     * 人群包id
     */
    @JSONField(name = "audienceId")
    private String audienceId;

    /**
     * 广告位类型
     */
    @JSONField(name = "adPositionType")
    private int    adPositionType;
    /**
     * 广告位类型名称
     */
    @JSONField(name = "adPositionTypeName")
    private String adPositionTypeName;
    /**
     * 广告位名称
     */
    @JSONField(name = "adPosName")
    private String adPosName;
    /**
     * 是否缓存为空才开启倒计时拉取广告，true开启
     */
    @JSONField(name = "cacheAfterShow")
    private       boolean                cacheEmptyAutoPush           = false;
    /**
     * 是否缓存不为空才开启缓存池自动报价，true开启，false不开启
     */
    @JSONField(name = "priceRatioStatus")
    private       boolean                cacheNotEmptyAutoBidding     = false;
    /**
     * 是否需要缓存，缓存池是否需要缓存广告，true缓存，false不缓存
     */
    @JSONField(name = "supportCacheStatus")
    private       boolean                enableCache                  = false;
    /**
     * 缓存池是否需要缓存高ecpm的广告池内容
     */
    @JSONField(name = "highStatus")
    private       boolean                enableCacheHighEcpmAdPool    = false;
    /**
     * 是否从缓存读取配置，true从缓存读取
     */
    @JSONField(name = "isCache", serialize = false)
    private       boolean                isConfigFromCache            = false;
    /**
     * 展示上限(次/天)
     */
    @JSONField(name = "showLimit")
    @Deprecated
    private       int                    showLimit                    = 0;
    /**
     * ecpm封顶(无/分/天)
     */
    @JSONField(name = "ecpmLimit")
    @Deprecated
    private       int                    ecpmLimit                    = Integer.MAX_VALUE;
    /**
     * 出口ip地址，默认为空
     */
    @JSONField(name = "ip")
    private       String                 ip;
    /**
     * 是否使用广告服务器下发的前置策略配置
     */
    private       boolean                usePreStg                    = false;
    /**
     * 限制的AD渠道
     */
    private       List<String>           limitPlatform;
    /**
     * 限制的AD_ID
     */
    private       List<String>           limitAdId;
    /**
     * 是否使用本地缓存
     */
    @JSONField(serialize = false)
    private       boolean                isLocalCacheConfig           = false;
    /**
     * 静音策略，默认0，无配置
     */
    private        int                    muted                        = MUTED_NO_CONFIG;
    /**
     * 广告策略是否使用预估算法
     */
    private boolean algStrategy;
    /**
     * 广告策略预估的渠道ecpm
     */
    private Map<String, Double> predictEcpmMap;
    /**
     * 算法预估id
     */
    private String predictId;
    /**
     * 广告策略请求时，对应的策略
     */
    private String limitStg;

    /**
     * 使用本地缓存的策略原因
     */
    @JSONField(serialize = false)
    private String useLocalStgReason;

    /**
     * Accepts any PositionConfigBean, including subclass instances, and rejects null because
     * instanceof is false for null. equals calls it on the other object, not on this one. A
     * subclass that overrides canEqual to accept only its own type therefore makes a.equals(b) and
     * b.equals(a) both return false, so the two directions never disagree.
     */
    protected boolean canEqual(final Object other){
        long startTs = System.currentTimeMillis();
        boolean re = other instanceof PositionConfigBean;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Hands out the live list, not a copy, so adding or removing items through the result changes
     * isEmpty, equals and hashCode of this bean. The field starts as an empty ArrayList, which
     * makes a fresh bean report isEmpty() as true. It holds null after setAdConfig(null).
     */
    public ArrayList<PositionConfigItem> getAdConfig(){
        long startTs = System.currentTimeMillis();
        ArrayList<PositionConfigItem> re = this.adConfig;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Compared with String.equals in equals and hashed in hashCode. A null id adds the constant 43
     * to the hash and matches only another null id.
     */
    public String getAdPoolId(){
        long startTs = System.currentTimeMillis();
        String re = this.adPoolId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Plain read of the pool name. It takes part in equality, so two beans with the same pool id
     * but differently spelled names are not equal.
     */
    public String getAdPoolName(){
        long startTs = System.currentTimeMillis();
        String re = this.adPoolName;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Returns the position-level name. The item class keeps its own adPosName, and nothing in this
     * file copies one into the other.
     */
    public String getAdPosName(){
        long startTs = System.currentTimeMillis();
        String re = this.adPosName;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * @return {@code int} 广告位类型
     */
    public int getAdPositionType(){
        // Raw integer type code with no range check. It reads 0 when the JSON omits
        // adPositionType, because the field has no initializer. Items carry their own
        // adPositionType, set independently of this one.
        long startTs = System.currentTimeMillis();
        int re = this.adPositionType;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Display name paired with getAdPositionType. The two are stored separately, so nothing keeps
     * the name in step with the numeric code.
     */
    public String getAdPositionTypeName(){
        long startTs = System.currentTimeMillis();
        String re = this.adPositionTypeName;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Audience id read by equals, hashCode and toString. Null is allowed and hashes as 43.
     */
    public String getAudienceId(){
        long startTs = System.currentTimeMillis();
        String re = this.audienceId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Identifier string for the auto strategy. Unlike getAutoStrategyType it is never interpreted
     * in this class, only compared, hashed and printed.
     */
    public String getAutoStrategyId(){
        long startTs = System.currentTimeMillis();
        String re = this.autoStrategyId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * @return {@code int} 自动策略类型
     */
    public int getAutoStrategyType(){
        // Raw strategy code that isAutoStrategy() classifies, returning true only for 2 and 5. The
        // default 0, used when the JSON omits it, counts as not automatic.
        long startTs = System.currentTimeMillis();
        int re = this.autoStrategyType;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Follows the same sharing rule as getAdConfig: it returns the live list, which starts empty
     * and can be null after setBidConfigs(null). isEmpty counts this list together with adConfig.
     */
    public ArrayList<PositionConfigItem> getBidConfigs(){
        long startTs = System.currentTimeMillis();
        ArrayList<PositionConfigItem> re = this.bidConfigs;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * @return {@code int} 预测策略类型
     */
    public int getBidStrategyType(){
        // Raw predicted-bid strategy code. isBidStrategy() passes it to AdPlan.isActiveCode, so
        // the meaning of each code is decided there, not in this bean.
        long startTs = System.currentTimeMillis();
        int re = this.bidStrategyType;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Mixed position id. This class only stores, compares, hashes and prints it.
     */
    public String getCpAdPosId(){
        long startTs = System.currentTimeMillis();
        String re = this.cpAdPosId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Crowd id of the position as a whole. Items keep a separate crowdId, and only the item's copy
     * feeds getRecordShowCountKey.
     */
    public String getCrowdId(){
        long startTs = System.currentTimeMillis();
        String re = this.crowdId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * @return {@code int} ecpm封顶(分/天)
     */
    @Deprecated
    public int getEcpmLimit(){
        // Defaults to Integer.MAX_VALUE, not 0, so an absent ecpmLimit reads as the largest int.
        // It is still part of equals and hashCode despite the deprecation, so changing it changes
        // where the bean lands in a hashed collection.
        long startTs = System.currentTimeMillis();
        int re = ecpmLimit;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * @return {@code int} 间隔时长s
     */
    public int getIntervalTime(){
        // Interval in seconds, per the field doc. It is 0 when the JSON omits it, and nothing here
        // rejects zero or negative values.
        long startTs = System.currentTimeMillis();
        int re = this.intervalTime;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Exit ip string, null by default. Each item stores its own ip independently.
     */
    public String getIp(){
        long startTs = System.currentTimeMillis();
        String re = this.ip;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Live list of limited ad ids. It is null until set, since the field has no initializer, so
     * callers must null-check before iterating. List.equals is order-sensitive, so the same ids in
     * a different order make two beans unequal.
     */
    public List<String> getLimitAdId(){
        long startTs = System.currentTimeMillis();
        List<String> re = this.limitAdId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Live list of limited platforms, null when not configured. As with getLimitAdId, element
     * order matters for equals and hashCode.
     */
    public List<String> getLimitPlatform(){
        long startTs = System.currentTimeMillis();
        List<String> re = this.limitPlatform;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Strategy string recorded for the request. It is only stored, compared, hashed and printed
     * here.
     */
    public String getLimitStg(){
        long startTs = System.currentTimeMillis();
        String re = this.limitStg;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Module id at position level. Items hold their own moduleId, read through the item getter.
     */
    public String getModuleId(){
        long startTs = System.currentTimeMillis();
        String re = this.moduleId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Module name, compared and hashed like the other optional strings, with null hashed as 43.
     */
    public String getModuleName(){
        long startTs = System.currentTimeMillis();
        String re = this.moduleName;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Returns the stored code as is. MUTED_NO_CONFIG (0) is the default, MUTED_CONFIG_ON is 1 and
     * MUTED_CONFIG_OFF is 2, but setMuted accepts any int, so callers that switch on the constants
     * should handle other values too.
     */
    public int getMuted(){
        long startTs = System.currentTimeMillis();
        int re = this.muted;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Live channel-to-ecpm map, null until set. Map.equals and Map.hashCode work on entries, so
     * two beans holding separate maps with the same pairs are equal, regardless of map class or
     * iteration order.
     */
    public Map<String, Double> getPredictEcpmMap(){
        long startTs = System.currentTimeMillis();
        Map<String, Double> re = this.predictEcpmMap;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Predict id, compared and hashed like the other optional strings.
     */
    public String getPredictId(){
        long startTs = System.currentTimeMillis();
        String re = this.predictId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * @return {@code int} 展示上限(次/天)
     */
    @Deprecated
    public int getShowLimit(){
        // Defaults to 0. It is still compared in equals, folded into hashCode and printed by
        // toString despite the deprecation.
        long startTs = System.currentTimeMillis();
        int re = showLimit;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Strategy id at position level. It is independent of the stgId on each item.
     */
    public String getStgId(){
        long startTs = System.currentTimeMillis();
        String re = this.stgId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Strategy name, stored and compared only.
     */
    public String getStgName(){
        long startTs = System.currentTimeMillis();
        String re = this.stgName;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * The field is marked serialize = false for fastjson, yet equals and hashCode include it and
     * toString leaves it out. Two beans alike in everything printed can therefore still be
     * unequal.
     */
    public String getUseLocalStgReason(){
        long startTs = System.currentTimeMillis();
        String re = this.useLocalStgReason;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Reads the field vAdPosId, whose JSON name is vadPosId. getVadPosName differs mainly in
     * letter case and returns a different field, so pick the getter carefully.
     */
    public String getVAdPosId(){
        long startTs = System.currentTimeMillis();
        String re = this.vAdPosId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Virtual position name. It is kept separately from the id returned by getVAdPosId.
     */
    public String getVadPosName(){
        long startTs = System.currentTimeMillis();
        String re = this.vadPosName;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Folds fields in a fixed order with multiplier 59: each step is result = result * 59 + part,
     * starting from 1. A boolean adds 79 for true and 97 for false, an int adds itself, and an
     * object adds its own hashCode or 43 when null. For example, autoStrategyType 2 and
     * bidStrategyType 0 give 1*59+2 = 61 and then 61*59+0 = 3599 for the first two steps. The
     * field list matches equals, so equal beans always hash alike.
     */
    @Override
    public int hashCode(){
        long startTs = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getAutoStrategyType();
        result = result * PRIME + this.getBidStrategyType();
        result = result * PRIME + this.getIntervalTime();
        result = result * PRIME + this.getAdPositionType();
        // cacheEmptyAutoPush is false by default, so a default bean adds 97 here. Setting it to
        // true adds 79 instead, and the later multiplications spread that difference of 18 through
        // the result.
        result = result * PRIME + (this.isCacheEmptyAutoPush() ? 79 : 97);
        result = result * PRIME + (this.isCacheNotEmptyAutoBidding() ? 79 : 97);
        result = result * PRIME + (this.isEnableCache() ? 79 : 97);
        result = result * PRIME + (this.isEnableCacheHighEcpmAdPool() ? 79 : 97);
        // isConfigFromCache is hashed even though fastjson does not serialize it. The same
        // configuration loaded once from cache and once fresh hashes differently when this flag
        // differs.
        result = result * PRIME + (this.isConfigFromCache() ? 79 : 97);
        result = result * PRIME + this.getShowLimit();
        // ecpmLimit defaults to Integer.MAX_VALUE, so adding it to result * 59 usually overflows.
        // Java int arithmetic wraps silently, so the hash stays deterministic and no exception is
        // raised.
        result = result * PRIME + this.getEcpmLimit();
        result = result * PRIME + (this.isUsePreStg() ? 79 : 97);
        result = result * PRIME + (this.isLocalCacheConfig() ? 79 : 97);
        result = result * PRIME + (this.isAlgStrategy() ? 79 : 97);
        result = result * PRIME + (this.getMuted());
        // ArrayList.hashCode combines each element's hashCode. For PositionConfigItem that calls
        // getRecordShowCountKey, which may build and store a key on first use, so hashing this
        // bean can write into its items.
        final Object $adConfig = this.getAdConfig();
        result = result * PRIME + ($adConfig == null ? 43 : $adConfig.hashCode());
        final Object $bidConfigs = this.getBidConfigs();
        result = result * PRIME + ($bidConfigs == null ? 43 : $bidConfigs.hashCode());
        final Object $autoStrategyId = this.getAutoStrategyId();
        result = result * PRIME + ($autoStrategyId == null ? 43 : $autoStrategyId.hashCode());
        final Object $adPoolId = this.getAdPoolId();
        result = result * PRIME + ($adPoolId == null ? 43 : $adPoolId.hashCode());
        final Object $adPoolName = this.getAdPoolName();
        result = result * PRIME + ($adPoolName == null ? 43 : $adPoolName.hashCode());
        final Object $stgId = this.getStgId();
        result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
        final Object $stgName = this.getStgName();
        result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
        final Object $crowdId = this.getCrowdId();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        final Object $moduleId = this.getModuleId();
        result = result * PRIME + ($moduleId == null ? 43 : $moduleId.hashCode());
        final Object $moduleName = this.getModuleName();
        result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
        final Object $vAdPosId = this.getVAdPosId();
        result = result * PRIME + ($vAdPosId == null ? 43 : $vAdPosId.hashCode());
        final Object $vadPosName = this.getVadPosName();
        result = result * PRIME + ($vadPosName == null ? 43 : $vadPosName.hashCode());
        final Object $cpAdPosId = this.getCpAdPosId();
        result = result * PRIME + ($cpAdPosId == null ? 43 : $cpAdPosId.hashCode());
        final Object $audienceId = this.getAudienceId();
        result = result * PRIME + ($audienceId == null ? 43 : $audienceId.hashCode());
        final Object $adPositionTypeName = this.getAdPositionTypeName();
        result = result * PRIME + ($adPositionTypeName == null ? 43 : $adPositionTypeName.hashCode());
        final Object $adPosName = this.getAdPosName();
        result = result * PRIME + ($adPosName == null ? 43 : $adPosName.hashCode());
        final Object $ip = this.getIp();
        result = result * PRIME + ($ip == null ? 43 : $ip.hashCode());
        final Object $limitStg = this.getLimitStg();
        result = result * PRIME + ($limitStg == null ? 43 : $limitStg.hashCode());
        final Object $limitPlatform = this.getLimitPlatform();
        result = result * PRIME + ($limitPlatform == null ? 43 : $limitPlatform.hashCode());
        final Object $limitAdId = this.getLimitAdId();
        result = result * PRIME + ($limitAdId == null ? 43 : $limitAdId.hashCode());
        final Object $predictEcpmMap = this.getPredictEcpmMap();
        result = result * PRIME + ($predictEcpmMap == null ? 43 : $predictEcpmMap.hashCode());
        final Object $predictId = this.getPredictId();
        result = result * PRIME + ($predictId == null ? 43 : $predictId.hashCode());
        // Last term in the chain. A new field must be added both here and in equals, or equal
        // beans could end up with different hashes.
        final Object $useLocalStgReason = this.getUseLocalStgReason();
        result = result * PRIME + ($useLocalStgReason == null ? 43 : $useLocalStgReason.hashCode());
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Flag for whether the strategy uses the prediction algorithm. It is false by default and
     * carried in equals, hashCode and toString.
     */
    public boolean isAlgStrategy(){
        long startTs = System.currentTimeMillis();
        boolean re = this.algStrategy;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * @return {@code boolean} true 自动报价
     */
    @JSONField(serialize = false)
    public boolean isAutoStrategy(){
        // Delegates the raw autoStrategyType to the static isAutoStrategy(int), so the instance
        // and static forms agree on the codes 2 and 5. serialize = false keeps fastjson from
        // writing this derived value as a property of its own.
        long startTs = System.currentTimeMillis();
        boolean re = isAutoStrategy(autoStrategyType);
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * @return {@code boolean} true 预测报价
     */
    @JSONField(serialize = false)
    public boolean isBidStrategy(){
        // The answer comes entirely from AdPlan.isActiveCode applied to bidStrategyType, read
        // fresh on each call. Like isAutoStrategy, it is marked so that fastjson does not write
        // it.
        long startTs = System.currentTimeMillis();
        boolean re = AdPlan.isActiveCode(bidStrategyType);
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Backed by the JSON key cacheAfterShow through the field annotation, so the getter name and
     * the wire name differ. False unless set.
     */
    public boolean isCacheEmptyAutoPush(){
        long startTs = System.currentTimeMillis();
        boolean re = this.cacheEmptyAutoPush;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Backed by the JSON key priceRatioStatus. False by default.
     */
    public boolean isCacheNotEmptyAutoBidding(){
        long startTs = System.currentTimeMillis();
        boolean re = this.cacheNotEmptyAutoBidding;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * 判断配置是不是从缓存里面读
     */
    public boolean isConfigFromCache(){
        // The field is filled from the JSON key isCache and marked serialize = false. It is
        // compared in equals and folded into hashCode but not printed by toString.
        long startTs = System.currentTimeMillis();
        boolean re = this.isConfigFromCache;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * 配置是否为空
     *
     * @return {@code boolean}
     */
    @JSONField(serialize = false)
    public boolean isEmpty(){
        // Null-safe, since a null list counts as size 0. Returns true only when neither list has
        // entries. For example, adConfig null with bidConfigs empty gives sizes 0 and 0 and so
        // true, while an empty adConfig with one bid config gives 0 and 1 and so false. Marked
        // serialize = false so fastjson does not emit it.
        long startTs = System.currentTimeMillis();
        int sizeAdConfig = adConfig != null ? adConfig.size() : 0;
        int sizeBidConfigs = bidConfigs != null ? bidConfigs.size() : 0;
        boolean re = (sizeAdConfig == 0) && (sizeBidConfigs == 0);
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Backed by the JSON key supportCacheStatus. False by default.
     */
    public boolean isEnableCache(){
        long startTs = System.currentTimeMillis();
        boolean re = this.enableCache;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Backed by the JSON key highStatus. False by default.
     */
    public boolean isEnableCacheHighEcpmAdPool(){
        long startTs = System.currentTimeMillis();
        boolean re = this.enableCacheHighEcpmAdPool;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Reads isLocalCacheConfig, which fastjson does not serialize. It is still included in equals,
     * hashCode and toString.
     */
    public boolean isLocalCacheConfig(){
        long startTs = System.currentTimeMillis();
        boolean re = this.isLocalCacheConfig;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    public boolean isUsePreStg(){
        long startTs = System.currentTimeMillis();
        boolean re = this.usePreStg;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * Stores the given list as is. Null is accepted: isEmpty, equals and hashCode already handle
     * it, but callers of getAdConfig must then check for it. Replacing the list after the bean is
     * used as a key in a HashMap or HashSet changes its hash and can make it unreachable there.
     */
    public void setAdConfig(final ArrayList<PositionConfigItem> adConfig){
        long startTs = System.currentTimeMillis();
        this.adConfig = adConfig;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Replaces the pool id with no validation. Null is accepted and hashes as 43.
     */
    public void setAdPoolId(final String adPoolId){
        long startTs = System.currentTimeMillis();
        this.adPoolId = adPoolId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Replaces the pool name. Only equality and printing depend on it here.
     */
    public void setAdPoolName(final String adPoolName){
        long startTs = System.currentTimeMillis();
        this.adPoolName = adPoolName;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sets the position name. It does not touch the adPosName of any item.
     */
    public void setAdPosName(final String adPosName){
        long startTs = System.currentTimeMillis();
        this.adPosName = adPosName;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * @param adPositionType 广告位类型
     */
    public void setAdPositionType(final int adPositionType){
        // Stores the raw code without checking it against known types. The display name set
        // through setAdPositionTypeName is not updated along with it.
        long startTs = System.currentTimeMillis();
        this.adPositionType = adPositionType;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sets the display name only. The numeric adPositionType stays as it was.
     */
    public void setAdPositionTypeName(final String adPositionTypeName){
        long startTs = System.currentTimeMillis();
        this.adPositionTypeName = adPositionTypeName;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Only flips the flag. predictEcpmMap and predictId are neither required nor cleared along
     * with it.
     */
    public void setAlgStrategy(final boolean algStrategy){
        long startTs = System.currentTimeMillis();
        this.algStrategy = algStrategy;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Stores the audience id. Null is accepted.
     */
    public void setAudienceId(final String audienceId){
        long startTs = System.currentTimeMillis();
        this.audienceId = audienceId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sets the strategy id. isAutoStrategy does not read it and decides from autoStrategyType
     * only.
     */
    public void setAutoStrategyId(final String autoStrategyId){
        long startTs = System.currentTimeMillis();
        this.autoStrategyId = autoStrategyId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Changes what isAutoStrategy() returns: 2 or 5 make it true, anything else false.
     */
    public void setAutoStrategyType(final int autoStrategyType){
        long startTs = System.currentTimeMillis();
        this.autoStrategyType = autoStrategyType;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Same ownership rule as setAdConfig: the caller's list becomes this bean's list, and null is
     * tolerated by isEmpty, equals and hashCode.
     */
    public void setBidConfigs(final ArrayList<PositionConfigItem> bidConfigs){
        long startTs = System.currentTimeMillis();
        this.bidConfigs = bidConfigs;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * isBidStrategy() reads the new value on its next call, since nothing derived from it is
     * cached.
     */
    public void setBidStrategyType(final int bidStrategyType){
        long startTs = System.currentTimeMillis();
        this.bidStrategyType = bidStrategyType;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * @param cacheEmptyAutoPush 当缓存为空时，是否开启自动轮询
     */
    public void setCacheEmptyAutoPush(final boolean cacheEmptyAutoPush){
        // Writes the field that fastjson maps to the key cacheAfterShow.
        long startTs = System.currentTimeMillis();
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Writes the field that fastjson maps to the key priceRatioStatus.
     */
    public void setCacheNotEmptyAutoBidding(final boolean cacheNotEmptyAutoBidding){
        long startTs = System.currentTimeMillis();
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 设置配置是不是从缓存里面读
     *
     * @param configFromCache 是否从缓存读取配置
     */
    public void setConfigFromCache(final boolean configFromCache){
        // The setter name drops the is prefix of the field isConfigFromCache. The stored flag is
        // exactly what isConfigFromCache() returns next.
        long startTs = System.currentTimeMillis();
        this.isConfigFromCache = configFromCache;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Stores the mixed position id. Items keep their own cpAdPosId.
     */
    public void setCpAdPosId(final String cpAdPosId){
        long startTs = System.currentTimeMillis();
        this.cpAdPosId = cpAdPosId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sets the position-level crowd id. Keys already built by items are not affected.
     */
    public void setCrowdId(final String crowdId){
        long startTs = System.currentTimeMillis();
        this.crowdId = crowdId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * @param ecpmLimit ecpm封顶(分/天)
     */
    @Deprecated
    public void setEcpmLimit(final int ecpmLimit){
        // Passing Integer.MAX_VALUE restores the default reading. Any other int is stored as
        // given.
        long startTs = System.currentTimeMillis();
        this.ecpmLimit = ecpmLimit;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Writes the field that fastjson maps to the key supportCacheStatus.
     */
    public void setEnableCache(final boolean enableCache){
        long startTs = System.currentTimeMillis();
        this.enableCache = enableCache;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Writes the field that fastjson maps to the key highStatus.
     */
    public void setEnableCacheHighEcpmAdPool(final boolean enableCacheHighEcpmAdPool){
        long startTs = System.currentTimeMillis();
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Accepts any int, including 0 and negatives.
     */
    public void setIntervalTime(final int intervalTime){
        long startTs = System.currentTimeMillis();
        this.intervalTime = intervalTime;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sets the position-level exit ip. Items are left unchanged.
     */
    public void setIp(final String ip){
        long startTs = System.currentTimeMillis();
        this.ip = ip;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this bean, its equals and its hashCode.
     */
    public void setLimitAdId(final List<String> limitAdId){
        long startTs = System.currentTimeMillis();
        this.limitAdId = limitAdId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Same reference rule as setLimitAdId. Null is allowed and hashes as 43.
     */
    public void setLimitPlatform(final List<String> limitPlatform){
        long startTs = System.currentTimeMillis();
        this.limitPlatform = limitPlatform;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Stores the strategy string without checking it.
     */
    public void setLimitStg(final String limitStg){
        long startTs = System.currentTimeMillis();
        this.limitStg = limitStg;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Writes isLocalCacheConfig, the flag that isLocalCacheConfig() returns.
     */
    public void setLocalCacheConfig(final boolean localCacheConfig){
        long startTs = System.currentTimeMillis();
        this.isLocalCacheConfig = localCacheConfig;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sets the position-level module id.
     */
    public void setModuleId(final String moduleId){
        long startTs = System.currentTimeMillis();
        this.moduleId = moduleId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sets the position-level module name.
     */
    public void setModuleName(final String moduleName){
        long startTs = System.currentTimeMillis();
        this.moduleName = moduleName;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Nothing restricts the value to the three MUTED_ constants.
     */
    public void setMuted(final int muted){
        long startTs = System.currentTimeMillis();
        this.muted = muted;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Keeps the caller's map reference. Null is allowed and hashes as 43.
     */
    public void setPredictEcpmMap(final Map<String, Double> predictEcpmMap){
        long startTs = System.currentTimeMillis();
        this.predictEcpmMap = predictEcpmMap;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sets the predict id. It is independent of the map set by setPredictEcpmMap.
     */
    public void setPredictId(final String predictId){
        long startTs = System.currentTimeMillis();
        this.predictId = predictId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * @param showLimit 展示上限(次/天)
     */
    @Deprecated
    public void setShowLimit(final int showLimit){
        // Deprecated but still compared in equals. 0 is the default.
        long startTs = System.currentTimeMillis();
        this.showLimit = showLimit;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sets the position-level strategy id.
     */
    public void setStgId(final String stgId){
        long startTs = System.currentTimeMillis();
        this.stgId = stgId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sets the position-level strategy name.
     */
    public void setStgName(final String stgName){
        long startTs = System.currentTimeMillis();
        this.stgName = stgName;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * The value is not serialized by fastjson, but it is still compared and hashed.
     */
    public void setUseLocalStgReason(final String useLocalStgReason){
        long startTs = System.currentTimeMillis();
        this.useLocalStgReason = useLocalStgReason;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * @param usePreStg 是否使用广告服务器下发的前置策略配置
     */
    public void setUsePreStg(final boolean usePreStg){
        // Stores the flag without further checks. It has no effect on the other fields.
        long startTs = System.currentTimeMillis();
        this.usePreStg = usePreStg;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sets the field read by getVAdPosId. setVadPosName writes a different field.
     */
    public void setVAdPosId(final String vAdPosId){
        long startTs = System.currentTimeMillis();
        this.vAdPosId = vAdPosId;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sets the virtual position name only.
     */
    public void setVadPosName(final String vadPosName){
        long startTs = System.currentTimeMillis();
        this.vadPosName = vadPosName;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Checks run from cheapest to costliest: identity, then type, then the other side's canEqual,
     * then primitive fields, then object fields. It returns false at the first mismatch, and
     * object fields are null-safe, so two nulls match while one null does not. For example, two
     * beans alike except muted 1 against 0 stop at the muted check and never compare their lists.
     */
    @Override
    public boolean equals(final Object o){
        long startTs = System.currentTimeMillis();
        // The same reference is always equal, which also covers a bean whose object fields are all
        // null.
        if (o == this) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return true;
        }
        // Rejects null and any object that is not a PositionConfigBean before the cast below, so
        // the cast cannot throw.
        if (!(o instanceof PositionConfigBean)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final PositionConfigBean other = (PositionConfigBean) o;
        // Asks the other object rather than this one, so a subclass with a stricter canEqual
        // refuses equality in both directions.
        if (!other.canEqual(this)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        // Primitive fields are compared with != in the same order that hashCode folds them.
        if (this.getAutoStrategyType() != other.getAutoStrategyType()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        if (this.getBidStrategyType() != other.getBidStrategyType()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        if (this.getIntervalTime() != other.getIntervalTime()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        if (this.getAdPositionType() != other.getAdPositionType()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        if (this.isCacheEmptyAutoPush() != other.isCacheEmptyAutoPush()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        if (this.isCacheNotEmptyAutoBidding() != other.isCacheNotEmptyAutoBidding()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        if (this.isEnableCache() != other.isEnableCache()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        if (this.isEnableCacheHighEcpmAdPool() != other.isEnableCacheHighEcpmAdPool()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        // Cache-origin flags are compared too, so a bean read from cache differs from a fresh one
        // with identical settings when the flags differ.
        if (this.isConfigFromCache() != other.isConfigFromCache()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        // Deprecated limits are still compared, so beans that differ only in showLimit or
        // ecpmLimit are not equal.
        if (this.getShowLimit() != other.getShowLimit()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        if (this.getEcpmLimit() != other.getEcpmLimit()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        if (this.isUsePreStg() != other.isUsePreStg()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        if (this.isLocalCacheConfig() != other.isLocalCacheConfig()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        if (this.isAlgStrategy() != other.isAlgStrategy()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        if (this.getMuted() != other.getMuted()) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        // ArrayList.equals compares sizes and then each pair of elements in order through
        // PositionConfigItem.equals. The same items in a different order make the beans unequal,
        // and comparing can cache record-show-count keys in the items.
        final Object this$adConfig = this.getAdConfig();
        final Object other$adConfig = other.getAdConfig();
        if (this$adConfig == null ? other$adConfig != null : !this$adConfig.equals(other$adConfig)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$bidConfigs = this.getBidConfigs();
        final Object other$bidConfigs = other.getBidConfigs();
        if (this$bidConfigs == null ? other$bidConfigs != null : !this$bidConfigs.equals(other$bidConfigs)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$autoStrategyId = this.getAutoStrategyId();
        final Object other$autoStrategyId = other.getAutoStrategyId();
        if (this$autoStrategyId == null ? other$autoStrategyId != null : !this$autoStrategyId.equals(other$autoStrategyId)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$adPoolId = this.getAdPoolId();
        final Object other$adPoolId = other.getAdPoolId();
        if (this$adPoolId == null ? other$adPoolId != null : !this$adPoolId.equals(other$adPoolId)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$adPoolName = this.getAdPoolName();
        final Object other$adPoolName = other.getAdPoolName();
        if (this$adPoolName == null ? other$adPoolName != null : !this$adPoolName.equals(other$adPoolName)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$stgId = this.getStgId();
        final Object other$stgId = other.getStgId();
        if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$stgName = this.getStgName();
        final Object other$stgName = other.getStgName();
        if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$crowdId = this.getCrowdId();
        final Object other$crowdId = other.getCrowdId();
        if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$moduleId = this.getModuleId();
        final Object other$moduleId = other.getModuleId();
        if (this$moduleId == null ? other$moduleId != null : !this$moduleId.equals(other$moduleId)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$moduleName = this.getModuleName();
        final Object other$moduleName = other.getModuleName();
        if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$vAdPosId = this.getVAdPosId();
        final Object other$vAdPosId = other.getVAdPosId();
        if (this$vAdPosId == null ? other$vAdPosId != null : !this$vAdPosId.equals(other$vAdPosId)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$vadPosName = this.getVadPosName();
        final Object other$vadPosName = other.getVadPosName();
        if (this$vadPosName == null ? other$vadPosName != null : !this$vadPosName.equals(other$vadPosName)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$cpAdPosId = this.getCpAdPosId();
        final Object other$cpAdPosId = other.getCpAdPosId();
        if (this$cpAdPosId == null ? other$cpAdPosId != null : !this$cpAdPosId.equals(other$cpAdPosId)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$audienceId = this.getAudienceId();
        final Object other$audienceId = other.getAudienceId();
        if (this$audienceId == null ? other$audienceId != null : !this$audienceId.equals(other$audienceId)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$adPositionTypeName = this.getAdPositionTypeName();
        final Object other$adPositionTypeName = other.getAdPositionTypeName();
        if (this$adPositionTypeName == null ? other$adPositionTypeName != null : !this$adPositionTypeName.equals(other$adPositionTypeName)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$adPosName = this.getAdPosName();
        final Object other$adPosName = other.getAdPosName();
        if (this$adPosName == null ? other$adPosName != null : !this$adPosName.equals(other$adPosName)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$ip = this.getIp();
        final Object other$ip = other.getIp();
        if (this$ip == null ? other$ip != null : !this$ip.equals(other$ip)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$limitStg = this.getLimitStg();
        final Object other$limitStg = other.getLimitStg();
        if (this$limitStg == null ? other$limitStg != null : !this$limitStg.equals(other$limitStg)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$limitPlatform = this.getLimitPlatform();
        final Object other$limitPlatform = other.getLimitPlatform();
        if (this$limitPlatform == null ? other$limitPlatform != null : !this$limitPlatform.equals(other$limitPlatform)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$limitAdId = this.getLimitAdId();
        final Object other$limitAdId = other.getLimitAdId();
        if (this$limitAdId == null ? other$limitAdId != null : !this$limitAdId.equals(other$limitAdId)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        // Map.equals compares entries regardless of map class or iteration order.
        final Object this$predictEcpmMap = this.getPredictEcpmMap();
        final Object other$predictEcpmMap = other.getPredictEcpmMap();
        if (this$predictEcpmMap == null ? other$predictEcpmMap != null : !this$predictEcpmMap.equals(other$predictEcpmMap)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$predictId = this.getPredictId();
        final Object other$predictId = other.getPredictId();
        if (this$predictId == null ? other$predictId != null : !this$predictId.equals(other$predictId)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        // Last object comparison. useLocalStgReason takes part even though it is not serialized.
        final Object this$useLocalStgReason = this.getUseLocalStgReason();
        final Object other$useLocalStgReason = other.getUseLocalStgReason();
        if (this$useLocalStgReason == null ? other$useLocalStgReason != null : !this$useLocalStgReason.equals(other$useLocalStgReason)) {
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604205L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return false;
        }
        // Reached only when all the checks above have passed.
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return true;
    }

    /**
     * Alternates decoded labels with field values in a fixed order. Null values show as the text
     * null, and the lists print through ArrayList.toString, which calls
     * PositionConfigItem.toString on each item. isConfigFromCache and useLocalStgReason are left
     * out, even though equals compares them.
     */
    @Override
    public String toString(){
        long startTs = System.currentTimeMillis();
        String re = com.wp.host.StringDecoder.decryptLabel("") + this.getAdConfig()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getBidConfigs()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getAutoStrategyType()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getAutoStrategyId()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getBidStrategyType()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getAdPoolId()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getAdPoolName()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getIntervalTime()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getStgId()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getStgName()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getCrowdId()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getModuleId()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getModuleName()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getVAdPosId()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getVadPosName()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getCpAdPosId()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getAudienceId()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getAdPositionType()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getAdPositionTypeName()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getAdPosName()
                + com.wp.host.StringDecoder.decryptLabel("") + this.isCacheEmptyAutoPush()
                + com.wp.host.StringDecoder.decryptLabel("") + this.isCacheNotEmptyAutoBidding()
                + com.wp.host.StringDecoder.decryptLabel("") + this.isEnableCache()
                + com.wp.host.StringDecoder.decryptLabel("") + this.isEnableCacheHighEcpmAdPool()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getShowLimit()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getEcpmLimit()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getIp()
                + com.wp.host.StringDecoder.decryptLabel("") + this.isUsePreStg()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getLimitStg()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getLimitPlatform()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getLimitAdId()
                + com.wp.host.StringDecoder.decryptLabel("") + this.isLocalCacheConfig()
                + com.wp.host.StringDecoder.decryptLabel("") + this.isAlgStrategy()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getPredictEcpmMap()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getPredictId()
                + com.wp.host.StringDecoder.decryptLabel("") + this.getMuted()
                + com.wp.host.StringDecoder.decryptLabel("");
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604205L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * 获取是否是自动策略
     *
     * @param strategyType {@code int}
     * @return {@code boolean} 类型为2或5时为{@code true}
     */
    @JSONField(serialize = false)
    public static boolean isAutoStrategy(int strategyType){
        // Pure function of its argument: 2 and 5 give true, and every other code gives false,
        // including the default 0. For example, 5 gives true and 3 gives false. The instance
        // isAutoStrategy() feeds autoStrategyType into it, and item codes can be passed in the
        // same way.
        long startTs = System.currentTimeMillis();
        boolean re = strategyType == 2
                || strategyType == 5;
        long totalTs = System.currentTimeMillis() - startTs;
        if (totalTs > 1703816604204L) {
            System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return re;
    }

    /**
     * One entry of adConfig or bidConfigs, holding the platform, ad id and code position to
     * request together with ordering values, waiting times, pricing and display options. It holds
     * no reference to the parent bean. Fields such as crowdId, stgId or vAdPosId share names with
     * parent fields but are stored and set independently. Like the parent it is a mutable
     * Serializable bean, and equals and hashCode see recordShowCountKey only through its derived
     * getter.
     */
    public static class PositionConfigItem implements Serializable{

        /**
         * 广告平台ID
         */
        private String adProductID;
        /**
         * 代码位ID
         */
        private String adPositionID;
        /**
         * 虚拟广告位Id
         */
        private String vAdPosId;
        /**
         * 虚拟广告位名称
         */
        private String vadPosName;
        /**
         * 策略Id
         */
        private String stgId;
        /**
         * 策略名称
         */
        private String stgName;
        /**
         * 人群id
         */
        private String crowdId;
        /**
         * 自动策略类型ID
         */
        private String autoStrategyId;
        /**
         * 自动策略类型
         */
        private int    autoStrategyType;
        /**
         * 模块id
         */
        @JSONField(name = "moduleId")
        private String moduleId;
        /**
         * 模块名称
         */
        @JSONField(name = "moduleName")
        private String moduleName;
        /**
         * 混合广告位id
         */
        private String cpAdPosId;
        /**
         * 广告位名称
         */
        private String adPosName;

        /**
         * 广告位类型名称
         */
        private String adPositionTypeName;
        /**
         * 广告平台
         */
        @JSONField(name = "adPlatform")
        private String adPlatform;
        /**
         * 广告ID
         */
        @JSONField(name = "adId")
        private String adId;
        /**
         * 广告名称
         */
        @JSONField(name = "adName")
        private String adName;

        /**
         * 预测报价策略类型
         */
        private int    bidStrategyType;
        /**
         * 是否开启拉取广告模块
         */
        @Deprecated
        private boolean useModule;
        /**
         * 广告位类型
         */
        private int     adPositionType;
        /**
         * 广告渠道选择
         */
        @JSONField(name = "adType")
        private int     adType;
        /**
         * 广告渠道选择名称
         */
        @JSONField(name = "adTypeName")
        private String  adTypeName;
        /**
         * 配置广告渠道优先级
         */
        @JSONField(name = "outSort")
        private int     priorityS;
        /**
         * 配置广告渠道优先级：规则配置
         */
        @JSONField(name = "inSort")
        private int     weightL;
        /**
         * 广告位拉取广告的样式位
         */
        @JSONField(name = "adStyle")
        private int     adStyle           = 2;
        /**
         * Has no initializer, so it is 0 unless configured. It is read through getErrorClickRate
         * and included in equals and hashCode, and nothing in this class limits its range.
         */
        private int     errorClickRate;
        /**
         * 开屏广告倒计时位
         */
        private int     screenAdCountDown = 3;
        /**
         * 最大等待时间
         */
        @JSONField(name = "bestWaiting")
        private long    bestWaiting       = 10 * 1000L;
        /**
         * 当前广告位最大等待时间
         */
        private long    parentBestWaiting;
        /**
         * 是否多阶价格
         */
        private boolean multiLvPrice;
        /**
         * 是否使用图标，默认不使用
         */
        private boolean useIcon           = false;
        /**
         * 最大展示次数
         */
        private int maxShowCount = 0;
        /***
         * 价格类型，默认暂无
         */
        @JSONField(name = "property")
        private int property;
        /**
         * 静音策略，默认0，无配置
         */
        private int muted = MUTED_NO_CONFIG;
        /**
         * 单个展示的ecpm价格上限
         */
        private int ecpmLimit = Integer.MAX_VALUE;
        /**
         * 出口ip地址
         */
        private String ip;
        /**
         * 中标显示ecpm
         */
        @JSONField(name = "revealEcpm")
        private double revealEcpm;
        /**
         * 是否打开分榜
         */
        private boolean openShare;
        /**
         * 摇一摇，默认否
         * true 是
         * false 否
         */
        @JSONField(name = "shakeStatus")
        private boolean shakeStatus;
        /**
         * 请求的ecpm，中标的ecpm
         */
        @JSONField(name = "ecpm")
        private Double thirdEcpm;
        /**
         * 记录展示次数key
         */
        private String recordShowCountKey;
        /**
         * 计费类型
         */
        @JSONField(name = "biddingType")
        private int biddingType;

        /**
         * Ad id, the last part of the record-show-count key. crowdId and either vAdPosId or
         * adPositionID make up the rest.
         */
        public String getAdId(){
            long startTs = System.currentTimeMillis();
            String re = this.adId;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Ad name, read from the JSON key adName. It is compared and hashed but not printed by
         * toString.
         */
        public String getAdName(){
            long startTs = System.currentTimeMillis();
            String re = this.adName;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Platform name from the JSON key adPlatform. This class only stores, compares, hashes and
         * prints it.
         */
        public String getAdPlatform(){
            long startTs = System.currentTimeMillis();
            String re = this.adPlatform;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Item-level position name, set independently of the parent's adPosName.
         */
        public String getAdPosName(){
            long startTs = System.currentTimeMillis();
            String re = this.adPosName;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Code position id. getRecordShowCountKey uses it in place of vAdPosId when the virtual id
         * is null or empty.
         */
        public String getAdPositionID(){
            long startTs = System.currentTimeMillis();
            String re = this.adPositionID;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604202L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * @return {@code int} 广告位类型
         */
        public int getAdPositionType(){
            // Raw code with no range check, 0 when the JSON omits it.
            long startTs = System.currentTimeMillis();
            int re = this.adPositionType;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Display name kept separately from the numeric adPositionType.
         */
        public String getAdPositionTypeName(){
            long startTs = System.currentTimeMillis();
            String re = this.adPositionTypeName;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Platform id, printed first by toString.
         */
        public String getAdProductID(){
            long startTs = System.currentTimeMillis();
            String re = this.adProductID;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604202L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * @return {@code int} 广告位拉取广告的样式位
         */
        public int getAdStyle(){
            // Defaults to 2, not 0, when the JSON omits adStyle.
            long startTs = System.currentTimeMillis();
            int re = this.adStyle;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * @return {@code int} 广告渠道选择
         */
        public int getAdType(){
            // 0 when absent. adTypeName is stored separately and not derived from this code.
            long startTs = System.currentTimeMillis();
            int re = this.adType;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Display name for adType, kept separately.
         */
        public String getAdTypeName(){
            long startTs = System.currentTimeMillis();
            String re = this.adTypeName;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Item-level strategy id string, compared and hashed only.
         */
        public String getAutoStrategyId(){
            long startTs = System.currentTimeMillis();
            String re = this.autoStrategyId;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * 每个广告位的自动报价类型
         *
         * @return {@code int}
         */
        public int getAutoStrategyType(){
            // Item-level code, independent of the parent's autoStrategyType. The static
            // PositionConfigBean.isAutoStrategy(int) can classify it, returning true for 2 and 5.
            long startTs = System.currentTimeMillis();
            int re = this.autoStrategyType;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * @return {@code long} 配置的最大等待时长
         */
        public long getBestWaiting(){
            // Defaults to 10 * 1000L = 10000 when the JSON omits bestWaiting. parentBestWaiting is
            // a separate value.
            long startTs = System.currentTimeMillis();
            long re = this.bestWaiting;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * @return {@code int} 预测报价策略类型
         */
        public int getBidStrategyType(){
            // Item-level bid strategy code, compared, hashed and printed.
            long startTs = System.currentTimeMillis();
            int re = this.bidStrategyType;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * @return {@code int} 计费类型
         */
        public int getBiddingType(){
            // Returns the raw value, which may be 0 or negative. getBiddingTypeByDefault applies
            // the fallback.
            long startTs = System.currentTimeMillis();
            int re = this.biddingType;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * 计费类型，未配置时默认为1
         *
         * @return int
         */
        @JSONField(serialize = false)
        public int getBiddingTypeByDefault(){
            // Any value above 0 is returned as is, while 0 and negatives fall back to 1. For
            // example, 2 gives 2, 0 gives 1 and -3 gives 1. Marked serialize = false so fastjson
            // writes only the raw biddingType.
            long startTs = System.currentTimeMillis();
            int re = getBiddingType() > 0 ? getBiddingType() : 1;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604202L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Item-level mixed position id, compared and hashed only.
         */
        public String getCpAdPosId(){
            long startTs = System.currentTimeMillis();
            String re = this.cpAdPosId;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * First part of the record-show-count key. A null crowd id becomes the text null in that
         * key through string concatenation.
         */
        public String getCrowdId(){
            long startTs = System.currentTimeMillis();
            String re = this.crowdId;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604202L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * 单个展示的ecpm价格上限
         *
         * @return {@code int}
         */
        public int getEcpmLimit(){
            // Integer.MAX_VALUE by default. getRecordShowCountKey treats exactly that value as
            // unset and returns null.
            long startTs = System.currentTimeMillis();
            final int re = ecpmLimit;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        @JSONField(serialize = false)
        public double getEcpmPrice(){
            // Prefers thirdEcpm and falls back to revealEcpm when thirdEcpm is null or equals 0.
            // For example, thirdEcpm null with revealEcpm 12.5 gives 12.5, and thirdEcpm 30.0
            // gives 30.0 whatever revealEcpm holds. A negative thirdEcpm is returned as is, while
            // -0.0 compares equal to 0 and also falls back. Not serialized by fastjson.
            long startTs = System.currentTimeMillis();
            // Unboxing happens only after the null check, so a null thirdEcpm cannot throw here.
            double thirdEcpm = getThirdEcpm() == null ? 0 : getThirdEcpm();
            if (thirdEcpm == 0){
                thirdEcpm = getRevealEcpm();
            }
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604202L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return thirdEcpm;
        }

        /**
         * @return {@code int} 允许错误点击的几率
         */
        public int getErrorClickRate(){
            // Raw value, 0 when unset, with no range applied.
            long startTs = System.currentTimeMillis();
            int re = this.errorClickRate;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Item-level exit ip, independent of the parent's ip.
         */
        public String getIp(){
            long startTs = System.currentTimeMillis();
            String re = this.ip;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Default 0. getRecordShowCountKey returns null while this stays 0.
         */
        public int getMaxShowCount(){
            long startTs = System.currentTimeMillis();
            int re = this.maxShowCount;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Item-level module id, read from the JSON key moduleId.
         */
        public String getModuleId(){
            long startTs = System.currentTimeMillis();
            String re = this.moduleId;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Item-level module name, read from the JSON key moduleName.
         */
        public String getModuleName(){
            long startTs = System.currentTimeMillis();
            String re = this.moduleName;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Item-level mute code using the same MUTED_ constants as the parent, default
         * MUTED_NO_CONFIG. The item and parent values are independent.
         */
        public int getMuted(){
            long startTs = System.currentTimeMillis();
            int re = this.muted;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * 0 unless set. It is separate from bestWaiting and not derived from it.
         */
        public long getParentBestWaiting(){
            long startTs = System.currentTimeMillis();
            long re = this.parentBestWaiting;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Read from the JSON key outSort. 0 by default.
         */
        public int getPriorityS(){
            long startTs = System.currentTimeMillis();
            int re = this.priorityS;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Read from the JSON key property. 0 by default.
         */
        public int getProperty(){
            long startTs = System.currentTimeMillis();
            int re = this.property;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * @return {@code String} 获取记录展示次数key
         */
        public String getRecordShowCountKey(){
            // Returns null unless the item has both a show cap (maxShowCount not 0) and an ecpm
            // cap (ecpmLimit not Integer.MAX_VALUE). Otherwise it builds the key once and caches
            // it in recordShowCountKey: crowdId, then vAdPosId (or adPositionID if that is empty),
            // then adId, joined by decoded separators. Later changes to those ids do not rebuild
            // it unless setRecordShowCountKey(null) clears the cache.
            long startTs = System.currentTimeMillis();
            // Checked before the cache, so a key stored through setRecordShowCountKey stays hidden
            // while maxShowCount is 0.
            if (maxShowCount == 0) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604202L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return null;
            }
            // Exact comparison with Integer.MAX_VALUE. An ecpmLimit of MAX_VALUE - 1 counts as a
            // real cap and lets the key through.
            if (ecpmLimit == Integer.MAX_VALUE) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604202L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return null;
            }
            // Builds only when the cache is null. Any non-null value stored earlier, even an empty
            // string, is kept as is.
            if (this.recordShowCountKey == null){
                String vAdPosId = getVAdPosId();
                // TextUtils.isEmpty is true for null and for the empty string, so both fall back
                // to adPositionID.
                if (TextUtils.isEmpty(vAdPosId)) {
                    // String concatenation turns a null crowdId, adPositionID or adId into the
                    // text null instead of failing.
                    this.recordShowCountKey = crowdId + com.wp.host.StringDecoder.decryptLabel("") + adPositionID
                            + com.wp.host.StringDecoder.decryptLabel("")
                            + adId;
                }else{
                    this.recordShowCountKey = crowdId + com.wp.host.StringDecoder.decryptLabel("")
                            + vAdPosId + com.wp.host.StringDecoder.decryptLabel("") + adId;
                }
            }
            String re = recordShowCountKey;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604202L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Fallback price for getEcpmPrice. 0.0 by default.
         */
        public double getRevealEcpm(){
            long startTs = System.currentTimeMillis();
            double re = this.revealEcpm;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Default 3 when the JSON omits it.
         */
        public int getScreenAdCountDown(){
            long startTs = System.currentTimeMillis();
            int re = this.screenAdCountDown;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Item-level strategy id, independent of the parent's stgId.
         */
        public String getStgId(){
            long startTs = System.currentTimeMillis();
            String re = this.stgId;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604202L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Item-level strategy name.
         */
        public String getStgName(){
            long startTs = System.currentTimeMillis();
            String re = this.stgName;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604202L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Boxed Double read from the JSON key ecpm. null means not set, which getEcpmPrice treats
         * the same as 0.
         */
        public Double getThirdEcpm(){
            long startTs = System.currentTimeMillis();
            Double re = this.thirdEcpm;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Middle part of the record-show-count key when non-empty.
         */
        public String getVAdPosId(){
            long startTs = System.currentTimeMillis();
            String re = this.vAdPosId;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604202L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * Virtual position name, distinct from the id in getVAdPosId.
         */
        public String getVadPosName(){
            long startTs = System.currentTimeMillis();
            String re = this.vadPosName;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604202L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * 优先级权值，开启智能报价的权值
         *
         * @return {@code int}
         */
        public int getWeightL(){
            // Read from the JSON key inSort. 0 by default.
            long startTs = System.currentTimeMillis();
            final int re = weightL;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        @Override
        public int hashCode(){
            // Same scheme as the parent: start at 1, multiply by 59 and add each part, with
            // booleans as 79 or 97 and null objects as 43. For a default item, the false useModule
            // gives 1*59+97 = 156, then bidStrategyType 0 gives 156*59+0 = 9204. The field list
            // mirrors equals.
            long startTs = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + (isUseModule() ? 79 : 97);
            result = result * PRIME + getBidStrategyType();
            result = result * PRIME + getAutoStrategyType();
            result = result * PRIME + getAdPositionType();
            result = result * PRIME + getAdType();
            result = result * PRIME + getAdStyle();
            result = result * PRIME + getErrorClickRate();
            result = result * PRIME + getScreenAdCountDown();
            final long $bestWaiting = getBestWaiting();
            // Folds a long into an int by xoring its high and low halves. bestWaiting 10000 has
            // zero high bits and adds 10000, while 2^32 + 5 gives 5 xor 1 = 4.
            result = result * PRIME + (int) ($bestWaiting >>> 32 ^ $bestWaiting);
            final long $parentBestWaiting = getParentBestWaiting();
            result = result * PRIME + (int) ($parentBestWaiting >>> 32 ^ $parentBestWaiting);
            result = result * PRIME + getPriorityS();
            result = result * PRIME + getWeightL();
            result = result * PRIME + (isMultiLvPrice() ? 79 : 97);
            result = result * PRIME + (isUseIcon() ? 79 : 97);
            result = result * PRIME + getMaxShowCount();
            result = result * PRIME + getEcpmLimit();
            result = result * PRIME + getProperty();
            result = result * PRIME + getMuted();
            result = result * PRIME + (isOpenShare() ? 79 : 97);
            // Uses the double's bit pattern, so 0.0 adds 0, while 1.0, whose bits are
            // 0x3FF0000000000000, adds 0x3FF00000. -0.0 hashes differently from 0.0, matching the
            // Double.compare test in equals.
            final long $revealEcpm = Double.doubleToLongBits(getRevealEcpm());
            result = result * PRIME + (int) ($revealEcpm >>> 32 ^ $revealEcpm);
            result = result * PRIME + (isShakeStatus() ? 79 : 97);
            result = result * PRIME + getBiddingType();
            final Object $thirdEcpm = this.getThirdEcpm();
            // Double.hashCode is used for a non-null thirdEcpm, and 43 for null.
            result = result * PRIME + ($thirdEcpm == null ? 43 : $thirdEcpm.hashCode());
            final Object $adProductID = this.getAdProductID();
            result = result * PRIME + ($adProductID == null ? 43 : $adProductID.hashCode());
            final Object $adPositionID = this.getAdPositionID();
            result = result * PRIME + ($adPositionID == null ? 43 : $adPositionID.hashCode());
            final Object $vAdPosId = this.getVAdPosId();
            result = result * PRIME + ($vAdPosId == null ? 43 : $vAdPosId.hashCode());
            final Object $vadPosName = this.getVadPosName();
            result = result * PRIME + ($vadPosName == null ? 43 : $vadPosName.hashCode());
            final Object $stgId = this.getStgId();
            result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
            final Object $stgName = this.getStgName();
            result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
            final Object $crowdId = this.getCrowdId();
            result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
            final Object $autoStrategyId = this.getAutoStrategyId();
            result = result * PRIME + ($autoStrategyId == null ? 43 : $autoStrategyId.hashCode());
            final Object $moduleId = this.getModuleId();
            result = result * PRIME + ($moduleId == null ? 43 : $moduleId.hashCode());
            final Object $moduleName = this.getModuleName();
            result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
            final Object $cpAdPosId = this.getCpAdPosId();
            result = result * PRIME + ($cpAdPosId == null ? 43 : $cpAdPosId.hashCode());
            final Object $adPosName = this.getAdPosName();
            result = result * PRIME + ($adPosName == null ? 43 : $adPosName.hashCode());
            final Object $adPositionTypeName = this.getAdPositionTypeName();
            result = result * PRIME + ($adPositionTypeName == null ? 43 : $adPositionTypeName.hashCode());
            final Object $adPlatform = this.getAdPlatform();
            result = result * PRIME + ($adPlatform == null ? 43 : $adPlatform.hashCode());
            final Object $adId = this.getAdId();
            result = result * PRIME + ($adId == null ? 43 : $adId.hashCode());
            final Object $adName = this.getAdName();
            result = result * PRIME + ($adName == null ? 43 : $adName.hashCode());
            final Object $adTypeName = this.getAdTypeName();
            result = result * PRIME + ($adTypeName == null ? 43 : $adTypeName.hashCode());
            // Goes through the derived getter, not the field. It may build and store the key as a
            // side effect, and an item whose caps are unset hashes as if it had no key, even if
            // one is stored.
            final Object $recordShowCountKey = this.getRecordShowCountKey();
            result = result * PRIME + ($recordShowCountKey == null ? 43 : $recordShowCountKey.hashCode());
            final Object $ip = this.getIp();
            result = result * PRIME + ($ip == null ? 43 : $ip.hashCode());
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return result;
        }

        /**
         * 是否多阶价格
         *
         * @return {@code boolean} true是多阶价格
         */
        public boolean isMultiLvPrice(){
            // Flag for multi-level pricing, false by default, included in equality.
            long startTs = System.currentTimeMillis();
            boolean re = this.multiLvPrice;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * 是否打开分榜
         *
         * @return {@code boolean} true打开分榜
         */
        public boolean isOpenShare(){
            // Flag for the split list, false by default, compared, hashed and printed.
            long startTs = System.currentTimeMillis();
            boolean re = this.openShare;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * 摇一摇
         *
         * @return boolean
         */
        public boolean isShakeStatus(){
            // Read from the JSON key shakeStatus, false unless set.
            long startTs = System.currentTimeMillis();
            boolean re = this.shakeStatus;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * @return {@code boolean} 是否使用图标
         */
        public boolean isUseIcon(){
            // Explicitly initialised to false. It is compared and hashed.
            long startTs = System.currentTimeMillis();
            boolean re = this.useIcon;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * @return {@code boolean} 判断是否开启拉取广告模块
         */
        @Deprecated
        public boolean isUseModule(){
            // Deprecated, yet it is still the first term in hashCode and the first field checked
            // in equals.
            long startTs = System.currentTimeMillis();
            boolean re = this.useModule;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604202L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        /**
         * @param adId 广告ID
         */
        public void setAdId(final String adId){
            // Does not refresh a key already cached by getRecordShowCountKey, even though adId is
            // part of that key.
            long startTs = System.currentTimeMillis();
            this.adId = adId;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Sets the ad name only.
         */
        public void setAdName(final String adName){
            long startTs = System.currentTimeMillis();
            this.adName = adName;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Sets the platform name. The platform id from setAdProductID is not changed.
         */
        public void setAdPlatform(final String adPlatform){
            long startTs = System.currentTimeMillis();
            this.adPlatform = adPlatform;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Sets the item-level name only.
         */
        public void setAdPosName(final String adPosName){
            long startTs = System.currentTimeMillis();
            this.adPosName = adPosName;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * A key already cached by getRecordShowCountKey keeps the previous position id.
         */
        public void setAdPositionID(final String adPositionID){
            long startTs = System.currentTimeMillis();
            this.adPositionID = adPositionID;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param adPositionType {@code int} 广告位类型
         */
        public void setAdPositionType(final int adPositionType){
            // Stores the code without validation.
            long startTs = System.currentTimeMillis();
            this.adPositionType = adPositionType;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Sets the display name only.
         */
        public void setAdPositionTypeName(final String adPositionTypeName){
            long startTs = System.currentTimeMillis();
            this.adPositionTypeName = adPositionTypeName;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Sets the platform id printed first by toString.
         */
        public void setAdProductID(final String adProductID){
            long startTs = System.currentTimeMillis();
            this.adProductID = adProductID;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param adStyle {@code int} 广告位拉取广告的样式位
         */
        public void setAdStyle(final int adStyle){
            // Overrides the default of 2. Any int is accepted.
            long startTs = System.currentTimeMillis();
            this.adStyle = adStyle;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param adType {@code int} 广告渠道选择
         */
        public void setAdType(final int adType){
            // Stores the code. adTypeName is not updated with it.
            long startTs = System.currentTimeMillis();
            this.adType = adType;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Sets the display name for adType only.
         */
        public void setAdTypeName(final String adTypeName){
            long startTs = System.currentTimeMillis();
            this.adTypeName = adTypeName;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Sets the item-level strategy id.
         */
        public void setAutoStrategyId(final String autoStrategyId){
            long startTs = System.currentTimeMillis();
            this.autoStrategyId = autoStrategyId;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Stores the item-level code. Parent settings are untouched.
         */
        public void setAutoStrategyType(final int autoStrategyType){
            long startTs = System.currentTimeMillis();
            this.autoStrategyType = autoStrategyType;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Replaces the default of 10000. No lower bound is enforced.
         */
        public void setBestWaiting(final long bestWaiting){
            long startTs = System.currentTimeMillis();
            this.bestWaiting = bestWaiting;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * 预测报价策略类型
         */
        public void setBidStrategyType(final int bidStrategyType){
            // Stores the item-level bid strategy code.
            long startTs = System.currentTimeMillis();
            this.bidStrategyType = bidStrategyType;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param biddingType 计费类型
         */
        public void setBiddingType(final int biddingType){
            // Stores the raw value. 0 or less makes getBiddingTypeByDefault return 1.
            long startTs = System.currentTimeMillis();
            this.biddingType = biddingType;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Sets the item-level mixed position id.
         */
        public void setCpAdPosId(final String cpAdPosId){
            long startTs = System.currentTimeMillis();
            this.cpAdPosId = cpAdPosId;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * As with setAdId, a key already cached by getRecordShowCountKey keeps the old crowd id.
         */
        public void setCrowdId(final String crowdId){
            long startTs = System.currentTimeMillis();
            this.crowdId = crowdId;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Setting Integer.MAX_VALUE makes getRecordShowCountKey return null again. Any other value
         * enables the key when maxShowCount is also non-zero.
         */
        public void setEcpmLimit(int ecpmLimit){
            long startTs = System.currentTimeMillis();
            this.ecpmLimit = ecpmLimit;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param errorClickRate {@code int} 允许错误点击的几率
         */
        public void setErrorClickRate(final int errorClickRate){
            // Stores any int, with no range check.
            long startTs = System.currentTimeMillis();
            this.errorClickRate = errorClickRate;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Sets the item-level ip only.
         */
        public void setIp(final String ip){
            long startTs = System.currentTimeMillis();
            this.ip = ip;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * 0 disables the key from getRecordShowCountKey. Any other value, negatives included,
         * passes that check.
         */
        public void setMaxShowCount(int maxShowCount){
            long startTs = System.currentTimeMillis();
            this.maxShowCount = maxShowCount;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Sets the item-level module id.
         */
        public void setModuleId(final String moduleId){
            long startTs = System.currentTimeMillis();
            this.moduleId = moduleId;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Sets the item-level module name.
         */
        public void setModuleName(final String moduleName){
            long startTs = System.currentTimeMillis();
            this.moduleName = moduleName;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param multiLvPrice 是否多阶价格，true是多阶价格
         */
        public void setMultiLvPrice(final boolean multiLvPrice){
            // Sets the pricing flag only.
            long startTs = System.currentTimeMillis();
            this.multiLvPrice = multiLvPrice;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Nothing checks the value against the MUTED_ constants.
         */
        public void setMuted(int muted){
            long startTs = System.currentTimeMillis();
            this.muted = muted;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param openShare 是否打开分榜
         */
        public void setOpenShare(final boolean openShare){
            // Sets the split-list flag.
            long startTs = System.currentTimeMillis();
            this.openShare = openShare;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Stores the value independently of bestWaiting.
         */
        public void setParentBestWaiting(long parentBestWaiting){
            long startTs = System.currentTimeMillis();
            this.parentBestWaiting = parentBestWaiting;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param priorityS 配置广告渠道优先级
         */
        public void setPriorityS(final int priorityS){
            // Writes the field fastjson maps to outSort.
            long startTs = System.currentTimeMillis();
            this.priorityS = priorityS;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param property 价格类型
         */
        public void setProperty(final int property){
            // Writes the field fastjson maps to property.
            long startTs = System.currentTimeMillis();
            this.property = property;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Overrides or clears the cached key. null makes the next getRecordShowCountKey call
         * rebuild the key from the current ids, but the getter still returns null while either cap
         * is unset.
         */
        public void setRecordShowCountKey(final String recordShowCountKey){
            long startTs = System.currentTimeMillis();
            this.recordShowCountKey = recordShowCountKey;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param revealEcpm 中标显示ecpm
         */
        public void setRevealEcpm(final double revealEcpm){
            // Sets the fallback used by getEcpmPrice when thirdEcpm is null or 0.
            long startTs = System.currentTimeMillis();
            this.revealEcpm = revealEcpm;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Overrides the default of 3.
         */
        public void setScreenAdCountDown(final int screenAdCountDown){
            long startTs = System.currentTimeMillis();
            this.screenAdCountDown = screenAdCountDown;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param shakeStatus true 是
         */
        public void setShakeStatus(final boolean shakeStatus){
            // Sets the shake flag.
            long startTs = System.currentTimeMillis();
            this.shakeStatus = shakeStatus;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Sets the item-level strategy id.
         */
        public void setStgId(final String stgId){
            long startTs = System.currentTimeMillis();
            this.stgId = stgId;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Sets the item-level strategy name.
         */
        public void setStgName(final String stgName){
            long startTs = System.currentTimeMillis();
            this.stgName = stgName;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param thirdEcpm 三方ecpm价格
         */
        public void setThirdEcpm(final Double thirdEcpm){
            // null or 0.0 makes getEcpmPrice fall back to revealEcpm.
            long startTs = System.currentTimeMillis();
            this.thirdEcpm = thirdEcpm;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param useIcon 是否使用图标
         */
        public void setUseIcon(final boolean useIcon){
            // Sets the icon flag.
            long startTs = System.currentTimeMillis();
            this.useIcon = useIcon;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param useModule 判断是否开启拉取广告模块
         */
        @Deprecated
        public void setUseModule(final boolean useModule){
            // Deprecated, but still affects equals and hashCode.
            long startTs = System.currentTimeMillis();
            this.useModule = useModule;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * An empty value makes a future key use adPositionID. A key already cached is left alone.
         */
        public void setVAdPosId(final String vAdPosId){
            long startTs = System.currentTimeMillis();
            this.vAdPosId = vAdPosId;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Sets the virtual position name only.
         */
        public void setVadPosName(final String vadPosName){
            long startTs = System.currentTimeMillis();
            this.vadPosName = vadPosName;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        /**
         * @param weightL 优先级权值，开启智能报价的权值
         */
        public void setWeightL(final int weightL){
            // Writes the field fastjson maps to inSort.
            long startTs = System.currentTimeMillis();
            this.weightL = weightL;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
        }

        @Override
        public boolean equals(final Object o){
            // Same order as the parent: identity, type, canEqual, primitive fields, then object
            // fields. It returns false at the first difference and treats two nulls as equal.
            long startTs = System.currentTimeMillis();
            if (o == this) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return true;
            }
            // Rejects null and non-item objects before the cast, so the cast cannot throw.
            if (!(o instanceof PositionConfigItem)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final PositionConfigItem other = (PositionConfigItem) o;
            // Asks the other object, so a subclass with a stricter canEqual refuses equality from
            // both sides.
            if (!other.canEqual(this)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.isUseModule() != other.isUseModule()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getBidStrategyType() != other.getBidStrategyType()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getAutoStrategyType() != other.getAutoStrategyType()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getAdPositionType() != other.getAdPositionType()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getAdType() != other.getAdType()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getAdStyle() != other.getAdStyle()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getErrorClickRate() != other.getErrorClickRate()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getScreenAdCountDown() != other.getScreenAdCountDown()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            // Long values compare with !=, matching the folded long terms in hashCode.
            if (this.getBestWaiting() != other.getBestWaiting()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getParentBestWaiting() != other.getParentBestWaiting()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getPriorityS() != other.getPriorityS()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getWeightL() != other.getWeightL()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.isMultiLvPrice() != other.isMultiLvPrice()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.isUseIcon() != other.isUseIcon()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getMaxShowCount() != other.getMaxShowCount()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getEcpmLimit() != other.getEcpmLimit()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getProperty() != other.getProperty()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getMuted() != other.getMuted()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.isOpenShare() != other.isOpenShare()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // keeps equals consistent with the bit-pattern hash.
            if (Double.compare(this.getRevealEcpm(), other.getRevealEcpm()) != 0) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.isShakeStatus() != other.isShakeStatus()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getBiddingType() != other.getBiddingType()) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$thirdEcpm = this.getThirdEcpm();
            final Object other$thirdEcpm = other.getThirdEcpm();
            // Boxed thirdEcpm is compared with Double.equals, which follows the same NaN and
            // signed-zero rules as Double.compare.
            if (this$thirdEcpm == null ? other$thirdEcpm != null : !this$thirdEcpm.equals(other$thirdEcpm)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$adProductID = this.getAdProductID();
            final Object other$adProductID = other.getAdProductID();
            if (this$adProductID == null ? other$adProductID != null : !this$adProductID.equals(other$adProductID)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$adPositionID = this.getAdPositionID();
            final Object other$adPositionID = other.getAdPositionID();
            if (this$adPositionID == null ? other$adPositionID != null : !this$adPositionID.equals(other$adPositionID)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$vAdPosId = this.getVAdPosId();
            final Object other$vAdPosId = other.getVAdPosId();
            if (this$vAdPosId == null ? other$vAdPosId != null : !this$vAdPosId.equals(other$vAdPosId)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$vadPosName = this.getVadPosName();
            final Object other$vadPosName = other.getVadPosName();
            if (this$vadPosName == null ? other$vadPosName != null : !this$vadPosName.equals(other$vadPosName)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$stgId = this.getStgId();
            final Object other$stgId = other.getStgId();
            if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$stgName = this.getStgName();
            final Object other$stgName = other.getStgName();
            if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$crowdId = this.getCrowdId();
            final Object other$crowdId = other.getCrowdId();
            if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$autoStrategyId = this.getAutoStrategyId();
            final Object other$autoStrategyId = other.getAutoStrategyId();
            if (this$autoStrategyId == null ? other$autoStrategyId != null : !this$autoStrategyId.equals(other$autoStrategyId)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$moduleId = this.getModuleId();
            final Object other$moduleId = other.getModuleId();
            if (this$moduleId == null ? other$moduleId != null : !this$moduleId.equals(other$moduleId)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$moduleName = this.getModuleName();
            final Object other$moduleName = other.getModuleName();
            if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$cpAdPosId = this.getCpAdPosId();
            final Object other$cpAdPosId = other.getCpAdPosId();
            if (this$cpAdPosId == null ? other$cpAdPosId != null : !this$cpAdPosId.equals(other$cpAdPosId)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$adPosName = this.getAdPosName();
            final Object other$adPosName = other.getAdPosName();
            if (this$adPosName == null ? other$adPosName != null : !this$adPosName.equals(other$adPosName)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$adPositionTypeName = this.getAdPositionTypeName();
            final Object other$adPositionTypeName = other.getAdPositionTypeName();
            if (this$adPositionTypeName == null ? other$adPositionTypeName != null : !this$adPositionTypeName.equals(other$adPositionTypeName)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$adPlatform = this.getAdPlatform();
            final Object other$adPlatform = other.getAdPlatform();
            if (this$adPlatform == null ? other$adPlatform != null : !this$adPlatform.equals(other$adPlatform)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$adId = this.getAdId();
            final Object other$adId = other.getAdId();
            if (this$adId == null ? other$adId != null : !this$adId.equals(other$adId)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$adName = this.getAdName();
            final Object other$adName = other.getAdName();
            if (this$adName == null ? other$adName != null : !this$adName.equals(other$adName)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$adTypeName = this.getAdTypeName();
            final Object other$adTypeName = other.getAdTypeName();
            if (this$adTypeName == null ? other$adTypeName != null : !this$adTypeName.equals(other$adTypeName)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            // Calls getRecordShowCountKey on both items, so a comparison can cache a key in each.
            // Two items whose caps are unset compare equal here, whatever keys they store.
            final Object this$recordShowCountKey = this.getRecordShowCountKey();
            final Object other$recordShowCountKey = other.getRecordShowCountKey();
            if (this$recordShowCountKey == null ? other$recordShowCountKey != null : !this$recordShowCountKey.equals(other$recordShowCountKey)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$ip = this.getIp();
            final Object other$ip = other.getIp();
            if (this$ip == null ? other$ip != null : !this$ip.equals(other$ip)) {
                long totalTs = System.currentTimeMillis() - startTs;
                if (totalTs > 1703816604203L) {
                    System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
                }
                return false;
            }
            // Reached only when all the checks above have passed.
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return true;
        }

        /**
         * Accepts any PositionConfigItem or subclass instance and rejects null. equals calls it on
         * the other side to keep equality symmetric.
         */
        protected boolean canEqual(final Object other){
            long startTs = System.currentTimeMillis();
            boolean re = other instanceof PositionConfigItem;
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

        @Override
        public String toString(){
            // Prints a subset of fields, each after a decoded label: platform id, position id,
            // vAdPosId, bidStrategyType, platform, adId, thirdEcpm, priorityS, weightL, muted,
            // openShare, shakeStatus and biddingType. Fields such as adName or bestWaiting do not
            // appear, and null values print as the text null.
            long startTs = System.currentTimeMillis();
            String re = com.wp.host.StringDecoder.decryptLabel("")
                    + this.getAdProductID()
                    + com.wp.host.StringDecoder.decryptLabel("") + this.getAdPositionID()
                    + com.wp.host.StringDecoder.decryptLabel("") + this.getVAdPosId()
                    + com.wp.host.StringDecoder.decryptLabel("") + this.getBidStrategyType()
                    + com.wp.host.StringDecoder.decryptLabel("") + this.getAdPlatform()
                    + com.wp.host.StringDecoder.decryptLabel("") + this.getAdId()
                    + com.wp.host.StringDecoder.decryptLabel("") + this.getThirdEcpm()
                    + com.wp.host.StringDecoder.decryptLabel("") + this.getPriorityS()
                    + com.wp.host.StringDecoder.decryptLabel("") + this.getWeightL()
                    + com.wp.host.StringDecoder.decryptLabel("") + this.getMuted()
                    + com.wp.host.StringDecoder.decryptLabel("") + this.isOpenShare()
                    + com.wp.host.StringDecoder.decryptLabel("") + this.isShakeStatus()
                    + com.wp.host.StringDecoder.decryptLabel("") + this.getBiddingType()
                    + com.wp.host.StringDecoder.decryptLabel("");
            long totalTs = System.currentTimeMillis() - startTs;
            if (totalTs > 1703816604203L) {
                System.out.println(totalTs + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return re;
        }

    }

}
