/*
 * Works out a numeric ROM id for the current device. A single shared instance takes rule entries
 * from ConfigLoader, and detectRomId returns the id of the first entry, in the map's iteration
 * order, whose rules all pass. Each rule is checked by matchesEntry, which picks a comparison by
 * key: system properties, SDK level, a version code from AppUtils2, a ROM version code, or cached
 * Build fields. When no entry matches, the upper-cased Build.BRAND decides between one fixed id
 * and UNKNOWN_ROM_ID. getRomId caches the result, and setForcedRomId overrides it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.test.rommatch.util.AppContextHolder;
import com.test.rommatch.util.VersionUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RomDetector2 {
    private static final String LOG_TAG =com.wp.host.StringDecoder.decryptLabel("");
    /**
     * Returned when nothing matches. getRomId also reads this value as "not yet detected" and
     * reruns detection when it sees it.
     */
    public static final int UNKNOWN_ROM_ID = 902;
    public static final String TYPE_ROM_PROPERTY = com.wp.host.StringDecoder.decryptLabel("");
    private static final String TYPE_MARKER = com.wp.host.StringDecoder.decryptLabel("");
    private static final String OP_EQUAL = com.wp.host.StringDecoder.decryptLabel("");
    private static final String OP_GREATER_EQUAL = com.wp.host.StringDecoder.decryptLabel("");
    private static final String OP_LESS_EQUAL = com.wp.host.StringDecoder.decryptLabel("");
    private static final String OP_GREATER = com.wp.host.StringDecoder.decryptLabel("");
    private static final String OP_NOT_EQUAL = com.wp.host.StringDecoder.decryptLabel("");
    private static final String OP_LESS = com.wp.host.StringDecoder.decryptLabel("");
    private static final String OP_CONTAINS = com.wp.host.StringDecoder.decryptLabel("");
    private static final String OP_INDEX_OF = com.wp.host.StringDecoder.decryptLabel("");
    private static final String OP_LAST_INDEX_OF = com.wp.host.StringDecoder.decryptLabel("");
    private static final String KEY_ID = com.wp.host.StringDecoder.decryptLabel("");
    private static final String KEY_DISPLAY = com.wp.host.StringDecoder.decryptLabel("");
    private static final String KEY_PRODUCT = com.wp.host.StringDecoder.decryptLabel("");
    private static final String KEY_DEVICE = com.wp.host.StringDecoder.decryptLabel("");
    private static final String KEY_MANUFACTURER = com.wp.host.StringDecoder.decryptLabel("");
    private static final String KEY_BRAND = com.wp.host.StringDecoder.decryptLabel("");
    private static final String KEY_RELEASE = com.wp.host.StringDecoder.decryptLabel("");
    private static final String KEY_SDK_VERSION = com.wp.host.StringDecoder.decryptLabel("");
    private static final String PREFIX_PROPERTY = com.wp.host.StringDecoder.decryptLabel("");
    // 缓存加载到的 ROM 信息
    private ConfigLoader romInfoLoader;
    // 缓存获取到的 ROM id
    private int romId = UNKNOWN_ROM_ID;
    // 上下文
    private Context context;
    // 基本信息缓存
    private Map buildInfo = new HashMap();
    /**
     * Low byte of the last loaded config's code. While it is 0, getRomId reruns detection on every
     * call; since (byte) 256 is also 0, a code of 256 counts as unset too.
     */
    private byte resultCode = 0;
    /**
     * -1 means no override. Any other value is returned by getRomId without running detection.
     */
    private int forcedRomId = -1;
    /**
     * Built on the first getInstance call; later calls return it and ignore their Context
     * argument.
     */
    private static RomDetector2 instance;

    public static RomDetector2 getInstance(Context context) {
        if (instance == null) {
            instance = new RomDetector2(context);
        }
        return instance;
    }

    /**
     * Case-insensitive test of the rule text against the device text. Any null or empty input, or
     * an unrecognised operator, gives false. The contains operator is matched on its exact
     * spelling, while the other operator names are compared ignoring case.
     */
    private boolean matchesText(String ruleText, String deviceText, String op) {
        if (ruleText == null || deviceText == null || op == null ||
                ruleText.isEmpty() || deviceText.isEmpty() || op.isEmpty()) {
            return false;
        }

        String ruleLower = ruleText.toLowerCase();
        String deviceLower = deviceText.toLowerCase();

        if (op.equals(OP_CONTAINS)) {
            return deviceLower.contains(ruleLower);
        }
        if (op.equalsIgnoreCase(OP_EQUAL)) {
            return deviceLower.equals(ruleLower);
        }
        if (op.equalsIgnoreCase(OP_INDEX_OF)) {
            return deviceLower.indexOf(ruleLower) >= 0;
        }
        // Not-equal here means the rule text occurs nowhere in the device text: rule "abc" against
        // device "xabcx" gives false.
        if (op.equalsIgnoreCase(OP_NOT_EQUAL)) {
            return deviceLower.indexOf(ruleLower) < 0;
        }
        if (op.equalsIgnoreCase(OP_LAST_INDEX_OF)) {
            return deviceLower.lastIndexOf(ruleLower) >= 0;
        }
        return false;
    }

    /**
     * Rules with any key other than the SDK level pass automatically. Only SDK rules are really
     * compared, and a non-numeric value makes the rule fail.
     */
    private boolean matchesSdkRule(RomRuleSet.RomRule rule) {
        if (rule == null) {
            return false;
        }
        String key = rule.getKey();
        if (!key.equals(KEY_SDK_VERSION)) {
            return true;
        }
        int sdk = Build.VERSION.SDK_INT;
        try {
            return compareSdk(Integer.parseInt(rule.getValue()), sdk, rule.getOperator());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * One reserved key yields the ROM name followed by its version. Keys with the property prefix
     * are read as system properties, and any other key yields an empty result.
     */
    public static String resolveProperty(String key) {
        if (key.equals(com.wp.host.StringDecoder.decryptLabel(""))) {
            return RomUtils2.getRomName() + RomUtils2.getRomVersion();
        } else if (key.startsWith(PREFIX_PROPERTY)) {
            // 获取系统属性
            return RomUtils2.getSystemProperty(key, "");
        }
        return "";
    }

    /**
     * currentVersion is the device value and targetVersion the rule value. For example,
     * greater-or-equal with target 9 and current 10 gives true; an empty or unrecognised operator
     * gives false.
     */
    private boolean compareVersion(int targetVersion, int currentVersion, String op) {
        if (op.isEmpty()) {
            return false;
        }
        if (op.equals(OP_NOT_EQUAL)) {
            return currentVersion != targetVersion;
        }
        if (op.equals(OP_EQUAL)) {
            return currentVersion == targetVersion;
        }
        if (op.equals(OP_GREATER_EQUAL)) {
            return currentVersion >= targetVersion;
        }
        if (op.equals(OP_GREATER)) {
            return currentVersion > targetVersion;
        }
        if (op.equals(OP_LESS_EQUAL)) {
            return currentVersion <= targetVersion;
        }
        if (op.equals(OP_LESS)) {
            return currentVersion < targetVersion;
        }
        return false;
    }

    /**
     * Picks the comparison by key in this order: property prefix, SDK level, version code, ROM
     * version code, then cached Build fields. Because the prefix test comes first, any key
     * carrying the prefix is handled as a system property.
     */
    private boolean matchesEntry(RomRuleSet.RomRule rule) {
        if (rule == null) {
            return false;
        }
        if (rule.getKey().startsWith(PREFIX_PROPERTY)) {
            // 匹配自定义属性
            String propValue = resolveProperty(rule.getKey());
            String toMatch = rule.getValue();
            return matchesText(toMatch, propValue, rule.getOperator());
        } else if (rule.getKey().equals(KEY_SDK_VERSION)) {
            // 匹配 sdk 版本
            int sdk = Build.VERSION.SDK_INT;
            try {
                return compareSdk(Integer.parseInt(rule.getValue()), sdk, rule.getOperator());
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else if (TextUtils.equals(TYPE_ROM_PROPERTY, rule.getKey())) {
            // 匹配版本号
            int versionCode = AppUtils2.getVersionCode(this.context);
            int versionValue;
            // A non-numeric rule value makes the rule fail here, before anything is logged.
            try {
                versionValue = Integer.parseInt(rule.getValue());
            } catch (Exception e) {
                return false;
            }
            Logger2.info(LOG_TAG,
                    com.wp.host.StringDecoder.decryptLabel("") + versionCode + com.wp.host.StringDecoder.decryptLabel("") + versionValue + com.wp.host.StringDecoder.decryptLabel("") + rule.getValue());
            return this.matchesVersionRule(versionCode, versionValue, rule);
        } else if (TextUtils.equals(com.wp.host.StringDecoder.decryptLabel(""), rule.getKey())) {
            // 匹配系统版本
            int sdk = VersionUtils.getRomVersionCode(this.context);

            int romVersion;
            try {
                romVersion = Integer.parseInt(rule.getValue());
            } catch (Exception e) {
                return false;
            }

            // The rule value is the target and VersionUtils' ROM version code is the current
            // value, so "greater than 8" passes on ROM version 9.
            return compareVersion(romVersion, sdk, rule.getOperator());
        } else {
            // Other keys are looked up among the cached Build fields. A key missing from the map
            // yields an empty device value, which matchesText always rejects.
            try {
                // 获取基本属性
                return matchesText(rule.getValue(), getBuildInfo(rule.getKey()), rule.getOperator());
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Checks the operators in a different order from compareVersion, but each one maps to the same
     * kind of comparison. An empty or unrecognised operator gives false.
     */
    private boolean matchesVersionRule(int romVersion, int targetVersion, RomRuleSet.RomRule rule) {
        String op = rule.getOperator();
        if (TextUtils.isEmpty(op)) {
            return false;
        } else if (op.equals(OP_GREATER)) {
            return romVersion > targetVersion;
        } else if (op.equals(OP_EQUAL)) {
            return romVersion == targetVersion;
        } else if (op.equals(OP_LESS)) {
            return romVersion < targetVersion;
        } else if (op.equals(OP_LESS_EQUAL)) {
            return romVersion <= targetVersion;
        } else {
            return op.equals(OP_GREATER_EQUAL) ? romVersion >= targetVersion : false;
        }
    }

    /**
     * 比较sdk版本号
     *
     * @param targetSdk  规则Sdk版本号
     * @param deviceSdk  设备sdk版本
     * @param compareOp 比较符
     * @return 是否通过判断
     */
    private boolean compareSdk(int targetSdk, int deviceSdk, String compareOp) {
        // Same rule as compareVersion: target 26 with the less-than operator on a device at SDK 24
        // returns true.
        if (compareOp.isEmpty()) {
            return false;
        }
        if (compareOp.equals(OP_NOT_EQUAL)) {
            return deviceSdk != targetSdk;
        }
        if (compareOp.equals(OP_EQUAL)) {
            return deviceSdk == targetSdk;
        }
        if (compareOp.equals(OP_GREATER_EQUAL)) {
            return deviceSdk >= targetSdk;
        }
        if (compareOp.equals(OP_GREATER)) {
            return deviceSdk > targetSdk;
        }
        if (compareOp.equals(OP_LESS_EQUAL)) {
            return deviceSdk <= targetSdk;
        }
        if (compareOp.equals(OP_LESS)) {
            return deviceSdk < targetSdk;
        }
        return false;
    }

    private String getBuildInfo(String key) {
        // loadBuildInfo always puts all eight keys, so after the first call the map is never empty
        // and the fill runs only once per instance.
        if (this.buildInfo.isEmpty()) {
            this.loadBuildInfo();
        }
        Object temp = this.buildInfo.get(key);
        if (temp == null) {
            return "";
        }
        return (String) temp;
    }

    /**
     * Keeps the application context when there is one, otherwise the given context, and uses
     * AppContextHolder's context when null is passed.
     */
    private RomDetector2(Context context) {
        if (context != null) {
            if (context.getApplicationContext() != null) {
                this.context = context.getApplicationContext();
            } else {
                this.context = context;
            }
        } else {
            this.context = AppContextHolder.getInstance().getContext();
        }
        this.romInfoLoader = ConfigLoader.getInstance(this.context);
    }

    private void loadBuildInfo() {
        String sdkVersion = "";

        try {
            // The SDK level is stored as text so that it can share the string map with the other
            // Build fields.
            sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        } catch (Exception e) {
        }

        this.buildInfo.put(KEY_BRAND, Build.BRAND);
        this.buildInfo.put(KEY_DEVICE, Build.DEVICE);
        this.buildInfo.put(KEY_DISPLAY, Build.DISPLAY);
        this.buildInfo.put(KEY_ID, Build.ID);
        this.buildInfo.put(KEY_MANUFACTURER, Build.MANUFACTURER);
        this.buildInfo.put(KEY_RELEASE, Build.VERSION.RELEASE);
        this.buildInfo.put(KEY_SDK_VERSION, sdkVersion);
        this.buildInfo.put(KEY_PRODUCT, Build.PRODUCT);
    }

    public void setForcedRomId(int romId) {
        this.forcedRomId = romId;
    }

    /**
     * Returns 0 when there is no loader or the loader has no config.
     */
    public synchronized int getLoaderCode() {
        return this.romInfoLoader != null && this.romInfoLoader.getConfig() != null
                ? this.romInfoLoader.getConfig().getCode() : 0;
    }

    /**
     * A forced id replaces any detected one. Otherwise detection runs when nothing is cached or
     * the stored code is 0, so with no config loaded it reruns on every call. On an error the
     * trace is printed and the previous romId is returned.
     */
    public synchronized int getRomId(boolean refresh) {
        try {
            if (this.forcedRomId != -1) {
                this.romId = this.forcedRomId;
            } else {
                if (this.romId == UNKNOWN_ROM_ID || this.resultCode == 0) {
                    this.romId = this.detectRomId();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Logger2.debug(LOG_TAG, com.wp.host.StringDecoder.decryptLabel("") + this.romId);
        return this.romId;
    }

    public int detectRomId() {
        RomInfoResult result = null;
        try {
            result = this.romInfoLoader.getConfig();
            Logger2.debug(LOG_TAG, com.wp.host.StringDecoder.decryptLabel(""));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (result != null) {
            // Set before matching, so getRomId can tell a loaded config apart from none.
            resultCode = (byte) result.getCode();
            Iterator iterator = result.getEntries().values().iterator();
            RomInfoEntry entry;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                entry = (RomInfoEntry) iterator.next();
                // Entries with a null value, rule set or rule list are skipped. An entry with an
                // empty rule list matches at once, because allEntriesMatch starts as true.
                if (entry == null) {
                    continue;
                }
                RomRuleSet ruleSet = entry.getRuleSet();
                if (ruleSet == null) {
                    continue;
                }
                List ruleList = ruleSet.getRules();
                if (ruleList == null) {
                    continue;
                }
                boolean allEntriesMatch = true;
                Iterator iterator1 = ruleList.iterator();
                RomRuleSet.RomRule rule;
                while (iterator1.hasNext()) {
                    rule = (RomRuleSet.RomRule) iterator1.next();
                    // The first failing rule rejects the entry, and the loop moves on to the next
                    // entry.
                    if (!matchesEntry(rule)) {
                        allEntriesMatch = false;
                        break;
                    }
                }
                if (allEntriesMatch) {
                    return entry.getRomId();
                }
            }
        }

        // Fallback used when there is no config or no entry matched.
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return UNKNOWN_ROM_ID;
        }
        brand = brand.toUpperCase();
        // Only one brand hash is handled. The text is compared as well because different strings
        // can share a hash, and a mismatch falls through to default, returning UNKNOWN_ROM_ID.
        switch (brand.hashCode()) {
            case 2634924:
                if (brand.equals(com.wp.host.StringDecoder.decryptLabel(""))) {
                    // DeviceChecks.setFlagged runs only on this path, before the fixed id 1000 is
                    // returned.
                    DeviceChecks.setFlagged();
                    return 1000;
                }
            default:
                return UNKNOWN_ROM_ID;
        }
    }
}
