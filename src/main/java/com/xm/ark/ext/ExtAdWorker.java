/*
 * Public ad worker whose constructor passes its arguments, with an ExtAdListener as the callback,
 * straight to the core AdWorker.
 */
package com.xm.ark.ext;

import android.content.Context;

import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 对外的广告对象，回调为 {@link ExtAdListener}
 */
public class ExtAdWorker extends com.xm.ark.adcore.core.AdWorker {

    public ExtAdWorker(Context context, SceneAdRequest sceneAdRequest, AdWorkerParams params, ExtAdListener listener) {
        super(context, sceneAdRequest, params, listener);
    }
}
