/*
 * Binds activity_user_detail, a FrameLayout root with fourteen bound children: twelve plain views
 * and two included layouts. The included layouts are exposed as their own binding objects,
 * LayoutThreeWhitePointBinding and ItemHeaderUserCenter1Binding, built from the child views found
 * for btn_right and ic_user1. bind walks the children in field order and creates each nested
 * binding right after its view is found. It throws a NullPointerException naming the first id not
 * found, and builds the instance only when all fourteen are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvetra.lib.view.CustomTabView;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.mike.R;

public final class ActivityUserDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, not a view, wrapping the child found under btn_right.
   */
  @NonNull
  public final LayoutThreeWhitePointBinding btnRight;

  @NonNull
  public final CustomTabView ctvTab;

  @NonNull
  public final EmptyView etyView;

  /**
   * A nested binding, not a view, wrapping the child found under ic_user1.
   */
  @NonNull
  public final ItemHeaderUserCenter1Binding icUser1;

  @NonNull
  public final ImageView ivFollowIcon;

  @NonNull
  public final LottieAnimationView lavVoice;

  @NonNull
  public final LinearLayout llChatUser;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llFollowAction;

  @NonNull
  public final LinearLayout llFollowChat;

  @NonNull
  public final LinearLayout llFollowUser;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final Toolbar toolbarLight;

  @NonNull
  public final TextView tvFollowText;

  private ActivityUserDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutThreeWhitePointBinding btnRight, @NonNull CustomTabView ctvTab,
      @NonNull EmptyView etyView, @NonNull ItemHeaderUserCenter1Binding icUser1,
      @NonNull ImageView ivFollowIcon, @NonNull LottieAnimationView lavVoice,
      @NonNull LinearLayout llChatUser, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llFollowAction, @NonNull LinearLayout llFollowChat,
      @NonNull LinearLayout llFollowUser, @NonNull RelativeLayout rlFollow,
      @NonNull Toolbar toolbarLight, @NonNull TextView tvFollowText) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.ctvTab = ctvTab;
    this.etyView = etyView;
    this.icUser1 = icUser1;
    this.ivFollowIcon = ivFollowIcon;
    this.lavVoice = lavVoice;
    this.llChatUser = llChatUser;
    this.llFollow = llFollow;
    this.llFollowAction = llFollowAction;
    this.llFollowChat = llFollowChat;
    this.llFollowUser = llFollowUser;
    this.rlFollow = rlFollow;
    this.toolbarLight = toolbarLight;
    this.tvFollowText = tvFollowText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its LayoutParams. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_right;
      // Typed only as View because it is passed straight to LayoutThreeWhitePointBinding.bind
      // rather than stored.
      View btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind never receives a null view.
      LayoutThreeWhitePointBinding binding_btnRight = LayoutThreeWhitePointBinding.bind(btnRight);

      id = R.id.ctv_tab;
      CustomTabView ctvTab = ViewBindings.findChildViewById(rootView, id);
      if (ctvTab == null) {
        break missingId;
      }

      id = R.id.ety_view;
      EmptyView etyView = ViewBindings.findChildViewById(rootView, id);
      if (etyView == null) {
        break missingId;
      }

      id = R.id.ic_user1;
      // Also kept as a plain View, since only the ItemHeaderUserCenter1Binding built from it is
      // stored.
      View icUser1 = ViewBindings.findChildViewById(rootView, id);
      if (icUser1 == null) {
        break missingId;
      }
      ItemHeaderUserCenter1Binding binding_icUser1 = ItemHeaderUserCenter1Binding.bind(icUser1);

      id = R.id.iv_follow_icon;
      ImageView ivFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowIcon == null) {
        break missingId;
      }

      id = R.id.lav_voice;
      LottieAnimationView lavVoice = ViewBindings.findChildViewById(rootView, id);
      if (lavVoice == null) {
        break missingId;
      }

      // The five LinearLayouts looked up from here share one type, so only their ids tell them
      // apart. Swapping two ids in the layout would swap the fields without any error.
      id = R.id.ll_chat_user;
      LinearLayout llChatUser = ViewBindings.findChildViewById(rootView, id);
      if (llChatUser == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_follow_action;
      LinearLayout llFollowAction = ViewBindings.findChildViewById(rootView, id);
      if (llFollowAction == null) {
        break missingId;
      }

      id = R.id.ll_follow_chat;
      LinearLayout llFollowChat = ViewBindings.findChildViewById(rootView, id);
      if (llFollowChat == null) {
        break missingId;
      }

      id = R.id.ll_follow_user;
      LinearLayout llFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUser == null) {
        break missingId;
      }

      id = R.id.rl_follow;
      RelativeLayout rlFollow = ViewBindings.findChildViewById(rootView, id);
      if (rlFollow == null) {
        break missingId;
      }

      id = R.id.toolbar_light;
      Toolbar toolbarLight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLight == null) {
        break missingId;
      }

      id = R.id.tv_follow_text;
      TextView tvFollowText = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowText == null) {
        break missingId;
      }

      // The constructor receives the two nested bindings in place of the raw views found for
      // btn_right and ic_user1. The root must be a FrameLayout or the cast throws.
      return new ActivityUserDetailBinding((FrameLayout) rootView, binding_btnRight, ctvTab,
          etyView, binding_icUser1, ivFollowIcon, lavVoice, llChatUser, llFollow, llFollowAction,
          llFollowChat, llFollowUser, rlFollow, toolbarLight, tvFollowText);
    }
    // For example, if every view up to rl_follow exists but toolbar_light does not, id still holds
    // R.id.toolbar_light, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
