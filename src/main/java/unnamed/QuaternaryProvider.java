package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The product's Umeng and Bugly keys.
 */
public interface QuaternaryProvider extends IProvider {
    String umengAppKey();

    String umengPushSecret();

    String buglyAppId();
}
