// Stand-in for the GDT (Tencent) ad SDK's app facts of a download ad (version, developer, privacy, permissions).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {

    String getVersionName();

    String getAuthorName();

    String getPrivacyAgreement();

    String getPermissionsUrl();
}
