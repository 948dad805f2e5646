/*
 * Contract for read-only property delegates; Kotlin calls getValue on each read.
 */
package unnamed

import kotlin.reflect.KProperty

interface ReadOnlyProperty<in T, out V> { operator fun getValue(thisRef: T, property: KProperty<*>): V }
