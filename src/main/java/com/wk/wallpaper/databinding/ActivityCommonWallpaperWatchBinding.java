/*
 * Binds the activity_common_wallpaper_watch layout: a LinearLayout root with a back button, an
 * empty state made of an image and a text, an extra FrameLayout, a title bar and title, and three
 * tabs. Each tab is made of a FrameLayout, a label TextView and a mark View. Both inflate
 * overloads hand the inflated root to bind. bind looks up all fifteen views by id in a fixed order
 * and gives up at the first absent one, so only a full set reaches the private constructor.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.wk.wallpaper.R;
import com.wp.host.StringDecoder;

public final class ActivityCommonWallpaperWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root once more instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final FrameLayout extraLayout;

  @NonNull
  public final FrameLayout tabFirst;

  /**
   * Typed as plain View, so any kind of view with this id is accepted; the same holds for the
   * other two marks.
   */
  @NonNull
  public final View tabFirstMark;

  @NonNull
  public final FrameLayout tabSecond;

  @NonNull
  public final View tabSecondMark;

  @NonNull
  public final FrameLayout tabThird;

  @NonNull
  public final View tabThirdMark;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTabFirst;

  @NonNull
  public final TextView tvTabSecond;

  @NonNull
  public final TextView tvTabThird;

  @NonNull
  public final TextView tvTitle;

  private ActivityCommonWallpaperWatchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull FrameLayout extraLayout, @NonNull FrameLayout tabFirst, @NonNull View tabFirstMark, @NonNull FrameLayout tabSecond, @NonNull View tabSecondMark, @NonNull FrameLayout tabThird, @NonNull View tabThirdMark, @NonNull FrameLayout titleBar, @NonNull TextView tvEmpty, @NonNull TextView tvTabFirst, @NonNull TextView tvTabSecond, @NonNull TextView tvTabThird, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.extraLayout = extraLayout;
    this.tabFirst = tabFirst;
    this.tabFirstMark = tabFirstMark;
    this.tabSecond = tabSecond;
    this.tabSecondMark = tabSecondMark;
    this.tabThird = tabThird;
    this.tabThirdMark = tabThirdMark;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
    this.tvTabFirst = tvTabFirst;
    this.tvTabSecond = tvTabSecond;
    this.tvTabThird = tvTabThird;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWallpaperWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWallpaperWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without adding it. addView below attaches it only when asked, so both paths reach bind with
    // the same view.
    View root = inflater.inflate(R.layout.activity_common_wallpaper_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWallpaperWatchBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when one returns null and the block is left, it still
    // holds that lookup's id. If both iv_empty and tv_title were absent, only iv_empty is named,
    // as it comes first.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      FrameLayout extraLayout = rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.tab_first;
      // Each tab's container, label and mark are looked up as separate ids, so a layout missing
      // any one of the three fails the whole bind.
      FrameLayout tabFirst = rootView.findViewById(id);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.tab_first_mark;
      View tabFirstMark = rootView.findViewById(id);
      if (tabFirstMark == null) {
        break missingId;
      }

      id = R.id.tab_second;
      FrameLayout tabSecond = rootView.findViewById(id);
      if (tabSecond == null) {
        break missingId;
      }

      id = R.id.tab_second_mark;
      View tabSecondMark = rootView.findViewById(id);
      if (tabSecondMark == null) {
        break missingId;
      }

      id = R.id.tab_third;
      FrameLayout tabThird = rootView.findViewById(id);
      if (tabThird == null) {
        break missingId;
      }

      id = R.id.tab_third_mark;
      View tabThirdMark = rootView.findViewById(id);
      if (tabThirdMark == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_tab_first;
      TextView tvTabFirst = rootView.findViewById(id);
      if (tvTabFirst == null) {
        break missingId;
      }

      id = R.id.tv_tab_second;
      TextView tvTabSecond = rootView.findViewById(id);
      if (tvTabSecond == null) {
        break missingId;
      }

      id = R.id.tv_tab_third;
      TextView tvTabThird = rootView.findViewById(id);
      if (tvTabThird == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup. A root that is not a LinearLayout fails here
      // with a ClassCastException, before the constructor runs.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new ActivityCommonWallpaperWatchBinding((LinearLayout) rootView, rootLayout, ivBack, ivEmpty, extraLayout, tabFirst, tabFirstMark, tabSecond, tabSecondMark, tabThird, tabThirdMark, titleBar, tvEmpty, tvTabFirst, tvTabSecond, tvTabThird, tvTitle);
    }
    // Reached only by a break. getResourceName turns the stored id into its full resource name,
    // which is appended to StringDecoder.decryptLabel's result to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decryptLabel("").concat(missingId));
  }
}
