package unnamed;

import com.xm.ark.base.common.account.UserInfoBean;

/**
 * 获取用户信息回调
 */
public interface UserInfoCallback {

    /**
     * 用户信息获取成功
     */
    void onSuccess(UserInfoBean userInfoBean);

    /**
     * 用户信息获取失败
     */
    void onFail(String msg);
}
