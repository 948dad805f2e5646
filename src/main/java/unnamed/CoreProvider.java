package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Core service set up once the user has agreed to the privacy terms.
 */
public interface CoreProvider extends IProvider {
    void initialize(Context context, boolean agreed);
}
