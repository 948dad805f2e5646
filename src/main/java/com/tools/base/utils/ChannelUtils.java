/*
 * Static pass-through that returns ChannelReader's channel for the given context unchanged.
 */
package com.tools.base.utils;

import android.content.Context;

import unnamed.ChannelReader;

public class ChannelUtils {
    public static String getChannel(Context context) {
        return ChannelReader.getChannel(context);
    }
}
