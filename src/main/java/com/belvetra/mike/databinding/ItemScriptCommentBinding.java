/*
 * Gives typed access to the nine child views of the item_script_comment layout, held in final
 * fields under a ConstraintLayout root. Inflating goes through inflate, which always delegates to
 * bind. bind performs one id lookup per field in a fixed order and constructs the object only if
 * every view is present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.RatingView;
import com.belvetra.mike.R;

public final class ItemScriptCommentBinding implements ViewBinding {
  /**
   * Available through getRoot; bind casts the passed view to ConstraintLayout only after every
   * child lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  /**
   * Typed by the cast in bind, so the view with id rating_view in this layout must be a
   * RatingView.
   */
  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final TextView tvCommentCommentNum;

  @NonNull
  public final TextView tvCommentLikeNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * A plain TextView here, so any TextView subclass with id tv_score satisfies the lookup.
   */
  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  private ItemScriptCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ConstraintLayout layoutUserInfo, @NonNull RatingView ratingView,
      @NonNull TextView tvCommentCommentNum, @NonNull TextView tvCommentLikeNum,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvScore,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutUserInfo = layoutUserInfo;
    this.ratingView = ratingView;
    this.tvCommentCommentNum = tvCommentCommentNum;
    this.tvCommentLikeNum = tvCommentLikeNum;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_script_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, with both tv_name and tv_time absent, the
      // break happens at tv_name and only that id is reported.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      ConstraintLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.rating_view;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.tv_comment_comment_num;
      TextView tvCommentCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_like_num;
      TextView tvCommentLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemScriptCommentBinding((ConstraintLayout) rootView, ivAvatar, layoutUserInfo,
          ratingView, tvCommentCommentNum, tvCommentLikeNum, tvContent, tvName, tvScore, tvTime);
    }
    // Converts the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
