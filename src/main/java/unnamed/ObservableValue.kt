/*
 * Property delegate that holds one value and lets subclasses veto or react to each write.
 */
package unnamed

import kotlin.reflect.KProperty

@Suppress("UNUSED", "RedundantVisibilityModifier")
abstract class ObservableValue<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value: V = initialValue

    public override operator fun getValue(thisRef: Any?, property: KProperty<*>): V =
        value

    public override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // If beforeChange returns false, the write is dropped and afterChange is skipped; by
        // default both hooks accept and do nothing.
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        // afterChange runs after the store, so reading the property inside it already gives
        // newValue.
        afterChange(property, oldValue, value)
    }

    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V) = true

    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) = Unit
}
