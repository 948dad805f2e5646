package unnamed;

import com.tools.base.account.bean.WeixinLoginBean;

/**
 * Result of a WeChat sign-in or sign-out started by WeixinHelper.
 */
public interface WeixinLoginCallback {
    void onSuccess(WeixinLoginBean bean);

    void onError(String message);

    void onCancel();
}
