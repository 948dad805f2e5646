package com.wk.callmodule.util

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Fragment 参数工具（读取与写入 arguments）。
 *
 * 说明：
 * - `paramLazyOrDefault` 只负责“从 arguments 取值并做类型校验”；取不到/类型不匹配则返回默认值。
 * - `withArguments` / `withArgumentsLazy` 用于创建 Fragment 时构造 Bundle（等同 `Fragment.arguments = bundle`）。
 */

/**
 * 带默认值的参数读取：
 * 返回 Lazy<T>，免去手动强制类型转换：
 * val name by paramLazyOrDefault("name", ::defaultName)
 */
inline fun <reified T : Any> Fragment.paramLazyOrDefault(key: String, noinline defaultValue: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // 读取 arguments 中的 key
    val argumentsValue = arguments?.get(key)
    // is T：运行时类型检查；只有真的是 T 才返回，否则走 defaultValue
    if (argumentsValue is T) argumentsValue else defaultValue()
}

/**
 * 构造 Bundle 并绑定为 Arguments，例如：
 * val frag1 = Fragment1().withArguments("name" to name)
 *
 * 说明：
 * - `vararg pairs` 允许一次传入多个键值对，方便一次性设置多个参数。
 */
fun Fragment.withArguments(vararg pairs: Pair<String, Any?>): Fragment = apply {
    // 先构建 Bundle，再赋值给 arguments
    val bundle = Bundle()
    for (pair in pairs) {
        BundleUtil.putPair(bundle, pair)
    }
    arguments = bundle
}

/**
 * 键值对由函数提供的版本：
 * fragment.withArgumentsLazy { arrayOf("id" to id, "payload" to payload) }
 */
fun Fragment.withArgumentsLazy(pairs: () -> Array<Pair<String, Any?>>): Fragment = apply {
    val bundle = Bundle()
    for (pair in pairs()) {     // 调用此方法时立即执行 pairs() 并构建 bundle
        BundleUtil.putPair(bundle, pair)
    }
    arguments = bundle
}

/**
 * Lazy 参数读取：
 * val id by argumentLazy<String>("id")
 */
inline fun <reified T : Any> Fragment.argumentLazy(key: String): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { arguments?.get(key) as T }
