package com.wk.wallpaper.realpage.middlepage.adapter.manager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid of a paper list, for the given RecyclerView.
 */
public class PaperStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public PaperStaggeredGridLayoutManager(int spanCount, int orientation, RecyclerView recyclerView) {
        super(spanCount, orientation);
    }
}
