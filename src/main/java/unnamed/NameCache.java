/*
 * Keeps the VIP flag, VIP level and membership deadline in MmkvStore under fixed keys, and derives
 * the basic and super VIP checks from them. It also holds mutable static fields shared across the
 * whole process.
 */
package unnamed;

import com.telravik.tool.utils.MmkvStore;
import com.tools.base.bean.NameBean;

import java.util.ArrayList;
import java.util.List;

public class NameCache {

    public static void setVipLevel(int vipLevel) {
        MmkvStore.putInteger("KEY_VIP_LEVEL", vipLevel);
    }

    /**
     * Level 1 counts only while the VIP flag is true. With no stored level, getVipLevel returns
     * -1, so both tier checks return false.
     */
    public static boolean isBasicVip() {
        return isVip() && getVipLevel() == 1;
    }

    public static void setMemberDeadline(String deadline) {
        MmkvStore.putString("KEY_MEMBER_DEADLINE", deadline);
    }

    public static boolean isVip() {
        return MmkvStore.getBoolean("KEY_IS_VIP", false);
    }

    public static String getMemberDeadline() {
        return MmkvStore.getString("KEY_MEMBER_DEADLINE");
    }

    public static int getVipLevel() {
        return MmkvStore.getInt("KEY_VIP_LEVEL", -1);
    }

    /**
     * For example, setVip(true) followed by setVipLevel(2) makes this return true and isBasicVip
     * return false.
     */
    public static boolean isSuperVip() {
        return isVip() && getVipLevel() == 2;
    }

    public static void setVip(boolean isVip) {
        MmkvStore.putBoolean("KEY_IS_VIP", isVip);
    }

    /**
     * These fields live only in memory and are never written to MmkvStore, so they reset when the
     * process restarts.
     */
    public static List<NameBean> nameBeans = new ArrayList<>();
    public static String cachedValue = "";
    public static boolean initialized = false;
    public static boolean syncing = false;
    public static boolean pending = false;
    public static boolean paused = false;
    public static boolean active = false;
}
