/*
 * Binds the dialog_defaultcall_tip layout, exposing its content and title TextViews with the
 * LinearLayout root. inflate creates the views and calls bind, which finds tv_content then
 * tv_title and throws NullPointerException naming the first id it cannot find.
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

public final class DialogDefaultcallTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogDefaultcallTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultcallTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultcallTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root; if attachToParent is true the root
    // is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_defaultcall_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultcallTipBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still naming that view, skipping
    // construction.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDefaultcallTipBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    // Converts the missing int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decryptLabel("")
    .concat(missingId));
  }
}
