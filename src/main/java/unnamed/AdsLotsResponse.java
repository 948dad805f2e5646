/*
 * Holds a token and a list of ad lot strings, mapped from JSON fields of the same names through
 * fastjson annotations.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdsLotsResponse {
  @JSONField(name = "token")
  public String token;
  @JSONField(name = "adsLots")
  public List<String> adsLots;
}
