/*
 * Binds the dialog_clear_callshow layout, which has no id-bound children, so the binding holds
 * only its LinearLayout root.
 */
package com.wk.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.wk.callmodule.R;

public final class DialogClearCallshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogClearCallshowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearCallshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearCallshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_clear_callshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearCallshowBinding bind(@NonNull View rootView) {
    // There are no lookups to fail here; the only check is the cast, which throws
    // ClassCastException if the root is not a LinearLayout.
    return new DialogClearCallshowBinding((LinearLayout) rootView);
  }
}
