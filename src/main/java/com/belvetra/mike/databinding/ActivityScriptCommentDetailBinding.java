/*
 * Gives typed, non-null access to the twenty-three views of the activity_script_comment_detail
 * layout under a RelativeLayout root. inflate builds the tree and hands it to bind. bind looks up
 * each id in a fixed order, stops at the first one it cannot find and reports it by resource name,
 * and otherwise passes every view to the private constructor. Unlike
 * ActivityScriptCommentDetail1Binding, it binds an EmptyView and the lib RatingView, and has no
 * app bar, collapsing toolbar, back button or top avatar, name and time views.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.EmptyView;
import com.belvetra.lib.view.RatingView;
import com.belvetra.mike.R;

public final class ActivityScriptCommentDetailBinding implements ViewBinding {
  /**
   * Private; reachable only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required like every other field: bind throws if the tree has no empty_view, so an instance
   * always holds one.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCommentLike;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final RecyclerView listReply;

  /**
   * The lib RatingView, not the StaticRatingView of ActivityScriptCommentDetail1Binding, though
   * both bindings store it under the name ratingView.
   */
  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final RadioButton rbEarliest;

  @NonNull
  public final RadioButton rbLatest;

  @NonNull
  public final RadioGroup rgSort;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvCommentLikeNum;

  @NonNull
  public final TextView tvCommentTips;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReasoningMaster;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserLevel;

  /**
   * Stores references only. bind is the sole caller and checks each view first, so no argument
   * reaches here as null.
   */
  private ActivityScriptCommentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageView ivAvatar, @NonNull ImageView ivCommentLike,
      @NonNull ImageView ivOperate, @NonNull ImageView ivUserLevel,
      @NonNull ConstraintLayout layoutUserInfo, @NonNull RecyclerView listReply,
      @NonNull RatingView ratingView, @NonNull RadioButton rbEarliest, @NonNull RadioButton rbLatest,
      @NonNull RadioGroup rgSort, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlComment, @NonNull Toolbar toolbar, @NonNull TextView tvAllComment,
      @NonNull TextView tvCommentLikeNum, @NonNull TextView tvCommentTips,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvReasoningMaster,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUserLevel) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivAvatar = ivAvatar;
    this.ivCommentLike = ivCommentLike;
    this.ivOperate = ivOperate;
    this.ivUserLevel = ivUserLevel;
    this.layoutUserInfo = layoutUserInfo;
    this.listReply = listReply;
    this.ratingView = ratingView;
    this.rbEarliest = rbEarliest;
    this.rbLatest = rbLatest;
    this.rgSort = rgSort;
    this.rlBottom = rlBottom;
    this.rlComment = rlComment;
    this.toolbar = toolbar;
    this.tvAllComment = tvAllComment;
    this.tvCommentLikeNum = tvCommentLikeNum;
    this.tvCommentTips = tvCommentTips;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReasoningMaster = tvReasoningMaster;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserLevel = tvUserLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root pick up parent's layout
    // parameters while still returning the root itself. Attaching is then done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_script_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptCommentDetailBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched. If emptyView is missing, the break leaves
    // R.id.empty_view here and the message names that resource.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.iv_operate;
      ImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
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

      id = R.id.list_reply;
      RecyclerView listReply = ViewBindings.findChildViewById(rootView, id);
      if (listReply == null) {
        break missingId;
      }

      // The lookup's generic result is cast to RatingView on assignment. A view with id
      // rating_view of another class therefore throws ClassCastException instead of the
      // missing-view message.
      id = R.id.rating_view;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.rb_earliest;
      RadioButton rbEarliest = ViewBindings.findChildViewById(rootView, id);
      if (rbEarliest == null) {
        break missingId;
      }

      id = R.id.rb_latest;
      RadioButton rbLatest = ViewBindings.findChildViewById(rootView, id);
      if (rbLatest == null) {
        break missingId;
      }

      // rgSort is found by its own id, independently of rbEarliest and rbLatest; bind does not
      // check how they nest.
      id = R.id.rg_sort;
      RadioGroup rgSort = ViewBindings.findChildViewById(rootView, id);
      if (rgSort == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_like_num;
      TextView tvCommentLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_tips;
      TextView tvCommentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTips == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means all twenty-three ids were found with
      // matching types.
      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, which matches the lookup order.
      // Two views of equal type, such as rbEarliest and rbLatest, would still compile if swapped.
      return new ActivityScriptCommentDetailBinding((RelativeLayout) rootView, emptyView, ivAvatar,
          ivCommentLike, ivOperate, ivUserLevel, layoutUserInfo, listReply, ratingView, rbEarliest,
          rbLatest, rgSort, rlBottom, rlComment, toolbar, tvAllComment, tvCommentLikeNum,
          tvCommentTips, tvContent, tvName, tvReasoningMaster, tvTime, tvTitle, tvUserLevel);
    }
    // Converts id to its resource name so the exception shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and propagates out of inflate as well, so a layout missing any
    // required view fails at inflation time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
