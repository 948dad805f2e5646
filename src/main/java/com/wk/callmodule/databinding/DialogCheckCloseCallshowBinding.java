/*
 * Binds the dialog_check_close_callshow layout, exposing its cancel and confirm TextViews beside
 * the LinearLayout root. inflate creates the tree and defers to bind, which looks up both buttons
 * and throws NullPointerException with the resource name of whichever is absent first.
 */
package com.wk.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.wk.callmodule.R;
import com.wp.host.StringDecoder;

public final class DialogCheckCloseCallshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  private DialogCheckCloseCallshowBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckCloseCallshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckCloseCallshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; attaching happens below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_check_close_callshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckCloseCallshowBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor; id then names the button that was
    // not found, checked cancel first, then confirm.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new DialogCheckCloseCallshowBinding((LinearLayout) rootView, btnCancel, btnConfirm);
    }
    // For example, when only the confirm button is absent, this is a name ending in
    // id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decryptLabel("")
    .concat(missingId));
  }
}
