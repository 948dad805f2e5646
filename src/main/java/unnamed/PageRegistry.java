package unnamed;

import com.wk.wallpaper.databinding.FragmentLazyHomeInnerBinding;

/**
 * Holds the binder that fills the home pager's header, when a host app registers one.
 */
public class PageRegistry {
    private static final PageRegistry INSTANCE = new PageRegistry();
    private PageBinder pageBinder;

    public interface PageBinder {
        void bindPage(FragmentLazyHomeInnerBinding binding);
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
}
