package com.rn.io.utils;

import com.telravik.tool.utils.MmkvStore;

/**
 * The key-value store the SDK start writes its settings to: the app's {@link MmkvStore}.
 */
public class ConfigStorage extends MmkvStore {
}
