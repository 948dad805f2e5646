/*
 * Plain data holder for one ROM profile: device identity (manufacturer, brand, model), ROM and OS
 * versions, the package, activity and component used to reach a settings page, and display text
 * such as titles, hints, tips and labels. Each field has a getter and setter with no checks,
 * copying or defaults, so unset object fields read as null and unset int fields as 0. The
 * Integer-keyed maps hold strings per numeric key, and the class itself gives those keys no
 * meaning.
 */
package unnamed;

import java.util.Map;

public class RomInfo {
    private String manufacturer;
    private String brand;
    private String model;
    private String appPackage;
    private String activityName;
    /**
     * Numeric ROM type code; it stays 0 until setRomType is called.
     */
    private int romType;
    /**
     * Stored by reference: the array passed to setSupportedVersions is the very one
     * getSupportedVersions returns, so later changes to it by either side show through.
     */
    private int[] supportedVersions;
    private String romVersion;
    private String osVersion;
    private String pageTitle;
    /**
     * Each of these Integer-keyed maps is kept as the caller's own map instance, not a copy, so
     * edits made through a getter change this object's data.
     */
    private Map<Integer, String> actionIntents;
    private Map<Integer, String> settingsIntents;
    private Map<Integer, String> resultMap;
    private String helpUrl;
    private String description;
    private String guideText;
    /**
     * Declared as Map<String, String>, but getExtras hands it out as a raw Map, so callers reading
     * entries get Object and must cast.
     */
    private Map<String, String> extras;
    private Map<Integer, String> textMap;
    private String hint;
    private String componentName;
    private String targetName;
    /**
     * count and status are plain ints with no range check; any value, negatives included, is
     * accepted and returned unchanged.
     */
    private int count;
    private String intentAction;
    private String displayName;
    private String tip;
    private int status;
    private String summary;
    private String category;
    private Map<Integer, String> mapping;
    private String label;
    private String locale;

    public String getPageTitle() {
        return this.pageTitle;
    }

    public Map<Integer, String> getTextMap() {
        return this.textMap;
    }

    public Map<Integer, String> getSettingsIntents() {
        return this.settingsIntents;
    }

    public void setModel(String str) {
        this.model = str;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setGuideText(String str) {
        this.guideText = str;
    }

    public void setExtras(Map<String, String> map) {
        this.extras = map;
    }

    public int getRomType() {
        return this.romType;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getLocale() {
        return this.locale;
    }

    /**
     * Returns the stored array itself, or null if no array was ever set.
     */
    public int[] getSupportedVersions() {
        return this.supportedVersions;
    }

    public String getRomVersion() {
        return this.romVersion;
    }

    public String getActivityName() {
        return this.activityName;
    }

    public void setMapping(Map<Integer, String> map) {
        this.mapping = map;
    }

    public void setTextMap(Map<Integer, String> map) {
        this.textMap = map;
    }

    public void setPageTitle(String str) {
        this.pageTitle = str;
    }

    public int getStatus() {
        return this.status;
    }

    public void setHint(String str) {
        this.hint = str;
    }

    public String getTargetName() {
        return this.targetName;
    }

    public void setRomVersion(String str) {
        this.romVersion = str;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setActionIntents(Map<Integer, String> map) {
        this.actionIntents = map;
    }

    public String getLabel() {
        return this.label;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public String getHelpUrl() {
        return this.helpUrl;
    }

    public void setTargetName(String str) {
        this.targetName = str;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public Map<Integer, String> getActionIntents() {
        return this.actionIntents;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getTip() {
        return this.tip;
    }

    public String getDescription() {
        return this.description;
    }

    public void setIntentAction(String str) {
        this.intentAction = str;
    }

    public String getComponentName() {
        return this.componentName;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public int getCount() {
        return this.count;
    }

    public void setDisplayName(String str) {
        this.displayName = str;
    }

    public void setRomType(int i) {
        this.romType = i;
    }

    public String getAppPackage() {
        return this.appPackage;
    }

    public String getCategory() {
        return this.category;
    }

    public void setSupportedVersions(int[] iArr) {
        this.supportedVersions = iArr;
    }

    public void setComponentName(String str) {
        this.componentName = str;
    }

    public String getGuideText() {
        return this.guideText;
    }

    public void setAppPackage(String str) {
        this.appPackage = str;
    }

    public String getModel() {
        return this.model;
    }

    public Map<Integer, String> getResultMap() {
        return this.resultMap;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public String getHint() {
        return this.hint;
    }

    public void setResultMap(Map<Integer, String> map) {
        this.resultMap = map;
    }

    public void setTip(String str) {
        this.tip = str;
    }

    public void setSettingsIntents(Map<Integer, String> map) {
        this.settingsIntents = map;
    }

    public void setHelpUrl(String str) {
        this.helpUrl = str;
    }

    public void setManufacturer(String str) {
        this.manufacturer = str;
    }

    public String getBrand() {
        return this.brand;
    }

    /**
     * Raw return type; the unchecked view lets a caller put non-String entries into the underlying
     * map.
     */
    public Map getExtras() {
        return this.extras;
    }

    public void setOsVersion(String str) {
        this.osVersion = str;
    }

    public Map<Integer, String> getMapping() {
        return this.mapping;
    }

    public void setCategory(String str) {
        this.category = str;
    }

    /**
     * The locale is kept as a plain String; no parsing or format check happens here.
     */
    public void setLocale(String str) {
        this.locale = str;
    }

    public void setSummary(String str) {
        this.summary = str;
    }

    public void setBrand(String str) {
        this.brand = str;
    }

    public String getIntentAction() {
        return this.intentAction;
    }

    /**
     * Like every setter here, this overwrites the previous value outright and accepts null.
     */
    public void setActivityName(String str) {
        this.activityName = str;
    }
}
