/*
 * Reports consent by asking PrivacyManager on every call; restricted is simply the negation of
 * agreed.
 */
package com.xm.ark.privacyAgreement.state;

import unnamed.PrivacyManager;

/**
 * 隐私协议的状态：同意之前属于受限状态（不读取已安装应用）
 */
public class PrivacyAgreementState {

    public static boolean hasAgreed() {
        return PrivacyManager.getInstance().isAgreed();
    }

    public static boolean isRestricted() {
        return !hasAgreed();
    }
}
