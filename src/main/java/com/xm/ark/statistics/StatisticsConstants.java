/*
 * Groups string keys and a few integer codes for the statistics package into nested interfaces, so
 * callers name each value by group and field, as in ReportKeys.KEY_1. Every string field is set by
 * a call to StringDecoder.decryptLabel when its own interface is first initialized. Those strings
 * are therefore not compile-time constants: callers read them at run time instead of having them
 * copied into their own class files. StateCodes alone holds int literals, which the compiler does
 * copy into each caller. No methods or mutable state are declared, and every field is implicitly
 * public, static and final.
 */
package com.xm.ark.statistics;

import com.wp.host.StringDecoder;

/**
 * The outer interface declares only KEY_0 and otherwise acts as a namespace. A class that
 * implements it inherits KEY_0 but none of the nested fields, which still have to be qualified by
 * their interface name. Implementing two nested groups that both declare KEY_1 makes a bare KEY_1
 * ambiguous and fails to compile.
 */
public interface StatisticsConstants {

    /**
     * Set when StatisticsConstants itself is initialized, which happens on first access to this
     * field. Reading a field of a nested interface does not trigger it, because each nested
     * interface is a separate class with its own initialization.
     */
    String KEY_0 = StringDecoder.decryptLabel("");

    /**
     * Each nested interface initializes as a unit: the first access to any one of its fields runs
     * every decryptLabel call in that group. If a call throws, that access fails with
     * ExceptionInInitializerError, and every later access to any field of the same group fails
     * with NoClassDefFoundError.
     */
    interface SessionKeys {
        String KEY_1 = StringDecoder.decryptLabel("");
        String KEY_2 = StringDecoder.decryptLabel("");
        String KEY_3 = StringDecoder.decryptLabel("");
        String KEY_4 = StringDecoder.decryptLabel("");
    }

    /**
     * Field names repeat across groups, but ReportKeys.KEY_1 and SessionKeys.KEY_1 are separate
     * fields. Whether their strings differ depends only on what decryptLabel returns for each
     * call.
     */
    interface ReportKeys {
        String KEY_1 = StringDecoder.decryptLabel("");
        String KEY_2 = StringDecoder.decryptLabel("");
        String KEY_3 = StringDecoder.decryptLabel("");
        String KEY_4 = StringDecoder.decryptLabel("");
        String KEY_5 = StringDecoder.decryptLabel("");
        String KEY_6 = StringDecoder.decryptLabel("");
        String KEY_7 = StringDecoder.decryptLabel("");
        String KEY_8 = StringDecoder.decryptLabel("");
    }

    /**
     * Because these strings are computed at run time, they cannot be used as switch case labels or
     * annotation element values, which both need compile-time constants. Compare them with equals,
     * since == holds only if the decoder hands back the same String instance.
     */
    interface ErrorKeys {
        String KEY_1 = StringDecoder.decryptLabel("");
        String KEY_2 = StringDecoder.decryptLabel("");
        String KEY_3 = StringDecoder.decryptLabel("");
    }

    /**
     * The group's initializer evaluates fields top to bottom in textual order. A failing call
     * therefore leaves this field and every field after it in the group unset, along with the rest
     * of the group.
     */
    interface DeviceKeys {
        String KEY_1 = StringDecoder.decryptLabel("");
        String KEY_2 = StringDecoder.decryptLabel("");
        String KEY_3 = StringDecoder.decryptLabel("");
        String KEY_4 = StringDecoder.decryptLabel("");
        String KEY_5 = StringDecoder.decryptLabel("");
    }

    /**
     * Since these values are not inlined, a change in what decryptLabel yields reaches every
     * caller without recompiling them. Renaming or removing a field, however, breaks every caller
     * that names it.
     */
    interface ConfigKeys {
        String KEY_1 = StringDecoder.decryptLabel("");
        String KEY_2 = StringDecoder.decryptLabel("");
        String KEY_3 = StringDecoder.decryptLabel("");
        String KEY_4 = StringDecoder.decryptLabel("");
    }

    /**
     * Class initialization runs once per class loader under the JVM's initialization lock. Threads
     * that race on the first access all see fully set fields, and each decryptLabel call here runs
     * only once.
     */
    interface EventKeys {
        String KEY_1 = StringDecoder.decryptLabel("");
        String KEY_2 = StringDecoder.decryptLabel("");
        String KEY_3 = StringDecoder.decryptLabel("");
        String KEY_4 = StringDecoder.decryptLabel("");
    }

    /**
     * Six distinct int constants, 0 through 5, declared out of numeric order. As compile-time
     * constants they are copied into every class that reads them, so changing a value requires
     * recompiling those callers. Unlike the strings in the other groups, they can serve as switch
     * case labels.
     */
    interface StateCodes {
        int STATE_5 = 5;
        int STATE_3 = 3;
        int STATE_4 = 4;
        int STATE_1 = 1;
        int STATE_0 = 0;
        int STATE_2 = 2;
    }

    /**
     * The numeric suffixes are part of the names only. Nothing in the code ties KEY_n to the
     * number n or orders lookups by it.
     */
    interface PayloadKeys {
        String KEY_1 = StringDecoder.decryptLabel("");
        String KEY_2 = StringDecoder.decryptLabel("");
        String KEY_3 = StringDecoder.decryptLabel("");
        String KEY_4 = StringDecoder.decryptLabel("");
        String KEY_5 = StringDecoder.decryptLabel("");
        String KEY_6 = StringDecoder.decryptLabel("");
        String KEY_7 = StringDecoder.decryptLabel("");
        String KEY_8 = StringDecoder.decryptLabel("");
        String KEY_9 = StringDecoder.decryptLabel("");
        String KEY_10 = StringDecoder.decryptLabel("");
        String KEY_11 = StringDecoder.decryptLabel("");
        String KEY_12 = StringDecoder.decryptLabel("");
        String KEY_13 = StringDecoder.decryptLabel("");
        String KEY_14 = StringDecoder.decryptLabel("");
        String KEY_15 = StringDecoder.decryptLabel("");
        String KEY_16 = StringDecoder.decryptLabel("");
    }

    /**
     * The largest group, with 138 fields from KEY_1 to KEY_138. The first access to any one of
     * them runs all 138 decode calls, so the thread that reads first bears the whole
     * initialization cost.
     */
    interface ExtraKeys {
        String KEY_1 = StringDecoder.decryptLabel("");
        String KEY_2 = StringDecoder.decryptLabel("");
        String KEY_3 = StringDecoder.decryptLabel("");
        String KEY_4 = StringDecoder.decryptLabel("");
        String KEY_5 = StringDecoder.decryptLabel("");
        String KEY_6 = StringDecoder.decryptLabel("");
        String KEY_7 = StringDecoder.decryptLabel("");
        String KEY_8 = StringDecoder.decryptLabel("");
        String KEY_9 = StringDecoder.decryptLabel("");
        String KEY_10 = StringDecoder.decryptLabel("");
        String KEY_11 = StringDecoder.decryptLabel("");
        String KEY_12 = StringDecoder.decryptLabel("");
        String KEY_13 = StringDecoder.decryptLabel("");
        String KEY_14 = StringDecoder.decryptLabel("");
        String KEY_15 = StringDecoder.decryptLabel("");
        String KEY_16 = StringDecoder.decryptLabel("");
        String KEY_17 = StringDecoder.decryptLabel("");
        String KEY_18 = StringDecoder.decryptLabel("");
        String KEY_19 = StringDecoder.decryptLabel("");
        String KEY_20 = StringDecoder.decryptLabel("");
        String KEY_21 = StringDecoder.decryptLabel("");
        String KEY_22 = StringDecoder.decryptLabel("");
        String KEY_23 = StringDecoder.decryptLabel("");
        String KEY_24 = StringDecoder.decryptLabel("");
        String KEY_25 = StringDecoder.decryptLabel("");
        String KEY_26 = StringDecoder.decryptLabel("");
        String KEY_27 = StringDecoder.decryptLabel("");
        String KEY_28 = StringDecoder.decryptLabel("");
        String KEY_29 = StringDecoder.decryptLabel("");
        String KEY_30 = StringDecoder.decryptLabel("");
        String KEY_31 = StringDecoder.decryptLabel("");
        String KEY_32 = StringDecoder.decryptLabel("");
        String KEY_33 = StringDecoder.decryptLabel("");
        String KEY_34 = StringDecoder.decryptLabel("");
        String KEY_35 = StringDecoder.decryptLabel("");
        String KEY_36 = StringDecoder.decryptLabel("");
        String KEY_37 = StringDecoder.decryptLabel("");
        String KEY_38 = StringDecoder.decryptLabel("");
        String KEY_39 = StringDecoder.decryptLabel("");
        String KEY_40 = StringDecoder.decryptLabel("");
        String KEY_41 = StringDecoder.decryptLabel("");
        String KEY_42 = StringDecoder.decryptLabel("");
        String KEY_43 = StringDecoder.decryptLabel("");
        String KEY_44 = StringDecoder.decryptLabel("");
        String KEY_45 = StringDecoder.decryptLabel("");
        String KEY_46 = StringDecoder.decryptLabel("");
        String KEY_47 = StringDecoder.decryptLabel("");
        String KEY_48 = StringDecoder.decryptLabel("");
        String KEY_49 = StringDecoder.decryptLabel("");
        String KEY_50 = StringDecoder.decryptLabel("");
        String KEY_51 = StringDecoder.decryptLabel("");
        String KEY_52 = StringDecoder.decryptLabel("");
        String KEY_53 = StringDecoder.decryptLabel("");
        String KEY_54 = StringDecoder.decryptLabel("");
        String KEY_55 = StringDecoder.decryptLabel("");
        String KEY_56 = StringDecoder.decryptLabel("");
        String KEY_57 = StringDecoder.decryptLabel("");
        String KEY_58 = StringDecoder.decryptLabel("");
        String KEY_59 = StringDecoder.decryptLabel("");
        String KEY_60 = StringDecoder.decryptLabel("");
        String KEY_61 = StringDecoder.decryptLabel("");
        String KEY_62 = StringDecoder.decryptLabel("");
        String KEY_63 = StringDecoder.decryptLabel("");
        String KEY_64 = StringDecoder.decryptLabel("");
        String KEY_65 = StringDecoder.decryptLabel("");
        String KEY_66 = StringDecoder.decryptLabel("");
        String KEY_67 = StringDecoder.decryptLabel("");
        String KEY_68 = StringDecoder.decryptLabel("");
        String KEY_69 = StringDecoder.decryptLabel("");
        String KEY_70 = StringDecoder.decryptLabel("");
        String KEY_71 = StringDecoder.decryptLabel("");
        String KEY_72 = StringDecoder.decryptLabel("");
        String KEY_73 = StringDecoder.decryptLabel("");
        String KEY_74 = StringDecoder.decryptLabel("");
        String KEY_75 = StringDecoder.decryptLabel("");
        String KEY_76 = StringDecoder.decryptLabel("");
        String KEY_77 = StringDecoder.decryptLabel("");
        String KEY_78 = StringDecoder.decryptLabel("");
        String KEY_79 = StringDecoder.decryptLabel("");
        String KEY_80 = StringDecoder.decryptLabel("");
        String KEY_81 = StringDecoder.decryptLabel("");
        String KEY_82 = StringDecoder.decryptLabel("");
        String KEY_83 = StringDecoder.decryptLabel("");
        String KEY_84 = StringDecoder.decryptLabel("");
        String KEY_85 = StringDecoder.decryptLabel("");
        String KEY_86 = StringDecoder.decryptLabel("");
        String KEY_87 = StringDecoder.decryptLabel("");
        String KEY_88 = StringDecoder.decryptLabel("");
        String KEY_89 = StringDecoder.decryptLabel("");
        String KEY_90 = StringDecoder.decryptLabel("");
        String KEY_91 = StringDecoder.decryptLabel("");
        String KEY_92 = StringDecoder.decryptLabel("");
        String KEY_93 = StringDecoder.decryptLabel("");
        String KEY_94 = StringDecoder.decryptLabel("");
        String KEY_95 = StringDecoder.decryptLabel("");
        String KEY_96 = StringDecoder.decryptLabel("");
        String KEY_97 = StringDecoder.decryptLabel("");
        String KEY_98 = StringDecoder.decryptLabel("");
        String KEY_99 = StringDecoder.decryptLabel("");
        String KEY_100 = StringDecoder.decryptLabel("");
        String KEY_101 = StringDecoder.decryptLabel("");
        String KEY_102 = StringDecoder.decryptLabel("");
        String KEY_103 = StringDecoder.decryptLabel("");
        String KEY_104 = StringDecoder.decryptLabel("");
        String KEY_105 = StringDecoder.decryptLabel("");
        String KEY_106 = StringDecoder.decryptLabel("");
        String KEY_107 = StringDecoder.decryptLabel("");
        String KEY_108 = StringDecoder.decryptLabel("");
        String KEY_109 = StringDecoder.decryptLabel("");
        String KEY_110 = StringDecoder.decryptLabel("");
        String KEY_111 = StringDecoder.decryptLabel("");
        String KEY_112 = StringDecoder.decryptLabel("");
        String KEY_113 = StringDecoder.decryptLabel("");
        String KEY_114 = StringDecoder.decryptLabel("");
        String KEY_115 = StringDecoder.decryptLabel("");
        String KEY_116 = StringDecoder.decryptLabel("");
        String KEY_117 = StringDecoder.decryptLabel("");
        String KEY_118 = StringDecoder.decryptLabel("");
        String KEY_119 = StringDecoder.decryptLabel("");
        String KEY_120 = StringDecoder.decryptLabel("");
        String KEY_121 = StringDecoder.decryptLabel("");
        String KEY_122 = StringDecoder.decryptLabel("");
        String KEY_123 = StringDecoder.decryptLabel("");
        String KEY_124 = StringDecoder.decryptLabel("");
        String KEY_125 = StringDecoder.decryptLabel("");
        String KEY_126 = StringDecoder.decryptLabel("");
        String KEY_127 = StringDecoder.decryptLabel("");
        String KEY_128 = StringDecoder.decryptLabel("");
        String KEY_129 = StringDecoder.decryptLabel("");
        String KEY_130 = StringDecoder.decryptLabel("");
        String KEY_131 = StringDecoder.decryptLabel("");
        String KEY_132 = StringDecoder.decryptLabel("");
        String KEY_133 = StringDecoder.decryptLabel("");
        String KEY_134 = StringDecoder.decryptLabel("");
        String KEY_135 = StringDecoder.decryptLabel("");
        String KEY_136 = StringDecoder.decryptLabel("");
        String KEY_137 = StringDecoder.decryptLabel("");
        String KEY_138 = StringDecoder.decryptLabel("");
    }

    /**
     * Twenty-seven fields initialized as one unit. Referring to any of them also decodes the other
     * twenty-six, even if the caller never uses those.
     */
    interface AdKeys {
        String KEY_1 = StringDecoder.decryptLabel("");
        String KEY_2 = StringDecoder.decryptLabel("");
        String KEY_3 = StringDecoder.decryptLabel("");
        String KEY_4 = StringDecoder.decryptLabel("");
        String KEY_5 = StringDecoder.decryptLabel("");
        String KEY_6 = StringDecoder.decryptLabel("");
        String KEY_7 = StringDecoder.decryptLabel("");
        String KEY_8 = StringDecoder.decryptLabel("");
        String KEY_9 = StringDecoder.decryptLabel("");
        String KEY_10 = StringDecoder.decryptLabel("");
        String KEY_11 = StringDecoder.decryptLabel("");
        String KEY_12 = StringDecoder.decryptLabel("");
        String KEY_13 = StringDecoder.decryptLabel("");
        String KEY_14 = StringDecoder.decryptLabel("");
        String KEY_15 = StringDecoder.decryptLabel("");
        String KEY_16 = StringDecoder.decryptLabel("");
        String KEY_17 = StringDecoder.decryptLabel("");
        String KEY_18 = StringDecoder.decryptLabel("");
        String KEY_19 = StringDecoder.decryptLabel("");
        String KEY_20 = StringDecoder.decryptLabel("");
        String KEY_21 = StringDecoder.decryptLabel("");
        String KEY_22 = StringDecoder.decryptLabel("");
        String KEY_23 = StringDecoder.decryptLabel("");
        String KEY_24 = StringDecoder.decryptLabel("");
        String KEY_25 = StringDecoder.decryptLabel("");
        String KEY_26 = StringDecoder.decryptLabel("");
        String KEY_27 = StringDecoder.decryptLabel("");
    }

    /**
     * A separate interface from ErrorKeys with its own 25 fields. Its KEY_1 to KEY_3 share names
     * with fields in ErrorKeys but are distinct fields set by separate calls. Code that uses both
     * groups must qualify each reference to keep them apart.
     */
    interface ErrorKeysExt {
        String KEY_1 = StringDecoder.decryptLabel("");
        String KEY_2 = StringDecoder.decryptLabel("");
        String KEY_3 = StringDecoder.decryptLabel("");
        String KEY_4 = StringDecoder.decryptLabel("");
        String KEY_5 = StringDecoder.decryptLabel("");
        String KEY_6 = StringDecoder.decryptLabel("");
        String KEY_7 = StringDecoder.decryptLabel("");
        String KEY_8 = StringDecoder.decryptLabel("");
        String KEY_9 = StringDecoder.decryptLabel("");
        String KEY_10 = StringDecoder.decryptLabel("");
        String KEY_11 = StringDecoder.decryptLabel("");
        String KEY_12 = StringDecoder.decryptLabel("");
        String KEY_13 = StringDecoder.decryptLabel("");
        String KEY_14 = StringDecoder.decryptLabel("");
        String KEY_15 = StringDecoder.decryptLabel("");
        String KEY_16 = StringDecoder.decryptLabel("");
        String KEY_17 = StringDecoder.decryptLabel("");
        String KEY_18 = StringDecoder.decryptLabel("");
        String KEY_19 = StringDecoder.decryptLabel("");
        String KEY_20 = StringDecoder.decryptLabel("");
        String KEY_21 = StringDecoder.decryptLabel("");
        String KEY_22 = StringDecoder.decryptLabel("");
        String KEY_23 = StringDecoder.decryptLabel("");
        String KEY_24 = StringDecoder.decryptLabel("");
        String KEY_25 = StringDecoder.decryptLabel("");
    }

}
