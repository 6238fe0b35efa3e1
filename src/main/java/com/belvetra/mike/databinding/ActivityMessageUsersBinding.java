/*
 * Binds the views of the activity_message_users layout, which are a CustomTabView, a back
 * ImageView, a RelativeLayout toolbar and a ViewPager2, to typed fields. inflate hands the
 * inflated root to bind. bind requires all four children and throws, naming the first missing id,
 * if any is absent.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belvetra.lib.view.CustomTabView;
import com.belvetra.mike.R;

public final class ActivityMessageUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabView ctvTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so every instance comes from bind with all four views found.
   */
  private ActivityMessageUsersBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabView ctvTab, @NonNull ImageView ivBack, @NonNull RelativeLayout toolbar,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ctvTab = ctvTab;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_message_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in this order, stopping at the first miss. If ctv_tab is found but iv_back is not,
      // id holds R.id.iv_back when the break happens.
      id = R.id.ctv_tab;
      CustomTabView ctvTab = ViewBindings.findChildViewById(rootView, id);
      if (ctvTab == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException.
      return new ActivityMessageUsersBinding((LinearLayout) rootView, ctvTab, ivBack, toolbar, vp);
    }
    // Only reached by a break; the id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
