/*
 * Predicate contract: matches reports whether an input passes this filter.
 */
package unnamed;

public interface ItemFilter<T> {

    boolean matches(T input);
}
