/*
 * Plain data holder for three public string lists, each null until assigned.
 */
package unnamed;

import java.util.List;

public class AdFilterConfig {

    public List<String> whiteList;

    public List<String> blackList;

    public List<String> hostList;

}
