/*
 * Holds a nested ad strategy configuration as plain mutable data: the outer object keeps two lists
 * of tables, each table keeps a list of items, and each item keeps a list of ecpm intervals plus a
 * list of platform strings. Equality and hashing are value based and descend through those lists,
 * so two configs are equal only when every nested element matches field by field and in list
 * order. Every method apart from the constructors reads System.currentTimeMillis at entry and
 * again on each return path, and compares the difference with a long constant before printing.
 * Setters store the given references directly, with no validation or synchronization.
 */
package com.xm.ark.adcore.ad.data;

import com.wp.host.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动策略配置。
 * <p>
 * 每个方法都会测量自身耗时，超过固定阈值时打印耗时。
 */
public class AutoStrategyConfig {

    public static final int MANUAL_CONFIG = 2;

    public static final int AUTO_CONFIG = 5;

    /**
     * Null until setAutoStrategies is called. hashCode substitutes 43 for null, and equals treats
     * two null lists as equal and a null list as unequal to any non-null list, even an empty one.
     */
    private ArrayList<AutoStrategyConfigTables> autoStrategies;

    /**
     * Treated exactly like autoStrategies in toString, hashCode and equals. A new field has to be
     * added to all three in the same way, or equal objects could end up with different hashes.
     */
    private ArrayList<AutoStrategyConfigTables> autoV2Strategies;

    /**
     * Leaves both lists null, so every reader of the getters must tolerate null.
     */
    public AutoStrategyConfig() {
    }

    @Override
    public String toString() {

        // Elapsed milliseconds are compared against this local constant. It is declared separately
        // in each method, so changing the threshold means editing every copy.
        final long TOKEN = 1703816604200L;
        // Start time is taken before any work, so the measured span covers the nested getter calls
        // below, which run their own timing as well.
        long passStamp = System.currentTimeMillis();

        // String concatenation renders a null list as "null". A non-null list goes through
        // ArrayList.toString, which calls each table's toString, which in turn calls the items'
        // and intervals' toString, so one call walks the whole tree.
        String classString = StringDecoder.decryptLabel("") +
                this.getAutoStrategies() +
                StringDecoder.decryptLabel("") +
                this.getAutoV2Strategies() +
                StringDecoder.decryptLabel("");

        // passStamp is reused: it held the start time and now holds the elapsed milliseconds.
        passStamp = System.currentTimeMillis() - passStamp;
        if (passStamp > TOKEN) {
            // Output goes to standard out, not to a logger.
            System.out.println(passStamp + StringDecoder.decryptLabel(""));
        }

        return classString;
    }

    @Override
    public int hashCode() {

        final long TOKEN = 1703816604200L;
        long passStamp = System.currentTimeMillis();

        // Worked example with both lists null: 1*59+43 = 102, then 102*59+43 = 6061. Int
        // arithmetic wraps silently on overflow for large list hashes, which is harmless for
        // hashing.
        final int PRIME = 59;
        int result = 1;
        // Goes through the getter rather than the field, so a subclass that overrides the getter
        // changes the hash too. equals reads the lists the same way.
        ArrayList<AutoStrategyConfigTables> auto = this.getAutoStrategies();
        // ArrayList.hashCode combines the element hashes in order, so reordering tables changes
        // the result.
        result = result * PRIME + (auto == null ? 43 : auto.hashCode());
        ArrayList<AutoStrategyConfigTables> autoV2 = this.getAutoV2Strategies();
        result = result * PRIME + (autoV2 == null ? 43 : autoV2.hashCode());

        passStamp = System.currentTimeMillis() - passStamp;
        if (passStamp > TOKEN) {
            System.out.println(passStamp + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    /**
     * Each of the six return paths recomputes the elapsed time and may print before returning. A
     * new exit path should repeat that block to keep behaviour uniform.
     */
    @Override
    public boolean equals(Object o) {

        final long TOKEN = 1703816604200L;
        long passStamp = System.currentTimeMillis();

        // The identity short-circuit returns true before any list comparison.
        if (o == this) {
            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without throwing.
        if (!(o instanceof AutoStrategyConfig)) {
            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final AutoStrategyConfig other = (AutoStrategyConfig) o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass narrows canEqual. Because this class is not final, that check is needed in
        // addition to instanceof.
        if (!other.canEqual((Object) this)) {
            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }
            return false;
        }
        final Object this$adAutoStrategyTables = this.getAutoStrategies();
        final Object other$adAutoStrategyTables = other.getAutoStrategies();
        // Null-safe comparison: both null counts as equal and exactly one null as unequal.
        // Otherwise ArrayList.equals compares sizes and then the elements pairwise in order, using
        // AutoStrategyConfigTables.equals.
        if (this$adAutoStrategyTables == null ? other$adAutoStrategyTables != null : !this$adAutoStrategyTables.equals(other$adAutoStrategyTables)) {

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }
            return false;
        }

        // Reached only when the first lists matched, so the second list decides the outcome.
        final Object this$autoV2Strategies = this.getAutoV2Strategies();
        final Object other$autoV2Strategies = other.getAutoV2Strategies();
        if (this$autoV2Strategies == null ? other$autoV2Strategies != null : !this$autoV2Strategies.equals(other$autoV2Strategies)) {
            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }
            return false;
        }

        passStamp = System.currentTimeMillis() - passStamp;
        if (passStamp > TOKEN) {
            System.out.println(passStamp + StringDecoder.decryptLabel(""));
        }
        return true;
    }

    /**
     * Returns true for this class and any subclass. The flag starts false and is only raised by
     * the instanceof check, so null yields false.
     */
    protected boolean canEqual(Object other) {

        final long TOKEN = 1703816604200L;
        long passStamp = System.currentTimeMillis();
        boolean flag = false;
        if(other instanceof AutoStrategyConfig) {
            flag = true;
        }

        passStamp = System.currentTimeMillis() - passStamp;
        if (passStamp > TOKEN) {
            System.out.println(passStamp + StringDecoder.decryptLabel(""));
        }

        return flag;
    }

    /**
     * Returns the live list, not a copy. Changes the caller makes show up here and alter hashCode,
     * so an instance used as a hash key must not be mutated while it is in the map.
     */
    public ArrayList<AutoStrategyConfigTables> getAutoStrategies() {

        final long TOKEN = 1703816604200L;
        long passStamp = System.currentTimeMillis();
        ArrayList<AutoStrategyConfigTables> flag = this.autoStrategies;

        passStamp = System.currentTimeMillis() - passStamp;
        if (passStamp > TOKEN) {
            System.out.println(passStamp + StringDecoder.decryptLabel(""));
        }

        return flag;
    }

    public ArrayList<AutoStrategyConfigTables> getAutoV2Strategies() {

        final long TOKEN = 1703816604200L;
        long passStamp = System.currentTimeMillis();
        ArrayList<AutoStrategyConfigTables> flag = this.autoV2Strategies;

        passStamp = System.currentTimeMillis() - passStamp;
        if (passStamp > TOKEN) {
            System.out.println(passStamp + StringDecoder.decryptLabel(""));
        }

        return flag;
    }

    /**
     * Stores the caller's list by reference and accepts null. Later changes to that list by the
     * caller affect this object.
     */
    public void setAutoStrategies(ArrayList<AutoStrategyConfigTables> autoStrategies) {

        final long TOKEN = 1703816604200L;
        long passStamp = System.currentTimeMillis();
        this.autoStrategies = autoStrategies;

        passStamp = System.currentTimeMillis() - passStamp;
        if (passStamp > TOKEN) {
            System.out.println(passStamp + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Same reference semantics as setAutoStrategies, with null accepted.
     */
    public void setAutoV2Strategies(ArrayList<AutoStrategyConfigTables> autoV2Strategies) {

        final long TOKEN = 1703816604200L;
        long passStamp = System.currentTimeMillis();
        this.autoV2Strategies = autoV2Strategies;

        passStamp = System.currentTimeMillis() - passStamp;
        if (passStamp > TOKEN) {
            System.out.println(passStamp + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * One table groups a list of items with an id string, an int position type and a url string.
     * The class is final, so equals relies on instanceof alone and has no canEqual.
     */
    public static final class AutoStrategyConfigTables {

        private ArrayList<AutoStrategyConfigItem> adAutoStrategyTables;

        private String autoStrategyId;

        private int adPositionType;

        private String url;

        public AutoStrategyConfigTables() {
        }

        @Override
        public String toString() {

            // The threshold literal here is separate from the outer class's one and is again
            // repeated in each method of this class.
            final long TOKEN = 1703816604199L;
            long passStamp = System.currentTimeMillis();
            // Field order in the output is: item list, id, position type, url. A null reference
            // prints as "null", and the int prints as its decimal value.
            String result = StringDecoder.decryptLabel("") + this.getAdAutoStrategyTables() +
                    StringDecoder.decryptLabel("") + this.getAutoStrategyId() + StringDecoder.decryptLabel("") + this.getAdPositionType() + StringDecoder.decryptLabel("") + this.getUrl() + StringDecoder.decryptLabel("");

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return result;
        }

        @Override
        public int hashCode() {

            final long TOKEN = 1703816604199L;
            long passStamp = System.currentTimeMillis();

            // Worked example with position type 0 and all three references null: 59, then 3524,
            // then 207959, then 12269624. The int field is mixed in first, matching the order
            // equals checks it.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getAdPositionType();
            final Object $adAutoStrategyTables = this.getAdAutoStrategyTables();
            // The list hash depends on each item's hashCode, so it changes whenever any nested
            // item or interval changes.
            result = result * PRIME + ($adAutoStrategyTables == null ? 43 : $adAutoStrategyTables.hashCode());
            final Object $adAutoStrategyId = this.getAutoStrategyId();
            result = result * PRIME + ($adAutoStrategyId == null ? 43 : $adAutoStrategyId.hashCode());
            final Object $url = this.getUrl();
            result = result * PRIME + ($url == null ? 43 : $url.hashCode());

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return result;
        }

        /**
         * Fields are checked from cheapest to costliest: the int first, then the item list, then
         * the two strings. The first mismatch returns false.
         */
        @Override
        public boolean equals(Object o) {

            final long TOKEN = 1703816604199L;
            long passStamp = System.currentTimeMillis();

            if (o == this) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > TOKEN) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return true;
            }
            // Being final, this class can use instanceof alone as a guarantee that no subclass
            // narrows equality, so no canEqual call follows.
            if (!(o instanceof AutoStrategyConfigTables)) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > TOKEN) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final AutoStrategyConfigTables other = (AutoStrategyConfigTables) o;
            // A primitive comparison; a table that was never given a position type compares as 0.
            if (this.getAdPositionType() != other.getAdPositionType()) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > TOKEN) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$adAutoStrategyTables = this.getAdAutoStrategyTables();
            final Object other$adAutoStrategyTables = other.getAdAutoStrategyTables();

            // The list comparison calls AutoStrategyConfigItem.equals on each pair, which in turn
            // compares the interval lists.
            if (this$adAutoStrategyTables == null ? other$adAutoStrategyTables != null : !this$adAutoStrategyTables.equals(other$adAutoStrategyTables)) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > TOKEN) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }

            final Object this$adAutoStrategyId = this.getAutoStrategyId();
            final Object other$adAutoStrategyId = other.getAutoStrategyId();
            // String.equals is case sensitive, so ids that differ only in case are unequal.
            if (this$adAutoStrategyId == null ? other$adAutoStrategyId != null : !this$adAutoStrategyId.equals(other$adAutoStrategyId)) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > TOKEN) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }
            final Object this$url = this.getUrl();
            final Object other$url = other.getUrl();
            // The url is compared as a plain string with no normalization, so trailing slashes or
            // different casing make two tables unequal.
            if (this$url == null ? other$url != null : !this$url.equals(other$url)) {

                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > TOKEN) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }
            return true;
        }

        /**
         * Returns the live item list. Mutating it changes this table's hashCode and equality.
         */
        public ArrayList<AutoStrategyConfigItem> getAdAutoStrategyTables() {

            final long TOKEN = 1703816604199L;
            long passStamp = System.currentTimeMillis();
            ArrayList<AutoStrategyConfigItem> flag = this.adAutoStrategyTables;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return flag;
        }

        /**
         * The primitive field defaults to 0 when no setter has run.
         */
        public int getAdPositionType() {

            final long TOKEN = 1703816604199L;
            long passStamp = System.currentTimeMillis();
            int flag = this.adPositionType;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return flag;
        }

        /**
         * May return null when the id was never set.
         */
        public String getAutoStrategyId() {

            final long TOKEN = 1703816604199L;
            long passStamp = System.currentTimeMillis();
            String flag = this.autoStrategyId;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return flag;
        }

        /**
         * May return null when the url was never set.
         */
        public String getUrl() {

            final long TOKEN = 1703816604199L;
            long passStamp = System.currentTimeMillis();
            String flag = this.url;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return flag;
        }

        /**
         * Keeps the caller's list reference; null is accepted and later shows up as "null" in
         * toString.
         */
        public void setAdAutoStrategyTables(ArrayList<AutoStrategyConfigItem> adAutoStrategyTables) {

            final long TOKEN = 1703816604199L;
            long passStamp = System.currentTimeMillis();
            this.adAutoStrategyTables = adAutoStrategyTables;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

        }

        /**
         * Any int is accepted with no range check.
         */
        public void setAdPositionType(int adPositionType) {

            final long TOKEN = 1703816604199L;
            long passStamp = System.currentTimeMillis();
            this.adPositionType = adPositionType;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

        }

        /**
         * No trimming or validation is done; an empty string is stored as given.
         */
        public void setAutoStrategyId(String autoStrategyId) {

            final long TOKEN = 1703816604199L;
            long passStamp = System.currentTimeMillis();
            this.autoStrategyId = autoStrategyId;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

        }

        /**
         * The url is stored verbatim, with no format check.
         */
        public void setUrl(String url) {

            final long TOKEN = 1703816604199L;
            long passStamp = System.currentTimeMillis();
            this.url = url;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > TOKEN) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

        }

    }

    /**
     * One item combines an abscissa, a pair of bid price bounds, a list of ecpm intervals and a
     * list of platform names. The class is final, so equals relies on instanceof alone.
     */
    public static final class AutoStrategyConfigItem {
        /**
         * 横坐标
         */
        private int abscissa;

        /**
         * 请求的底价格区间
         */
        private int bidPriceHigh;

        /**
         * 请求的底价格区间
         */
        private int bidPriceLow;

        /**
         * Null until set. It is compared element by element through EcpmInterval.equals.
         */
        private ArrayList<EcpmInterval> autoStrategyDetails;

        /**
         * Declared as List rather than ArrayList, so any List implementation can be stored.
         * List.equals compares elements in order across implementations, so an ArrayList and
         * another List holding the same strings are equal.
         */
        private List<String> adPlatforms;

        public AutoStrategyConfigItem() {
        }

        @Override
        public String toString() {

            // Unlike the outer classes, this class writes the threshold as an inline literal in
            // each comparison instead of a local constant.
            long passStamp = System.currentTimeMillis();
            // Output order: abscissa, high bound, low bound, interval list, platform list.
            String result = StringDecoder.decryptLabel("") + this.getAbscissa() + StringDecoder.decryptLabel("") + this.getBidPriceHigh() +
                    StringDecoder.decryptLabel("") + this.getBidPriceLow() + StringDecoder.decryptLabel("") + this.getAutoStrategyDetails()
                    + StringDecoder.decryptLabel("") + this.getAdPlatforms() + StringDecoder.decryptLabel("");

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return result;

        }

        @Override
        public int hashCode() {

            // Worked example with abscissa 1, high 10, low 5 and both lists null: 60, 3550,
            // 209455, 12357888, then 729115435.
            long passStamp = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getAbscissa();
            result = result * PRIME + this.getBidPriceHigh();
            // Nothing here or in the setters enforces bidPriceLow <= bidPriceHigh. Swapped bounds
            // are stored and hashed like any other values.
            result = result * PRIME + this.getBidPriceLow();
            final Object $autoStrategyDetails = this.getAutoStrategyDetails();
            result = result * PRIME + ($autoStrategyDetails == null ? 43 : $autoStrategyDetails.hashCode());
            final Object $adPlatforms = this.getAdPlatforms();
            result = result * PRIME + ($adPlatforms == null ? 43 : $adPlatforms.hashCode());

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }
            return result;
        }

        @Override
        public boolean equals(Object o) {

            long passStamp = System.currentTimeMillis();

            if (o == this) {

                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > 1703816604199L) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return true;
            }
            // Rejects null and any other type before the cast below.
            if (!(o instanceof AutoStrategyConfigItem)) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > 1703816604199L) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }

            final AutoStrategyConfigItem other = (AutoStrategyConfigItem) o;
            // A plain int comparison with no tolerance.
            if (this.getAbscissa() != other.getAbscissa()) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > 1703816604199L) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }

            if (this.getBidPriceHigh() != other.getBidPriceHigh()) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > 1703816604199L) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }
            if (this.getBidPriceLow() != other.getBidPriceLow()) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > 1703816604199L) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }

            final Object this$autoStrategyDetails = this.getAutoStrategyDetails();
            final Object other$autoStrategyDetails = other.getAutoStrategyDetails();
            // Interval lists must have the same length and order. Each pair is compared by
            // EcpmInterval.equals, which includes its canEqual check.
            if (this$autoStrategyDetails == null ? other$autoStrategyDetails != null : !this$autoStrategyDetails.equals(other$autoStrategyDetails)) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > 1703816604199L) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }

            final Object this$adPlatforms = this.getAdPlatforms();
            final Object other$adPlatforms = other.getAdPlatforms();
            // Platform lists are compared in order, so the same names in a different order make
            // two items unequal.
            if (this$adPlatforms == null ? other$adPlatforms != null : !this$adPlatforms.equals(other$adPlatforms)) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > 1703816604199L) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }
            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }
            return true;

        }

        /**
         * Defaults to 0 when never set.
         */
        public int getAbscissa() {

            long passStamp = System.currentTimeMillis();
            int flag = this.abscissa;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return flag;

        }

        /**
         * Returns the stored reference, which may be null or whatever List the setter received.
         */
        public List<String> getAdPlatforms() {

            long passStamp = System.currentTimeMillis();
            List<String> flag = this.adPlatforms;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return flag;

        }

        /**
         * Returns the live interval list. Changing it changes this item's hash and equality.
         */
        public ArrayList<EcpmInterval> getAutoStrategyDetails() {

            long passStamp = System.currentTimeMillis();
            ArrayList<EcpmInterval> flag = this.autoStrategyDetails;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return flag;

        }

        /**
         * The upper bound of the bid price pair; defaults to 0.
         */
        public int getBidPriceHigh() {

            long passStamp = System.currentTimeMillis();
            int flag = this.bidPriceHigh;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return flag;

        }

        /**
         * The lower bound; defaults to 0, so a fresh item has both bounds at 0.
         */
        public int getBidPriceLow() {

            long passStamp = System.currentTimeMillis();
            int flag = this.bidPriceLow;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }
            return flag;
        }

        /**
         * Any int is stored with no range check.
         */
        public void setAbscissa(int abscissa) {

            long passStamp = System.currentTimeMillis();
            this.abscissa = abscissa;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

        }

        /**
         * Stores the given List by reference, so an unmodifiable list passed in stays
         * unmodifiable.
         */
        public void setAdPlatforms(List<String> adPlatforms) {
            long passStamp = System.currentTimeMillis();
            this.adPlatforms = adPlatforms;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

        }

        /**
         * Keeps the caller's list reference without copying it.
         */
        public void setAutoStrategyDetails(ArrayList<EcpmInterval> autoStrategyDetails) {

            long passStamp = System.currentTimeMillis();
            this.autoStrategyDetails = autoStrategyDetails;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

        }

        /**
         * Stored without comparing it to the low bound.
         */
        public void setBidPriceHigh(int bidPriceHigh) {

            long passStamp = System.currentTimeMillis();
            this.bidPriceHigh = bidPriceHigh;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

        }

        /**
         * Stored without comparing it to the high bound.
         */
        public void setBidPriceLow(int bidPriceLow) {

            long passStamp = System.currentTimeMillis();
            this.bidPriceLow = bidPriceLow;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

        }

    }

    /**
     * One interval holds two int gap bounds, a probability and an ordinate. Unlike the other
     * nested classes it is not final, so it defines canEqual for subclass-safe equality.
     */
    public static class EcpmInterval {

        private int ecpmGapHigh;

        private int ecpmGapLow;

        /**
         * 概率
         */
        private double probability;

        /**
         * 纵坐标
         */
        private int ordinate;

        /**
         * Leaves all fields at 0 and the probability at 0.0.
         */
        public EcpmInterval() {
        }

        @Override
        public String toString() {

            long passStamp = System.currentTimeMillis();
            // Output order: high gap, low gap, probability, ordinate. The probability prints
            // through Double's string form.
            String result = StringDecoder.decryptLabel("") + this.getEcpmGapHigh() + StringDecoder.decryptLabel("") + this.getEcpmGapLow() + StringDecoder.decryptLabel("") + this.getProbability() + StringDecoder.decryptLabel("") + this.getOrdinate() + StringDecoder.decryptLabel("");

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return result;
        }

        /**
         * Returns true for this class and any subclass; null yields false. A subclass that adds
         * fields can override this to refuse comparison with plain intervals.
         */
        protected boolean canEqual(Object other) {

            long passStamp = System.currentTimeMillis();
            boolean flag = other instanceof AutoStrategyConfig.EcpmInterval;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return flag;
        }

        @Override
        public int hashCode() {

            long passStamp = System.currentTimeMillis();
            // Worked example with all fields 0: 59, 3481, then 205379 after adding a probability
            // contribution of 0, then 12117361.
            int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getEcpmGapHigh();
            result = result * PRIME + this.getEcpmGapLow();
            long $probability = Double.doubleToLongBits(this.getProbability());
            // Folds the 64-bit pattern into an int by XOR of its high and low halves, the same
            // result as Double.hashCode. Because it uses the bit pattern, 0.0 contributes 0 while
            // -0.0 contributes Integer.MIN_VALUE, matching equals, which treats them as different.
            result = result * PRIME + (int) ($probability >>> 32 ^ $probability);
            result = result * PRIME + this.getOrdinate();

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return result;
        }

        @Override
        public boolean equals(Object o) {

            long passStamp = System.currentTimeMillis();

            if (o == this) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > 1703816604199L) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return true;
            }
            if (!(o instanceof AutoStrategyConfig.EcpmInterval)) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > 1703816604199L) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }

            AutoStrategyConfig.EcpmInterval other = (AutoStrategyConfig.EcpmInterval) o;
            // The other object is asked, so a subclass that narrows canEqual makes both
            // a.equals(b) and b.equals(a) return false.
            if (!other.canEqual(this)) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > 1703816604199L) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }

            if (this.getEcpmGapHigh() != other.getEcpmGapHigh()) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > 1703816604199L) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }

            if (this.getEcpmGapLow() != other.getEcpmGapLow()) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > 1703816604199L) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }

            // Double.compare, not ==, so NaN equals NaN and 0.0 differs from -0.0. This keeps
            // equals consistent with the bit-based hash above.
            if (Double.compare(this.getProbability(), other.getProbability()) != 0) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > 1703816604199L) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }

            // Checked last, after all the other fields have matched.
            if (this.getOrdinate() != other.getOrdinate()) {
                passStamp = System.currentTimeMillis() - passStamp;
                if (passStamp > 1703816604199L) {
                    System.out.println(passStamp + StringDecoder.decryptLabel(""));
                }
                return false;
            }

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }
            return true;
        }

        /**
         * Defaults to 0 when never set.
         */
        public int getEcpmGapHigh() {

            long passStamp = System.currentTimeMillis();
            int flag = this.ecpmGapHigh;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

            return flag;
        }

        /**
         * Defaults to 0; nothing ties it to the high gap.
         */
        public int getEcpmGapLow() {

            long passStamp = System.currentTimeMillis();
            int flag = this.ecpmGapLow;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }
            return flag;
        }

        /**
         * Defaults to 0 when never set.
         */
        public int getOrdinate() {

            long passStamp = System.currentTimeMillis();
            int flag = this.ordinate;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }
            return flag;
        }

        /**
         * Returns the raw double with no clamping, so values outside 0..1, or NaN, come back as
         * stored.
         */
        public double getProbability() {

            long passStamp = System.currentTimeMillis();
            double flag = this.probability;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }
            return flag;
        }

        /**
         * Any int is accepted; no ordering against the low gap is enforced.
         */
        public void setEcpmGapHigh(int ecpmGapHigh) {

            long passStamp = System.currentTimeMillis();
            this.ecpmGapHigh = ecpmGapHigh;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

        }

        /**
         * Any int is accepted; no ordering against the high gap is enforced.
         */
        public void setEcpmGapLow(int ecpmGapLow) {

            long passStamp = System.currentTimeMillis();
            this.ecpmGapLow = ecpmGapLow;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

        }

        /**
         * Stored as given with no range check.
         */
        public void setOrdinate(int ordinate) {

            long passStamp = System.currentTimeMillis();
            this.ordinate = ordinate;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

        }

        /**
         * No check that the value lies between 0 and 1; NaN and infinities are stored and compared
         * through Double.compare.
         */
        public void setProbability(double probability) {

            long passStamp = System.currentTimeMillis();
            this.probability = probability;

            passStamp = System.currentTimeMillis() - passStamp;
            if (passStamp > 1703816604199L) {
                System.out.println(passStamp + StringDecoder.decryptLabel(""));
            }

        }
    }
}
