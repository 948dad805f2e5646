package unnamed;

import android.app.Activity;

import com.wk.wallpaper.databinding.FragmentLazyHomeInnerBinding;

/**
 * Holds the binder that fills the home pager's header and the main screen's status bar handler, when a host app registers them.
 */
public class PageRegistry {
    private static final PageRegistry INSTANCE = new PageRegistry();
    private PageBinder pageBinder;
    private StatusBarHandler statusBarHandler;

    public interface PageBinder {
        void bindPage(FragmentLazyHomeInnerBinding binding);
    }

    public interface StatusBarHandler {
        void applyTo(Activity activity);
    }

    public static PageRegistry getInstance() {
        return INSTANCE;
    }

    public PageBinder getPageBinder() {
        return pageBinder;
    }

    public void setPageBinder(PageBinder binder) {
        pageBinder = binder;
    }

    public StatusBarHandler getStatusBarHandler() {
        return statusBarHandler;
    }

    public void setStatusBarHandler(StatusBarHandler handler) {
        statusBarHandler = handler;
    }
}
