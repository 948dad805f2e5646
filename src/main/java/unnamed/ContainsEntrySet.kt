/*
 * Routes the set's contains and remove through overridable entry hooks, so a subclass decides how
 * entries are matched and removed.
 */
package unnamed

internal abstract class ContainsEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean = matchesEntry(element)

    abstract fun matchesEntry(entry: Map.Entry<K, V>): Boolean

    @Suppress("UNCHECKED_CAST")
    open fun removeEntry(entry: Map.Entry<K, V>): Boolean {
        // By default this falls back to the base set's removal after an unchecked cast to E.
        return super.remove(entry as E)
    }

    final override fun remove(element: E): Boolean = removeEntry(element)
}
