// Stand-in for the ByteDance UROI ad statistics SDK: only the ad-operation kinds the ad core reports.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {

    public enum Operate {
        ad_request, ad_fill, ad_show, ad_click
    }
}
