/*
 * Declares no members; it serves as a type name only.
 */
package unnamed;

public interface RefreshFooter {
}
