/*
 * Callbacks for a paged view: scroll state, scroll progress, page selection, and the loaded list
 * of ViewBounds.
 */
package unnamed;

import java.util.List;

public interface PageListener {


    void onPageScrollStateChanged(int i);

    void onPageScrolled(int i, float v, int i1);

    void onPageSelected(int i);

    void onListLoaded(List<ViewBounds> boundsList);
}
