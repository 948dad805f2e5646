package com.xm.ark.ext;

import android.content.Context;

import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 对外的广告对象，回调为 {@link oOO0OOOO}
 */
public class oO0oOOo extends com.xm.ark.adcore.core.AdWorker {

    public oO0oOOo(Context context, SceneAdRequest sceneAdRequest, AdWorkerParams params, oOO0OOOO listener) {
        super(context, sceneAdRequest, params, listener);
    }
}
