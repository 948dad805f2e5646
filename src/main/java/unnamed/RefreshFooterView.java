/*
 * An empty interface: no methods, only a type to refer to.
 */
package unnamed;

public interface RefreshFooterView {
}
