/*
 * Single-method interface for a read-only property delegate, so a lambda can implement it.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.reflect.KProperty

@SinceKotlin("1.4")
public fun interface PropertyGetter<in T, out D> {

    public operator fun getValue(thisRef: T, property: KProperty<*>): D
}
