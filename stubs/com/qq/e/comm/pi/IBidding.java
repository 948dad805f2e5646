// Stand-in for the GDT (Tencent) ad SDK's bidding-result notifications of an ad.
package com.qq.e.comm.pi;

public interface IBidding {

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
