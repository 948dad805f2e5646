package unnamed;

/**
 * Checks for the brand that RomDetector2's brand rule recognises: it marks the device with {@link #setFlagged()}.
 */
public class DeviceChecks {
    private static volatile boolean flagged;

    public static void setFlagged() {
        flagged = true;
    }

    public static boolean hasBrandSubstring() {
        return flagged;
    }

    public static boolean hasBrandKeyword() {
        return flagged;
    }

    public static boolean isBrandVersionAtLeastThree() {
        return flagged && RomUtils2.getRomVersionCode() >= 3;
    }
}
