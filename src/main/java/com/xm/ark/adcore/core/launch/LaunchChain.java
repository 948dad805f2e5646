/*
 * Builds one fixed chain of handlers when the class loads and hands every launch request to its
 * head: withdraw, dialog JSON, scheme, then main activity opener.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;

import unnamed.ActionHandler;
import unnamed.DialogJsonHandler;
import unnamed.MainActivityOpener;
import unnamed.SchemeActionHandler;
import unnamed.WithdrawActionHandler;

/**
 * 负责定义跳转操作的责任链
 * 链式启动链
 */
class LaunchChain {

    private static ActionHandler chain;

    static {
        // launch only calls this head, so it must stay first; each setNext call links the
        // following handler, and doLaunch decides how far a request travels.
        chain = new WithdrawActionHandler();

        ActionHandler chain01 = new DialogJsonHandler();
        chain.setNext(chain01);

        ActionHandler chain02 = new SchemeActionHandler();
        chain01.setNext(chain02);

        ActionHandler chain03 = new MainActivityOpener();
        chain02.setNext(chain03);
    }

    /**
     * 启动操作链。
     *
     * @param context 上下文对象
     * @param json    操作相关的json数据
     * @return 如果成功启动了操作，则返回true，否则返回false。
     */
    public static boolean launch(Context context, String json) {
        return chain.doLaunch(context, json);
    }
}
