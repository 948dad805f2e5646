package unnamed

/** An iterator over a sequence of values of type `ULong`. */
abstract class ULongIterator : Iterator<ULong> {
    final override fun next(): ULong = nextULong()

    abstract fun nextULong(): ULong
}
