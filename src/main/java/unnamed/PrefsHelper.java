package unnamed;

import com.telravik.tool.utils.MmkvStore;

/**
 * The key-value store {@link StoragePaths} writes paths to: the app's {@link MmkvStore}.
 */
public class PrefsHelper extends MmkvStore {
}
