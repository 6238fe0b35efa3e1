/*
 * Resolves the item_script_comment_1 layout into typed references to fifteen child views under a
 * ConstraintLayout root. The inflate overloads build the view tree and delegate to bind, which can
 * also be used directly with a view inflated elsewhere. bind looks each child up once in a fixed
 * order and passes them all, in the constructor's parameter order, to a single private
 * constructor. Any lookup that returns null skips the constructor and ends in a
 * NullPointerException carrying the missing id's resource name. Once built, the object only
 * exposes what it found and does no further work.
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
import com.belvetra.mike.widgets.StaticRatingView;

public final class ItemScriptComment1Binding implements ViewBinding {
  /**
   * Exposed through getRoot; bind fills it with an unchecked cast, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCommentLike;

  @NonNull
  public final ImageView ivMoreOperate;

  @NonNull
  public final ImageView ivUserLevel;

  /**
   * A nested ConstraintLayout found by id, distinct from rootView even though both share a class.
   */
  @NonNull
  public final ConstraintLayout layoutUserInfo;

  /**
   * Its type comes from the cast at lookup, so the view with id rating_view here must be a
   * StaticRatingView, while the same id in other layouts can hold another class.
   */
  @NonNull
  public final StaticRatingView ratingView;

  @NonNull
  public final TextView tvCommentLikeNum;

  @NonNull
  public final TextView tvCommentNum;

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
   * Private, so bind is the only way to get an instance and every argument has passed its null
   * check first.
   */
  private ItemScriptComment1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivAvatar, @NonNull ImageView ivCommentLike,
      @NonNull ImageView ivMoreOperate, @NonNull ImageView ivUserLevel,
      @NonNull ConstraintLayout layoutUserInfo, @NonNull StaticRatingView ratingView,
      @NonNull TextView tvCommentLikeNum, @NonNull TextView tvCommentNum, @NonNull TextView tvContent,
      @NonNull TextView tvExpand, @NonNull TextView tvName, @NonNull TextView tvReasoningMaster,
      @NonNull TextView tvTime, @NonNull TextView tvUserLevel) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivAvatar = ivAvatar;
    this.ivCommentLike = ivCommentLike;
    this.ivMoreOperate = ivMoreOperate;
    this.ivUserLevel = ivUserLevel;
    this.layoutUserInfo = layoutUserInfo;
    this.ratingView = ratingView;
    this.tvCommentLikeNum = tvCommentLikeNum;
    this.tvCommentNum = tvCommentNum;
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
  public static ItemScriptComment1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptComment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching waits for the explicit
    // addView below. attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_script_comment_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptComment1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each id is stored before its lookup, so after a break the variable names exactly the view
    // that was absent.
    missingId: {
      id = R.id.fl_content;
      // The helper searches only the root's descendants, so a view with this id elsewhere in the
      // window is never picked up; a match of the wrong class fails with ClassCastException here.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment_like;
      ImageView ivCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentLike == null) {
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

      id = R.id.rating_view;
      StaticRatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.tv_comment_like_num;
      TextView tvCommentLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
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
      // tv_time is also used in other layouts, but the search is scoped to this root, so only this
      // item's view is returned.
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      // All fifteen children are confirmed non-null before the root is cast, so a missing child is
      // reported ahead of a root of the wrong class.
      return new ItemScriptComment1Binding((ConstraintLayout) rootView, flContent, ivAvatar,
          ivCommentLike, ivMoreOperate, ivUserLevel, layoutUserInfo, ratingView, tvCommentLikeNum,
          tvCommentNum, tvContent, tvExpand, tvName, tvReasoningMaster, tvTime, tvUserLevel);
    }
    // Reached only through a break; the message names the first failing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
