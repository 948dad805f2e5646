/*
 * Wraps one MMKV store, opened by a decoded ID, with typed get and put helpers and a set of named
 * flag accessors. The store is opened when the object is first accessed, so MMKV must already be
 * initialized by then. Each flag accessor reads or writes one decoded key through the generic
 * helpers, which supply its default value. A key that was never written, or that was cleared,
 * reads back as that default. Flags B, C, E, F, G and H default to true, and flags J to O default
 * to false.
 */
package com.wk.callmodule.util

import com.tencent.mmkv.MMKV
import com.wp.host.StringDecoder

/**
 * MMKV 配置工具类
 * 用于管理应用的本地配置存储
 */
object MmkvConfigStore {

    // MMKV 存储实例
    private val mmkvInstance: MMKV = MMKV.mmkvWithID(
        StringDecoder.decryptLabel("")
    )!!

    /**
     * 存储整数值
     */
    @JvmStatic
    fun putIntValue(key: String, value: Int): Boolean {
        // MMKV's encode result tells whether the write succeeded, and it is passed back to the
        // caller.
        return mmkvInstance.encode(key, value)
    }

    /**
     * 获取整数值，带默认值
     */
    @JvmStatic
    fun getIntWithDefault(key: String, defaultValue: Int): Int {
        // defaultValue is returned only when the key is absent.
        return mmkvInstance.decodeInt(key, defaultValue)
    }

    /**
     * 获取整数值
     */
    @JvmStatic
    fun getInt(key: String): Int {
        // An absent key reads as 0, so a stored 0 and a missing key cannot be told apart.
        return mmkvInstance.decodeInt(key, 0)
    }

    /**
     * 存储字符串值
     */
    @JvmStatic
    fun putString(key: String, value: String): Boolean {
        return mmkvInstance.encode(key, value)
    }

    /**
     * 获取字符串值
     */
    @JvmStatic
    fun getString(key: String): String {
        // The empty-string default keeps decodeString non-null, which is what the !! assertion
        // relies on.
        return mmkvInstance.decodeString(key, "")!!
    }

    /**
     * 存储布尔值
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean): Boolean {
        return mmkvInstance.encode(key, value)
    }

    /**
     * 获取布尔值，带默认值
     */
    @JvmStatic
    fun getBooleanWithDefault(key: String, defaultValue: Boolean): Boolean {
        return mmkvInstance.decodeBool(key, defaultValue)
    }

    /**
     * 获取布尔值
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean {
        // An absent key reads as false.
        return mmkvInstance.decodeBool(key, false)
    }

    /**
     * 存储长整型值
     */
    @JvmStatic
    fun putLong(key: String, value: Long): Boolean {
        return mmkvInstance.encode(key, value)
    }

    /**
     * 获取长整型值
     */
    @JvmStatic
    fun getLong(key: String): Long {
        // An absent key reads as 0L.
        return mmkvInstance.decodeLong(key, 0L)
    }

    /**
     * 移除指定键的值
     */
    @JvmStatic
    fun remove(key: String) {
        mmkvInstance.removeValueForKey(key)
    }

    /**
     * 清空所有存储的值
     */
    @JvmStatic
    fun clearAll() {
        // Wipes every key in this store, so every flag below falls back to its default and the
        // timestamp to 0.
        mmkvInstance.clearAll()
    }

    // ========== 以下为业务相关的配置项 ==========

    /**
     * 读取标志位 B
     * 默认值：true
     */
    @JvmStatic
    fun isDisabledByDefault(): Boolean {
        // Returns true until setFlagB(false) stores a value under flagKeyB.
        return getBooleanWithDefault(flagKeyB, true)
    }

    /**
     * 设置标志位 B
     */
    fun setFlagB(value: Boolean) {
        // Writes flagKeyB, the key read by isDisabledByDefault.
        putBoolean(flagKeyB, value)
    }

    /**
     * 读取标志位 C
     * 默认值：true
     */
    @JvmStatic
    fun isFlagD(): Boolean {
        // Reads flagKeyC with a default of true.
        return getBooleanWithDefault(flagKeyC, true)
    }

    /**
     * 设置标志位 D
     */
    @JvmStatic
    fun setFlagE(value: Boolean) {
        // Writes flagKeyD.
        putBoolean(flagKeyD, value)
    }

    /**
     * 获取记录的时间戳
     * 默认值：0
     */
    fun getTimestamp(): Long {
        // Returns 0 if no timestamp was ever stored.
        return getLong(timestampKey)
    }

    /**
     * 设置记录的时间戳
     */
    fun setTimestamp(value: Long) {
        putLong(timestampKey, value)
    }

    /**
     * 读取标志位 E
     * 默认值：true
     */
    @JvmStatic
    fun isFlagH(): Boolean {
        // Reads flagKeyE, the same key setFlagH writes.
        return getBooleanWithDefault(flagKeyE, true)
    }

    /**
     * 设置标志位 E
     */
    @JvmStatic
    fun setFlagH(value: Boolean) {
        putBoolean(flagKeyE, value)
    }

    /**
     * 标志位 F
     * 默认值：true
     */
    @JvmStatic
    fun isFlagF(): Boolean {
        return getBooleanWithDefault(flagKeyF, true)
    }

    /**
     * 设置标志位 F
     */
    fun setFlagF(value: Boolean) {
        putBoolean(flagKeyF, value)
    }

    /**
     * 读取标志位 G
     * 默认值：true
     */
    @JvmStatic
    fun isFlagJ(): Boolean {
        return getBooleanWithDefault(flagKeyG, true)
    }

    /**
     * 设置标志位 G
     */
    @JvmStatic
    fun setFlagJ(value: Boolean) {
        putBoolean(flagKeyG, value)
    }

    /**
     * 读取标志位 H
     * 默认值：true
     */
    @JvmStatic
    fun isFlagKeyH(): Boolean {
        return getBooleanWithDefault(flagKeyH, true)
    }

    /**
     * 设置标志位 H
     */
    @JvmStatic
    fun setFlagKeyH(value: Boolean) {
        putBoolean(flagKeyH, value)
    }

    /**
     * 读取标志位 J
     * 默认值：false
     */
    fun isFlagKeyJ(): Boolean {
        // The default here is false, unlike flags B to H above.
        return getBooleanWithDefault(flagKeyJ, false)
    }

    /**
     * 设置标志位 J
     */
    fun setFlagKeyJ(value: Boolean) {
        putBoolean(flagKeyJ, value)
    }

    /**
     * 读取标志位 K
     * 默认值：false
     */
    fun isFlagKeyK(): Boolean {
        return getBooleanWithDefault(flagKeyK, false)
    }

    /**
     * 设置标志位 K
     */
    fun setFlagKeyK(value: Boolean) {
        putBoolean(flagKeyK, value)
    }

    /**
     * 读取标志位 L
     * 默认值：false
     */
    fun isFlagKeyL(): Boolean {
        return getBooleanWithDefault(flagKeyL, false)
    }

    /**
     * 设置标志位 L
     */
    fun setFlagKeyL(value: Boolean) {
        putBoolean(flagKeyL, value)
    }

    /**
     * 读取标志位 M
     * 默认值：false
     */
    fun isFlagKeyM(): Boolean {
        return getBooleanWithDefault(flagKeyM, false)
    }

    /**
     * 设置标志位 M
     */
    fun setFlagKeyM(value: Boolean) {
        putBoolean(flagKeyM, value)
    }

    /**
     * 读取标志位 N
     * 默认值：false
     */
    fun isFlagKeyN(): Boolean {
        return getBooleanWithDefault(flagKeyN, false)
    }

    /**
     * 设置标志位 N
     */
    fun setFlagKeyN(value: Boolean) {
        putBoolean(flagKeyN, value)
    }

    /**
     * 读取标志位 O
     * 默认值：false
     */
    fun isFlagKeyO(): Boolean {
        return getBooleanWithDefault(flagKeyO, false)
    }

    /**
     * 设置标志位 O
     */
    fun setFlagKeyO(value: Boolean) {
        putBoolean(flagKeyO, value)
    }

    /**
     * 固定返回 false
     */
    @JvmStatic
    fun isAlwaysFalse(): Boolean {
        // Ignores the store entirely.
        return false
    }

    // 配置项的键

    private val keyA = StringDecoder.decryptLabel("")
    /**
     * Keys are decoded once, when the object is initialized, and stay fixed for the life of the
     * process.
     */
    private val flagKeyB = StringDecoder.decryptLabel("")
    private val flagKeyC = StringDecoder.decryptLabel("")
    private val flagKeyD = StringDecoder.decryptLabel("")
    private val flagKeyE = StringDecoder.decryptLabel("")
    private val flagKeyF = StringDecoder.decryptLabel("")
    private val flagKeyG = StringDecoder.decryptLabel("")
    private val flagKeyH = StringDecoder.decryptLabel("")
    private val flagKeyI = StringDecoder.decryptLabel("")
    private val timestampKey = StringDecoder.decryptLabel("")
    private val flagKeyJ = StringDecoder.decryptLabel("")
    private val flagKeyK = StringDecoder.decryptLabel("")
    private val flagKeyL = StringDecoder.decryptLabel("")
    private val flagKeyM = StringDecoder.decryptLabel("")
    private val flagKeyN = StringDecoder.decryptLabel("")
    private val flagKeyO = StringDecoder.decryptLabel("")
}
