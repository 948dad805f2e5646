/*
 * Keeps an ordered list of package names, stored as one joined string in a preference file, and
 * reports the first of them installed on the device. The constructor splits the stored string into
 * the list, updatePackageNames replaces the list and rewrites the stored string only when the set
 * of names changed, and findInstalledApp walks the list in order. getInstance shares one lazily
 * created object across threads.
 */
package unnamed;

import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 在已保存的包名列表中查找已安装的应用
 */
public class PreferredAppFinder {

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built object.
     */
    private static volatile PreferredAppFinder instance = null;
    private List<String> packageNames;
    private SharePrefenceUtils prefs = new SharePrefenceUtils(AdApplicationHolder.getApplication(), StringDecoder.decryptLabel(""));

    public PreferredAppFinder() {
        String packageNamesStr = prefs.getString(StringDecoder.decryptLabel(""));
        if (!TextUtils.isEmpty(packageNamesStr)) {
            // Arrays.asList gives a fixed-size list; an empty or missing stored string leaves the
            // list null, which findInstalledApp treats as no match.
            packageNames = Arrays.asList(packageNamesStr.split(StringDecoder.decryptLabel("")));
        }
    }

    public static PreferredAppFinder getInstance() {
        final long start = System.currentTimeMillis();
        if (instance == null) {
            // The lock is taken only when no instance is seen, and the field is checked again
            // inside it so two racing callers build just one object.
            synchronized (PreferredAppFinder.class) {
                try {
                    if (instance == null) {
                        instance = new PreferredAppFinder();
                    }
                } catch (Throwable e) {
                    final long cost = System.currentTimeMillis() - start;
                    if (cost > 1703816604504L) {
                        System.out.println(cost + StringDecoder.decryptLabel(""));
                    }
                    throw e;
                }
            }
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604504L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return instance;
    }

    /**
     * Returns the first package, in list order, that AppUtils reports as installed, or null when
     * the list is null, empty or has nothing installed.
     */
    public String findInstalledApp() {
        final long start = System.currentTimeMillis();
        if (packageNames != null && packageNames.size() > 0) {
            for (String packageName : packageNames) {
                if (AppUtils.isAppInstall(AdApplicationHolder.getApplication(), packageName)) {
                    final long cost = System.currentTimeMillis() - start;
                    if (cost > 1703816604504L) {
                        System.out.println(cost + StringDecoder.decryptLabel(""));
                    }
                    return packageName;
                }
            }
        } else {
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604504L) {
                System.out.println(cost + StringDecoder.decryptLabel(""));
            }
            return null;
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604504L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return null;
    }

    public boolean updatePackageNames(List<String> packageNames) {
        final long start = System.currentTimeMillis();
        boolean isSame = false;
        // Sizes are compared with null counted as zero, so a null list and an empty list count as
        // the same.
        int count = this.packageNames == null ? 0 : this.packageNames.size();
        if (count == (packageNames == null ? 0 : packageNames.size())) {
            if (count > 0) {
                isSame = true;
                // Equal size plus every old name found in the new list counts as the same set,
                // ignoring order: going from [a, b] to [b, a] writes nothing and returns false.
                for (String pkgName1 : this.packageNames) {
                    boolean findit = false;
                    for (String pkgName2 : packageNames) {
                        if (pkgName2.equals(pkgName1)) {
                            findit = true;
                            break;
                        }
                    }
                    if (!findit) {
                        isSame = false;
                        break;
                    }
                }
            } else {
                isSame = true;
            }
        }
        // The list is assigned even when unchanged, so a reorder changes the search order in
        // memory while the stored string keeps the old order.
        this.packageNames = packageNames;
        if (!isSame) {
            // Joins the names with a separator; a null list stores an empty string, which is what
            // the constructor treats as no list.
            StringBuffer strbuf = new StringBuffer();
            if (packageNames != null) {
                for (String s : packageNames) {
                    if (strbuf.length() > 0) {
                        strbuf.append(StringDecoder.decryptLabel(""));
                    }
                    strbuf.append(s);
                }
            }
            prefs.putString(StringDecoder.decryptLabel(""), strbuf.toString());
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604504L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return !isSame;
    }
}
