/*
 * An empty interface that carries no methods, just a type.
 */
package unnamed;

public interface RefreshHeaderView {
}
