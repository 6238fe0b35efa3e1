/*
 * Turns the item_script_comment_reply layout into typed references to its views. inflate builds
 * the view tree and passes its root to bind. bind looks up eleven child views by id and stores
 * them in public final fields next to the ConstraintLayout root. Callers fill those fields
 * directly, because nothing here sets any text or image. The lookups run in a fixed order and stop
 * at the first missing id, which is reported by its resource name in a NullPointerException.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemScriptCommentReplyBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMoreOperate;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReasoningMaster;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserLevel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each field is assigned once here and never reassigned.
   */
  private ItemScriptCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivAvatar, @NonNull ImageView ivMoreOperate,
      @NonNull ImageView ivUserLevel, @NonNull ConstraintLayout layoutUserInfo,
      @NonNull TextView tvContent, @NonNull TextView tvExpand, @NonNull TextView tvName,
      @NonNull TextView tvReasoningMaster, @NonNull TextView tvTime,
      @NonNull TextView tvUserLevel) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivAvatar = ivAvatar;
    this.ivMoreOperate = ivMoreOperate;
    this.ivUserLevel = ivUserLevel;
    this.layoutUserInfo = layoutUserInfo;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
    this.tvName = tvName;
    this.tvReasoningMaster = tvReasoningMaster;
    this.tvTime = tvTime;
    this.tvUserLevel = tvUserLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout params, and attaching stays false so that
    // inflate returns the layout's own root rather than parent. When attachToParent is true the
    // view is added by hand below, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_script_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptCommentReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order matters only for the error: if fl_content is present and iv_avatar is absent, id
      // still holds R.id.iv_avatar at the break, so the message names iv_avatar.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more_operate;
      ImageView ivMoreOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOperate == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      ConstraintLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reasoning_master;
      TextView tvReasoningMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvReasoningMaster == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed and requires the layout's root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemScriptCommentReplyBinding((ConstraintLayout) rootView, flContent, ivAvatar,
          ivMoreOperate, ivUserLevel, layoutUserInfo, tvContent, tvExpand, tvName,
          tvReasoningMaster, tvTime, tvUserLevel);
    }
    // Reached only through a break, so id holds the first id that was not found; it is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
