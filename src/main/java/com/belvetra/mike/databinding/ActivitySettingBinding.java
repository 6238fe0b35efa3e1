/*
 * Holds typed references to twelve children of the activity_setting layout under a RelativeLayout
 * root: seven LinearLayouts and five TextViews. An instance is built only by bind, which callers
 * reach directly with an existing root or through the inflate overloads. bind searches the
 * children in a fixed order and throws on the first missing one, so no field of a returned holder
 * is null.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutClearCache;

  /**
   * The layout's view with ID layout_logout must be a TextView, or the assignment of the lookup
   * result in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView layoutLogout;

  @NonNull
  public final LinearLayout liSettingPrivacy;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final LinearLayout llBlank;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final LinearLayout llTeenager;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvTeenager;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, and its parameter order matches the order of lookups in bind; all thirteen references
   * are assigned once and never change.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutClearCache, @NonNull TextView layoutLogout,
      @NonNull LinearLayout liSettingPrivacy, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llAuth, @NonNull LinearLayout llBlank, @NonNull LinearLayout llExchange,
      @NonNull LinearLayout llTeenager, @NonNull TextView tvAuth, @NonNull TextView tvCacheSize,
      @NonNull TextView tvTeenager, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.layoutClearCache = layoutClearCache;
    this.layoutLogout = layoutLogout;
    this.liSettingPrivacy = liSettingPrivacy;
    this.llAccount = llAccount;
    this.llAuth = llAuth;
    this.llBlank = llBlank;
    this.llExchange = llExchange;
    this.llTeenager = llTeenager;
    this.tvAuth = tvAuth;
    this.tvCacheSize = tvCacheSize;
    this.tvTeenager = tvTeenager;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attaching is left to the addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id first, so breaking out leaves it naming the lookup that failed; if
    // every view up to ll_auth is present and ll_blank is absent, ll_exchange through tv_version
    // are never searched.
    missingId: {
      id = R.id.layout_clear_cache;
      LinearLayout layoutClearCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      TextView layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.li_setting_privacy;
      LinearLayout liSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (liSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      LinearLayout llAuth = ViewBindings.findChildViewById(rootView, id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.ll_blank;
      LinearLayout llBlank = ViewBindings.findChildViewById(rootView, id);
      if (llBlank == null) {
        break missingId;
      }

      id = R.id.ll_exchange;
      LinearLayout llExchange = ViewBindings.findChildViewById(rootView, id);
      if (llExchange == null) {
        break missingId;
      }

      id = R.id.ll_teenager;
      LinearLayout llTeenager = ViewBindings.findChildViewById(rootView, id);
      if (llTeenager == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_teenager;
      TextView tvTeenager = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenager == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException
      // after all twelve lookups succeed.
      return new ActivitySettingBinding((RelativeLayout) rootView, layoutClearCache, layoutLogout,
          liSettingPrivacy, llAccount, llAuth, llBlank, llExchange, llTeenager, tvAuth, tvCacheSize,
          tvTeenager, tvVersion);
    }
    // getResourceName turns the failed ID into its package:type/entry name, such as one ending in
    // id/tv_version when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
