/*
 * Orders values by a selected key in descending order by passing the two arguments to
 * compareValues in reverse, which puts null keys last.
 */
package unnamed

class DescendingSelectorComparator<T>(
  private val selector: (T) -> Comparable<*>?
) : Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues(selector(b), selector(a))
}
