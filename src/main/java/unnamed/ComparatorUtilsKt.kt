/*
 * Builds and combines Comparators from selector functions, key comparators and null rules.
 * compareValues is the shared core that most helpers here call: identical references are equal,
 * null sorts before any non-null value, and otherwise the first value's compareTo decides. The
 * chaining helpers ask a base comparator first and consult the secondary rule only when the base
 * returns 0. Descending variants swap the two arguments instead of negating the result, so an
 * Int.MIN_VALUE result can never overflow on negation.
 */
package unnamed

/**
 * Selectors run in order and the first nonzero result wins. For example, with selectors {age} then
 * {name}, (30,"b") vs (30,"a") ties on age with 0, then "b" vs "a" gives a positive result. An
 * empty vararg fails require with IllegalArgumentException when the comparator is built, not when
 * it is first used.
 */
public fun <T> compareByAll(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
  require(selectors.isNotEmpty())
  return Comparator { a, b -> compareBySelectorArray(a, b, selectors) }
}

/**
 * Each selector is called once for a and once for b, and later selectors run only while every
 * earlier one has tied; if all tie the result is 0.
 */
private fun <T> compareBySelectorArray(a: T, b: T, functions: Array<out (T) -> Comparable<*>?>): Int {
  for (fn in functions) {
    val result = compareValues(fn(a), fn(b))
    if (result != 0) return result
  }
  return 0
}

/**
 * Compares two values directly without building a Comparator; it keeps the same rule that at least
 * one selector is required.
 */
fun <T> compareBySelectors(a: T, b: T, vararg selectors: (T) -> Comparable<*>?): Int {
  require(selectors.isNotEmpty())
  return compareBySelectorArray(a, b, selectors)
}

private inline fun <T> compareValuesBy(
  a: T,
  b: T,
  selector: (T) -> Comparable<*>?
): Int = compareValues(selector(a), selector(b))

private inline fun <T, K> compareValuesByKey(
  a: T,
  b: T,
  keyComparator: Comparator<in K>,
  selector: (T) -> K
): Int = keyComparator.compare(selector(a), selector(b))

/**
 * The unchecked cast means a and b of unrelated runtime types reach compareTo and can throw
 * ClassCastException. Null handling: (null, 5) gives -1, (5, null) gives 1, and (null, null) gives
 * 0 through the === check.
 */
fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = if (a === b) 0 else if (a == null) -1 else if (b == null) 1 else (a as Comparable<Any?>).compareTo(b)

fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>

fun <T : Comparable<T>> reverseOrder(): Comparator<T> = ReverseOrderComparator as Comparator<T>

/**
 * Reversing a ReversedComparator returns the comparator it wraps, and the natural and reverse
 * singletons map onto each other, so reversing twice never stacks wrappers.
 */
fun <T> reversed(comparator: Comparator<T>): Comparator<T> {
  // 根据比较器类型进行优化处理
  return when (comparator) {
    is ReversedComparator<*> -> comparator.comparator as Comparator<T>
    NaturalOrderComparator -> ReverseOrderComparator as Comparator<T>  // 自然序的反序就是逆序
    ReverseOrderComparator -> NaturalOrderComparator as Comparator<T>  // 逆序的反序就是自然序
    else -> ReversedComparator(comparator)
  }
}

/**
 * The === check also covers two nulls, so they compare equal. For example, sorting [3, null, 1]
 * gives [null, 1, 3]; the wrapped comparator only ever sees non-null values.
 */
fun <T : Any> nullsFirst(comparator: Comparator<in T>): Comparator<T?> = Comparator<T?> { a, b ->
  when {
    a === b -> 0
    a == null -> -1
    b == null -> 1
    else -> comparator.compare(a, b)
  }
}

/**
 * Mirror of nullsFirst, with the null results flipped, so [3, null, 1] sorts to [1, 3, null].
 */
fun <T : Any> nullsLast(comparator: Comparator<in T>): Comparator<T?> = Comparator<T?> { a, b ->
  when {
    a === b -> 0
    a == null -> 1
    b == null -> -1
    else -> comparator.compare(a, b)
  }
}

private inline fun <T, K> compareByKey(
  keyComparator: Comparator<in K>,
  crossinline selector: (T) -> K
): Comparator<T> {
  return Comparator { a, b -> keyComparator.compare(selector(a), selector(b)) }
}

private inline fun <T : Comparable<T>> nullsFirstNatural(): Comparator<T?> {
  return nullsFirst(naturalOrder<T>())
}

private inline fun <T> selectorComparator(
  noinline selector: (T) -> Comparable<*>?
): Comparator<T> = SelectorComparator(selector)

private inline fun <T> descendingSelectorComparator(
  noinline selector: (T) -> Comparable<*>?
): Comparator<T> = DescendingSelectorComparator(selector)

private inline fun <T, K> compareByDescending(
  keyComparator: Comparator<in K>,
  crossinline selector: (T) -> K
): Comparator<T> {
  // Swapping selector(b) and selector(a) reverses the key order while still using keyComparator's
  // own rules for keys.
  return Comparator { a, b -> keyComparator.compare(selector(b), selector(a)) }
}

private inline fun <T, K> thenByKey(
  base: Comparator<T>,
  keyComparator: Comparator<in K>,
  crossinline selector: (T) -> K
): Comparator<T> {
  // Secondary key comparison runs only on a base tie, so selector is never called for pairs the
  // base already separates.
  return Comparator { a, b ->
    val result = base.compare(a, b)
    if (result == 0) {
      keyComparator.compare(selector(a), selector(b))
    } else {
      result
    }
  }
}

fun <T> thenComparator(base: Comparator<T>, other: Comparator<in T>): Comparator<T> = Comparator { a, b ->
  val result = base.compare(a, b)
  if (result == 0) {
    other.compare(a, b)
  } else {
    result
  }
}

/**
 * Tie-break with other's order reversed by passing (b, a).
 */
fun <T> thenDescending(base: Comparator<T>, other: Comparator<in T>): Comparator<T> = Comparator { a, b ->
  val result = base.compare(a, b)
  if (result == 0) {
    other.compare(b, a)
  } else {
    result
  }
}

private inline fun <T> thenByComparable(
  base: Comparator<T>,
  crossinline selector: (T) -> Comparable<*>?
): Comparator<T> {
  return Comparator { a, b ->
    val result = base.compare(a, b)
    if (result == 0) {
      compareValues(selector(a), selector(b))
    } else {
      result
    }
  }
}

private inline fun <T : Comparable<T>> nullsLastNatural(): Comparator<T?> = nullsLast(naturalOrder<T>())

private inline fun <T> thenByDescending(
  base: Comparator<T>,
  crossinline selector: (T) -> Comparable<*>?
): Comparator<T> {
  return Comparator { a, b ->
    val result = base.compare(a, b)
    if (result == 0) {
      // Arguments are swapped so ties are broken in descending selector order, with nulls ending
      // up last.
      compareValues(selector(b), selector(a))
    } else {
      result
    }
  }
}

private inline fun <T> thenComparingFn(base: Comparator<T>, crossinline fn: (T, T) -> Int): Comparator<T> {
  return Comparator { a, b ->
    val result = base.compare(a, b)
    if (result == 0) {
      fn(a, b)
    } else {
      result
    }
  }
}

private inline fun <T, K> thenByDescendingKey(
  base: Comparator<T>,
  keyComparator: Comparator<in K>,
  crossinline selector: (T) -> K
): Comparator<T> {
  return Comparator { a, b ->
    val result = base.compare(a, b)
    if (result == 0) {
      // Descending tie-break on a key: keyComparator receives b's key first.
      keyComparator.compare(selector(b), selector(a))
    } else {
      result
    }
  }
}
