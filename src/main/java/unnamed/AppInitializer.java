/*
 * An ARouter service whose implementers register against an application context and predicate,
 * then release.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppInitializer extends IProvider {
    void release();

    void register(Context application, ActivityPredicate predicate);
}
