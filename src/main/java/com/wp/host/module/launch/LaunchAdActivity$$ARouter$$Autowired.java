/*
 * When ARouter injects LaunchAdActivity, this copies intent extras into its three routed String
 * fields. A field keeps its current value when the intent has no extras bundle. It also keeps its
 * value when the key is missing, because the field itself is passed as the getString default.
 */
package com.wp.host.module.launch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wp.host.StringDecoder;

public class LaunchAdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LaunchAdActivity substitute = (LaunchAdActivity)target;
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source :
    substitute.getIntent().getExtras().getString(StringDecoder.decryptLabel(""), substitute.source);
    substitute.targetUrl = substitute.getIntent().getExtras() == null ? substitute.targetUrl :
    substitute.getIntent().getExtras().getString(StringDecoder.decryptLabel(""), substitute.targetUrl);
    substitute.adPosition = substitute.getIntent().getExtras() == null ? substitute.adPosition :
    substitute.getIntent().getExtras().getString(StringDecoder.decryptLabel(""), substitute.adPosition);
  }
}
