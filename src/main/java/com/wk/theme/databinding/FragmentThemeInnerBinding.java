/*
 * Binds the views of the fragment_theme_inner layout: a FrameLayout root with a back-to-top
 * ImageView, a RecyclerView and a ThemeRefreshLayout. The inflate overloads inflate that layout
 * and delegate to bind. bind resolves the three views by id in order and fails on the first one
 * that is absent, so a returned binding always has every field set.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.view.ThemeRefreshLayout;
import com.wk.theme.R;
import com.wp.host.StringDecoder;

public final class FragmentThemeInnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backToTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ThemeRefreshLayout refreshLayout;

  private FragmentThemeInnerBinding(@NonNull FrameLayout rootView, @NonNull ImageView backToTop, @NonNull RecyclerView recyclerView, @NonNull ThemeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.backToTop = backToTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theme_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeInnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_to_top;
      ImageView backToTop = rootView.findViewById(id);
      if (backToTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // findViewById is generic, so the lookup is typed as ThemeRefreshLayout. A view with this id
      // of another class would fail with a ClassCastException at this assignment.
      ThemeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentThemeInnerBinding((FrameLayout) rootView, backToTop, recyclerView, refreshLayout);
    }
    // Reached only through a break. The message is StringDecoder.decryptLabel's result with the
    // missing view's resource name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decryptLabel("")
    .concat(missingId));
  }
}
