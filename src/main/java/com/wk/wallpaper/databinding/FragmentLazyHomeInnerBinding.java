/*
 * Binds the lazy home inner layout: a LinearLayout root with a header bar, a label row holding a
 * RecyclerView and a more button, a dropdown anchor and a ViewPager2. Both inflate paths end in
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all eight
 * are found. The first missing child stops the lookup and raises a NullPointerException naming it.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.wk.wallpaper.R;
import com.wp.host.StringDecoder;

public final class FragmentLazyHomeInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View headerBar;

  @NonNull
  public final View headerContent;

  @NonNull
  public final View largeScreenView;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final View btnMore;

  @NonNull
  public final View dropdownAnchor;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, where every field was already checked non-null.
   */
  private FragmentLazyHomeInnerBinding(@NonNull LinearLayout rootView, @NonNull View headerBar, @NonNull View headerContent, @NonNull View largeScreenView, @NonNull LinearLayout labelLayout, @NonNull RecyclerView rvLabel, @NonNull View btnMore, @NonNull View dropdownAnchor, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.headerContent = headerContent;
    this.largeScreenView = largeScreenView;
    this.labelLayout = labelLayout;
    this.rvLabel = rvLabel;
    this.btnMore = btnMore;
    this.dropdownAnchor = dropdownAnchor;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLazyHomeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLazyHomeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and attached by hand afterward; with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_lazy_home_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLazyHomeInnerBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id of the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below; reaching its end means all
    // eight views were found.
    missingId: {
      id = R.id.header_bar;
      View headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.header_content;
      View headerContent = rootView.findViewById(id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.large_screen_view;
      View largeScreenView = rootView.findViewById(id);
      if (largeScreenView == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.btn_more;
      View btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.dropdown_anchor;
      View dropdownAnchor = rootView.findViewById(id);
      if (dropdownAnchor == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentLazyHomeInnerBinding((LinearLayout) rootView, headerBar, headerContent, largeScreenView, labelLayout, rvLabel, btnMore, dropdownAnchor, viewPager);
    }
    // Example: if rv_label is absent, the four earlier lookups succeed, id stays at R.id.rv_label,
    // and getResourceName gives its package:type/entry name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decryptLabel("").concat(missingId));
  }
}
