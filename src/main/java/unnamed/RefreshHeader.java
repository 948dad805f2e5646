/*
 * Declares no members, so it adds nothing but a type name.
 */
package unnamed;

public interface RefreshHeader {
}
