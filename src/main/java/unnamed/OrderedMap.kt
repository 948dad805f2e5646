package unnamed

/**
 * Keys kept in insertion order; [build] makes it read-only.
 */
class OrderedMap<K, V>(initialCapacity: Int) {
    constructor() : this(8)

    private val backing = LinkedHashMap<K, V?>(initialCapacity)
    private var isReadOnly = false

    val size: Int get() = backing.size

    fun isEmpty(): Boolean = backing.isEmpty()

    fun containsKey(key: K): Boolean = backing.containsKey(key)

    fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    fun build(): OrderedMap<K, V> {
        checkIsMutable()
        isReadOnly = true
        return this
    }

    fun clear() {
        checkIsMutable()
        backing.clear()
    }

    /** Returns the index of a newly added key, or a negative value if it was there. */
    fun addKey(key: K): Int {
        checkIsMutable()
        if (backing.containsKey(key)) return -backing.keys.indexOf(key) - 1
        backing[key] = null
        return backing.size - 1
    }

    /** Returns the index the key had, or -1 if it was absent. */
    fun removeKey(key: K): Int {
        checkIsMutable()
        val index = backing.keys.indexOf(key)
        if (index >= 0) backing.remove(key)
        return index
    }

    fun keysIterator(): MutableIterator<K> = object : MutableIterator<K> {
        private val keys = backing.keys.iterator()
        override fun hasNext(): Boolean = keys.hasNext()
        override fun next(): K = keys.next()
        override fun remove() {
            checkIsMutable()
            keys.remove()
        }
    }
}
