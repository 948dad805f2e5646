/*
 * Declares keyed lookups for an int value and an AdLoadListener2 object.
 */
package unnamed;

public interface ConfigReader {

    int getInt(String key);

    AdLoadListener2 getConfig(String key);

}
