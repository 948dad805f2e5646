/*
 * Binds the adapter_holder_middle_ad layout: a FrameLayout root and ten views found inside it,
 * namely four FrameLayouts, four ImageViews and two TextViews. bind resolves the ten ids in a
 * fixed order and stops at the first one missing, so the private constructor only receives views
 * that were found.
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
import com.wp.host.StringDecoder;

public final class AdapterHolderMiddleAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  /**
   * adContainer and layoutAd are separate FrameLayouts with their own ids, so both must be present
   * in the layout.
   */
  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final ImageView ivAdPlaceholder;
  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final ImageView ivPay;
  @NonNull
  public final ImageView ivTag;
  @NonNull
  public final FrameLayout layoutAd;
  @NonNull
  public final FrameLayout layoutContent;
  @NonNull
  public final FrameLayout layoutItem;
  @NonNull
  public final TextView tvPosition;
  @NonNull
  public final TextView tvTitle;
  private AdapterHolderMiddleAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull ImageView ivAdPlaceholder, @NonNull ImageView ivCover, @NonNull ImageView ivPay, @NonNull ImageView ivTag, @NonNull FrameLayout layoutAd, @NonNull FrameLayout layoutContent, @NonNull FrameLayout layoutItem, @NonNull TextView tvPosition, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivAdPlaceholder = ivAdPlaceholder;
    this.ivCover = ivCover;
    this.ivPay = ivPay;
    this.ivTag = ivTag;
    this.layoutAd = layoutAd;
    this.layoutContent = layoutContent;
    this.layoutItem = layoutItem;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolderMiddleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolderMiddleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it.
    // With attachToParent true, addView attaches it afterward, and either way the same view goes
    // to bind.
    View root = inflater.inflate(R.layout.adapter_holder_middle_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolderMiddleAdBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress. If ad_container, iv_ad_placeholder and iv_cover are
    // found but iv_pay is not, it holds R.id.iv_pay when the block is left.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_ad_placeholder;
      ImageView ivAdPlaceholder = rootView.findViewById(id);
      if (ivAdPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = rootView.findViewById(id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_item;
      FrameLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind throws ClassCastException for a view that is not
      // a FrameLayout.
      return new AdapterHolderMiddleAdBinding((FrameLayout) rootView, adContainer, ivAdPlaceholder, ivCover, ivPay, ivTag, layoutAd, layoutContent, layoutItem, tvPosition, tvTitle);
    }
    // getResourceName gives the full resource name of the missing id, which is appended to
    // StringDecoder.decryptLabel's result for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decryptLabel("").concat(missingId));
  }
}
