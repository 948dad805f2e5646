package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 广告加载队列接口
 */
public interface AdLoaderQueue {

    interface ResultCallback {
        void onResult(String channel);
    }

    /**
     * 获取加载队列的长度
     * @return int
     */
    int size();

    /**
     * 加载队列添加新的加载器
     * @param loader AdLoader
     */
    void load(AdLoader loader, ResultCallback resultCallback);

    /**
     * 设置回调
     */
    void setCallback(ResultCallback callback);
}
