/*
 * Gives typed, non-null access to the views of the activity_script_detail layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up every required id
 * beneath that root in a fixed order. If any id is not found, it stops at the first such id and
 * throws a NullPointerException naming it. Otherwise it passes all found views, with the root cast
 * to LinearLayout, to the private constructor. An instance therefore exists only when every field
 * is set, and it keeps the views it was given without any later lookups.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.ScriptCommentSummaryView;

/**
 * Holds one final reference per required view id. The fields are public and never reassigned, so
 * callers read them directly instead of searching the tree. They stay tied to the single view tree
 * that was passed to bind.
 */
public final class ActivityScriptDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type spares callers a
   * cast. It is the same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final CoordinatorLayout cl;

  @NonNull
  public final ScriptCommentSummaryView commentSummary;

  @NonNull
  public final ImageView ivBgCover;

  @NonNull
  public final ImageView ivCommentTips;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLittleCover;

  @NonNull
  public final LottieAnimationView lavWave;

  @NonNull
  public final FrameLayout layoutBackRoom;

  @NonNull
  public final FrameLayout layoutBuy;

  @NonNull
  public final FrameLayout layoutBuyAndSelect;

  @NonNull
  public final FrameLayout layoutCreateRoom;

  @NonNull
  public final FrameLayout layoutDescExpand;

  @NonNull
  public final FrameLayout layoutFastJoin;

  @NonNull
  public final FrameLayout layoutFreeGet;

  @NonNull
  public final FrameLayout layoutHostMunual;

  /**
   * Field types follow the view class looked up for each id, not the name prefix. For example,
   * layoutMoreRole, layoutRoleList and layoutWriteComment are TextViews and layoutShare is an
   * ImageView. Changing a view's class therefore means changing both the field type and the
   * matching local type in bind.
   */
  @NonNull
  public final TextView layoutMoreRole;

  @NonNull
  public final FrameLayout layoutRecommendToRoom;

  @NonNull
  public final TextView layoutRoleList;

  @NonNull
  public final FrameLayout layoutSelect;

  @NonNull
  public final LinearLayout layoutSendGift;

  @NonNull
  public final ImageView layoutShare;

  @NonNull
  public final LinearLayout layoutTopInfo;

  @NonNull
  public final TextView layoutWriteComment;

  @NonNull
  public final RecyclerView listComments;

  @NonNull
  public final LinearLayout llCommentTips;

  @NonNull
  public final LinearLayout llPlayingCount;

  @NonNull
  public final LinearLayout llScoreDetail;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvRole;

  @NonNull
  public final RecyclerView rvRoleCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final NumTextView tvBuyPrice;

  @NonNull
  public final NumTextView tvBuyPriceOrigin;

  @NonNull
  public final TextView tvCommentTips;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMoreComments;

  @NonNull
  public final TextView tvNoPlaying;

  @NonNull
  public final TextView tvPlayingTips;

  @NonNull
  public final NumTextView tvPrice;

  @NonNull
  public final NumTextView tvPriceOrigin;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScriptName;

  @NonNull
  public final TextView tvScriptTheme;

  @NonNull
  public final NumTextView tvScriptTime;

  @NonNull
  public final TextView tvScriptType;

  @NonNull
  public final TextView tvScriptUserCount;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvStoryDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnsendCount;

  @NonNull
  public final NumTextView tvWaitRoomCount;

  @NonNull
  public final TextView tvWantPlay;

  private ActivityScriptDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout abl,
      @NonNull CoordinatorLayout cl, @NonNull ScriptCommentSummaryView commentSummary,
      @NonNull ImageView ivBgCover, @NonNull ImageView ivCommentTips, @NonNull ImageView ivCover,
      @NonNull ImageView ivLittleCover, @NonNull LottieAnimationView lavWave,
      @NonNull FrameLayout layoutBackRoom, @NonNull FrameLayout layoutBuy,
      @NonNull FrameLayout layoutBuyAndSelect, @NonNull FrameLayout layoutCreateRoom,
      @NonNull FrameLayout layoutDescExpand, @NonNull FrameLayout layoutFastJoin,
      @NonNull FrameLayout layoutFreeGet, @NonNull FrameLayout layoutHostMunual,
      @NonNull TextView layoutMoreRole, @NonNull FrameLayout layoutRecommendToRoom,
      @NonNull TextView layoutRoleList, @NonNull FrameLayout layoutSelect,
      @NonNull LinearLayout layoutSendGift, @NonNull ImageView layoutShare,
      @NonNull LinearLayout layoutTopInfo, @NonNull TextView layoutWriteComment,
      @NonNull RecyclerView listComments, @NonNull LinearLayout llCommentTips,
      @NonNull LinearLayout llPlayingCount, @NonNull LinearLayout llScoreDetail,
      @NonNull RelativeLayout rlEmpty, @NonNull RecyclerView rvRole,
      @NonNull RecyclerView rvRoleCount, @NonNull Toolbar toolbar, @NonNull TextView tvAuthor,
      @NonNull NumTextView tvBuyPrice, @NonNull NumTextView tvBuyPriceOrigin,
      @NonNull TextView tvCommentTips, @NonNull TextView tvExpand, @NonNull TextView tvHost,
      @NonNull TextView tvLevel, @NonNull TextView tvMoreComments, @NonNull TextView tvNoPlaying,
      @NonNull TextView tvPlayingTips, @NonNull NumTextView tvPrice,
      @NonNull NumTextView tvPriceOrigin, @NonNull TextView tvScore,
      @NonNull TextView tvScriptName, @NonNull TextView tvScriptTheme,
      @NonNull NumTextView tvScriptTime, @NonNull TextView tvScriptType,
      @NonNull TextView tvScriptUserCount, @NonNull TextView tvSend,
      @NonNull TextView tvStoryDesc, @NonNull TextView tvTitle, @NonNull TextView tvUnsendCount,
      @NonNull NumTextView tvWaitRoomCount, @NonNull TextView tvWantPlay) {
    // Plain assignment with no checks or copying. The views remain part of their view tree, and
    // this object only references them.
    this.rootView = rootView;
    this.abl = abl;
    this.cl = cl;
    this.commentSummary = commentSummary;
    this.ivBgCover = ivBgCover;
    this.ivCommentTips = ivCommentTips;
    this.ivCover = ivCover;
    this.ivLittleCover = ivLittleCover;
    this.lavWave = lavWave;
    this.layoutBackRoom = layoutBackRoom;
    this.layoutBuy = layoutBuy;
    this.layoutBuyAndSelect = layoutBuyAndSelect;
    this.layoutCreateRoom = layoutCreateRoom;
    this.layoutDescExpand = layoutDescExpand;
    this.layoutFastJoin = layoutFastJoin;
    this.layoutFreeGet = layoutFreeGet;
    this.layoutHostMunual = layoutHostMunual;
    this.layoutMoreRole = layoutMoreRole;
    this.layoutRecommendToRoom = layoutRecommendToRoom;
    this.layoutRoleList = layoutRoleList;
    this.layoutSelect = layoutSelect;
    this.layoutSendGift = layoutSendGift;
    this.layoutShare = layoutShare;
    this.layoutTopInfo = layoutTopInfo;
    this.layoutWriteComment = layoutWriteComment;
    this.listComments = listComments;
    this.llCommentTips = llCommentTips;
    this.llPlayingCount = llPlayingCount;
    this.llScoreDetail = llScoreDetail;
    this.rlEmpty = rlEmpty;
    this.rvRole = rvRole;
    this.rvRoleCount = rvRoleCount;
    this.toolbar = toolbar;
    this.tvAuthor = tvAuthor;
    this.tvBuyPrice = tvBuyPrice;
    this.tvBuyPriceOrigin = tvBuyPriceOrigin;
    this.tvCommentTips = tvCommentTips;
    this.tvExpand = tvExpand;
    this.tvHost = tvHost;
    this.tvLevel = tvLevel;
    this.tvMoreComments = tvMoreComments;
    this.tvNoPlaying = tvNoPlaying;
    this.tvPlayingTips = tvPlayingTips;
    this.tvPrice = tvPrice;
    this.tvPriceOrigin = tvPriceOrigin;
    this.tvScore = tvScore;
    this.tvScriptName = tvScriptName;
    this.tvScriptTheme = tvScriptTheme;
    this.tvScriptTime = tvScriptTime;
    this.tvScriptType = tvScriptType;
    this.tvScriptUserCount = tvScriptUserCount;
    this.tvSend = tvSend;
    this.tvStoryDesc = tvStoryDesc;
    this.tvTitle = tvTitle;
    this.tvUnsendCount = tvUnsendCount;
    this.tvWaitRoomCount = tvWaitRoomCount;
    this.tvWantPlay = tvWantPlay;
  }

  /**
   * Satisfies ViewBinding with a narrower return type. The returned view is the root that was
   * inflated or passed to bind, not a parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root gets no layout params from a container, and
   * the caller must place it in a window or parent itself.
   */
  @NonNull
  public static ActivityScriptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because attaching is done through
   * parent.addView. With a null parent and false, this behaves exactly like the single-argument
   * overload.
   */
  @NonNull
  public static ActivityScriptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. A non-null parent still supplies
    // layout params for the root. With false, the call returns the inflated root rather than the
    // parent, and that root is the view bind needs. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_script_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent once inflation has finished. This happens before
      // the lookups, so the view is already attached if bind then throws.
      parent.addView(root);
    }
    // A missing required id makes this call throw after the root has already been inflated and, if
    // requested, added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one built by inflate here. However,
   * rootView itself must be a LinearLayout, or the cast in the final constructor call throws
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActivityScriptDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can read which id was being
    // looked up when the break happened.
    int id;
    // Leaving this block by break means a lookup returned null. The block's last statement
    // returns, so control never simply falls out of it. Code after the block therefore runs only
    // when a view is missing.
    missingId: {
      // Each step writes id before its lookup, so on break id is the first missing one in this
      // order. For example, if both cl and tv_title were absent, cl is reported, because abl and
      // cl are checked first and the block is left there.
      id = R.id.abl;
      // The generic lookup result is cast to the declared local type. A view found under this id
      // but of an unrelated class throws ClassCastException here; it is not treated as missing and
      // never reaches the break.
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.cl;
      CoordinatorLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.comment_summary;
      ScriptCommentSummaryView commentSummary = ViewBindings.findChildViewById(rootView, id);
      if (commentSummary == null) {
        break missingId;
      }

      id = R.id.iv_bg_cover;
      ImageView ivBgCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCover == null) {
        break missingId;
      }

      id = R.id.iv_comment_tips;
      ImageView ivCommentTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentTips == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_little_cover;
      ImageView ivLittleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLittleCover == null) {
        break missingId;
      }

      id = R.id.lav_wave;
      LottieAnimationView lavWave = ViewBindings.findChildViewById(rootView, id);
      if (lavWave == null) {
        break missingId;
      }

      id = R.id.layout_back_room;
      FrameLayout layoutBackRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackRoom == null) {
        break missingId;
      }

      id = R.id.layout_buy;
      FrameLayout layoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_buy_and_select;
      FrameLayout layoutBuyAndSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyAndSelect == null) {
        break missingId;
      }

      id = R.id.layout_create_room;
      FrameLayout layoutCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateRoom == null) {
        break missingId;
      }

      id = R.id.layout_desc_expand;
      FrameLayout layoutDescExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescExpand == null) {
        break missingId;
      }

      id = R.id.layout_fast_join;
      FrameLayout layoutFastJoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastJoin == null) {
        break missingId;
      }

      id = R.id.layout_free_get;
      FrameLayout layoutFreeGet = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeGet == null) {
        break missingId;
      }

      id = R.id.layout_host_munual;
      FrameLayout layoutHostMunual = ViewBindings.findChildViewById(rootView, id);
      if (layoutHostMunual == null) {
        break missingId;
      }

      id = R.id.layout_more_role;
      TextView layoutMoreRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreRole == null) {
        break missingId;
      }

      id = R.id.layout_recommend_to_room;
      FrameLayout layoutRecommendToRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendToRoom == null) {
        break missingId;
      }

      id = R.id.layout_role_list;
      TextView layoutRoleList = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoleList == null) {
        break missingId;
      }

      id = R.id.layout_select;
      FrameLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layout_send_gift;
      LinearLayout layoutSendGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendGift == null) {
        break missingId;
      }

      id = R.id.layout_share;
      ImageView layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_top_info;
      LinearLayout layoutTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopInfo == null) {
        break missingId;
      }

      id = R.id.layout_write_comment;
      TextView layoutWriteComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutWriteComment == null) {
        break missingId;
      }

      id = R.id.list_comments;
      RecyclerView listComments = ViewBindings.findChildViewById(rootView, id);
      if (listComments == null) {
        break missingId;
      }

      id = R.id.ll_comment_tips;
      LinearLayout llCommentTips = ViewBindings.findChildViewById(rootView, id);
      if (llCommentTips == null) {
        break missingId;
      }

      id = R.id.ll_playing_count;
      LinearLayout llPlayingCount = ViewBindings.findChildViewById(rootView, id);
      if (llPlayingCount == null) {
        break missingId;
      }

      id = R.id.ll_score_detail;
      LinearLayout llScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (llScoreDetail == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rv_role;
      RecyclerView rvRole = ViewBindings.findChildViewById(rootView, id);
      if (rvRole == null) {
        break missingId;
      }

      id = R.id.rv_role_count;
      RecyclerView rvRoleCount = ViewBindings.findChildViewById(rootView, id);
      if (rvRoleCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      // This and the other NumTextView lookups require that class, or a subclass, under the id. A
      // plain TextView there would fail the cast rather than produce the missing-view message.
      id = R.id.tv_buy_price;
      NumTextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_price_origin;
      NumTextView tvBuyPriceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPriceOrigin == null) {
        break missingId;
      }

      id = R.id.tv_comment_tips;
      TextView tvCommentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTips == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_more_comments;
      TextView tvMoreComments = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreComments == null) {
        break missingId;
      }

      id = R.id.tv_no_playing;
      TextView tvNoPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlaying == null) {
        break missingId;
      }

      id = R.id.tv_playing_tips;
      TextView tvPlayingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingTips == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NumTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_origin;
      NumTextView tvPriceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOrigin == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_script_name;
      TextView tvScriptName = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptName == null) {
        break missingId;
      }

      id = R.id.tv_script_theme;
      TextView tvScriptTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptTheme == null) {
        break missingId;
      }

      id = R.id.tv_script_time;
      NumTextView tvScriptTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptTime == null) {
        break missingId;
      }

      id = R.id.tv_script_type;
      TextView tvScriptType = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptType == null) {
        break missingId;
      }

      id = R.id.tv_script_user_count;
      TextView tvScriptUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptUserCount == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_story_desc;
      TextView tvStoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unsend_count;
      TextView tvUnsendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsendCount == null) {
        break missingId;
      }

      id = R.id.tv_wait_room_count;
      NumTextView tvWaitRoomCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitRoomCount == null) {
        break missingId;
      }

      // Last required lookup. Once it succeeds, every local is non-null and the constructor call
      // below can run.
      id = R.id.tv_want_play;
      TextView tvWantPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvWantPlay == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order. The cast makes the root the
      // LinearLayout that getRoot later returns.
      return new ActivityScriptDetailBinding((LinearLayout) rootView, abl, cl, commentSummary,
          ivBgCover, ivCommentTips, ivCover, ivLittleCover, lavWave, layoutBackRoom, layoutBuy,
          layoutBuyAndSelect, layoutCreateRoom, layoutDescExpand, layoutFastJoin, layoutFreeGet,
          layoutHostMunual, layoutMoreRole, layoutRecommendToRoom, layoutRoleList, layoutSelect,
          layoutSendGift, layoutShare, layoutTopInfo, layoutWriteComment, listComments,
          llCommentTips, llPlayingCount, llScoreDetail, rlEmpty, rvRole, rvRoleCount, toolbar,
          tvAuthor, tvBuyPrice, tvBuyPriceOrigin, tvCommentTips, tvExpand, tvHost, tvLevel,
          tvMoreComments, tvNoPlaying, tvPlayingTips, tvPrice, tvPriceOrigin, tvScore, tvScriptName,
          tvScriptTheme, tvScriptTime, tvScriptType, tvScriptUserCount, tvSend, tvStoryDesc,
          tvTitle, tvUnsendCount, tvWaitRoomCount, tvWantPlay);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry. For example,
    // a missing tv_title gives "com.belvetra.mike:id/tv_title", which identifies the view far better
    // than the integer does.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for every missing required view, so a tree lacking any of these ids never yields a
    // partially filled binding. concat only appends the resource name to the fixed message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
