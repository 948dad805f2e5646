/*
 * Keeps the signed-in account's token, nickname, avatar URL, open ID, UID and user ID as static
 * fields mirrored in MmkvStore. Setters write the store first and then the field. Getters reload a
 * field from the store only while its cached value is empty. saveLogin and saveBasicLogin pass the
 * token on to RequestConfig and AdApplicationHolder and post the "CARP_FRUIT_LOGIN" event with 1.
 * clear blanks every field and the store, posts the event with 0 and resets the VIP flag through
 * NameCache.
 */
package unnamed;

import android.text.TextUtils;

import com.telravik.tool.core.bus.PreferenceStore;
import com.telravik.tool.network.RequestConfig;
import com.telravik.tool.utils.MmkvStore;
import com.xm.ark.adcore.core.AdApplicationHolder;

public class WechatAccount {
    public static final String AVATAR_URL_KEY = "key_wechat_avatar_url";
    public static final String NICKNAME_KEY = "key_wechat_nickname";
    public static final String OPENID_KEY = "wechat_account_openid";
    public static final String TOKEN_KEY = "wechat_account_token";
    public static final String UID_KEY = "wechat_account_uid";
    public static final String USER_ID_KEY = "account_KEY_USER_ID";
    /**
     * These caches start empty, so the first getter call after process start reads from MmkvStore.
     */
    private static String avatarUrl = "";
    private static String nickname = "";
    private static String openId = "";
    private static String token = "";
    private static String uid = "";
    private static String userId = "";

    /**
     * Each setter persists before updating the cache, so a later getter returns the new value even
     * without a reload.
     */
    public static void setToken(String str) {
        MmkvStore.putString(TOKEN_KEY, str);
        token = str;
    }

    public static void setNickname(String str) {
        MmkvStore.putString(NICKNAME_KEY, str);
        nickname = str;
    }

    public static void setAvatarUrl(String str) {
        MmkvStore.putString(AVATAR_URL_KEY, str);
        avatarUrl = str;
    }

    public static void setUid(String str) {
        MmkvStore.putString(UID_KEY, str);
        uid = str;
    }

    public static void setOpenId(String str) {
        MmkvStore.putString(OPENID_KEY, str);
        openId = str;
    }

    public static void setUserId(String str) {
        MmkvStore.putString(USER_ID_KEY, str);
        userId = str;
    }

    public static String getToken() {
        // The lazy reload repeats on every call while both cache and store are empty, because the
        // check is on emptiness rather than on whether a load has been done.
        if (TextUtils.isEmpty(token)) {
            token = MmkvStore.getString(TOKEN_KEY);
        }
        return token;
    }

    public static String getOpenId() {
        if (TextUtils.isEmpty(openId)) {
            openId = MmkvStore.getString(OPENID_KEY);
        }
        return openId;
    }

    public static String getAvatarUrl() {
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = MmkvStore.getString(AVATAR_URL_KEY);
        }
        return avatarUrl;
    }

    public static String getUid() {
        if (TextUtils.isEmpty(uid)) {
            uid = MmkvStore.getString(UID_KEY);
        }
        return uid;
    }

    public static String getNickname() {
        if (TextUtils.isEmpty(nickname)) {
            nickname = MmkvStore.getString(NICKNAME_KEY);
        }
        return nickname;
    }

    public static String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            // Unlike the other getters, this one passes the current, still-empty cached value as
            // the store lookup's fallback.
            userId = MmkvStore.getString(USER_ID_KEY, userId);
        }
        return userId;
    }

    /**
     * Every stored key is overwritten with an empty string rather than removed, and the token is
     * also blanked in RequestConfig and AdApplicationHolder before listeners get the logout event.
     */
    public static void clear() {
        setAvatarUrl("");
        setNickname("");
        setToken("");
        setOpenId("");
        setUid("");
        setUserId("");
        RequestConfig.setAccessToken("");
        AdApplicationHolder.setUserToken("");
        token = "";
        nickname = "";
        avatarUrl = "";
        openId = "";
        uid = "";
        userId = "";
        PreferenceStore.postEvent("CARP_FRUIT_LOGIN", 0);
        NameCache.setVip(false);
    }

    /**
     * Login state depends only on the user ID. A stored token or nickname alone does not count as
     * logged in.
     */
    public static boolean isLoggedIn() {
        if (TextUtils.isEmpty(getUserId())) {
            return false;
        }
        return true;
    }

    /**
     * This variant leaves open ID, UID and user ID untouched, so isLoggedIn keeps reporting
     * whatever user ID was stored before.
     */
    public static void saveBasicLogin(String str, String str2, String str3) {
        setToken(str);
        setNickname(str2);
        setAvatarUrl(str3);
        RequestConfig.setAccessToken(str);
        AdApplicationHolder.setUserToken(str);
        PreferenceStore.postEvent("CARP_FRUIT_LOGIN", 1);
    }

    public static void saveLogin(String str, String str2, String str3, String str4, String str5, String str6) {
        setToken(str);
        setNickname(str2);
        setAvatarUrl(str3);
        setOpenId(str4);
        setUid(str5);
        setUserId(str6);
        RequestConfig.setAccessToken(str);
        // Only this path checks initialization before handing the token to AdApplicationHolder;
        // saveBasicLogin and clear call it unconditionally.
        if (AdApplicationHolder.isInitialized()) {
            AdApplicationHolder.setUserToken(str);
        }
        PreferenceStore.postEvent("CARP_FRUIT_LOGIN", 1);
    }

    /**
     * Token, avatar URL and nickname are loaded eagerly, while open ID, UID and user ID load only
     * when their getters are first called.
     */
    public static void restore() {
        token = getToken();
        avatarUrl = getAvatarUrl();
        nickname = getNickname();
    }
}
