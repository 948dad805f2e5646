/*
 * Two string storage keys, each resolved once when the interface initializes.
 */
package com.telravik.tool.utils;

import com.wp.host.StringDecoder;

public interface StorageKeys {
    String KEY_PRIMARY = StringDecoder.decryptLabel("");
    String KEY_SECONDARY = StringDecoder.decryptLabel("");
}
