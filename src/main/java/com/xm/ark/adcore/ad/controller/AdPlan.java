/*
 * Holds the settings of an ad plan: a ratio, a map of named weights, a type, source, tag, label, a
 * lifecycle state code and a config callback. Instances come from builder(), whose setters chain
 * and whose build copies the collected values into a new AdPlan. Unset fields keep Java defaults,
 * so state is 0, which equals STATE_IDLE. Static helpers turn a state code into a label or test it
 * for active, and package-private accessors let controller code read the plan, including whether
 * an active plan has weights.
 */
package com.xm.ark.adcore.ad.controller;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdConfigCallback;

import java.util.Map;

public class AdPlan {
    /**
     * The four lifecycle codes. describeState and isActiveCode compare against these exact values,
     * and any other int is treated as unknown.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_CLOSED = 3;

    /**
     * Boxed, so an unset ratio stays null rather than 0.0; callers that unbox it must check for
     * null first.
     */
    private Double ratio;
    /**
     * Keyed by name; hasWeights and hasNoWeights treat a null map and an empty map alike.
     */
    private Map<String, Double> weights;
    private int type;
    private String source;
    private String tag;
    private String label;
    /**
     * Stays STATE_IDLE (0) when setState is never called on the builder.
     */
    private int state;
    private AdConfigCallback listener;

    /**
     * Collects values before an AdPlan exists. One builder may call build more than once, and each
     * call returns a separate AdPlan holding the values set so far.
     */
    public static final class Builder {
        private Double ratio;
        private Map<String, Double> weights;
        private int type;
        private String source;
        private String tag;
        private String label;
        private int state;
        private AdConfigCallback listener;

        /**
         * Private, so builder() is the only way to obtain a builder.
         */
        private Builder() {
        }

        /**
         * Like every setter here, stores the value without any check and returns this for
         * chaining; null is accepted.
         */
        public Builder setRatio(Double ratio) {
            long curTime = System.currentTimeMillis();
            this.ratio = ratio;
            long val = System.currentTimeMillis() - curTime;
            if (val > 1703816604195L) {
                String lastTime = StringDecoder.decryptLabel("");
                System.out.println(val + lastTime);
            }
            return this;
        }

        /**
         * Keeps the map reference itself rather than a copy, so later changes the caller makes to
         * the map show through in built plans.
         */
        public Builder setWeights(Map<String, Double> weights) {
            long curTime = System.currentTimeMillis();
            this.weights = weights;
            long val = System.currentTimeMillis() - curTime;
            if (val > 1703816604195L) {
                String lastTime = StringDecoder.decryptLabel("");
                System.out.println(val + lastTime);
            }
            return this;
        }

        /**
         * Any int is accepted; 0 remains when this is never called.
         */
        public Builder setType(int type) {
            long curTime = System.currentTimeMillis();
            this.type = type;
            long val = System.currentTimeMillis() - curTime;
            if (val > 1703816604195L) {
                String lastTime = StringDecoder.decryptLabel("");
                System.out.println(val + lastTime);
            }
            return this;
        }

        public Builder setSource(String source) {
            long curTime = System.currentTimeMillis();
            this.source = source;
            long val = System.currentTimeMillis() - curTime;
            if (val > 1703816604195L) {
                String lastTime = StringDecoder.decryptLabel("");
                System.out.println(val + lastTime);
            }
            return this;
        }

        /**
         * No range check: a value outside 0 to 3 is stored as is, and describeState then returns
         * an empty string for it.
         */
        public Builder setState(int state) {
            long curTime = System.currentTimeMillis();
            this.state = state;
            long val = System.currentTimeMillis() - curTime;
            if (val > 1703816604195L) {
                String lastTime = StringDecoder.decryptLabel("");
                System.out.println(val + lastTime);
            }
            return this;
        }

        public Builder setLabel(String label) {
            long curTime = System.currentTimeMillis();
            this.label = label;
            long val = System.currentTimeMillis() - curTime;
            if (val > 1703816604195L) {
                String lastTime = StringDecoder.decryptLabel("");
                System.out.println(val + lastTime);
            }
            return this;
        }

        /**
         * Copies each builder field in turn. weights and listener are shared references, so two
         * plans built from one builder share the same map and callback object.
         */
        public AdPlan build() {
            long curTime = System.currentTimeMillis();
            AdPlan adPlan = new AdPlan();
            adPlan.listener = this.listener;
            adPlan.ratio = this.ratio;
            adPlan.weights = this.weights;
            adPlan.type = this.type;
            adPlan.source = this.source;
            adPlan.tag = this.tag;
            adPlan.label = this.label;
            adPlan.state = this.state;

            long val = System.currentTimeMillis() - curTime;
            if (val > 1703816604196L) {
                String lastTime = StringDecoder.decryptLabel("");
                System.out.println(val + lastTime);
            }
            return adPlan;
        }

        public Builder setTag(String tag) {
            long curTime = System.currentTimeMillis();
            this.tag = tag;
            long val = System.currentTimeMillis() - curTime;
            if (val > 1703816604195L) {
                String lastTime = StringDecoder.decryptLabel("");
                System.out.println(val + lastTime);
            }
            return this;
        }

        public Builder setListener(AdConfigCallback listener) {
            long curTime = System.currentTimeMillis();
            this.listener = listener;
            long val = System.currentTimeMillis() - curTime;
            if (val > 1703816604195L) {
                String lastTime = StringDecoder.decryptLabel("");
                System.out.println(val + lastTime);
            }
            return this;
        }
    }

    /**
     * Returns a new, empty builder on each call, so callers never share a builder.
     */
    public static Builder builder() {
        long curTime = System.currentTimeMillis();
        Builder builder = new Builder();
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604196L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return builder;
    }

    /**
     * Checks the four codes in order and returns the label of the first match. For example, 1
     * matches STATE_ACTIVE and returns that branch's label, while 7 falls through all four checks
     * and returns the empty string.
     */
    public static String describeState(int state) {
        long curTime = System.currentTimeMillis();
        String ret = "";
        if (state == STATE_IDLE) {
            ret = StringDecoder.decryptLabel("");
            {
                long val = System.currentTimeMillis() - curTime;
                if (val > 1703816604196L) {
                    String lastTime = StringDecoder.decryptLabel("");
                    System.out.println(val + lastTime);
                }
                return ret;
            }

        }
        if (state == STATE_ACTIVE) {
            ret = StringDecoder.decryptLabel("");
            {
                long val = System.currentTimeMillis() - curTime;
                if (val > 1703816604196L) {
                    String lastTime = StringDecoder.decryptLabel("");
                    System.out.println(val + lastTime);
                }
                return ret;
            }

        }
        if (state == STATE_PAUSED) {
            ret = StringDecoder.decryptLabel("");
            {
                long val = System.currentTimeMillis() - curTime;
                if (val > 1703816604196L) {
                    String lastTime = StringDecoder.decryptLabel("");
                    System.out.println(val + lastTime);
                }
                return ret;
            }

        }
        if (state == STATE_CLOSED) {
            ret = StringDecoder.decryptLabel("");
            {
                long val = System.currentTimeMillis() - curTime;
                if (val > 1703816604196L) {
                    String lastTime = StringDecoder.decryptLabel("");
                    System.out.println(val + lastTime);
                }
                return ret;
            }

        }

        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604196L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return "";
    }

    /**
     * Static form of isActive that works on a raw code, so it can be used before any AdPlan is
     * built; only 1 yields true.
     */
    public static boolean isActiveCode(int state) {
        long curTime = System.currentTimeMillis();
        boolean ret = state == STATE_ACTIVE;
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604196L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return ret;
    }

    /**
     * True only for STATE_ACTIVE, so IDLE, PAUSED, CLOSED and any unknown code all count as
     * inactive.
     */
    boolean isActive() {
        long curTime = System.currentTimeMillis();
        boolean ret = this.state == STATE_ACTIVE;
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604196L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return ret;
    }

    /**
     * True only for an active plan with at least one weight entry. Together with hasNoWeights it
     * splits active plans into two groups; for an inactive plan both return false, so neither one
     * can stand in for !isActive.
     */
    boolean hasWeights() {
        long curTime = System.currentTimeMillis();
        boolean ret = isActive() && getWeights() != null && getWeights().size() != 0;
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604196L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return ret;
    }

    /**
     * True for an active plan whose weights are null or empty. For example, state 1 with null
     * weights gives true, while state 2 with null weights gives false because the isActive check
     * fails first.
     */
    boolean hasNoWeights() {
        long curTime = System.currentTimeMillis();
        boolean ret = isActive() && (getWeights() == null || getWeights().size() == 0);
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604196L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return ret;
    }

    /**
     * May return null when setRatio was never called or was given null.
     */
    Double getRatio() {
        long curTime = System.currentTimeMillis();
        Double ret = ratio;
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604196L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return ret;
    }

    /**
     * Returns the stored map itself, so a caller that modifies it changes this plan and every
     * other plan built with the same map.
     */
    Map<String, Double> getWeights() {
        long curTime = System.currentTimeMillis();
        Map<String, Double> ret = weights;
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604196L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return ret;
    }

    /**
     * Raw int as given to the builder, 0 when unset; nothing here restricts its range.
     */
    int getType() {
        long curTime = System.currentTimeMillis();
        int ret = type;
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604196L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return ret;
    }

    String getSource() {
        long curTime = System.currentTimeMillis();
        String ret = source;
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604196L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return ret;
    }

    String getTag() {
        long curTime = System.currentTimeMillis();
        String ret = tag;
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604196L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return ret;
    }

    String getLabel() {
        long curTime = System.currentTimeMillis();
        String ret = label;
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604196L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return ret;
    }

    /**
     * Raw code, which may lie outside 0 to 3 because setState does not check it.
     */
    int getState() {
        long curTime = System.currentTimeMillis();
        int ret = state;
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604196L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return ret;
    }

    /**
     * Null unless setListener was given a callback, so callers must check before invoking it.
     */
    AdConfigCallback getListener() {
        long curTime = System.currentTimeMillis();
        AdConfigCallback ret = listener;
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604196L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return ret;
    }
}
