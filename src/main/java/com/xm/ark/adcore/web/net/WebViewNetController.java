/*
 * Client for the web-task award request. It builds the address from the base class's host plus
 * module name, queues a request on the shared Volley queue, and gives the caller either the parsed
 * Award or an empty Result.
 */
package com.xm.ark.adcore.web.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.wp.host.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import unnamed.Result;
import unnamed.ValueConsumer;

/**
 * 网页任务的接口：领取浏览任务的奖励
 */
public class WebViewNetController extends BaseNetController {

    public WebViewNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decryptLabel("");
    }

    /**
     * 领取奖励：服务端的回答解析为 {@link Award}，请求失败时为空结果
     */
    public void fetchAward(ValueConsumer<Result<Award>> callback) {
        // No Json body is set, so the builder's default POST goes out with no body. Any Volley
        // error reaches the Fail branch and turns into Result.empty().
        requestBuilder()
                .Url(getUrl(StringDecoder.decryptLabel("")))
                .Success(response -> callback.accept(Result.of(JSON.parseObject(response.toString(), Award.class))))
                .Fail(error -> callback.accept(Result.empty()))
                .build()
                .request();
    }
}
