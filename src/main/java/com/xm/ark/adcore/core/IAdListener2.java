/*
 * Adds failure details and extra-reward callbacks to the basic listener.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.core.bean.AdWorkerBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * 带错误信息与额外奖励的广告回调
 */
public interface IAdListener2 extends IAdListener {

    void onAdExtraReward(AdWorkerBean adWorkerBean);

    void onStimulateFail(ErrorInfo errorInfo);

    void onAdShowFailed(ErrorInfo errorInfo);
}
