/*
 * Binds the game invite popup: a RelativeLayout root containing TextViews btnJoin, tvName and
 * tvDesc, the ImageView ivCover and an inner RelativeLayout rlBg. Both inflate overloads build
 * pop_invite_game and call bind. bind resolves the five children in field order. The result holds
 * every child, or bind throws with the first missing ID.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

/**
 * 游戏邀请弹框
 */
public final class PopInviteGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final ImageView ivCover;

  /**
   * A separate RelativeLayout found by ID inside the root, not the root itself, which only getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private PopInviteGameBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnJoin,
      @NonNull ImageView ivCover, @NonNull RelativeLayout rlBg, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ivCover = ivCover;
    this.rlBg = rlBg;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInviteGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInviteGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent is used only for layout params; a true
    // flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.pop_invite_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInviteGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported by ID.
    int id;
    // Each lookup first stores its ID in id, so leaving the block by break keeps the ID that
    // failed.
    missingId: {
      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PopInviteGameBinding((RelativeLayout) rootView, btnJoin, ivCover, rlBg, tvDesc,
          tvName);
    }
    // If, say, btn_join and iv_cover are found but rl_bg is not, the message carries the full
    // resource name of rl_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
