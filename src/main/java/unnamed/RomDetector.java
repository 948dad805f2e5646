/*
 * Identifies the device's vendor ROM once and caches the result. matchesRom probes a fixed
 * sequence of system properties through a shell command, then falls back to Build.DISPLAY and
 * finally Build.MANUFACTURER. It stores the matched key in romName and the text that identified
 * the ROM in romPropValue. Every isX query and both getters go through matchesRom, so the first
 * call pays for the process launches and later calls only compare strings.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.wp.host.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomDetector {
    /**
     * The raw text that identified the ROM; it stays null until detection runs.
     */
    private static String romPropValue;
    /**
     * The cached ROM key. Once it is non-null, detection never runs again.
     */
    private static String romName;
    public static final String miuiKey = StringDecoder.decryptLabel("");
    public static final String emuiKey = StringDecoder.decryptLabel("");
    public static final String flymeKey = StringDecoder.decryptLabel("");
    public static final String oppoKey = StringDecoder.decryptLabel("");
    public static final String vivoKey = StringDecoder.decryptLabel("");
    public static final String smartisanKey = StringDecoder.decryptLabel("");
    public static final String samsungKey = StringDecoder.decryptLabel("");
    private static final String miuiProp = StringDecoder.decryptLabel("");
    private static final String emuiProp = StringDecoder.decryptLabel("");
    private static final String flymeProp = StringDecoder.decryptLabel("");
    private static final String oppoProp = StringDecoder.decryptLabel("");
    private static final String smartisanProp = StringDecoder.decryptLabel("");

    public static boolean isVivo() {
        return matchesRom(vivoKey);
    }

    public static boolean isSmartisan() {
        return matchesRom(smartisanKey);
    }

    public static String getRomVersion() {
        // 尚未检测时先执行一次检测
        if (romPropValue == null) {
            matchesRom("");
        }
        return romPropValue;
    }

    public static boolean isOppo() {
        return matchesRom(oppoKey);
    }

    public static boolean isMiui() {
        return matchesRom(miuiKey);
    }

    public static boolean isSamsung() {
        // Samsung matches under either of two keys; after the first detection, both checks are
        // plain string comparisons.
        return matchesRom(samsungKey) || matchesRom(StringDecoder.decryptLabel(""));
    }

    public static boolean isEmui() {
        return matchesRom(emuiKey);
    }

    public static boolean isFlyme() {
        return matchesRom(flymeKey);
    }

    public static String getRomName() {
        if (romName == null) {
            // The empty name is passed only to trigger detection; its boolean result is ignored.
            matchesRom("");
        }
        return romName;
    }

    /**
     * 判断是不是 romName
     */
    public static boolean matchesRom(String romName) {
        // On every call after the first, the argument is only compared and never affects what was
        // detected.
        if (RomDetector.romName != null) {
            return RomDetector.romName.equals(romName);
        }

        // Properties are probed in the order miuiProp, emuiProp, flymeProp, smartisanProp,
        // oppoProp. The first non-empty value wins and stays in romPropValue, and a null read
        // counts as empty. Each probe launches a process, so a device that matches none of them
        // runs five.
        if (!TextUtils.isEmpty(romPropValue = readSystemProperty(miuiProp))) {
            RomDetector.romName = miuiKey;

        } else if (!TextUtils.isEmpty(romPropValue = readSystemProperty(emuiProp))) {
            RomDetector.romName = emuiKey;

        } else if (!TextUtils.isEmpty(romPropValue = readSystemProperty(flymeProp))) {
            RomDetector.romName = flymeKey;

        } else if (!TextUtils.isEmpty(romPropValue = readSystemProperty(smartisanProp))) {
            RomDetector.romName = smartisanKey;

        } else if (!TextUtils.isEmpty(romPropValue = readSystemProperty(oppoProp))) {
            RomDetector.romName = oppoKey;
        } else {
            // No property matched, so the display build string is upper-cased and searched for
            // flymeKey.
            romPropValue = Build.DISPLAY;

            if (romPropValue.toUpperCase().contains(RomDetector.flymeKey)) {
                RomDetector.romName = RomDetector.flymeKey;
            } else {
                romPropValue = StringDecoder.decryptLabel("");
                // Any other device is keyed by its upper-cased manufacturer. No probe sets
                // samsungKey or vivoKey, so isSamsung and isVivo match only when a key equals that
                // manufacturer string.
                RomDetector.romName = Build.MANUFACTURER.toUpperCase();
            }
        }
        return RomDetector.romName.equals(romName);
    }

    /**
     * Returns the first output line of a command built from a decoded prefix plus the property
     * name. It returns null on an I/O error or empty output.
     */
    public static String readSystemProperty(String propName) {
        BufferedReader input = null;
        try {
            java.lang.Process process = Runtime.getRuntime().exec(StringDecoder.decryptLabel("") + propName);
            input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = input.readLine();
            input.close();
            return line;
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
