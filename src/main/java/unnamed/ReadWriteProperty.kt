/*
 * Extends the read-only delegate contract with setValue, which is called on each assignment to the
 * delegated property.
 */
package unnamed

import kotlin.reflect.KProperty

interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> { override operator fun getValue(thisRef: T, property: KProperty<*>): V; operator fun setValue(thisRef: T, property: KProperty<*>, value: V) }
