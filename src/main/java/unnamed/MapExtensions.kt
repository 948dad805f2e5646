/*
 * Private inline helpers: one casts away variance to remove a key only while it maps to the given
 * value, the other wraps getOrDefault.
 */
package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.2")
@Suppress("UNCHECKED_CAST")
private inline fun <K, V> MutableMap<out K, out V>.removeEntry(key: K, value: V): Boolean = (this as MutableMap<K, V>).remove(key, value)

@SinceKotlin("1.2")
private inline fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V): V = getOrDefault(key, defaultValue)
