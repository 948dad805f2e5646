/*
 * Queries the coin account and adds or subtracts coins through CoinAccountNetController. Responses
 * are parsed with fastjson into UserInfoBean and passed to an optional listener, and each method
 * accepts a null listener. addCoin and subtractCoin share changeCoin, which sends source, amount
 * and remark as string values.
 */
package com.xm.ark.coin.controller;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.UserInfoCallback;

/**
 * 金币账号：查询账号信息、加减金币（服务端记账），请求走 {@link CoinAccountNetController}
 */
public class CoinManager {

    private static volatile CoinManager instance;

    private final CoinAccountNetController netController;

    private CoinManager(Application application) {
        netController = new CoinAccountNetController(application);
    }

    /**
     * Only the first call uses the Application passed in; later calls return the existing instance
     * whatever they pass.
     */
    public static CoinManager getInstance(Application application) {
        if (instance == null) {
            synchronized (CoinManager.class) {
                if (instance == null) {
                    instance = new CoinManager(application);
                }
            }
        }
        return instance;
    }

    public void refreshUserInfo() {
        requestUserInfo(null);
    }

    public void requestUserInfo(ICommonRequestListener<UserInfoBean> listener) {
        netController.queryInfo(response -> {
            if (listener != null) {
                listener.onSuccess(JSON.parseObject(response.toString(), UserInfoBean.class));
            }
        }, error -> {
            if (listener != null) {
                // A failure hands over only the Volley error's message, which may be null.
                listener.onFail(error.getMessage());
            }
        });
    }

    public void addCoin(int source, int coins, String remark, UserInfoCallback callback) {
        changeCoin(source, coins, remark, response -> {
            if (callback != null) {
                callback.onSuccess(JSON.parseObject(response.toString(), UserInfoBean.class));
            }
        }, error -> {
            if (callback != null) {
                callback.onFail(error.getMessage());
            }
        });
    }

    public void subtractCoin(int source, int coins, String remark) {
        // The amount is negated, so subtracting 10 sends coins=-10. No listeners are given, so the
        // outcome is not reported.
        changeCoin(source, -coins, remark, null, null);
    }

    private void changeCoin(int source, int coins, String remark, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        // LinkedHashMap keeps the order source, coins, remark; a null remark is stored as it is.
        Map<String, String> values = new LinkedHashMap<>();
        values.put("source", String.valueOf(source));
        values.put("coins", String.valueOf(coins));
        values.put("remark", remark);
        netController.submitMapArray(values, listener, errorListener);
    }
}
