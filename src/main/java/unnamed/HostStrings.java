/*
 * Holds key strings decoded once when the interface is first initialized. Apart from flymeKey,
 * each name mirrors an address name in ApiUrls. This flymeKey is decoded separately from the one
 * in RomDetector.
 */
package unnamed;

import com.wp.host.StringDecoder;

public interface HostStrings {
    /**
     * These fields initialize together, so reading any one of them runs every decoder call in the
     * interface.
     */
    String couponKey = StringDecoder.decryptLabel("");
    String walletKey = StringDecoder.decryptLabel("");
    String flymeKey = StringDecoder.decryptLabel("");
    String homeKey = StringDecoder.decryptLabel("");
    String menuKey = StringDecoder.decryptLabel("");
    String productKey = StringDecoder.decryptLabel("");
    String exitDialogKey = StringDecoder.decryptLabel("");
    String taskKey = StringDecoder.decryptLabel("");
    String productInfoKey = StringDecoder.decryptLabel("");
    String profileKey = StringDecoder.decryptLabel("");
    String topicKey = StringDecoder.decryptLabel("");
    String settingsKey = StringDecoder.decryptLabel("");
    String historyKey = StringDecoder.decryptLabel("");
    String profileAltKey = StringDecoder.decryptLabel("");
    String featureListKey = StringDecoder.decryptLabel("");
    String calendarKey = StringDecoder.decryptLabel("");
    String listKey = StringDecoder.decryptLabel("");
    String luckyStarKey = StringDecoder.decryptLabel("");
    String backListKey = StringDecoder.decryptLabel("");
    String typedKey = StringDecoder.decryptLabel("");
    String signKey = StringDecoder.decryptLabel("");
    String agreementKey = StringDecoder.decryptLabel("");
}
