/*
 * Backs a wallpaper details screen: it pages wallpaper records from a WallPaperApi, tags each
 * record with a category name and a first-launch flag, and publishes the results through LiveData
 * for the screen to observe. The paging state in currentPage, totalPages and loaded is shared
 * between loadNextPage and filterAds. filterAds strips ad and banner entries from the cached
 * record list and reposts it with an adjusted position. A per-mock marker stored in MMVK decides
 * the new-user flag until the first successful fetch writes it. addPendingAd batches ad requests
 * and loads an interstitial once eight distinct ids are queued, while search resolves a single
 * record from a short URL or closes the activity.
 */
package com.wk.wallpaper.realpage.details.vm;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.telravik.tool.core.bus.PreferenceStore;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.utils.DebugLog;
import com.telravik.tool.utils.MmkvStore;
import com.tencent.bugly.crashreport.CrashReport;
import com.wk.wallpaper.bean.HandpickBean;
import com.wk.wallpaper.bean.WallPaperCountBean;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.control.AdWorkerFactory;
import com.wk.wallpaper.utils.KeyUtils;
import com.wk.wallpaper.utils.MMVK;
import com.wk.wallpaper.utils.RecordCache;
import com.wk.wallpaper.utils.RecordTracker;
import com.wk.wallpaper.view.ToastHelper;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdListenerAdapter;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.ext.AdWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.VipStatus;
import unnamed.WallPaperApi;
import unnamed.WallpaperCallback;

public class WallpaperViewModel extends ViewModel {
    private String TAG = StringDecoder.decryptLabel("");
    private final WallPaperApi wallpaperApi;
    /**
     * Page count from the last successful fetch; it stays 0 until then, and loadNextPage treats 0
     * as unknown rather than as the end.
     */
    public int totalPages;
    public MutableLiveData<List<WallPaperSourceBean.RecordsBean>> recordsLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> pageLiveData = new MutableLiveData<>();
    public MutableLiveData<WallPaperCountBean> countLiveData = new MutableLiveData<>();
    /**
     * Last page number requested; loadNextPage increments it before the fetch, so a failed fetch
     * still advances it.
     */
    public int currentPage;
    private Context context;
    /**
     * Set true when a paged fetch posts records and cleared by filterAds.
     */
    public boolean loaded = false;
    /**
     * Holds the worker from the latest loadAd so its onAdLoaded callback can show it; a later
     * loadAd replaces it.
     */
    private AdWorker interstitialAd;
    /**
     * Keyed by item id, so a repeated id overwrites its entry instead of counting again toward the
     * batch of eight.
     */
    private final Map<Long, Object> pendingItems = new HashMap<>();
    /**
     * Filled by filterAds from the cached records and applied to records from loadNextPage; it is
     * null until filterAds runs.
     */
    private String categoryName;

    public WallpaperViewModel(Context context, int currentPage) {
        this.context = context;
        this.wallpaperApi = new WallPaperApi();
        this.currentPage = currentPage;
    }

    /**
     * 加载广告，加载完成后展示
     */
    private void loadAd(Activity activity, String adId) {
        // Returns before any worker is created for a destroyed or finishing activity, or for a VIP
        // user.
        if (activity.isDestroyed() || activity.isFinishing() || VipStatus.isVip()) {
            return;
        }
        //广告请求
        DebugLog.logTaggedPair(TAG, StringDecoder.decryptLabel("") + adId + StringDecoder.decryptLabel(""));
        AdWorker mAdWorker = AdWorkerFactory.createSceneWorker(activity, adId,
                new AdListenerAdapter() {

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailed(String errorMessage) {
                        super.onAdFailed(errorMessage);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Shows through the field rather than the local variable; the field is
                        // assigned before load() is called, so it is set when this runs unless a
                        // newer loadAd replaced it.
                        interstitialAd.show(activity);
                    }

                    @Override
                    public void onAdShowFailed(ErrorInfo errorInfo) {
                        super.onAdShowFailed(errorInfo);
                    }

                    @Override
                    public void onAdShowed() {
                        super.onAdShowed();
                    }
                });
        // Must be assigned before load() so that onAdLoaded finds the worker.
        interstitialAd = mAdWorker;
        mAdWorker.load();
        DebugLog.logTaggedPair(TAG, StringDecoder.decryptLabel("") + adId);
    }

    /**
     * Fetches one set of records and hands them to the callback, not to recordsLiveData; the
     * categoryName parameter here, not the field, labels the records.
     */
    public void loadWallpapers(String mock, int categoryId, int sourceType, int sort, int type, String categoryName, WallpaperCallback callback) {
        String key = StringDecoder.decryptLabel("") + mock;
        // A mock with no stored marker counts as a first launch; the marker is written only on
        // success, so after a failed fetch the next call is still a first launch.
        boolean isFirstLaunch = !MMVK.INSTANCE.contains(key);
        wallpaperApi.fetchWallPaperSources(isFirstLaunch, mock, sort, type, categoryId, sourceType,
                new IResponse<WallPaperSourceBean>() {
                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        ToastHelper.show(StringDecoder.decryptLabel(""));
                    }

                    @Override
                    public void onSuccess(WallPaperSourceBean bean) {
                        if (isFirstLaunch) {
                            MMVK.INSTANCE.put(StringDecoder.decryptLabel("") + mock, true);
                        }
                        // Stored so that loadNextPage knows when paging is exhausted.
                        totalPages = bean.getPages();
                        for (WallPaperSourceBean.RecordsBean record : bean.getRecords()) {
                            record.setCategoryName(categoryName);
                            record.setNewUser(isFirstLaunch);
                        }
                        // callback may be null, in which case the records are tagged but nobody
                        // receives them.
                        if (callback != null) callback.onLoaded(bean.getRecords());
                    }
                }
        );
    }

    /**
     * Chains two count requests: after the V2 count is posted, loadWallpaperCount fetches another
     * count and posts it to the same countLiveData, replacing the first value.
     */
    public void loadCountAndRefresh() {
        wallpaperApi.fetchWallPaperCountV2(new IResponse<WallPaperCountBean>() {
            @Override
            public void onSuccess(WallPaperCountBean bean) {
                countLiveData.postValue(bean);
                loadWallpaperCount();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
            }
        });
    }


    /**
     * Requests the next page only when paging is not exhausted, swType is 1, and commentNum
     * exceeds downloadNum by fewer than 10.
     */
    public void loadNextPage(String mock, int downloadNum, int commentNum, int categoryId, int swType, int sourceType, int pageSize) {
        // With totalPages 0, meaning nothing fetched yet, this check passes; currentPage 3 with
        // totalPages 3 stops here.
        if (currentPage >= totalPages && totalPages > 0) return;
        if (swType != 1) return;

        // For example, commentNum 25 and downloadNum 20 give 5, so a page is fetched; 35 and 20
        // give 15, so nothing happens.
        if (commentNum - downloadNum < 10) {
            // Incremented before the request, so the new page number is sent and that page is not
            // requested again if the request fails.
            currentPage++;
            String key = StringDecoder.decryptLabel("") + mock;
            boolean isFirstLaunch = !MMVK.INSTANCE.contains(key);
            wallpaperApi.fetchWallPaperSources(isFirstLaunch, mock, currentPage, pageSize, categoryId, sourceType, new IResponse<WallPaperSourceBean>() {
                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    ToastHelper.show(StringDecoder.decryptLabel(""));
                }

                @Override
                public void onSuccess(WallPaperSourceBean bean) {
                    if (isFirstLaunch) {
                        MMVK.INSTANCE.put(StringDecoder.decryptLabel("") + mock, true);
                    }
                    totalPages = bean.getPages();
                    for (WallPaperSourceBean.RecordsBean record : bean.getRecords()) {
                        record.setCategoryName(categoryName);
                        record.setNewUser(isFirstLaunch);
                    }
                    loaded = true;
                    DebugLog.logTaggedPair(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel("") + currentPage + StringDecoder.decryptLabel("") + bean.getRecords().size());
                    // Posts only this page's records, not a merged list.
                    recordsLiveData.postValue(bean.getRecords());
                }
            });
        }
    }

    public void finishActivity() {
        // Finishes only when the held context is an Activity that is not already finishing.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }

    public void checkContextIsActivity() {
        if (context != null) {
            if (context instanceof Activity) {
            }
        }
    }

    public void loadWallpaperCount() {
        wallpaperApi.fetchWallPaperCount(new IResponse<WallPaperCountBean>() {
            @Override
            public void onSuccess(WallPaperCountBean bean) {
                countLiveData.postValue(bean);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
            }
        });
    }

    public void loadHandpick(int handpickId, String eventId, long timestamp, int pageSize) {
        wallpaperApi.fetchHandpick(handpickId, eventId, timestamp, pageSize, new IResponse<HandpickBean>() {
            @Override
            public void onSuccess(HandpickBean bean) {
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
            }
        });
    }

    public void onAdSlotReady(AppCompatActivity activity, long itemId, String adId, int index) {
    }

    /**
     * Queues each id with its ad id; when the map reaches exactly eight entries, an interstitial
     * loads with the ad id of the call that filled it, and the queue empties.
     */
    public void addPendingAd(Long id, String adId) {
        if (VipStatus.isVip()) return;
        pendingItems.put(id, adId);
        if (pendingItems.size() == 8) {
            // The cast requires the view model to have been built with an Activity context.
            loadAd((Activity) context, adId);
            pendingItems.clear();
        }
    }

    /**
     * Removes ad and banner entries from the cached records in place, shifting the page position
     * so it keeps pointing at the same wallpaper, then reposts both.
     */
    public void filterAds(int position) {
        List<WallPaperSourceBean.RecordsBean> records = RecordCache.getCachedRecords();
        if (records == null) return;
        int size = records.size();
        for (int i = 0; i < size; i++) {
            WallPaperSourceBean.RecordsBean wallpaper = records.get(i);
            // Removes a record when it is an ad not marked as failed, or when it carries a banner
            // bean; a failed ad without a banner stays.
            if (wallpaper.isAdType() && !wallpaper.isAdFail() || wallpaper.getmBannerBean() != null) {
                records.remove(i);
                // For example, position 5 with removed entries at 1 and 3 ends at 3, because each
                // removal before the viewed item shifts it one slot left.
                if (position > i) {
                    position--;
                }
                size--;
                // Steps back so that the element which moved into slot i after the removal is
                // checked next.
                i--;
            }
            // Also runs for removed records, so categoryName ends up as the last record scanned.
            categoryName = wallpaper.getCategoryName();
        }
        // Cleared after filtering and set again by the next successful paged fetch.
        loaded = false;
        pageLiveData.postValue(position);
        recordsLiveData.postValue(records);
    }

    /**
     * Writes false under the fixed key only when no value exists yet, so an existing value is
     * kept.
     */
    public void initFirstLaunchFlag() {
        if (!MMVK.INSTANCE.contains(StringDecoder.decryptLabel(""))) {
            MMVK.INSTANCE.put(StringDecoder.decryptLabel(""), false);
        }
    }

    /**
     * An empty or null short URL stops the loading indicator, shows a message and closes the
     * activity without making a request.
     */
    public void search(String shortUrl) {
        if (TextUtils.isEmpty(shortUrl)) {
            RecordTracker.stopLoading();
            ToastHelper.show(StringDecoder.decryptLabel(""));
            finishActivity();
            return;
        }
        wallpaperApi.fetchUrlContent(shortUrl, new IResponse<String>() {
            @Override
            public void onSuccess(String result) {
                RecordTracker.stopLoading();
                try {
                    // The response body is decoded with EncodeUtils before being parsed as a
                    // single RecordsBean.
                    result = EncodeUtils.aDe1(result);
                    WallPaperSourceBean.RecordsBean item = JSON.parseObject(result, WallPaperSourceBean.RecordsBean.class);
                    List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();
                    if (item != null) records.add(item);
                    // A null parse result leaves the list empty and closes the screen without
                    // posting anything.
                    if (records.size() == 0) {
                        finishActivity();
                        return;
                    }
                    recordsLiveData.postValue(records);
                } catch (Throwable e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                    ToastHelper.show(StringDecoder.decryptLabel(""));
                    finishActivity();
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                RecordTracker.stopLoading();
                ToastHelper.show(StringDecoder.decryptLabel(""));
                finishActivity();
            }
        });
    }

    public void reportEvent() {
        PreferenceStore.post(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
    }

    /**
     * Stores 0 under a fixed prefix plus a key derived from the source URL; getWallpaperStatus
     * reads the same key.
     */
    public void applyWallpaper(WallPaperSourceBean.RecordsBean wallpaper) {
        String key = KeyUtils.toKey(wallpaper.getSourceUrl());
        MmkvStore.putInteger(StringDecoder.decryptLabel("") + key, 0);
    }

    public int getWallpaperStatus(WallPaperSourceBean.RecordsBean wallpaper) {
        String key = KeyUtils.toKey(wallpaper.getSourceUrl());
        // Returns 0 when nothing has been stored for this wallpaper.
        return MmkvStore.getInt(StringDecoder.decryptLabel("") + key, 0);
    }
}
