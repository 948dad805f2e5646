/*
 * Binds the dialog_default_call_set_success layout, holding a close ImageView, a
 * LottieAnimationView and a countdown TextView along with the LinearLayout root. Either inflate
 * overload ends in bind, which can also be called on a root inflated elsewhere. bind checks
 * btn_close, lottie_view and tv_countdown in that order and throws NullPointerException carrying
 * the first missing resource name.
 */
package com.wk.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.wk.callmodule.R;
import com.wp.host.StringDecoder;

public final class DialogDefaultCallSetSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvCountdown;

  private DialogDefaultCallSetSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull LottieAnimationView lottieView, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.lottieView = lottieView;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultCallSetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultCallSetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so bind receives the layout's own root; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_default_call_set_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultCallSetSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every findViewById, which searches rootView and its descendants, so
    // the error path can report which id came back null.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogDefaultCallSetSuccessBinding((LinearLayout) rootView, btnClose, lottieView, tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decryptLabel("")
    .concat(missingId));
  }
}
