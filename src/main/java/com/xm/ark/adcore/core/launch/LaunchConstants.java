package com.xm.ark.adcore.core.launch;

import com.wp.host.StringDecoder;

/**
 *定义跳转相关的常量和内部常量接口
 */
public interface LaunchConstants {
    /**
     * 前缀
     */
    String LAUNCH_PREFIX = StringDecoder.decode("");
    /**
     * 后备
     */
    String LAUNCH_SUFFIX = StringDecoder.decode("");

    /**
     * 定义跳转相关的内部常量。
     */
    interface ExtraKeys {
        /**
         * 键包
         */
        String KEY_PACKAGE = StringDecoder.decode("");
        /**
         * 钥匙地址
         */
        String KEY_ACTION = StringDecoder.decode("");
        /**
         * 键参数
         */
        String KEY_PARAMS = StringDecoder.decode("");
        /**
         * 标题键
         */
        String KEY_TITLE = StringDecoder.decode("");
        /**
         * 键url
         */
        String KEY_URL = StringDecoder.decode("");
        /**
         * 键时间戳
         */
        String KEY_TIMESTAMP = StringDecoder.decode("");
        /**
         * 键比率
         */
        String KEY_RATIO = StringDecoder.decode("");
        /**
         * 键的来源
         */
        String KEY_SOURCE = StringDecoder.decode("");
        /**
         * 标签
         */
        String KEY_LABEL = StringDecoder.decode("");
        /**
         * 标记
         */
        String KEY_FLAGS = StringDecoder.decode("");
        /**
         * 关键外
         */
        String KEY_EXTRA = StringDecoder.decode("");
        /**
         * 关键
         */
        String KEY_CLASS = StringDecoder.decode("");
        /**
         * 键模式
         */
        String KEY_MODE = StringDecoder.decode("");
        /**
         * 关键方案
         */
        String KEY_SCHEME = StringDecoder.decode("");
        /**
         * 关键代币
         */
        String KEY_TOKEN = StringDecoder.decode("");
        /**
         * 键
         */
        String KEY_ID = StringDecoder.decode("");
        /**
         * 键类型
         */
        String KEY_TYPE = StringDecoder.decode("");
        /**
         * 关键通道
         */
        String KEY_CHANNEL = StringDecoder.decode("");
        /**
         * 键原点
         */
        String KEY_ORIGIN = StringDecoder.decode("");
        /**
         * 关键版本
         */
        String KEY_VERSION = StringDecoder.decode("");
        /**
         * 钥匙状态
         */
        String KEY_STATE = StringDecoder.decode("");
        /**
         * 键数据
         */
        String KEY_DATA = StringDecoder.decode("");
        /**
         * 键主机
         */
        String KEY_HOST = StringDecoder.decode("");
        /**
         * 键路径
         */
        String KEY_PATH = StringDecoder.decode("");
        /**
         * 关键查询
         */
        String KEY_QUERY = StringDecoder.decode("");
        /**
         * 关键外2
         */
        String KEY_EXTRA_2 = StringDecoder.decode("");
        /**
         * 钥匙上查人
         */
        String KEY_REFERRER = StringDecoder.decode("");
        /**
         * 关键回叫
         */
        String KEY_CALLBACK = StringDecoder.decode("");

    }

    /**
     * 定义服务相关的常量。
     */
    interface ServiceConstants {
        /**
         * 关键服务
         */
        String KEY_SERVICE = StringDecoder.decode("");
    }
}
