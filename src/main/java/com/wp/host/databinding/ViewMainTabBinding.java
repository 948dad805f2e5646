/*
 * Holds typed references to a tab layout's root RelativeLayout, its icon and its label. The
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent, then
 * pass it to bind. bind looks up each child by id and builds the holder, or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wp.host.R;
import com.wp.host.StringDecoder;

public final class ViewMainTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabName;

  private ViewMainTabBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView tabIcon, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.container = container;
    this.tabIcon = tabIcon;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind always receives the tab root; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTabBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break the exception names exactly the
    // child that was missing.
    int id;
    missingId: {
      // The root doubles as container, so container and getRoot() are the same view; the cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tab_icon;
      ImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      return new ViewMainTabBinding((RelativeLayout) rootView, container, tabIcon, tabName);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decryptLabel("")
    .concat(missingId));
  }
}
