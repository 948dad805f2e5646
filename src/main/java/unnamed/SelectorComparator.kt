/*
 * Orders values by a selected key through compareValues, so null keys come first.
 */
package unnamed

class SelectorComparator<T>(
  private val selector: (T) -> Comparable<*>?
) : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(selector(a), selector(b))
}
