/*
 * Gives field access to the views of the activity_main layout. These include an AppBarLayout, a
 * ViewPager2, and the tab controls, which come as five LottieAnimationView, five tab FrameLayout
 * and several TextView children. inflate builds R.layout.activity_main and passes the root to
 * bind. bind performs twenty id lookups in a fixed order and builds the binding only if all of
 * them succeed. Otherwise it throws a NullPointerException carrying the resource name of the first
 * id it could not find.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.belvetra.mike.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a LinearLayout, because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final FrameLayout frameParentLayout;

  /**
   * These five fields are Lottie animation views. bind only locates them and sets no animation or
   * progress, so anything shown on them is configured by the caller.
   */
  @NonNull
  public final LottieAnimationView lavTabFun;

  @NonNull
  public final LottieAnimationView lavTabHome;

  @NonNull
  public final LottieAnimationView lavTabMe;

  @NonNull
  public final LottieAnimationView lavTabMsg;

  @NonNull
  public final LottieAnimationView lavTabScript;

  /**
   * Each layoutTab field is a FrameLayout found by its own id. The binding records no link between
   * a tab container and the lav or tv field with a similar suffix.
   */
  @NonNull
  public final FrameLayout layoutTabDynamic;

  @NonNull
  public final FrameLayout layoutTabFun;

  @NonNull
  public final FrameLayout layoutTabHome;

  @NonNull
  public final FrameLayout layoutTabMe;

  @NonNull
  public final FrameLayout layoutTabMsg;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvTabFun;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMe;

  @NonNull
  public final TextView tvTabMsg;

  @NonNull
  public final TextView tvTabScript;

  @NonNull
  public final TextView tvUnreadNum;

  /**
   * bind attaches no adapter, so the pager shows no pages until a caller sets one.
   */
  @NonNull
  public final ViewPager2 vp;

  /**
   * Only bind calls this. The parameters are positional, with six FrameLayout, five
   * LottieAnimationView and seven TextView among them. Reordering two same-typed arguments
   * compiles but points fields at the wrong views.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout abl,
      @NonNull FrameLayout frameParentLayout, @NonNull LottieAnimationView lavTabFun,
      @NonNull LottieAnimationView lavTabHome, @NonNull LottieAnimationView lavTabMe,
      @NonNull LottieAnimationView lavTabMsg, @NonNull LottieAnimationView lavTabScript,
      @NonNull FrameLayout layoutTabDynamic, @NonNull FrameLayout layoutTabFun,
      @NonNull FrameLayout layoutTabHome, @NonNull FrameLayout layoutTabMe,
      @NonNull FrameLayout layoutTabMsg, @NonNull TextView tvServiceType,
      @NonNull TextView tvTabFun, @NonNull TextView tvTabHome, @NonNull TextView tvTabMe,
      @NonNull TextView tvTabMsg, @NonNull TextView tvTabScript, @NonNull TextView tvUnreadNum,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.abl = abl;
    this.frameParentLayout = frameParentLayout;
    this.lavTabFun = lavTabFun;
    this.lavTabHome = lavTabHome;
    this.lavTabMe = lavTabMe;
    this.lavTabMsg = lavTabMsg;
    this.lavTabScript = lavTabScript;
    this.layoutTabDynamic = layoutTabDynamic;
    this.layoutTabFun = layoutTabFun;
    this.layoutTabHome = layoutTabHome;
    this.layoutTabMe = layoutTabMe;
    this.layoutTabMsg = layoutTabMsg;
    this.tvServiceType = tvServiceType;
    this.tvTabFun = tvTabFun;
    this.tvTabHome = tvTabHome;
    this.tvTabMe = tvTabMe;
    this.tvTabMsg = tvTabMsg;
    this.tvTabScript = tvTabScript;
    this.tvUnreadNum = tvUnreadNum;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflater returns the new root itself. Attaching here
    // would return the parent, and bind would then cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call, so callers that attach
      // must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this block goes straight to the throw below. Because abl is looked up first,
    // a missing app bar is reported even if other views are also absent.
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.frame_parent_layout;
      FrameLayout frameParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameParentLayout == null) {
        break missingId;
      }

      id = R.id.lav_tab_fun;
      LottieAnimationView lavTabFun = ViewBindings.findChildViewById(rootView, id);
      if (lavTabFun == null) {
        break missingId;
      }

      id = R.id.lav_tab_home;
      LottieAnimationView lavTabHome = ViewBindings.findChildViewById(rootView, id);
      if (lavTabHome == null) {
        break missingId;
      }

      id = R.id.lav_tab_me;
      LottieAnimationView lavTabMe = ViewBindings.findChildViewById(rootView, id);
      if (lavTabMe == null) {
        break missingId;
      }

      id = R.id.lav_tab_msg;
      LottieAnimationView lavTabMsg = ViewBindings.findChildViewById(rootView, id);
      if (lavTabMsg == null) {
        break missingId;
      }

      id = R.id.lav_tab_script;
      LottieAnimationView lavTabScript = ViewBindings.findChildViewById(rootView, id);
      if (lavTabScript == null) {
        break missingId;
      }

      id = R.id.layout_tab_dynamic;
      FrameLayout layoutTabDynamic = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabDynamic == null) {
        break missingId;
      }

      id = R.id.layout_tab_fun;
      FrameLayout layoutTabFun = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabFun == null) {
        break missingId;
      }

      id = R.id.layout_tab_home;
      FrameLayout layoutTabHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabHome == null) {
        break missingId;
      }

      id = R.id.layout_tab_me;
      FrameLayout layoutTabMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabMe == null) {
        break missingId;
      }

      id = R.id.layout_tab_msg;
      FrameLayout layoutTabMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabMsg == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_tab_fun;
      TextView tvTabFun = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFun == null) {
        break missingId;
      }

      id = R.id.tv_tab_home;
      TextView tvTabHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHome == null) {
        break missingId;
      }

      id = R.id.tv_tab_me;
      TextView tvTabMe = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMe == null) {
        break missingId;
      }

      id = R.id.tv_tab_msg;
      TextView tvTabMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMsg == null) {
        break missingId;
      }

      id = R.id.tv_tab_script;
      TextView tvTabScript = ViewBindings.findChildViewById(rootView, id);
      if (tvTabScript == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      // The last lookup; reaching the return means all twenty views were found under the root.
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // ClassCastException results if the root passed to bind is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, abl, frameParentLayout, lavTabFun,
          lavTabHome, lavTabMe, lavTabMsg, lavTabScript, layoutTabDynamic, layoutTabFun,
          layoutTabHome, layoutTabMe, layoutTabMsg, tvServiceType, tvTabFun, tvTabHome, tvTabMe,
          tvTabMsg, tvTabScript, tvUnreadNum, vp);
    }
    // The message uses the resource name, not the raw integer id. A missing vp therefore shows up
    // as a name ending in id/vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
