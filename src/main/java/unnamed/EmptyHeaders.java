/*
 * Supplies no headers: each call returns a new, empty, mutable map, whatever the url.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaders implements HeaderProvider {

  @Override
  public Map<String, String> getHeaders(String url) {
    return new HashMap<>();
  }

}
