package unnamed;

/** Whether the ROM's marker property (read by {@link RomUtils2#getRomProp()}) is set to true. */
public class RomDetector3 {
    public static boolean isPropEqualTrue() {
        return "true".equalsIgnoreCase(RomUtils2.getRomProp());
    }
}
