/*
 * Gives typed, non-null access to the thirty views of the activity_script_comment_detail_1 layout,
 * with a RelativeLayout as root. Both inflate overloads funnel into bind, and bind is the only
 * path to the private constructor, so every instance has passed all thirty lookups. The lookups
 * run in a fixed order inside one labeled block. The first id that cannot be found stops the chain
 * and becomes a NullPointerException naming that id's resource. Nothing is cached beyond the final
 * fields, so calling bind twice on one tree yields two bindings over the same view objects.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.StaticRatingView;

public final class ActivityScriptCommentDetail1Binding implements ViewBinding {
  /**
   * The tree's top view, kept private and exposed only through getRoot. It is the same object bind
   * received, narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null once constructed, so callers can use them without
   * checks. They refer to the views inside rootView's tree, not to copies.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarTop;

  @NonNull
  public final ImageView ivBack;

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
   * Typed as StaticRatingView from this app's widgets package, unlike the lib RatingView held by
   * ActivityScriptCommentDetailBinding. Code written against one binding's ratingView may
   * therefore not compile against the other's.
   */
  @NonNull
  public final StaticRatingView ratingView;

  /**
   * rbEarliest and rbLatest are bound as their own fields beside rgSort, and bind does not check
   * that they sit inside it.
   */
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
  public final RelativeLayout rlUserInfo;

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
  public final TextView tvExpand;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTop;

  @NonNull
  public final TextView tvReasoningMaster;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserLevel;

  /**
   * Private and free of checks: it relies on bind to have rejected every null. Its parameters
   * follow the same alphabetical field order as the lookups and the call at the end of bind.
   */
  private ActivityScriptCommentDetail1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivCommentLike, @NonNull ImageView ivOperate,
      @NonNull ImageView ivUserLevel, @NonNull ConstraintLayout layoutUserInfo,
      @NonNull RecyclerView listReply, @NonNull StaticRatingView ratingView,
      @NonNull RadioButton rbEarliest, @NonNull RadioButton rbLatest, @NonNull RadioGroup rgSort,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlComment,
      @NonNull RelativeLayout rlUserInfo, @NonNull Toolbar toolbar, @NonNull TextView tvAllComment,
      @NonNull TextView tvCommentLikeNum, @NonNull TextView tvCommentTips,
      @NonNull TextView tvContent, @NonNull TextView tvExpand, @NonNull TextView tvName,
      @NonNull TextView tvNameTop, @NonNull TextView tvReasoningMaster, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTop, @NonNull TextView tvTitle, @NonNull TextView tvUserLevel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarTop = ivAvatarTop;
    this.ivBack = ivBack;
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
    this.rlUserInfo = rlUserInfo;
    this.toolbar = toolbar;
    this.tvAllComment = tvAllComment;
    this.tvCommentLikeNum = tvCommentLikeNum;
    this.tvCommentTips = tvCommentTips;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
    this.tvName = tvName;
    this.tvNameTop = tvNameTop;
    this.tvReasoningMaster = tvReasoningMaster;
    this.tvTime = tvTime;
    this.tvTimeTop = tvTimeTop;
    this.tvTitle = tvTitle;
    this.tvUserLevel = tvUserLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was handed. For an inflated binding this is the freshly inflated root;
    // for bind(view) it is that view itself.
    return rootView;
  }

  @NonNull
  public static ActivityScriptCommentDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout parameters
    // and the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptCommentDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's root
    // rather than parent. That root is then added with addView, which requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_script_comment_detail_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptCommentDetail1Binding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each search so that after a break it
    // still names the view that was not found.
    int id;
    // The labeled block gives one shared exit. The last statement inside returns, so reaching the
    // code after the block always means some lookup broke out.
    missingId: {
      id = R.id.appBar_layout;
      // findChildViewById is generic and casts to the declared type. A view with this id but a
      // different class therefore fails here with ClassCastException rather than with the
      // missing-view exception.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_top;
      ImageView ivAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // Only presence is checked; bind sets no adapter or layout manager on listReply.
      id = R.id.list_reply;
      RecyclerView listReply = ViewBindings.findChildViewById(rootView, id);
      if (listReply == null) {
        break missingId;
      }

      id = R.id.rating_view;
      StaticRatingView ratingView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      // Lookups continue in field order. If both toolbar and tv_title were missing, only toolbar
      // would be reported, because the chain stops at the first failure.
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

      id = R.id.tv_name_top;
      TextView tvNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop == null) {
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

      id = R.id.tv_time_top;
      TextView tvTimeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; passing it means all thirty views exist with the expected types.
      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      // The cast narrows rootView for getRoot's return type. A root that is not a RelativeLayout
      // throws ClassCastException even though all children were found.
      return new ActivityScriptCommentDetail1Binding((RelativeLayout) rootView, appBarLayout,
          collapsingToolbar, ivAvatar, ivAvatarTop, ivBack, ivCommentLike, ivOperate, ivUserLevel,
          layoutUserInfo, listReply, ratingView, rbEarliest, rbLatest, rgSort, rlBottom, rlComment,
          rlUserInfo, toolbar, tvAllComment, tvCommentLikeNum, tvCommentTips, tvContent, tvExpand,
          tvName, tvNameTop, tvReasoningMaster, tvTime, tvTimeTop, tvTitle, tvUserLevel);
    }
    // Runs only on the failure path. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so it also propagates out of both inflate overloads. A
    // layout lacking any required id fails the first time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
