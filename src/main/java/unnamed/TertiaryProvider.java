package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The product's WeChat keys and product id.
 */
public interface TertiaryProvider extends IProvider {
    String wechatAppId();

    String wechatAppSecret();

    String getPrdId();
}
