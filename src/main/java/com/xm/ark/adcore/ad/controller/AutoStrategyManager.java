/*
 * Matches ad auto-strategy tables against the locally cached strategy config and downloads the
 * ones that have no cached items. loadFromJson and loadFromList look up each table's id through
 * findAdItems, which searches the V2 list before the V1 list. They hand every table to the
 * callback at once and pass the tables without cached items to fetchPendingStrategies. That method
 * asks the fetcher to request each strategy. On success, applyStrategyFile reads the per-id
 * protobuf file from getStrategyFile and merges it into AdCacheConfig, or removes the strategy if
 * the file has no tables, so setFetcher must be called before anything needs fetching.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.AutoStrategyConverter;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyProto;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.ResultCallback;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * 动态广告策略入口类
 */
public class AutoStrategyManager {
    /**
     * Name of the subdirectory, under the app's external files directory, that holds one strategy
     * file per strategy id.
     */
    private static final String cacheDirName = StringDecoder.decryptLabel("");
    /**
     * Passing null to getExternalFilesDir selects the root of the app-specific external files
     * directory rather than a typed subfolder.
     */
    private static final String directoryType = null;

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static AutoStrategyManager instance;
    /**
     * The application context, used only to locate the external files directory in
     * getStrategyFile.
     */
    private final Context context;

    private AutoStrategyManager(Context context) {
        this.context = context;
    }


    /**
     * Builds the instance from AdApplicationHolder's application on first use, so the holder must
     * already have an application by then.
     */
    public static AutoStrategyManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AutoStrategyManager(AdApplicationHolder.getApplication());
        }
        AutoStrategyManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604187L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Performs the network request and the removal of strategies; it stays null until setFetcher
     * runs, and both fetchPendingStrategies and applyStrategyFile dereference it without a check.
     */
    private AutoStrategyController fetcher;

    public void setFetcher(AutoStrategyController fetcher) {
        long startTime = System.currentTimeMillis();
        this.fetcher = fetcher;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604187L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 解析策略列表
     *
     * @param arrayStrategies 动态策略数据
     */
    @WorkerThread
    public void loadFromJson(JSONArray arrayStrategies, ResultCallback<List<AutoStrategyConfig.AutoStrategyConfigTables>> callback) {
        long startTime = System.currentTimeMillis();
        // Null or empty input reports null here, whereas loadFromList reports an empty list; a
        // null callback is tolerated only on this path, since the callback is invoked unchecked
        // further down.
        if (arrayStrategies == null || arrayStrategies.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604188L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }
        List<AutoStrategyConfig.AutoStrategyConfigTables> fetchUrls = new ArrayList<>();
        List<AutoStrategyConfig.AutoStrategyConfigTables> validUrls = new ArrayList<>();
        // 从本地查找缓存的策略
        AutoStrategyConfig localCache = AdCacheConfig.getAutoStrategyConfig();
        for (int i = 0; i < arrayStrategies.length(); i++) {
            // Each element must be a JSON object: optJSONObject returns null for anything else,
            // and calling toString on it would throw; fastjson then binds the object's text to a
            // table.
            AutoStrategyConfig.AutoStrategyConfigTables table = JSON.parseObject(arrayStrategies.optJSONObject(i).toString(),
                    AutoStrategyConfig.AutoStrategyConfigTables.class);
            ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> list = findAdItems(localCache, table.getAutoStrategyId());
            // A non-empty cached item list replaces the table's own items, so cached data wins
            // over whatever arrived in the JSON.
            if (list != null && list.size() > 0) {
                table.setAdAutoStrategyTables(list);
                validUrls.add(table);
                StringDecoder.decryptLabel("");
                String message = StringDecoder.decryptLabel("") + table.getAutoStrategyId() + StringDecoder.decryptLabel("");
            } else {
                if (list == null) {
                    StringDecoder.decryptLabel("");
                    String message = StringDecoder.decryptLabel("") + table.getAutoStrategyId() + StringDecoder.decryptLabel("");
                } else {
                    StringDecoder.decryptLabel("");
                    String message = StringDecoder.decryptLabel("") + table.getAutoStrategyId() + StringDecoder.decryptLabel("");
                }
                // Tables with no cached items still go to the callback, carrying whatever items
                // they came with, and are also queued for download; e.g. ids A, B, C with only A
                // cached give the callback [A, B, C] and the fetch list [B, C].
                fetchUrls.add(table);
                validUrls.add(table);

            }
        }
        // The callback runs synchronously, before any download starts, so the caller sees tables
        // without the fetched data; downloaded strategies reach AdCacheConfig later through
        // applyStrategyFile.
        callback.onResult(validUrls);
        if (fetchUrls.size() > 0) {
            fetchPendingStrategies(fetchUrls);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604188L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns the item list of the first table whose id matches, or null when there is no cache or
     * no match. A matching table with an empty list returns that empty list, which callers treat
     * the same as null; strategyId must be non-null because equals is called on it.
     */
    private ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> findAdItems(AutoStrategyConfig localCache, String strategyId) {
        long startTime = System.currentTimeMillis();
        ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> items;
        if (localCache == null) {
            items = null;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604188L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return items;
        }
        // 先在V2列表找
        if (localCache.getAutoV2Strategies() != null && localCache.getAutoV2Strategies().size() > 0) {
            for (AutoStrategyConfig.AutoStrategyConfigTables table : localCache.getAutoV2Strategies()) {
                if (strategyId.equals(table.getAutoStrategyId())) {
                    items = table.getAdAutoStrategyTables();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816604188L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                    return items;
                }
            }
        }
        // 再尝试V1的列表找
        if (localCache.getAutoStrategies() != null && localCache.getAutoStrategies().size() > 0) {
            for (AutoStrategyConfig.AutoStrategyConfigTables table : localCache.getAutoStrategies()) {
                if (strategyId.equals(table.getAutoStrategyId())) {
                    items = table.getAdAutoStrategyTables();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816604188L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                    return items;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604188L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return null;
    }

    /**
     * 解析策略列表
     *
     * @param arrayStrategies tables
     */
    @WorkerThread
    public void loadFromList(ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> arrayStrategies, ResultCallback<List<AutoStrategyConfig.AutoStrategyConfigTables>> callback) {
        long startTime = System.currentTimeMillis();
        // An empty or null input reports an empty list rather than null, unlike loadFromJson.
        if (arrayStrategies == null || arrayStrategies.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604188L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }
        List<AutoStrategyConfig.AutoStrategyConfigTables> fetchUrls = new ArrayList<>();
        List<AutoStrategyConfig.AutoStrategyConfigTables> validUrls = new ArrayList<>();
        // 从本地查找缓存的策略
        AutoStrategyConfig localCache = AdCacheConfig.getAutoStrategyConfig();
        for (int i = 0; i < arrayStrategies.size(); i++) {
            // The caller's table objects are modified in place when cached items are attached.
            AutoStrategyConfig.AutoStrategyConfigTables table = arrayStrategies.get(i);
            ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> list = findAdItems(localCache, table.getAutoStrategyId());
            if (list != null && list.size() > 0) {
                table.setAdAutoStrategyTables(list);
                validUrls.add(table);
                StringDecoder.decryptLabel("");
                String message = StringDecoder.decryptLabel("") + table.getAutoStrategyId() + StringDecoder.decryptLabel("");
            } else {
                if (list == null) {
                    StringDecoder.decryptLabel("");
                    String message = StringDecoder.decryptLabel("") + table.getAutoStrategyId() + StringDecoder.decryptLabel("");
                } else {
                    StringDecoder.decryptLabel("");
                    String message = StringDecoder.decryptLabel("") + table.getAutoStrategyId() + StringDecoder.decryptLabel("");
                }
                fetchUrls.add(table);
                validUrls.add(table);
            }
        }
        callback.onResult(validUrls);
        if (fetchUrls.size() > 0) {
            fetchPendingStrategies(fetchUrls);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604188L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Starts one request per table still lacking items and, without blocking the caller, waits in
     * the background for all of them to report back.
     */
    private void fetchPendingStrategies(List<AutoStrategyConfig.AutoStrategyConfigTables> fetchUrls) {
        long startTime = System.currentTimeMillis();
        if (fetchUrls.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604188L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }
        // The latch counts every table in the list, so each table must count down exactly once:
        // when skipped, when its request fails, or when it succeeds.
        CountDownLatch latch = new CountDownLatch(fetchUrls.size());
        long fetchStart = System.currentTimeMillis();
        for (AutoStrategyConfig.AutoStrategyConfigTables fetchUrl : fetchUrls) {
            String url = fetchUrl.getUrl();
            String strategyId = fetchUrl.getAutoStrategyId();
            // Tables whose cache lookup found nothing but which already carry items from the input
            // are not requested; they only release their latch slot.
            if (fetchUrl.getAdAutoStrategyTables() != null && fetchUrl.getAdAutoStrategyTables().size() > 0) {
                latch.countDown();
                continue;
            }
            // strategyId and url are captured per iteration, so each listener applies the file for
            // its own table.
            fetcher.requestStrategy(strategyId, url, new ICommonRequestListener() {
                @Override
                public void onFail(String msg) {
                    long startTime = System.currentTimeMillis();
                    latch.countDown();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816604187L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long startTime = System.currentTimeMillis();
                    handleSuccess((String) o);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816604187L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                public void handleSuccess(String content) {
                    long startTime = System.currentTimeMillis();
                    // The latch is released before the file is applied, so the background wait can
                    // end before the cache has been updated.
                    latch.countDown();
                    // 更新到缓存列表
                    applyStrategyFile(strategyId, url);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816604187L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }
            });
        }
        // Waits on a global worker thread for at most 30 seconds; the wait neither blocks this
        // method nor cancels requests that are still outstanding, and interruption simply ends it.
        ThreadUtils.runInGlobalWorkThread(() -> {
            long start = System.currentTimeMillis();
            String tip;
            try {
                // await returns false on timeout, in which case getCount gives the number of
                // requests that have not reported, and cost is measured from fetchStart rather
                // than from the start of the wait.
                boolean await = latch.await(30, TimeUnit.SECONDS);
                tip = StringDecoder.decryptLabel(await ? "" : "");
                long cost = System.currentTimeMillis() - fetchStart;
                StringDecoder.decryptLabel("");
                String message = StringDecoder.decryptLabel("") + tip + StringDecoder.decryptLabel("") + latch.getCount() + StringDecoder.decryptLabel("") + cost + StringDecoder.decryptLabel("");
            } catch (InterruptedException e) {
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703816604188L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604188L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Stores the table through AdCacheConfig.saveAutoStrategyTables; table must be non-null,
     * because its id and items are read afterwards.
     */
    public void cacheTables(AutoStrategyConfig.AutoStrategyConfigTables table) {
        long startTime = System.currentTimeMillis();
        AdCacheConfig.saveAutoStrategyTables(table);
        StringDecoder.decryptLabel("");
        String message = StringDecoder.decryptLabel("")
                + table.getAutoStrategyId()
                + StringDecoder.decryptLabel("")
                + (table.getAdAutoStrategyTables() != null ? table.getAdAutoStrategyTables().size() : 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604188L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Reads the stored file for strategyId; a parse exception is printed and treated like a
     * missing file, which sends the strategy to removal.
     */
    public void applyStrategyFile(String strategyId, String url) {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            strategy = loadStrategy(strategyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a parsed strategy with at least one table updates the cache; a missing, unreadable,
        // unparsable or table-less file leads to fetcher.removeStrategy with the same id and url.
        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null && strategy.getAdAutoStrategyTablesList().size() > 0) {
            AutoStrategyConfig.AutoStrategyConfigTables strategyTables = AutoStrategyConverter.toStrategyTables(strategy);
            // The converted tables are stamped with the request url so that the cached entry keeps
            // its source.
            strategyTables.setUrl(url);
            AdCacheConfig.updateAutoStrategyTables(strategyTables);
            StringDecoder.decryptLabel("");
            String message = StringDecoder.decryptLabel("") + strategyId + StringDecoder.decryptLabel("");
        } else {
            StringDecoder.decryptLabel("");
            String message = StringDecoder.decryptLabel("") + strategyId;
            fetcher.removeStrategy(strategyId, url);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604188L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns null when the file is absent or unreadable, but lets read and parse errors from
     * parseStrategyFile propagate to the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String strategyId) throws Exception {
        long startTime = System.currentTimeMillis();
        File file = getStrategyFile(strategyId);
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy strategy = parseStrategyFile(file);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604188L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return strategy;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604188L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return null;
        }
    }

    /**
     * Returns the same path as getStrategyFile only when the file exists and is readable, and null
     * otherwise; it does not parse the file.
     */
    public File getStrategyFileIfReadable(String strategyId) {
        long startTime = System.currentTimeMillis();
        File file = getStrategyFile(strategyId);
        if (file.exists() && file.canRead()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604188L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return file;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604188L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return null;
        }
    }

    /**
     * Parses the entire stream as one AdAutoStrategy message; try-with-resources closes the stream
     * even when parsing throws on malformed data.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy;
        try (FileInputStream input = new FileInputStream(file)) {
            strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604188L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return strategy;
    }

    /**
     * Returns false for a null or missing file, when delete reports failure, or when delete
     * throws; true only when the file existed and was removed.
     */
    public boolean deleteFile(File file) {
        long startTime = System.currentTimeMillis();
        if (file != null && file.exists()) {
            boolean deleted;
            try {
                deleted = file.delete();
            } catch (Exception e) {
                String message = StringDecoder.decryptLabel("") + file.getAbsoluteFile();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816604188L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604188L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return deleted;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604188L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return false;
        }
    }

    /**
     * Builds the path externalFilesDir/cacheDirName/strategyId, using the id directly as the file
     * name. It creates the directory as a side effect and ignores the result of mkdirs; the file
     * itself is not created.
     */
    public File getStrategyFile(String strategyId) {
        long startTime = System.currentTimeMillis();
        File externalFilesDir = context.getExternalFilesDir(directoryType);
        File dir = new File(externalFilesDir, cacheDirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, strategyId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604188L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return file;
    }
}
