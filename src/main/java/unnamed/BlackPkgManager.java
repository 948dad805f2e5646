/*
 * A process-wide singleton resolves which package from a filter config is installed and hands that
 * package, or null, to every queued callback. A request first tries a cached config string; if
 * that fails to parse, it fetches the config through BlackPkgNetController and caches the raw
 * response for later runs. Resolution takes the first installed black-list package and records the
 * installed host-list packages. Unless reporting is skipped, it then reports the pick to the
 * server before completing, and afterwards reports installed white-list packages on a worker
 * thread. The loading and completed flags and the pending callback list are shared across these
 * paths.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.wp.host.StringFog;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.common.AdFilterConfigParser;
import com.xm.ark.deviceActivate.controller.BlackPkgNetController;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 自家接口去拉包名
 */
public class BlackPkgManager {

    public static final String TAG = StringFog.decrypt("");
    /**
     * Stops a second load from starting while callbacks are queued; nothing in this class sets it
     * back to false.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Once true, later requests are answered at once with installedPkg and never reach the cache
     * or network.
     */
    private final AtomicBoolean completed = new AtomicBoolean(false);
    /**
     * Copy-on-write, so notifyCallbacks can iterate while another thread adds a callback.
     */
    private final List<PkgListCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * The first installed black-list package from the last resolution, or null.
     */
    private String installedPkg = null;
    /**
     * Host-list packages found installed; rebuilt from scratch on each resolveConfig.
     */
    private final Set<String> installedPackages = new CopyOnWriteArraySet<>();

    public interface PkgListCallback {
        void onResult(String pkgName);
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class loading makes
     * that thread-safe.
     */
    private static final class InstanceHolder {
        private static final BlackPkgManager INSTANCE = new BlackPkgManager();
    }

    public static BlackPkgManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private BlackPkgManager() {}

    public void requestPackages(Context ctx, PkgListCallback cb) {

        if (completed.get()) {
            cb.onResult(installedPkg);
            return;

        }
        // The callback is queued before the loading check, so a caller arriving mid-load is
        // answered by the same notifyCallbacks pass.
        pendingCallbacks.add(cb);
        if (loading.get()) {
            return;
        }
        // When reporting is skipped, loading stays false and completed is never set on that path,
        // so each call resolves again.
        if (!AdApplicationHolder.skipPkgReport()) {
            loading.set(true);
        }
        String cachePkgList = KvCache.getString();
        AdFilterConfig config = loadConfig(cachePkgList);

        if (config != null) {
            // A parsed config with all three lists null means there is nothing to filter: complete
            // with null and skip the network.
            if (config.blackList == null && config.whiteList == null && config.hostList == null) {
                completed.set(true);
                notifyCallbacks(null);
            } else {
                // No controller exists on the cache path; requestBlacklist creates one when
                // needed.
                resolveConfig(ctx, config, null);
            }
        } else {
            BlackPkgNetController mObtainPkgListController =
                    new BlackPkgNetController(ctx);

            mObtainPkgListController.requestPkgList(s -> {
                handleConfigResponse(ctx, mObtainPkgListController, s);
            }, this::onFailure);
        }
    }

    private void handleConfigResponse(Context ctx, BlackPkgNetController pkgListController, String s) {
        AdFilterConfig config = loadConfig(s);
        // An unparsable or empty response completes with null and overwrites the cache. A usable
        // one is resolved first and then cached, so the next launch can skip the network.
        if (config == null || (config.blackList == null && config.whiteList == null && config.hostList == null)) {
            completed.set(true);
            notifyCallbacks(null);
            KvCache.saveString(StringFog.decrypt(""));
        } else {
            resolveConfig(ctx, config, pkgListController);
            KvCache.saveString(s);
        }
    }

    private void onConfigSuccess(Context ctx, AdFilterConfig config, BlackPkgNetController mPkgListController,
            JSONObject response) {
        // Success and error both finish with the same installedPkg, so the report's outcome never
        // changes what callers receive.
        finishWith(installedPkg, ctx, config, mPkgListController);
    }

    private void onConfigError(Context ctx, AdFilterConfig config, BlackPkgNetController mPkgListController,
            VolleyError err) {
        finishWith(installedPkg, ctx, config, mPkgListController);
    }

    private void resolveConfig(Context ctx, AdFilterConfig config, BlackPkgNetController mPkgListController) {
        installedPkg = null;
        // List order decides the pick: with blackList [a, b, c] and only b and c installed,
        // installedPkg becomes b.
        if (config.blackList != null && config.blackList.size() > 0) {
            for (String pkg : config.blackList) {
                if (AppUtils.isAppInstall(AdApplicationHolder.getApplication(), pkg)) {
                    installedPkg = pkg;
                    break;
                }
            }
        }
        cacheInstalledPackages(config);
        // This path notifies callbacks but neither sets completed nor starts the white-list
        // report.
        if (AdApplicationHolder.skipPkgReport()) {
            notifyCallbacks(installedPkg);
        } else {
            // With no installed black-list package there is nothing to report, so it finishes at
            // once with null.
            if (TextUtils.isEmpty(installedPkg)) {
                finishWith(null, ctx, config, mPkgListController);
            } else {
                requestBlacklist(ctx, null, mPkgListController, StringFog.decrypt(""),
                        resp -> onConfigSuccess(ctx, config, mPkgListController, resp),
                        err -> onConfigError(ctx, config, mPkgListController, err));

            }
        }
    }

    private List<String> filterInstalled(AdFilterConfig config) {
        // Returns null when the white list is absent or empty, and an empty list when none of its
        // packages are installed.
        List<String> installed = null;
        if (config.whiteList != null && config.whiteList.size() > 0) {
            installed = new ArrayList<>();
            for (String pkg : config.whiteList) {
                if (AppUtils.isAppInstall(AdApplicationHolder.getApplication(), pkg)) {
                    installed.add(pkg);
                }
            }
        }
        return installed;
    }

    private void reportInstalledPackages(AdFilterConfig config, Context ctx, BlackPkgNetController pkgListController) {
        List<String> installed = filterInstalled(config);

        // Reports only when at least one package is found; both listeners are null, so the
        // response is ignored.
        if (installed != null && installed.size() > 0) {
            requestBlacklist(ctx, installed, pkgListController, StringFog.decrypt(""),
                    null,
                    null);
        }
    }

    private void requestBlacklist(Context ctx, List<String> installed, BlackPkgNetController controller,
            String recommendPkg, Response.Listener<JSONObject> mSuccessListener, Response.ErrorListener mErrorListener) {
        // A controller is created lazily when the cache path supplied none; the current
        // installedPkg field is always sent with the list.
        if (controller == null) {
            controller = new BlackPkgNetController(ctx);
        }
        controller.reportInstalledPkgs(installedPkg, installed, mSuccessListener, mErrorListener);
    }

    private void onFailure(VolleyError err) {
        // A network failure is handled like an empty config: complete with null and overwrite the
        // cache.
        completed.set(true);
        notifyCallbacks(null);
        KvCache.saveString(StringFog.decrypt(""));
    }

    private void notifyCallbacks(String pkg) {
        for (PkgListCallback cb : pendingCallbacks) {
            cb.onResult(pkg);
        }
        // Clearing after delivery means each queued callback fires once per completion.
        pendingCallbacks.clear();
    }

    private void finishWith(String pkg, Context ctx, AdFilterConfig config, BlackPkgNetController controller) {
        // Callers are notified before the white-list report is posted to a worker thread, so that
        // report never delays their result.
        completed.set(true);
        notifyCallbacks(pkg);
        requestInstalledAsync(ctx, config, controller);
    }

    private void requestInstalledAsync(Context ctx, AdFilterConfig config, BlackPkgNetController controller) {
        ThreadUtils.runInGlobalWorkThread(() -> reportInstalledPackages(config, ctx, controller));
    }

    private AdFilterConfig loadConfig(String pkgList) {
        return AdFilterConfigParser.parse(pkgList);
    }

    private void cacheInstalledPackages(AdFilterConfig cfg) {
        // Cleared first so packages from an earlier config do not survive a new one.
        installedPackages.clear();

        if (cfg.hostList != null && cfg.hostList.size() > 0) {
            for (String pkg : cfg.hostList) {
                if (AppUtils.isAppInstall(AdApplicationHolder.getApplication(), pkg)) {
                    installedPackages.add(pkg);
                }
            }
        }
    }

    public Set<String> getInstalledPackages() {
        // Returns the live set itself, so callers see later rebuilds.
        return installedPackages;
    }
    public String getSelectedPackage() {
        return installedPkg;
    }
}
