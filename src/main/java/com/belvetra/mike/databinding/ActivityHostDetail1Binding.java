/*
 * Binds the views of the activity_host_detail_1 layout to typed final fields, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up every required child by ID under the root and builds an instance only when all are
 * present, so a constructed binding never holds a null view. If any lookup fails it throws instead
 * of returning a partial binding. The root itself must be a RelativeLayout, because bind casts it
 * to one.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.UserAviAviatorView;

/**
 * Holds one reference per required child view plus the root. All fields are final and set once in
 * the private constructor, so the set of views cannot change after bind returns.
 */
public final class ActivityHostDetail1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView bgAvatar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * ivAvatar and ivAvatar1 come from the separate IDs iv_avatar and iv_avatar_1, so they are two
   * distinct views of the same custom type, not aliases of one view.
   */
  @NonNull
  public final UserAviAviatorView ivAvatar;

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

  @NonNull
  public final RecyclerView listAcceptableScript;

  @NonNull
  public final RecyclerView listHostTag;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChatUser;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFollowUser;

  /**
   * Typed as ConstraintLayout despite the ll prefix it shares with the LinearLayout fields, so
   * casting it to LinearLayout would fail at run time; llTitleInfo below is the same.
   */
  @NonNull
  public final ConstraintLayout llHostName;

  @NonNull
  public final LinearLayout llHostTag;

  @NonNull
  public final ConstraintLayout llTitleInfo;

  @NonNull
  public final LottieAnimationView lottieVoice;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExpand;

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

  /**
   * As with the avatar fields, tv_host_name and tv_host_name_1 are looked up separately and give
   * two different TextViews that can hold different text.
   */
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
   * Private so that bind is the only way to create a binding. bind passes the arguments in exact
   * declaration order, and since many share a type (TextView, ImageView, LinearLayout), swapping
   * two would still compile yet wire the wrong views.
   */
  private ActivityHostDetail1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView bgAvatar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull UserAviAviatorView ivAvatar,
      @NonNull UserAviAviatorView ivAvatar1, @NonNull ImageView ivBack, @NonNull ImageView ivBgVoice,
      @NonNull ImageView ivFollowIcon, @NonNull ImageView ivHostGender,
      @NonNull ImageView ivHostGender1, @NonNull ImageView ivVoicePlay,
      @NonNull FrameLayout layoutDescExpand, @NonNull RecyclerView listAcceptableScript,
      @NonNull RecyclerView listHostTag, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llChatUser, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFollowUser, @NonNull ConstraintLayout llHostName,
      @NonNull LinearLayout llHostTag, @NonNull ConstraintLayout llTitleInfo,
      @NonNull LottieAnimationView lottieVoice, @NonNull RelativeLayout rlVoice,
      @NonNull Toolbar toolbar, @NonNull TextView tvExpand, @NonNull TextView tvFollowText,
      @NonNull TextView tvHostBadge, @NonNull TextView tvHostCredit, @NonNull TextView tvHostId,
      @NonNull TextView tvHostId1, @NonNull TextView tvHostIntroduction,
      @NonNull TextView tvHostName, @NonNull TextView tvHostName1, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPresidedOver, @NonNull TextView tvVoiceDuration) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
    // tested each view first.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bgAvatar = bgAvatar;
    this.collapsingToolbar = collapsingToolbar;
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
    this.llContent = llContent;
    this.llFollowUser = llFollowUser;
    this.llHostName = llHostName;
    this.llHostTag = llHostTag;
    this.llTitleInfo = llTitleInfo;
    this.lottieVoice = lottieVoice;
    this.rlVoice = rlVoice;
    this.toolbar = toolbar;
    this.tvExpand = tvExpand;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance bind received, so callers that used an inflate overload without
    // attaching must add it to a window or parent themselves.
    return rootView;
  }

  @NonNull
  public static ActivityHostDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root stays detached and gets no layout
    // parameters from a parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view. A non-null
    // parent is still passed so that the root's layout parameters are generated for that parent.
    View root = inflater.inflate(R.layout.activity_host_detail_1, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true the parent must not
    // be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the same missing-view check applies on
    // both paths.
    return bind(root);
  }

  @NonNull
  public static ActivityHostDetail1Binding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump to the error code after it while keeping id
    // set to the ID just tried. For example, if appbar_layout is found but bg_avatar is not, the
    // break happens with id equal to R.id.bg_avatar, the message names that entry, and the later
    // IDs are never searched.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the ID. Its result is assigned straight to the declared type, so a view with the right ID
      // but a different class fails here with a ClassCastException rather than the missing-view
      // error.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bg_avatar;
      ImageView bgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgAvatar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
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
      // Both RecyclerViews are only located here; no adapter or layout manager is set on them in
      // this class.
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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
      // This is the AndroidX appcompat Toolbar, not android.widget.Toolbar, so the view with this
      // ID must be of that class for the assignment to succeed.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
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

      id = R.id.tv_voice_duration;
      TextView tvVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed. The cast of rootView throws ClassCastException
      // if the layout root is not a RelativeLayout, and that is the one failure not reported
      // through the missing-ID message.
      return new ActivityHostDetail1Binding((RelativeLayout) rootView, appbarLayout, bgAvatar,
          collapsingToolbar, ivAvatar, ivAvatar1, ivBack, ivBgVoice, ivFollowIcon, ivHostGender,
          ivHostGender1, ivVoicePlay, layoutDescExpand, listAcceptableScript, listHostTag, llBottom,
          llChatUser, llContent, llFollowUser, llHostName, llHostTag, llTitleInfo, lottieVoice,
          rlVoice, toolbar, tvExpand, tvFollowText, tvHostBadge, tvHostCredit, tvHostId, tvHostId1,
          tvHostIntroduction, tvHostName, tvHostName1, tvOrderTime, tvPresidedOver,
          tvVoiceDuration);
    }
    // getResourceName gives the full resource name, for example "com.belvetra.mike:id/toolbar", so the
    // message points straight at the entry to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time, where the cause is clear, instead of
    // surfacing later as a null field. id always holds the failing lookup, because every break
    // comes right after its own assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
