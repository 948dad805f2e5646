package com.test.rommatch.util;

import android.content.Context;

import unnamed.RomUtils2;

/** The ROM's major version as a number (0 when unknown). */
public class VersionUtils {
    public static int getRomVersionCode(Context context) {
        return RomUtils2.getRomVersionCode();
    }
}
