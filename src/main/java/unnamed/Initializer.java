package unnamed;

import android.app.Application;

/**
 * 初始化接口
 */
public interface Initializer
{
    /**
     * 初始化
     *
     * @param application 应用实例
     */
    void init(Application application);
}
