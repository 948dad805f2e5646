/*
 * AdLoaderQueue whose methods do nothing: size is always zero and load never calls its
 * ResultCallback.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 广告加载成功分发（{@link AdLoaderDispatcher}）中的一项；它上报什么，树中没有留下，所以不上报
 */
public class EcpmFetcher2 implements AdLoaderQueue {

    @Override
    public int size() {
        return 0;
    }

    @Override
    public void load(AdLoader loader, ResultCallback resultCallback) {
    }

    @Override
    public void setCallback(ResultCallback callback) {
    }
}
