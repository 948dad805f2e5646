/*
 * Binds the gravity variant of the control item: a FrameLayout root with preview and particle
 * buttons, a preview hint and cover, a control layout, a player container, a VideoView for
 * animation, and a preview icon and text. It has the same structure as the other control item
 * binding, but uses the platform android.widget.VideoView rather than VideoPlayView. inflate
 * always inflates detached and hands the root to bind. bind checks the nine children in order and
 * throws a NullPointerException naming the first one absent.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.wk.wallpaper.R;
import com.wp.host.StringDecoder;

public final class LayoutUnityControlItemGravityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View previewButton;

  @NonNull
  public final View particleButton;

  @NonNull
  public final View previewHint;

  @NonNull
  public final View previewCover;

  @NonNull
  public final View controlLayout;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * The layout's animation_view must be a VideoView or a subclass of it, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final VideoView animationView;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final TextView previewText;

  private LayoutUnityControlItemGravityBinding(@NonNull FrameLayout rootView, @NonNull View previewButton, @NonNull View particleButton, @NonNull View previewHint, @NonNull View previewCover, @NonNull View controlLayout, @NonNull FrameLayout playerContainer, @NonNull VideoView animationView, @NonNull ImageView previewIcon, @NonNull TextView previewText) {
    this.rootView = rootView;
    this.previewButton = previewButton;
    this.particleButton = particleButton;
    this.previewHint = previewHint;
    this.previewCover = previewCover;
    this.controlLayout = controlLayout;
    this.playerContainer = playerContainer;
    this.animationView = animationView;
    this.previewIcon = previewIcon;
    this.previewText = previewText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnityControlItemGravityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnityControlItemGravityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root; attaching follows only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_unity_control_item_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnityControlItemGravityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it is the missing one.
    int id;
    // Breaking out of this block skips the constructor call, so a binding exists only with all
    // nine children present.
    missingId: {
      id = R.id.preview_button;
      View previewButton = rootView.findViewById(id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.particle_button;
      View particleButton = rootView.findViewById(id);
      if (particleButton == null) {
        break missingId;
      }

      id = R.id.preview_hint;
      View previewHint = rootView.findViewById(id);
      if (previewHint == null) {
        break missingId;
      }

      id = R.id.preview_cover;
      View previewCover = rootView.findViewById(id);
      if (previewCover == null) {
        break missingId;
      }

      id = R.id.control_layout;
      View controlLayout = rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.animation_view;
      VideoView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.preview_icon;
      ImageView previewIcon = rootView.findViewById(id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.id.preview_text;
      TextView previewText = rootView.findViewById(id);
      if (previewText == null) {
        break missingId;
      }

      return new LayoutUnityControlItemGravityBinding((FrameLayout) rootView, previewButton, particleButton, previewHint, previewCover, controlLayout, playerContainer, animationView, previewIcon, previewText);
    }
    // Example: if control_layout is missing, the four earlier lookups succeed, id is left at
    // R.id.control_layout, and its resource name closes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decryptLabel("").concat(missingId));
  }
}
