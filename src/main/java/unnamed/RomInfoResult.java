package unnamed;

import java.util.Map;

/** The ROM rule table that {@link ConfigLoader} reads: its version code and the ROMs by name. */
public class RomInfoResult {
    private int code;
    private Map<String, RomInfoEntry> entries;

    public int getCode() {
        return code;
    }

    public Map<String, RomInfoEntry> getEntries() {
        return entries;
    }
}
