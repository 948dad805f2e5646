/*
 * Decides whether the device matches one of a fixed set of vendor ROM profiles. buildRomList
 * assembles the profiles in code, each a manufacturer name with property entries. findMatchingRom
 * walks them in order, reads each entry's property through reflectLookup and compares it with
 * checkRomVersion. It also requires the running API level to equal the entry's osVersion.
 * hasMatchingRom and isSupportedDevice reduce the result to a boolean, and the Gson annotations
 * with RomListType let the same shape be read from JSON.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.wp.host.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RomProfile {

    static String sTag = StringDecoder.decryptLabel("");
    /**
     * Compared case-insensitively with Build.MANUFACTURER; an empty value never matches.
     */
    @SerializedName("manufacturer")
    public String manufacturer;
    /**
     * Entries are tried in list order, and the first one passing every check selects this profile.
     */
    @SerializedName("rom")
    public List<RomProperty> roms = new ArrayList<>();

    /**
     * Returns the first profile, in list order, whose manufacturer matches and which has an entry
     * passing every check: non-empty key and value, a key with the required prefix, a passing
     * checkRomVersion against the looked-up property, and an osVersion equal to SDK_INT. It
     * returns null if no profile qualifies, so an earlier profile always wins over a later one.
     */
    public static RomProfile findMatchingRom() {
        List<RomProfile> romList = buildRomList();

        if (romList != null && romList.size() >= 0) {
            int n = romList.size();
            for (int i = 0; i < n; i++) {
                RomProfile p = romList.get(i);
                if (!TextUtils.isEmpty(p.manufacturer) && Build.MANUFACTURER.equalsIgnoreCase(p.manufacturer)) { // is the same manufacturer
                    List<RomProperty> roms = p.roms;
                    if (roms != null && roms.size() >= 0) {
                        int m = roms.size();
                        for (int j = 0; j < m; j++) {
                            RomProperty rom = roms.get(j);
                            if (rom != null && !TextUtils.isEmpty(rom.key) && !TextUtils.isEmpty(rom.value)
                                    && rom.key.startsWith(StringDecoder.decryptLabel("")) && checkRomVersion(rom.value, reflectLookup(rom.key))) {
                                // An exact match, so an entry with osVersion 24 is skipped on API
                                // 25 even when its property checks passed.
                                if (Build.VERSION.SDK_INT == rom.osVersion) {
                                    // Logs the manufacturer and its whole entry list just before
                                    // the profile is returned.
                                    Logger2.log(StringDecoder.decryptLabel("") + p.manufacturer
                                            + StringDecoder.decryptLabel("") + p.roms);

                                    return p;
                                }
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Loads a class by name and creates an instance with its no-argument constructor. It then
     * calls that class's declared String-parameter method with the key and casts the result to
     * String. Each caught reflection failure yields an empty string, which checkRomVersion then
     * receives as the looked-up value.
     */
    private static String reflectLookup(String s) {
        try {
            Class<?> cls = Class.forName(StringDecoder.decryptLabel(""));
            Method method = cls.getDeclaredMethod(StringDecoder.decryptLabel(""), String.class);
            return (String) method.invoke(cls.newInstance(), s);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each call rebuilds the profile list and repeats every property lookup.
     */
    public static boolean hasMatchingRom() {
        return findMatchingRom() != null;
    }

    /**
     * Builds a new list on each call: three profiles holding two, eight and one entries. The API
     * levels are 25 for the first profile, 24 for the second except its last entry at 26, and 26
     * for the third. On API 24, for example, only the second profile's first seven entries can
     * match.
     */
    public static List<RomProfile> buildRomList() {
        List<RomProfile> romList = new ArrayList<>();

        RomProfile firstProfile = new RomProfile();
        firstProfile.manufacturer = StringDecoder.decryptLabel("");
        RomProperty firstRom1 = new RomProperty();
        firstRom1.key = StringDecoder.decryptLabel("");
        firstRom1.value = StringDecoder.decryptLabel("");
        firstRom1.osVersion = 25;
        firstProfile.roms.add(firstRom1);
        RomProperty firstRom2 = new RomProperty();
        firstRom2.key = StringDecoder.decryptLabel("");
        firstRom2.value = StringDecoder.decryptLabel("");
        firstRom2.osVersion = 25;
        firstProfile.roms.add(firstRom2);
        romList.add(firstProfile);

        RomProfile secondProfile = new RomProfile();
        secondProfile.manufacturer = StringDecoder.decryptLabel("");
        RomProperty secondRom1 = new RomProperty();
        secondRom1.key = StringDecoder.decryptLabel("");
        secondRom1.value = StringDecoder.decryptLabel("");
        secondRom1.osVersion = 24;
        secondProfile.roms.add(secondRom1);
        RomProperty secondRom2 = new RomProperty();
        secondRom2.key = StringDecoder.decryptLabel("");
        secondRom2.value = StringDecoder.decryptLabel("");
        secondRom2.osVersion = 24;
        secondProfile.roms.add(secondRom2);

        RomProperty secondRom3 = new RomProperty();
        secondRom3.key = StringDecoder.decryptLabel("");
        secondRom3.value = StringDecoder.decryptLabel("");
        secondRom3.osVersion = 24;
        secondProfile.roms.add(secondRom3);

        RomProperty secondRom4 = new RomProperty();
        secondRom4.key = StringDecoder.decryptLabel("");
        secondRom4.value = StringDecoder.decryptLabel("");
        secondRom4.osVersion = 24;
        secondProfile.roms.add(secondRom4);

        RomProperty secondRom5 = new RomProperty();
        secondRom5.key = StringDecoder.decryptLabel("");
        secondRom5.value = StringDecoder.decryptLabel("");
        secondRom5.osVersion = 24;
        secondProfile.roms.add(secondRom5);

        RomProperty secondRom6 = new RomProperty();
        secondRom6.key = StringDecoder.decryptLabel("");
        secondRom6.value = StringDecoder.decryptLabel("");
        secondRom6.osVersion = 24;
        secondProfile.roms.add(secondRom6);

        RomProperty secondRom7 = new RomProperty();
        secondRom7.key = StringDecoder.decryptLabel("");
        secondRom7.value = StringDecoder.decryptLabel("");
        secondRom7.osVersion = 24;
        secondProfile.roms.add(secondRom7);

        RomProperty secondRom8 = new RomProperty();
        secondRom8.key = StringDecoder.decryptLabel("");
        secondRom8.value = StringDecoder.decryptLabel("");
        secondRom8.osVersion = 26;
        secondProfile.roms.add(secondRom8);

        romList.add(secondProfile);


        RomProfile thirdProfile = new RomProfile();
        thirdProfile.manufacturer = StringDecoder.decryptLabel("");
        RomProperty thirdRom1 = new RomProperty();
        thirdRom1.key = StringDecoder.decryptLabel("");
        thirdRom1.value = StringDecoder.decryptLabel("");
        thirdRom1.osVersion = 26;
        thirdProfile.roms.add(thirdRom1);

        romList.add(thirdProfile);

        return romList;
    }

    /**
     * Below API 23 the answer is true without any lookup; from 23 up it depends on hasMatchingRom.
     */
    public static boolean isSupportedDevice() {
        // for 6.0 below, we think it's always supported
        return Build.VERSION.SDK_INT < 23 || hasMatchingRom();
    }

    /**
     * findMatchingRom passes the entry's expected value first and the looked-up property second; a
     * false result rejects that entry.
     */
    private static boolean checkRomVersion(String ver1, String ver2) {
        return false;
    }

    /**
     * One property check: a property name, its expected value, and the single API level at which
     * the entry applies. In JSON these are ro_key, ro_value and os_version.
     */
    private static class RomProperty {
        @SerializedName("ro_key")
        public String key;
        @SerializedName("ro_value")
        public String value;
        @SerializedName("os_version")
        public int osVersion;

    }

    /**
     * Captures the generic type List<RomProfile> so that its getType() can be handed to Gson when
     * reading a list of profiles.
     */
    static class RomListType extends TypeToken<List<RomProfile>> {
    }

}
