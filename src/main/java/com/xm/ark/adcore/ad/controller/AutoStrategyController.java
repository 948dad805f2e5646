/*
 * Loads the automatic ad strategy configuration through three routes: a protobuf strategy file, a
 * protobuf strategy response and a JSON response. Each route goes through the shared
 * StrategyFileLoader and AutoStrategyManager. Only the protobuf strategy response route
 * (loadStrategy) updates the one-way load state. That route also releases the Boolean callbacks
 * queued while the state was still STATE_NONE. Downloading and applying files at a url and path is
 * handed to an AdFileDownloader built over the same manager. A single instance is shared through a
 * lazily initialised holder class.
 */
package com.xm.ark.adcore.ad.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.AutoStrategyConverter;
import com.xm.ark.adcore.ad.data.AutoStrategyConverter2;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyProto;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.ad.loader.ResultCallback;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the load state and pending callbacks as instance fields, so every caller going through
 * getInstance sees the same state and queue.
 */
public class AutoStrategyController {

    public static final boolean ENABLED = true;
    private static final String TAG = StringDecoder.decryptLabel("");
    /**
     * The state starts at STATE_NONE and only leaves it through onAutoStrategySuccess or
     * onRequestError. A success overwrites any value, while a failure is recorded only over
     * STATE_NONE, so a later success replaces an earlier failure but not the reverse.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;

    /**
     * The application is read from AdApplicationHolder once, when the singleton is first created.
     */
    private final StrategyFileLoader fileLoader = new StrategyFileLoader(AdApplicationHolder.getApplication());
    // Callbacks waiting until the first strategy request has finished
    private final List<ResultCallback<Boolean>> pendingCallbacks = new ArrayList<>();
    /**
     * Only STATE_NONE makes addResultCallback queue a callback; any other value answers it at
     * once.
     */
    private int state = STATE_NONE;
    private final AutoStrategyManager dataManager = AutoStrategyManager.getInstance();
    private final AdFileDownloader requester;

    /**
     * Registers this controller as the manager's fetcher before building the downloader over that
     * same manager instance.
     */
    public AutoStrategyController() {
        dataManager.setFetcher(this);
        this.requester = new AdFileDownloader(dataManager);
    }

    /**
     * The JVM initialises this nested class once, on first access from getInstance, so the
     * instance is created lazily and every caller receives the same object.
     */
    private static final class SingletonHolder {
        private static final AutoStrategyController instance = new AutoStrategyController();

    }
    /**
     * Returns the holder's instance; the elapsed time around the access is printed only when it
     * exceeds a fixed threshold, as in every method below.
     */
    public static AutoStrategyController getInstance() {
        long startTime = System.currentTimeMillis();
        AutoStrategyController result = SingletonHolder.instance;
        long proxyEndTime = System.currentTimeMillis();
        long proxyDuration = proxyEndTime - startTime;
        if (proxyDuration > 1703816604190L) {
            System.out.println(proxyDuration + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Converts the protobuf file response, caches each v1 table in the manager, then asks the
     * manager to load the v2 entries. Inside the manager's callback, the loaded tables are
     * appended after the v1 tables and the combined list replaces the config's v2 strategies. For
     * example, 2 v1 tables plus 3 loaded tables give a v2 list of 5 with the v1 tables first.
     */
    private void onAutoStrategyFileResponse(Response.Listener<AutoStrategyConfig> listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response){
        long startTime = System.currentTimeMillis();
        AutoStrategyConfig autoStrategyResponse = AutoStrategyConverter2.fromProto(response);
        // A new list is used, so appending loaded tables later does not add to the list object
        // held in autoStrategies.
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> tableList = new ArrayList<>();
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> autoStrategies = autoStrategyResponse.getAutoStrategies();
        tableList.addAll(autoStrategies);

        for (AutoStrategyConfig.AutoStrategyConfigTables tables : autoStrategies) {
            dataManager.cacheTables(tables);
        }
        // The listener is invoked only from this callback, so whether it fires before this method
        // returns depends on loadFromList; a null listener is skipped.
        dataManager.loadFromList(autoStrategyResponse.getAutoV2Strategies(), tables -> {
            long loadStartTime = System.currentTimeMillis();
            tableList.addAll(tables);
            autoStrategyResponse.setAutoV2Strategies(tableList);
            if (listener != null) {
                listener.onResponse(autoStrategyResponse);
            }
            long loadEndTime = System.currentTimeMillis();
            long duration = loadEndTime - loadStartTime;
            if (duration > 1703816604190L) {
                System.out.println(duration + StringDecoder.decryptLabel(""));
            }
        });

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703816604190L) {
            System.out.println(executionTime + StringDecoder.decryptLabel(""));
        }
    }
    /**
     * Fetches the strategy file and routes a response to onAutoStrategyFileResponse; errors go
     * straight to err without touching the load state or pending callbacks.
     */
    public void loadStrategyFile(Response.Listener<AutoStrategyConfig> listener, Response.ErrorListener err) {
        long startTime = System.currentTimeMillis();
        fileLoader.fetchStrategyFile(response -> {
            onAutoStrategyFileResponse(listener, response);
        }, err);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703816604190L) {
            System.out.println(executionTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Tells the listener first, then marks the state failed only if nothing was recorded yet, then
     * answers every pending callback with false; the listener must not be null because it is
     * called directly.
     */
    private void onRequestError(ICommonRequestListener<AutoStrategyConfig> listener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        listener.onFail(error.getMessage());
        if (state == STATE_NONE)
            state = STATE_FAILED;
        notifyCallbacks(false);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703816604190L) {
            System.out.println(executionTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Builds a config whose v2 list object is set before it is filled, so tables added afterwards,
     * including those from the manager's callback, appear in the config the listener receives.
     */
    private void handleJsonResponse(Response.Listener<AutoStrategyConfig> listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AutoStrategyConfig autoStrategyResponse = new AutoStrategyConfig();
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> tableList = new ArrayList<>();
        autoStrategyResponse.setAutoV2Strategies(tableList);

        // The first array, read by its key, is parsed by fastjson into tables. The array must be
        // present, since optJSONArray returns null for a missing key and toString on that result
        // would throw.
        tableList.addAll(JSON.parseArray(response.optJSONArray(StringDecoder.decryptLabel("")).toString(), AutoStrategyConfig.AutoStrategyConfigTables.class));
        // A second array, read by a different key, is handed to the manager, whose loaded tables
        // are appended after the parsed ones.
        JSONArray jsonArray = response.optJSONArray(StringDecoder.decryptLabel(""));
        dataManager.loadFromJson(jsonArray, tables -> {
            long loadStartTime = System.currentTimeMillis();
            tableList.addAll(tables);
            if (listener != null) {
                listener.onResponse(autoStrategyResponse);
            }
            long loadEndTime = System.currentTimeMillis();
            long duration = loadEndTime - loadStartTime;
            if (duration > 1703816604190L) {
                System.out.println(duration + StringDecoder.decryptLabel(""));
            }
        });

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703816604190L) {
            System.out.println(executionTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Sets STATE_SUCCESS before calling the listener, so a callback registered from inside the
     * listener is answered immediately with true instead of being queued.
     */
    private void onAutoStrategySuccess(ICommonRequestListener<AutoStrategyConfig> listener, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        state = STATE_SUCCESS;
        listener.onSuccess(AutoStrategyConverter.toConfig(response));
        notifyCallbacks(true);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703816604190L) {
            System.out.println(executionTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Under the list's lock, posts each queued callback to the UI thread with the given result and
     * then empties the list, so each queued callback is notified once. The posted runs happen
     * after the lock is released, so removing a callback afterwards does not cancel a run already
     * posted.
     */
    private void notifyCallbacks(boolean result) {
        long startTime = System.currentTimeMillis();
        synchronized (this.pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                StringDecoder.decryptLabel("");
            }
            for (ResultCallback<Boolean> callback : pendingCallbacks) {
                ThreadUtils.runInUIThread(() -> {
                    long callbackStartTime = System.currentTimeMillis();
                    callback.onResult(result);
                    long callbackEndTime = System.currentTimeMillis();
                    long duration = callbackEndTime - callbackStartTime;
                    if (duration > 1703816604190L) {
                        System.out.println(duration + StringDecoder.decryptLabel(""));
                    }
                });
            }
            this.pendingCallbacks.clear();
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703816604190L) {
            System.out.println(executionTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Passes the url and file path straight to the downloader's getOrDownload; the listener
     * receives its String result or failure message.
     */
    public void requestStrategy(String url, String filePath, ICommonRequestListener<String> listener) {
        long startTime = System.currentTimeMillis();
        requester.getOrDownload(url, filePath, listener);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703816604190L) {
            System.out.println(executionTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns true once either a success or a failure has been recorded, so it tells whether
     * loading finished, not whether it succeeded.
     */
    public boolean hasLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = state != STATE_NONE;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703816604190L) {
            System.out.println(executionTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Delegates to the downloader's prefetch with the same url and path; nothing else is done
     * here.
     */
    public void removeStrategy(String url, String filePath) {
        long startTime = System.currentTimeMillis();
        requester.prefetch(url, filePath);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703816604190L) {
            System.out.println(executionTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Downloads or reuses the file at the url and path. On success it asks the manager to apply
     * the strategy file identified by that same url and path, while a failure only goes through
     * the timing check.
     */
    public void fetchAndCache(String url, String filePath) {
        long startTime = System.currentTimeMillis();
        requester.getOrDownload(url, filePath, new ICommonRequestListener<String>() {
            @Override
            public void onSuccess(String json) {
                long successStartTime = System.currentTimeMillis();
                applyStrategy(json);

                long successEndTime = System.currentTimeMillis();
                long successDuration = successEndTime - successStartTime;
                if (successDuration > 1703816604189L) {
                    System.out.println(successDuration + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onFail(String errorResult) {
                long failStartTime = System.currentTimeMillis();
                long failEndTime = System.currentTimeMillis();
                long failDuration = failEndTime - failStartTime;
                if (failDuration > 1703816604189L) {
                    System.out.println(failDuration + StringDecoder.decryptLabel(""));
                }
            }

            // The manager is given the url and filePath captured from fetchAndCache rather than
            // the downloaded string.
            public void applyStrategy(String json) {
                long applyStartTime = System.currentTimeMillis();
                dataManager.applyStrategyFile(url, filePath);

                long applyEndTime = System.currentTimeMillis();
                long applyDuration = applyEndTime - applyStartTime;
                if (applyDuration > 1703816604189L) {
                    System.out.println(applyDuration + StringDecoder.decryptLabel(""));
                }
            }
        });

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703816604190L) {
            System.out.println(executionTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Only this route updates the load state and releases queued callbacks, through
     * onAutoStrategySuccess or onRequestError; the listener must be non-null on both paths.
     */
    public void loadStrategy(ICommonRequestListener<AutoStrategyConfig> listener) {
        long startTime = System.currentTimeMillis();
        fileLoader.fetchStrategy(response -> {
            onAutoStrategySuccess(listener, response);
        }, error -> {
            onRequestError(listener, error);
        });

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703816604190L) {
            System.out.println(executionTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Fetches the JSON form of the strategy and routes it to handleJsonResponse; errors go
     * directly to err.
     */
    public void loadJsonStrategy(Response.Listener<AutoStrategyConfig> listener, Response.ErrorListener err) {
        long startTime = System.currentTimeMillis();
        fileLoader.fetchJsonStrategy(object -> {
            handleJsonResponse(listener, object);
        }, err);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703816604190L) {
            System.out.println(executionTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * While no result is recorded, the callback is queued under the list's lock for
     * notifyCallbacks. Otherwise it is invoked at once on the caller's thread, not posted to the
     * UI thread, with true only for STATE_SUCCESS. For example, after a failure it receives false
     * immediately.
     */
    public void addResultCallback(ResultCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        if (state == STATE_NONE) {
            synchronized (this.pendingCallbacks) {
                StringDecoder.decryptLabel("");
                this.pendingCallbacks.add(callback);
            }
        } else {
            callback.onResult(state == STATE_SUCCESS);
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703816604190L) {
            System.out.println(executionTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Removes the first queued callback equal to the given one; it has no effect if the callback
     * was never queued or the queue was already emptied by notifyCallbacks.
     */
    public void removeResultCallback(ResultCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        synchronized (this.pendingCallbacks) {
            this.pendingCallbacks.remove(callback);
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1703816604190L) {
            System.out.println(executionTime + StringDecoder.decryptLabel(""));
        }
    }
}
