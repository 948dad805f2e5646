// Stand-in for the Umeng share SDK (sign-in and share, not served): the platform the code names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
