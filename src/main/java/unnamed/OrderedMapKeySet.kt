/*
 * Mutable set of the keys of a backing OrderedMap; every operation delegates to the map, so
 * changes show in both. add and remove report success when addKey or removeKey returns a
 * non-negative index. The bulk methods call checkIsMutable first and then run AbstractMutableSet's
 * per-element loops.
 */
package unnamed

/**
 * 以 [OrderedMap] 的键为元素的可变集合.
 *
 * @param E 集合元素的类型
 */
public class OrderedMapKeySet<E>(
    private val backing: OrderedMap<E, *>
) : AbstractMutableSet<E>() {
    /**
     * These constructors create their own map with value type Nothing, so only keys are held.
     */
    public constructor() : this(OrderedMap<E, Nothing>())

    @Suppress("UNUSED")
    public constructor(initialCapacity: Int) : this(OrderedMap<E, Nothing>(initialCapacity))

    override fun add(element: E): Boolean = backing.addKey(element) >= 0

    @Suppress("UNUSED")
    override fun addAll(elements: Collection<E>): Boolean {
        // The check runs once, before the inherited loop calls add for each element.
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    override val size: Int get() = backing.size

    @Suppress("UNUSED")
    public fun toReadOnly(): Set<E> {
        // After build, the same instance is returned as the read-only set.
        backing.build()
        return this
    }

    override fun remove(element: E): Boolean = backing.removeKey(element) >= 0

    @Suppress("UNUSED")
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    @Suppress("UNUSED")
    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
