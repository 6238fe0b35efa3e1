/*
 * Connects the item_game_player layout to typed references to its nineteen required child views
 * and its RelativeLayout root. inflate builds the tree without attaching it, optionally adds it to
 * a parent, and then hands the root to bind. bind looks up each id in a fixed order and either
 * builds the holder or throws, naming the first view it could not find. Every field is final and
 * is set once by the private constructor, which only bind calls.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;

public final class ItemGamePlayerBinding implements ViewBinding {
  /**
   * The layout root; it can be reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMvp;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivSecondBrush;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlFocus;

  @NonNull
  public final RelativeLayout rlRole;

  @NonNull
  public final TextView tvActiveDesc;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvExperienceDesc;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvRoleName;

  /**
   * Typed as NumTextView, so the tv_score element in the layout must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final NumTextView tvScore;

  private ItemGamePlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivMvp, @NonNull ImageView ivRole, @NonNull ImageView ivScore,
      @NonNull ImageView ivSecondBrush, @NonNull ImageView ivTag, @NonNull LinearLayout llScore,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlFocus,
      @NonNull RelativeLayout rlRole, @NonNull TextView tvActiveDesc, @NonNull TextView tvActivity,
      @NonNull TextView tvChat, @NonNull TextView tvExperience,
      @NonNull TextView tvExperienceDesc, @NonNull TextView tvMe, @NonNull TextView tvPlayerName,
      @NonNull TextView tvRoleName, @NonNull NumTextView tvScore) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMvp = ivMvp;
    this.ivRole = ivRole;
    this.ivScore = ivScore;
    this.ivSecondBrush = ivSecondBrush;
    this.ivTag = ivTag;
    this.llScore = llScore;
    this.progressBar = progressBar;
    this.rlFocus = rlFocus;
    this.rlRole = rlRole;
    this.tvActiveDesc = tvActiveDesc;
    this.tvActivity = tvActivity;
    this.tvChat = tvChat;
    this.tvExperience = tvExperience;
    this.tvExperienceDesc = tvExperienceDesc;
    this.tvMe = tvMe;
    this.tvPlayerName = tvPlayerName;
    this.tvRoleName = tvRoleName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ size attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root instead of the parent, which bind depends
    // on; the parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.item_game_player, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws at this call, so a caller that attaches must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that failed.
    // Checks run in field order, so if both iv_mvp and tv_score were absent, only iv_mvp would be
    // reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mvp;
      ImageView ivMvp = ViewBindings.findChildViewById(rootView, id);
      if (ivMvp == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.iv_second_brush;
      ImageView ivSecondBrush = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBrush == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_focus;
      RelativeLayout rlFocus = ViewBindings.findChildViewById(rootView, id);
      if (rlFocus == null) {
        break missingId;
      }

      id = R.id.rl_role;
      RelativeLayout rlRole = ViewBindings.findChildViewById(rootView, id);
      if (rlRole == null) {
        break missingId;
      }

      id = R.id.tv_active_desc;
      TextView tvActiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDesc == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_experience_desc;
      TextView tvExperienceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceDesc == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      // The result is assigned to NumTextView, so a differently typed view under tv_score fails
      // here with ClassCastException rather than reaching the null check.
      NumTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ItemGamePlayerBinding((RelativeLayout) rootView, ivAvatar, ivMvp, ivRole, ivScore,
          ivSecondBrush, ivTag, llScore, progressBar, rlFocus, rlRole, tvActiveDesc, tvActivity,
          tvChat, tvExperience, tvExperienceDesc, tvMe, tvPlayerName, tvRoleName, tvScore);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
