// Stand-in for the Kuaishou ad SDK's ad response template.
package com.kwad.sdk.core.response.model;

import java.util.List;

public class AdTemplate {

    public List<AdInfo> adInfoList;
}
