/*
 * Derives a ROM name and version from device build data. A static table maps Build.MANUFACTURER to
 * a value, and unlisted makers get a fixed default. getManufacturerRom passes that value and a
 * label to AppUtils2.invokeStringStatic. getRomName, getRomVersion and getRomVersionCode then
 * split, trim or parse the returned string. System properties are read through reflection, and
 * each lookup catches failures and returns a default or fallback instead of throwing.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.wp.host.StringDecryptor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class RomUtils2 {

    /**
     * Filled once in the static initializer and only read afterwards; it is a raw Map, so lookups
     * are cast to String.
     */
    private static Map ROM_BY_MANUFACTURER;

    static {
        ROM_BY_MANUFACTURER = new HashMap();
        ROM_BY_MANUFACTURER.put(StringDecryptor.decryptLabel(""), StringDecryptor.decryptLabel(""));
        ROM_BY_MANUFACTURER.put(StringDecryptor.decryptLabel(""), StringDecryptor.decryptLabel(""));
        ROM_BY_MANUFACTURER.put(StringDecryptor.decryptLabel(""), StringDecryptor.decryptLabel(""));
        ROM_BY_MANUFACTURER.put(StringDecryptor.decryptLabel(""), StringDecryptor.decryptLabel(""));
        ROM_BY_MANUFACTURER.put(StringDecryptor.decryptLabel(""), StringDecryptor.decryptLabel(""));
        ROM_BY_MANUFACTURER.put(StringDecryptor.decryptLabel(""), StringDecryptor.decryptLabel(""));
    }

    public static String getRomName() {
        try {
            String manufacturerRom = getManufacturerRom();
            // Three cases: a ROM string containing a marker label returns a fixed name, and one
            // specific manufacturer returns Build.MANUFACTURER itself. Otherwise the part before
            // the first separator is returned.
            if (manufacturerRom.contains(StringDecryptor.decryptLabel(""))) {
                return StringDecryptor.decryptLabel("");
            } else if (Build.MANUFACTURER.equals(StringDecryptor.decryptLabel(""))) {
                return Build.MANUFACTURER;
            } else {
                return manufacturerRom.split(StringDecryptor.decryptLabel(""))[0];
            }
        } catch (Exception e) {
            // Any exception in the branches above falls back to the whole ROM string.
            return getManufacturerRom();
        }
    }

    public static int getRomVersionCode() {
        String romVersion = getRomVersion();
        // Null, empty or unparsable versions all yield 0. A version containing the separator label
        // is cut at its first occurrence, so only the leading part is parsed.
        if (romVersion == null || romVersion.isEmpty()) {
            return 0;
        }
        try {
            if (romVersion.contains(StringDecryptor.decryptLabel(""))) {
                return Integer.parseInt(romVersion.substring(0, romVersion.indexOf(StringDecryptor.decryptLabel(""))));
            }
            return Integer.parseInt(romVersion);
        } catch (Exception e) {
            return 0;
        }
    }

    public static void dumpBuildInfo() {
        Field[] fields = Build.class.getDeclaredFields();
        StringBuilder buildInfo = new StringBuilder();
        for (Field field : fields) {
            // Collects only public static final fields whose type's simple name matches a label,
            // one line per field of name, label and value.
            if (Modifier.isFinal(field.getModifiers())
                    && Modifier.isPublic(field.getModifiers())
                    && Modifier.isStatic(field.getModifiers())
                    && field.getType().getSimpleName().equals(StringDecryptor.decryptLabel(""))) {
                try {
                    buildInfo.append(field.getName() + StringDecryptor.decryptLabel("") + field.get(null) + "\n");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Appends the manufacturer ROM string after the collected fields before logging.
        Logger2.log(StringDecryptor.decryptLabel(""), buildInfo.toString() + "\n" + getManufacturerRom());
    }

    /**
     * Returns an empty string after printing the stack trace if the class or method is missing or
     * the call fails.
     */
    public static String getOsInfo() {
        try {
            Class<?> systemProperties = Class.forName(StringDecryptor.decryptLabel(""));
            return (String) systemProperties.getMethod(StringDecryptor.decryptLabel("")).invoke(systemProperties);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String getPropOrDefault(String name, String defaultValue) {
        try {
            Class<?> systemProperties = Class.forName(StringDecryptor.decryptLabel(""));
            Method get = systemProperties.getDeclaredMethod(StringDecryptor.decryptLabel(""), String.class);
            String value = (String) get.invoke(systemProperties, name);
            // A null or empty property value counts as absent and returns the default, the same as
            // a reflection failure.
            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }
            return value;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static String getManufacturerRom() {
        // Makers missing from the table, or mapped to an empty value, fall back to a fixed default
        // before the call.
        String manufacturer = (String) ROM_BY_MANUFACTURER.get(Build.MANUFACTURER);
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = StringDecryptor.decryptLabel("");
        }
        return AppUtils2.invokeStringStatic(manufacturer, StringDecryptor.decryptLabel(""));
    }

    public static String getRomProp() {
        return getPropOrDefault(StringDecryptor.decryptLabel(""), "");
    }


    public static String getRomVersion() {
        try {
            String manufacturerRom = getManufacturerRom();
            // Mirrors getRomName: the marker case strips the marker and trims, and the matching
            // manufacturer returns the whole ROM string. Otherwise the second split segment is
            // returned. A string without the separator throws ArrayIndexOutOfBoundsException,
            // which is caught below and returns the whole ROM string.
            if (manufacturerRom.contains(StringDecryptor.decryptLabel(""))) {
                return manufacturerRom.replace(StringDecryptor.decryptLabel(""), "").trim();
            } else if (Build.MANUFACTURER.equals(StringDecryptor.decryptLabel(""))) {
                return getManufacturerRom();
            } else {
                return getManufacturerRom().split(StringDecryptor.decryptLabel(""))[1];
            }
        } catch (Exception e) {
            return getManufacturerRom();
        }
    }
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> systemProp = Class.forName(StringDecryptor.decryptLabel(""));
            Method set = systemProp.getMethod(StringDecryptor.decryptLabel(""), String.class, String.class);
            // Invoked on null as a static method taking the key and the default; any exception
            // returns the caller's default.
            return (String) set.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
