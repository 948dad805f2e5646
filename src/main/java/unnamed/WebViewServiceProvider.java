/*
 * Registers, through ARouter at this path, an Initializer2 whose setup starts WebViewInitializer
 * and whose init does nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telravik.tool.web.WebViewInitializer;

@Route(path = "/toolwebview/provider/webviewService")
public class WebViewServiceProvider implements Initializer2 {

    @Override
    public void setup(Context context) {
        WebViewInitializer.init(context);
    }

    @Override
    public void init(Context context) {
    }
}
