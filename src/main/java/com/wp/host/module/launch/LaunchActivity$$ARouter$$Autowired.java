/*
 * Fills LaunchActivity's three autowired string fields from the launching intent's extras. ARouter
 * runs inject when the activity calls ARouter.inject. Each field keeps its current value if there
 * are no extras or its key is absent.
 */
package com.wp.host.module.launch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wp.host.StringDecoder;

public class LaunchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LaunchActivity substitute = (LaunchActivity)target;
    // getString with the field as default leaves the field unchanged when the key is missing; the
    // null check covers an intent with no extras at all.
    substitute.trackEvent = substitute.getIntent().getExtras() == null ? substitute.trackEvent : substitute.getIntent().getExtras().getString(StringDecoder.decryptLabel(""), substitute.trackEvent);
    substitute.trackJson = substitute.getIntent().getExtras() == null ? substitute.trackJson : substitute.getIntent().getExtras().getString(StringDecoder.decryptLabel(""), substitute.trackJson);
    substitute.launchPage = substitute.getIntent().getExtras() == null ? substitute.launchPage : substitute.getIntent().getExtras().getString(StringDecoder.decryptLabel(""), substitute.launchPage);
  }
}
