/*
 * View binding for fragment_fuli_wrapper, whose root FrameLayout is also the fuliFrContainer
 * field. inflate builds the view, and bind wraps an existing one.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wp.host.R;

public final class FragmentFuliWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fuliFrContainer;

  private FragmentFuliWrapperBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fuliFrContainer) {
    this.rootView = rootView;
    this.fuliFrContainer = fuliFrContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params. The view is added by hand
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fuli_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuliWrapperBinding bind(@NonNull View rootView) {
    // The root is cast to FrameLayout, so a root of any other type throws ClassCastException; both
    // fields then hold the same view.
    FrameLayout fuliFrContainer = (FrameLayout) rootView;
    return new FragmentFuliWrapperBinding((FrameLayout) rootView, fuliFrContainer);
  }
}
