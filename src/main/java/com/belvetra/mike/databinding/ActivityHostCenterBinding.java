/*
 * Wraps the inflated host-center screen layout and gives typed, final references to its views, so
 * callers never look them up by id. Views get in by one path: either inflate overload builds the
 * layout and hands its root to bind, which finds each required descendant by id in a fixed order.
 * If every lookup succeeds, bind creates the object through the private constructor; otherwise it
 * throws, naming the first id it could not find. Nothing is mutable after construction, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvetra.lib.view.CustomIndicator;
import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.UserAviAviatorView;
import com.youth.banner.Banner;

public final class ActivityHostCenterBinding implements ViewBinding {
  /**
   * The layout's top-level view, held privately and exposed only through getRoot; every public
   * field below is a descendant of it found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView bgAvatar;

  @NonNull
  public final View bgTitle;

  @NonNull
  public final TextView btnEditHost;

  @NonNull
  public final TextView btnEditTime;

  @NonNull
  public final TextView btnMoreScript;

  @NonNull
  public final CustomIndicator customIndicator;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final View gradient1;

  @NonNull
  public final UserAviAviatorView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgVoice;

  @NonNull
  public final ImageView ivHostGender;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final FrameLayout layoutDescExpand;

  @NonNull
  public final RecyclerView listHostableScript;

  @NonNull
  public final LinearLayout llHostHelp;

  @NonNull
  public final ConstraintLayout llHostName;

  @NonNull
  public final LottieAnimationView lottieVoice;

  @NonNull
  public final RelativeLayout rlHostIncome;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final NumTextView tvHostComplaint;

  @NonNull
  public final NumTextView tvHostCreditScore;

  @NonNull
  public final NumTextView tvHostIncome;

  @NonNull
  public final TextView tvHostIntroduction;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeDesc;

  @NonNull
  public final TextView tvVoiceDuration;

  private ActivityHostCenterBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerView,
      @NonNull ImageView bgAvatar, @NonNull View bgTitle, @NonNull TextView btnEditHost,
      @NonNull TextView btnEditTime, @NonNull TextView btnMoreScript,
      @NonNull CustomIndicator customIndicator, @NonNull FrameLayout flBanner,
      @NonNull View gradient1, @NonNull UserAviAviatorView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivBgVoice, @NonNull ImageView ivHostGender, @NonNull ImageView ivVoicePlay,
      @NonNull FrameLayout layoutDescExpand, @NonNull RecyclerView listHostableScript,
      @NonNull LinearLayout llHostHelp, @NonNull ConstraintLayout llHostName,
      @NonNull LottieAnimationView lottieVoice, @NonNull RelativeLayout rlHostIncome,
      @NonNull RelativeLayout rlVoice, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvExpand, @NonNull NumTextView tvHostComplaint,
      @NonNull NumTextView tvHostCreditScore, @NonNull NumTextView tvHostIncome,
      @NonNull TextView tvHostIntroduction, @NonNull TextView tvHostName,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderTimeDesc,
      @NonNull TextView tvVoiceDuration) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bgAvatar = bgAvatar;
    this.bgTitle = bgTitle;
    this.btnEditHost = btnEditHost;
    this.btnEditTime = btnEditTime;
    this.btnMoreScript = btnMoreScript;
    this.customIndicator = customIndicator;
    this.flBanner = flBanner;
    this.gradient1 = gradient1;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBgVoice = ivBgVoice;
    this.ivHostGender = ivHostGender;
    this.ivVoicePlay = ivVoicePlay;
    this.layoutDescExpand = layoutDescExpand;
    this.listHostableScript = listHostableScript;
    this.llHostHelp = llHostHelp;
    this.llHostName = llHostName;
    this.lottieVoice = lottieVoice;
    this.rlHostIncome = rlHostIncome;
    this.rlVoice = rlVoice;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvExpand = tvExpand;
    this.tvHostComplaint = tvHostComplaint;
    this.tvHostCreditScore = tvHostCreditScore;
    this.tvHostIncome = tvHostIncome;
    this.tvHostIntroduction = tvHostIntroduction;
    this.tvHostName = tvHostName;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeDesc = tvOrderTimeDesc;
    this.tvVoiceDuration = tvVoiceDuration;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, which bind's cast
   * guarantees; it returns the same instance on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params from, and the
   * root's layout attributes in the XML are not applied until something adds it to a parent.
   */
  @NonNull
  public static ActivityHostCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, because inflating with
    // attach true returns the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_host_center, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the view that failed; if
      // bg_avatar is absent, id still holds R.id.bg_avatar after bannerView was found, and the
      // error below names bg_avatar.
      id = R.id.bannerView;
      // The lookup searches descendants of rootView and returns null when no view carries that id.
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bg_avatar;
      ImageView bgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgAvatar == null) {
        break missingId;
      }

      id = R.id.bg_title;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.btn_edit_host;
      TextView btnEditHost = ViewBindings.findChildViewById(rootView, id);
      if (btnEditHost == null) {
        break missingId;
      }

      id = R.id.btn_edit_time;
      TextView btnEditTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTime == null) {
        break missingId;
      }

      id = R.id.btn_more_script;
      TextView btnMoreScript = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreScript == null) {
        break missingId;
      }

      id = R.id.custom_indicator;
      CustomIndicator customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.gradient1;
      View gradient1 = ViewBindings.findChildViewById(rootView, id);
      if (gradient1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      UserAviAviatorView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_voice;
      ImageView ivBgVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivBgVoice == null) {
        break missingId;
      }

      id = R.id.iv_host_gender;
      ImageView ivHostGender = ViewBindings.findChildViewById(rootView, id);
      if (ivHostGender == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.layout_desc_expand;
      FrameLayout layoutDescExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescExpand == null) {
        break missingId;
      }

      // The generic lookup casts at this assignment, so a view that has this id but is not a
      // RecyclerView throws ClassCastException here instead of reaching the missing-id error.
      id = R.id.list_hostable_script;
      RecyclerView listHostableScript = ViewBindings.findChildViewById(rootView, id);
      if (listHostableScript == null) {
        break missingId;
      }

      id = R.id.ll_host_help;
      LinearLayout llHostHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHostHelp == null) {
        break missingId;
      }

      id = R.id.ll_host_name;
      ConstraintLayout llHostName = ViewBindings.findChildViewById(rootView, id);
      if (llHostName == null) {
        break missingId;
      }

      id = R.id.lottie_voice;
      LottieAnimationView lottieVoice = ViewBindings.findChildViewById(rootView, id);
      if (lottieVoice == null) {
        break missingId;
      }

      id = R.id.rl_host_income;
      RelativeLayout rlHostIncome = ViewBindings.findChildViewById(rootView, id);
      if (rlHostIncome == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_host_complaint;
      NumTextView tvHostComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvHostComplaint == null) {
        break missingId;
      }

      id = R.id.tv_host_credit_score;
      NumTextView tvHostCreditScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHostCreditScore == null) {
        break missingId;
      }

      id = R.id.tv_host_income;
      NumTextView tvHostIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvHostIncome == null) {
        break missingId;
      }

      id = R.id.tv_host_introduction;
      TextView tvHostIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvHostIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_desc;
      TextView tvOrderTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeDesc == null) {
        break missingId;
      }

      // Checks run in declaration order, so when several views are absent only the earliest is
      // reported; with both bg_title and tv_voice_duration missing, the message names bg_title.
      id = R.id.tv_voice_duration;
      TextView tvVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root itself must be a FrameLayout, or this
      // cast throws ClassCastException even though all child views were found.
      return new ActivityHostCenterBinding((FrameLayout) rootView, bannerView, bgAvatar, bgTitle,
          btnEditHost, btnEditTime, btnMoreScript, customIndicator, flBanner, gradient1, ivAvatar,
          ivBack, ivBgVoice, ivHostGender, ivVoicePlay, layoutDescExpand, listHostableScript,
          llHostHelp, llHostName, lottieVoice, rlHostIncome, rlVoice, scrollView, toolbar, tvExpand,
          tvHostComplaint, tvHostCreditScore, tvHostIncome, tvHostIntroduction, tvHostName,
          tvOrderTime, tvOrderTimeDesc, tvVoiceDuration);
    }
    // Only a break reaches this point; getResourceName turns the numeric id into its
    // package:type/entry name so the message says which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
