package com.xm.ark.ext;

import com.xm.ark.adcore.core.IAdListener;

/**
 * 对外的广告回调
 */
public interface ExtAdListener extends IAdListener {
}
