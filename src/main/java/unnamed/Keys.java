/*
 * Groups string constants into nested interfaces by use: preference keys, extra keys, view keys,
 * result keys and common keys. Each value comes from StringDecoder.decryptLabel when its interface
 * is initialized, which happens on first access to one of its fields, and each nested interface
 * initializes separately. Because the initializers are method calls, these are not compile-time
 * constants: they are not inlined into callers and cannot serve as switch case labels or
 * annotation values.
 */
package unnamed;

import com.wp.host.StringDecoder;

public interface Keys {
    public static interface NestedKeys {
        /**
         * Sixteen preference key constants, each decoded at initialization of this interface.
         */
        public static interface PreferenceKeys {
            public static final String PREF_KEY_1 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_2 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_3 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_4 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_5 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_6 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_7 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_8 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_9 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_10 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_11 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_12 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_13 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_14 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_15 = StringDecoder.decryptLabel("");
            public static final String PREF_KEY_16 = StringDecoder.decryptLabel("");
        }

        /**
         * Four extra key constants; touching any one of them decodes all four.
         */
        public static interface ExtraKeys {
            public static final String EXTRA_KEY_1 = StringDecoder.decryptLabel("");
            public static final String EXTRA_KEY_2 = StringDecoder.decryptLabel("");
            public static final String EXTRA_KEY_3 = StringDecoder.decryptLabel("");
            public static final String EXTRA_KEY_4 = StringDecoder.decryptLabel("");
        }
    }

    /**
     * Thirteen view key constants, initialized together on first access.
     */
    public static interface ViewKeys {
        public static final String VIEW_KEY_1 = StringDecoder.decryptLabel("");
        public static final String VIEW_KEY_2 = StringDecoder.decryptLabel("");
        public static final String VIEW_KEY_3 = StringDecoder.decryptLabel("");
        public static final String VIEW_KEY_4 = StringDecoder.decryptLabel("");
        public static final String VIEW_KEY_5 = StringDecoder.decryptLabel("");
        public static final String VIEW_KEY_6 = StringDecoder.decryptLabel("");
        public static final String VIEW_KEY_7 = StringDecoder.decryptLabel("");
        public static final String VIEW_KEY_8 = StringDecoder.decryptLabel("");
        public static final String VIEW_KEY_9 = StringDecoder.decryptLabel("");
        public static final String VIEW_KEY_10 = StringDecoder.decryptLabel("");
        public static final String VIEW_KEY_11 = StringDecoder.decryptLabel("");
        public static final String VIEW_KEY_12 = StringDecoder.decryptLabel("");
        public static final String VIEW_KEY_13 = StringDecoder.decryptLabel("");
    }

    /**
     * Two result key constants.
     */
    public static interface ResultKeys {
        public static final String RESULT_KEY_1 = StringDecoder.decryptLabel("");
        public static final String RESULT_KEY_2 = StringDecoder.decryptLabel("");
    }

    /**
     * Five common key constants, decoded when this interface is first used.
     */
    public static interface CommonKeys {
        public static final String COMMON_KEY_1 = StringDecoder.decryptLabel("");
        public static final String COMMON_KEY_2 = StringDecoder.decryptLabel("");
        public static final String COMMON_KEY_3 = StringDecoder.decryptLabel("");
        public static final String COMMON_KEY_4 = StringDecoder.decryptLabel("");
        public static final String COMMON_KEY_5 = StringDecoder.decryptLabel("");
    }
}
