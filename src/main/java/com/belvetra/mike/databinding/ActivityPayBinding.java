/*
 * Binds the activity_pay layout, whose root is a LinearLayout: a tab view, a ViewPager2, a toolbar
 * and several text and image views. inflate creates the tree and calls bind, which searches for
 * each id in turn. bind hands the found views to the private constructor, or throws with the name
 * of the first id not found. All references are final, so each one stays tied to the view found
 * when the binding was made.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belvetra.lib.view.CustomTabView;
import com.belvetra.mike.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it already typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabView ctvTab;

  @NonNull
  public final ImageView ivMonthlyCardRule;

  @NonNull
  public final LinearLayout llRechargeTips;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvMyDiamond;

  @NonNull
  public final TextView tvMyGold;

  @NonNull
  public final TextView tvRechargeTips;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Called only from bind once every lookup has succeeded, so each argument is non-null.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull CustomTabView ctvTab,
      @NonNull ImageView ivMonthlyCardRule, @NonNull LinearLayout llRechargeTips,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvMyDiamond, @NonNull TextView tvMyGold,
      @NonNull TextView tvRechargeTips, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ctvTab = ctvTab;
    this.ivMonthlyCardRule = ivMonthlyCardRule;
    this.llRechargeTips = llRechargeTips;
    this.toolbar = toolbar;
    this.tvMyDiamond = tvMyDiamond;
    this.tvMyGold = tvMyGold;
    this.tvRechargeTips = tvRechargeTips;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout parameters from a container for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false; attaching is a
    // separate step so the returned root is the layout's own root.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The search order is ctv_tab, iv_monthly_card_rule, ll_recharge_tips, toolbar, tv_my_diamond,
    // tv_my_gold, tv_recharge_tips, vp; if the first four are found and tv_my_diamond is not, id
    // is R.id.tv_my_diamond and the last three are never searched.
    missingId: {
      id = R.id.ctv_tab;
      CustomTabView ctvTab = ViewBindings.findChildViewById(rootView, id);
      if (ctvTab == null) {
        break missingId;
      }

      id = R.id.iv_monthly_card_rule;
      ImageView ivMonthlyCardRule = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthlyCardRule == null) {
        break missingId;
      }

      id = R.id.ll_recharge_tips;
      LinearLayout llRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_my_diamond;
      TextView tvMyDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDiamond == null) {
        break missingId;
      }

      id = R.id.tv_my_gold;
      TextView tvMyGold = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGold == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tips;
      TextView tvRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTips == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new ActivityPayBinding((LinearLayout) rootView, ctvTab, ivMonthlyCardRule,
          llRechargeTips, toolbar, tvMyDiamond, tvMyGold, tvRechargeTips, vp);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // absent view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
