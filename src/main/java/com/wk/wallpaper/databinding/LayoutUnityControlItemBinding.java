/*
 * Binds the control item layout: a FrameLayout root with a control layer, a click area, a preview
 * overlay with play hint, icon and text, an audio toggle, and a player container holding a
 * VideoPlayView. inflate always creates the view detached and passes it to bind. bind resolves the
 * nine children by id in order and returns no partly filled binding. The first child not found
 * ends the search with a NullPointerException carrying its resource name.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;
import com.wp.host.StringDecoder;

public final class LayoutUnityControlItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View controlLayer;

  @NonNull
  public final View clickArea;

  @NonNull
  public final View previewOverlay;

  @NonNull
  public final View playHint;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final ImageView audioToggle;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * The layout must declare a VideoPlayView at player_overlay; a view of another class there makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final VideoPlayView playerOverlay;

  private LayoutUnityControlItemBinding(@NonNull FrameLayout rootView, @NonNull View controlLayer, @NonNull View clickArea, @NonNull View previewOverlay, @NonNull View playHint, @NonNull ImageView previewIcon, @NonNull ImageView audioToggle, @NonNull TextView previewText, @NonNull FrameLayout playerContainer, @NonNull VideoPlayView playerOverlay) {
    this.rootView = rootView;
    this.controlLayer = controlLayer;
    this.clickArea = clickArea;
    this.previewOverlay = previewOverlay;
    this.playHint = playHint;
    this.previewIcon = previewIcon;
    this.audioToggle = audioToggle;
    this.previewText = previewText;
    this.playerContainer = playerContainer;
    this.playerOverlay = playerOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnityControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnityControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; when attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_unity_control_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnityControlItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it names the missing child.
    int id;
    missingId: {
      id = R.id.control_layer;
      View controlLayer = rootView.findViewById(id);
      if (controlLayer == null) {
        break missingId;
      }

      id = R.id.click_area;
      View clickArea = rootView.findViewById(id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.preview_overlay;
      View previewOverlay = rootView.findViewById(id);
      if (previewOverlay == null) {
        break missingId;
      }

      id = R.id.play_hint;
      View playHint = rootView.findViewById(id);
      if (playHint == null) {
        break missingId;
      }

      id = R.id.preview_icon;
      ImageView previewIcon = rootView.findViewById(id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.id.audio_toggle;
      ImageView audioToggle = rootView.findViewById(id);
      if (audioToggle == null) {
        break missingId;
      }

      id = R.id.preview_text;
      TextView previewText = rootView.findViewById(id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_overlay;
      VideoPlayView playerOverlay = rootView.findViewById(id);
      if (playerOverlay == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root itself must be a FrameLayout for
      // the cast.
      return new LayoutUnityControlItemBinding((FrameLayout) rootView, controlLayer, clickArea, previewOverlay, playHint, previewIcon, audioToggle, previewText, playerContainer, playerOverlay);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message tells
    // which child the layout lacks, e.g. the audio_toggle entry when that sixth lookup was the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decryptLabel("").concat(missingId));
  }
}
