/*
 * Carries a single String through a Bundle under the key "leb_ipc_value": validate writes it only
 * when the value is a String, and parse reads it back.
 */
package unnamed;

import android.os.Bundle;

public class BundleStringValue
  implements BundleParser
{
  @Override
  public Object parse(Bundle bundle)
  {
    return bundle.getString("leb_ipc_value");
  }
  
  @Override
  public boolean validate(Bundle bundle, Object value)
  {
    if ((value instanceof String))
    {
      bundle.putString("leb_ipc_value", (String)value);
      return true;
    }
    return false;
  }
}
