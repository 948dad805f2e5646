/*
 * Binds the activity_middle_paper layout, which exposes only its FrameLayout root. Both inflate
 * overloads inflate it and pass the root to bind.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.wk.wallpaper.R;

public final class ActivityMiddlePaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityMiddlePaperBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiddlePaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiddlePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_middle_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiddlePaperBinding bind(@NonNull View rootView) {
    // No child lookups are made, so bind never throws for a missing id. It only needs the given
    // view to be a FrameLayout, else the cast throws ClassCastException.
    return new ActivityMiddlePaperBinding((FrameLayout) rootView);
  }
}
