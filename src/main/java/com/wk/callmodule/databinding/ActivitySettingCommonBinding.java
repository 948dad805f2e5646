/*
 * Connects the activity_setting_common layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds the five child views by id and stores them with the
 * LinearLayout root. Code that already holds an inflated root can call bind directly. Either path
 * throws NullPointerException naming the first id not found, so each public field is set to a view
 * that exists.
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
import com.wk.callmodule.ui.view.SettingContentItem;
import com.wk.callmodule.ui.view.SettingSwitchItem;
import com.wk.callmodule.ui.view.SettingTitleBar;
import com.wp.host.StringDecoder;

public final class ActivitySettingCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingSwitchItem itemCallShow;

  @NonNull
  public final SettingContentItem itemCleanCache;

  @NonNull
  public final View itemLogoutAccount;

  @NonNull
  public final SettingSwitchItem itemSwitchSetting;

  @NonNull
  public final SettingTitleBar titleBar;

  private ActivitySettingCommonBinding(@NonNull LinearLayout rootView, @NonNull SettingSwitchItem itemCallShow, @NonNull SettingContentItem itemCleanCache, @NonNull View itemLogoutAccount, @NonNull SettingSwitchItem itemSwitchSetting, @NonNull SettingTitleBar titleBar) {
    this.rootView = rootView;
    this.itemCallShow = itemCallShow;
    this.itemCleanCache = itemCleanCache;
    this.itemLogoutAccount = itemLogoutAccount;
    this.itemSwitchSetting = itemSwitchSetting;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not parent, and bind needs
    // that root; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_setting_common, parent, false);
    // With attachToParent true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingCommonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out on a null result leaves it holding the
    // missing view's id for the message below.
    missingId: {
      id = R.id.item_call_show;
      SettingSwitchItem itemCallShow = rootView.findViewById(id);
      if (itemCallShow == null) {
        break missingId;
      }

      id = R.id.item_clean_cache;
      SettingContentItem itemCleanCache = rootView.findViewById(id);
      if (itemCleanCache == null) {
        break missingId;
      }

      id = R.id.item_logout_account;
      View itemLogoutAccount = rootView.findViewById(id);
      if (itemLogoutAccount == null) {
        break missingId;
      }

      id = R.id.item_switch_setting;
      SettingSwitchItem itemSwitchSetting = rootView.findViewById(id);
      if (itemSwitchSetting == null) {
        break missingId;
      }

      id = R.id.title_bar;
      SettingTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivitySettingCommonBinding((LinearLayout) rootView, itemCallShow, itemCleanCache, itemLogoutAccount, itemSwitchSetting, titleBar);
    }
    // getResourceName gives the full resource name of the missing id, which is appended to the
    // decoded label to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decryptLabel("")
    .concat(missingId));
  }
}
