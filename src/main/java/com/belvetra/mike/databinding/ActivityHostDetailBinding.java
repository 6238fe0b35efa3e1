/*
 * Wraps the host detail screen's layout as one object: a RelativeLayout root plus 33 child views,
 * each held in a public final field. Callers either inflate the layout through an inflate method
 * or pass an already inflated tree to bind, and both paths end in bind. bind looks up every child
 * by id in a fixed order and calls the private constructor only once all 33 are found. If any
 * lookup comes back null, no binding is built and a NullPointerException names the first id that
 * was missing. getRoot hands the root back so the caller can display it or add it to a parent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.UserAviAviatorView;

/**
 * Implementing ViewBinding lets code that holds only the interface reach the root through getRoot,
 * while screen code uses the typed fields below.
 */
public final class ActivityHostDetailBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it, and typed as RelativeLayout because bind casts the view it
   * receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every view field is set once in the constructor and never reassigned, and none can be null
   * because bind refuses to construct the object while any lookup is missing.
   */
  @NonNull
  public final ImageView bgAvatar;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final UserAviAviatorView ivAvatar;

  /**
   * ivAvatar and ivAvatar1 are distinct views with distinct ids, iv_avatar and iv_avatar_1; the
   * same holds for each other field pair ending in 1.
   */
  @NonNull
  public final UserAviAviatorView ivAvatar1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgVoice;

  @NonNull
  public final ImageView ivFollowIcon;

  @NonNull
  public final ImageView ivHostGender;

  @NonNull
  public final ImageView ivHostGender1;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final FrameLayout layoutDescExpand;

  /**
   * Both lists arrive as bare RecyclerViews: nothing here sets an adapter or layout manager, so
   * callers must supply them before any rows appear.
   */
  @NonNull
  public final RecyclerView listAcceptableScript;

  @NonNull
  public final RecyclerView listHostTag;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChatUser;

  @NonNull
  public final LinearLayout llFollowUser;

  @NonNull
  public final ConstraintLayout llHostName;

  @NonNull
  public final LinearLayout llHostTag;

  @NonNull
  public final ConstraintLayout llTitleInfo;

  /**
   * Typed with the Lottie library's view class, so the element with id lottie_voice must be that
   * class or a subclass; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieVoice;

  /**
   * rlVoice is a RelativeLayout like the root but is a separate descendant found by rl_voice;
   * getRoot never returns it.
   */
  @NonNull
  public final RelativeLayout rlVoice;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar, so the layout must use the androidx
   * class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFollowText;

  @NonNull
  public final TextView tvHostBadge;

  @NonNull
  public final TextView tvHostCredit;

  @NonNull
  public final TextView tvHostId;

  @NonNull
  public final TextView tvHostId1;

  @NonNull
  public final TextView tvHostIntroduction;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostName1;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPresidedOver;

  @NonNull
  public final TextView tvVoiceDuration;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument;
   * parameters follow field declaration order and each is stored as given.
   */
  private ActivityHostDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgAvatar,
      @NonNull FrameLayout flEmpty, @NonNull UserAviAviatorView ivAvatar,
      @NonNull UserAviAviatorView ivAvatar1, @NonNull ImageView ivBack, @NonNull ImageView ivBgVoice,
      @NonNull ImageView ivFollowIcon, @NonNull ImageView ivHostGender,
      @NonNull ImageView ivHostGender1, @NonNull ImageView ivVoicePlay,
      @NonNull FrameLayout layoutDescExpand, @NonNull RecyclerView listAcceptableScript,
      @NonNull RecyclerView listHostTag, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llChatUser, @NonNull LinearLayout llFollowUser,
      @NonNull ConstraintLayout llHostName, @NonNull LinearLayout llHostTag,
      @NonNull ConstraintLayout llTitleInfo, @NonNull LottieAnimationView lottieVoice,
      @NonNull RelativeLayout rlVoice, @NonNull Toolbar toolbar, @NonNull TextView tvFollowText,
      @NonNull TextView tvHostBadge, @NonNull TextView tvHostCredit, @NonNull TextView tvHostId,
      @NonNull TextView tvHostId1, @NonNull TextView tvHostIntroduction,
      @NonNull TextView tvHostName, @NonNull TextView tvHostName1, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPresidedOver, @NonNull TextView tvVoiceDuration) {
    this.rootView = rootView;
    this.bgAvatar = bgAvatar;
    this.flEmpty = flEmpty;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivBack = ivBack;
    this.ivBgVoice = ivBgVoice;
    this.ivFollowIcon = ivFollowIcon;
    this.ivHostGender = ivHostGender;
    this.ivHostGender1 = ivHostGender1;
    this.ivVoicePlay = ivVoicePlay;
    this.layoutDescExpand = layoutDescExpand;
    this.listAcceptableScript = listAcceptableScript;
    this.listHostTag = listHostTag;
    this.llBottom = llBottom;
    this.llChatUser = llChatUser;
    this.llFollowUser = llFollowUser;
    this.llHostName = llHostName;
    this.llHostTag = llHostTag;
    this.llTitleInfo = llTitleInfo;
    this.lottieVoice = lottieVoice;
    this.rlVoice = rlVoice;
    this.toolbar = toolbar;
    this.tvFollowText = tvFollowText;
    this.tvHostBadge = tvHostBadge;
    this.tvHostCredit = tvHostCredit;
    this.tvHostId = tvHostId;
    this.tvHostId1 = tvHostId1;
    this.tvHostIntroduction = tvHostIntroduction;
    this.tvHostName = tvHostName;
    this.tvHostName1 = tvHostName1;
    this.tvOrderTime = tvOrderTime;
    this.tvPresidedOver = tvPresidedOver;
    this.tvVoiceDuration = tvVoiceDuration;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityHostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because a true value would make inflate return
    // the parent instead of the layout root that bind needs; parent is passed only so the root
    // gets layout params built from its XML attributes.
    View root = inflater.inflate(R.layout.activity_host_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout with all 33 ids below it; lookups stop at the
   * first id that is not found.
   */
  @NonNull
  public static ActivityHostDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every null check one shared failure path: break skips the
    // constructor call and falls through to the exception code, with id still holding the id that
    // failed.
    missingId: {
      // Lookup order decides which id is reported: with both iv_back and tv_order_time missing,
      // iv_back is checked fifth and tv_order_time thirty-first, so the message names iv_back.
      id = R.id.bg_avatar;
      // ViewBindings.findChildViewById searches only beneath rootView, not rootView itself, and
      // returns null rather than throwing when nothing matches.
      ImageView bgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgAvatar == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      UserAviAviatorView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_1;
      UserAviAviatorView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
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

      id = R.id.iv_follow_icon;
      ImageView ivFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowIcon == null) {
        break missingId;
      }

      id = R.id.iv_host_gender;
      ImageView ivHostGender = ViewBindings.findChildViewById(rootView, id);
      if (ivHostGender == null) {
        break missingId;
      }

      id = R.id.iv_host_gender_1;
      ImageView ivHostGender1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHostGender1 == null) {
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

      id = R.id.list_acceptable_script;
      RecyclerView listAcceptableScript = ViewBindings.findChildViewById(rootView, id);
      if (listAcceptableScript == null) {
        break missingId;
      }

      id = R.id.list_host_tag;
      RecyclerView listHostTag = ViewBindings.findChildViewById(rootView, id);
      if (listHostTag == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_chat_user;
      LinearLayout llChatUser = ViewBindings.findChildViewById(rootView, id);
      if (llChatUser == null) {
        break missingId;
      }

      id = R.id.ll_follow_user;
      LinearLayout llFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUser == null) {
        break missingId;
      }

      id = R.id.ll_host_name;
      ConstraintLayout llHostName = ViewBindings.findChildViewById(rootView, id);
      if (llHostName == null) {
        break missingId;
      }

      id = R.id.ll_host_tag;
      LinearLayout llHostTag = ViewBindings.findChildViewById(rootView, id);
      if (llHostTag == null) {
        break missingId;
      }

      id = R.id.ll_title_info;
      ConstraintLayout llTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTitleInfo == null) {
        break missingId;
      }

      id = R.id.lottie_voice;
      LottieAnimationView lottieVoice = ViewBindings.findChildViewById(rootView, id);
      if (lottieVoice == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_follow_text;
      TextView tvFollowText = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowText == null) {
        break missingId;
      }

      id = R.id.tv_host_badge;
      TextView tvHostBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvHostBadge == null) {
        break missingId;
      }

      id = R.id.tv_host_credit;
      TextView tvHostCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvHostCredit == null) {
        break missingId;
      }

      id = R.id.tv_host_id;
      TextView tvHostId = ViewBindings.findChildViewById(rootView, id);
      if (tvHostId == null) {
        break missingId;
      }

      id = R.id.tv_host_id_1;
      TextView tvHostId1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostId1 == null) {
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

      id = R.id.tv_host_name_1;
      TextView tvHostName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName1 == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_presided_over;
      TextView tvPresidedOver = ViewBindings.findChildViewById(rootView, id);
      if (tvPresidedOver == null) {
        break missingId;
      }

      // This is the last check; getting past it means all 33 views exist.
      id = R.id.tv_voice_duration;
      TextView tvVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded, so a root of any other class
      // passes all 33 lookups and then throws ClassCastException at this cast.
      return new ActivityHostDetailBinding((RelativeLayout) rootView, bgAvatar, flEmpty, ivAvatar,
          ivAvatar1, ivBack, ivBgVoice, ivFollowIcon, ivHostGender, ivHostGender1, ivVoicePlay,
          layoutDescExpand, listAcceptableScript, listHostTag, llBottom, llChatUser, llFollowUser,
          llHostName, llHostTag, llTitleInfo, lottieVoice, rlVoice, toolbar, tvFollowText,
          tvHostBadge, tvHostCredit, tvHostId, tvHostId1, tvHostIntroduction, tvHostName,
          tvHostName1, tvOrderTime, tvPresidedOver, tvVoiceDuration);
    }
    // Reached only after a break. getResourceName turns the numeric id into package:type/name
    // text, so a missing tv_host_name gives "com.belvetra.mike:id/tv_host_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull return true; with iv_back missing,
    // the message ends in :id/iv_back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
