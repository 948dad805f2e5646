/*
 * Reward-video ad worker that reports AdSourceType.REWARD_VIDEO and takes its loading and display
 * behaviour from RewardVideoAdWorker3.
 */
package unnamed;

import android.content.Context;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * 激励视频广告
 */

public class RewardVideoAdWorker extends RewardVideoAdWorker3 {

    public RewardVideoAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionItem, adListener, adWorkerParams, requestId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        // Always returns the same constant type; the surrounding timing only prints when the
        // elapsed milliseconds exceed maxTime.
        long getAdSourceTypeTimeBegin = System.currentTimeMillis();

        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;

        long getAdSourceTypeTimeEnd = System.currentTimeMillis();
        long totalTime = getAdSourceTypeTimeEnd - getAdSourceTypeTimeBegin;
        // The threshold differs slightly from the one in the draw feed worker, but the comparison
        // works the same way, printing totalTime followed by the decoded label.
        long maxTime = 1703816607096L;
        if (totalTime > maxTime) {
            String msg = StringDecoder.decryptLabel("");
            System.out.println(totalTime + msg);
        }
        return adSourceType;
    }
}
