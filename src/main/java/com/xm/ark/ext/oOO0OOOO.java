package com.xm.ark.ext;

import com.xm.ark.adcore.core.IAdListener;

/**
 * 对外的广告回调
 */
public interface oOO0OOOO extends IAdListener {
}
