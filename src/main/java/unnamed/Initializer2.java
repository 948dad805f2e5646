package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Business set-up run a little after start-up.
 */
public interface Initializer2 extends IProvider {
    void setup(Context context);
}
