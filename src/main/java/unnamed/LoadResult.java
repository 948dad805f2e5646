/*
 * Marker interface with no methods.
 */
package unnamed;

public interface LoadResult {
}
