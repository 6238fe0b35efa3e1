/*
 * Holds typed references to the views of the item_script_room layout, so callers can reach each
 * one without repeated lookups. Both inflate overloads turn the layout resource into a view tree
 * and pass its root to bind. bind looks up thirty-three child views by id in a fixed order and
 * stops at the first one that is absent. Only when every lookup succeeds does bind call the
 * private constructor, so an instance never holds a null field. Callers either inflate a new tree
 * or call bind on a root they already have, then use getRoot to place it on screen.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;

/**
 * Final, with a private constructor, so bind is the only way to get an instance; the public view
 * fields are final and stay fixed for the instance's lifetime.
 */
public final class ItemScriptRoomBinding implements ViewBinding {
  /**
   * The layout's outer ConstraintLayout, kept private and exposed through getRoot as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final FrameLayout flFanchuan;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHostAvatar;

  @NonNull
  public final ImageView ivHostFlag;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivOwnerAvatar;

  @NonNull
  public final ImageView ivReserve;

  @NonNull
  public final FrameLayout layoutCover;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final LinearLayout llHost;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final FrameLayout rlScriptDetail;

  @NonNull
  public final TextView tvHasHost;

  @NonNull
  public final TextView tvHostIsFree;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvNoHost;

  @NonNull
  public final TextView tvNoScript;

  @NonNull
  public final TextView tvOwerName;

  @NonNull
  public final TextView tvReTime;

  @NonNull
  public final TextView tvRoomDesc;

  /**
   * tvScore and tvUserNum are typed as NumTextView, so the layout must declare that class for
   * these ids or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NumTextView tvScore;

  @NonNull
  public final TextView tvScriptIsFree;

  @NonNull
  public final TextView tvScriptMode;

  @NonNull
  public final TextView tvScriptName;

  @NonNull
  public final TextView tvScriptPayType;

  @NonNull
  public final TextView tvScriptTime;

  @NonNull
  public final TextView tvScriptType;

  @NonNull
  public final TextView tvScriptUserCount;

  @NonNull
  public final NumTextView tvUserNum;

  @NonNull
  public final View viewRe;

  /**
   * Called only from bind, after each argument has passed its null check; it stores the references
   * and does no lookups itself.
   */
  private ItemScriptRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull FrameLayout flFanchuan, @NonNull ImageView ivCover,
      @NonNull ImageView ivHostAvatar, @NonNull ImageView ivHostFlag, @NonNull ImageView ivLock,
      @NonNull ImageView ivOwnerAvatar, @NonNull ImageView ivReserve,
      @NonNull FrameLayout layoutCover, @NonNull LinearLayout layoutUser,
      @NonNull LinearLayout llHost, @NonNull LinearLayout llInfo, @NonNull LinearLayout llTag,
      @NonNull LinearLayout llTop, @NonNull FrameLayout rlScriptDetail, @NonNull TextView tvHasHost,
      @NonNull TextView tvHostIsFree, @NonNull TextView tvHostName, @NonNull TextView tvNoHost,
      @NonNull TextView tvNoScript, @NonNull TextView tvOwerName, @NonNull TextView tvReTime,
      @NonNull TextView tvRoomDesc, @NonNull NumTextView tvScore, @NonNull TextView tvScriptIsFree,
      @NonNull TextView tvScriptMode, @NonNull TextView tvScriptName,
      @NonNull TextView tvScriptPayType, @NonNull TextView tvScriptTime,
      @NonNull TextView tvScriptType, @NonNull TextView tvScriptUserCount,
      @NonNull NumTextView tvUserNum, @NonNull View viewRe) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.flFanchuan = flFanchuan;
    this.ivCover = ivCover;
    this.ivHostAvatar = ivHostAvatar;
    this.ivHostFlag = ivHostFlag;
    this.ivLock = ivLock;
    this.ivOwnerAvatar = ivOwnerAvatar;
    this.ivReserve = ivReserve;
    this.layoutCover = layoutCover;
    this.layoutUser = layoutUser;
    this.llHost = llHost;
    this.llInfo = llInfo;
    this.llTag = llTag;
    this.llTop = llTop;
    this.rlScriptDetail = rlScriptDetail;
    this.tvHasHost = tvHasHost;
    this.tvHostIsFree = tvHostIsFree;
    this.tvHostName = tvHostName;
    this.tvNoHost = tvNoHost;
    this.tvNoScript = tvNoScript;
    this.tvOwerName = tvOwerName;
    this.tvReTime = tvReTime;
    this.tvRoomDesc = tvRoomDesc;
    this.tvScore = tvScore;
    this.tvScriptIsFree = tvScriptIsFree;
    this.tvScriptMode = tvScriptMode;
    this.tvScriptName = tvScriptName;
    this.tvScriptPayType = tvScriptPayType;
    this.tvScriptTime = tvScriptTime;
    this.tvScriptType = tvScriptType;
    this.tvScriptUserCount = tvScriptUserCount;
    this.tvUserNum = tvUserNum;
    this.viewRe = viewRe;
  }

  /**
   * Returns the same root that was passed to bind, already typed as ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params until the
   * caller adds the view to a container.
   */
  @NonNull
  public static ItemScriptRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving a parent lets the inflater build layout params for the root from that parent's type
   * even though attaching is deferred.
   */
  @NonNull
  public static ItemScriptRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attach set to true returns the parent, not
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.item_script_room, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, and ClassCastException if a found view
   * or the root has a different type than its field.
   */
  @NonNull
  public static ItemScriptRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves the failing id there;
    // for example, if cl_info and fl_fanchuan are found but iv_cover is not, id equals
    // R.id.iv_cover and the message names it.
    missingId: {
      id = R.id.cl_info;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when nothing matches.
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.fl_fanchuan;
      FrameLayout flFanchuan = ViewBindings.findChildViewById(rootView, id);
      if (flFanchuan == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_host_avatar;
      ImageView ivHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHostAvatar == null) {
        break missingId;
      }

      id = R.id.iv_host_flag;
      ImageView ivHostFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivHostFlag == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_owner_avatar;
      ImageView ivOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerAvatar == null) {
        break missingId;
      }

      id = R.id.iv_reserve;
      ImageView ivReserve = ViewBindings.findChildViewById(rootView, id);
      if (ivReserve == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      FrameLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.ll_host;
      LinearLayout llHost = ViewBindings.findChildViewById(rootView, id);
      if (llHost == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_script_detail;
      FrameLayout rlScriptDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlScriptDetail == null) {
        break missingId;
      }

      id = R.id.tv_has_host;
      TextView tvHasHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHasHost == null) {
        break missingId;
      }

      id = R.id.tv_host_is_free;
      TextView tvHostIsFree = ViewBindings.findChildViewById(rootView, id);
      if (tvHostIsFree == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_no_host;
      TextView tvNoHost = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHost == null) {
        break missingId;
      }

      id = R.id.tv_no_script;
      TextView tvNoScript = ViewBindings.findChildViewById(rootView, id);
      if (tvNoScript == null) {
        break missingId;
      }

      id = R.id.tv_ower_name;
      TextView tvOwerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwerName == null) {
        break missingId;
      }

      id = R.id.tv_re_time;
      TextView tvReTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReTime == null) {
        break missingId;
      }

      id = R.id.tv_room_desc;
      TextView tvRoomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDesc == null) {
        break missingId;
      }

      id = R.id.tv_score;
      NumTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_script_is_free;
      TextView tvScriptIsFree = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptIsFree == null) {
        break missingId;
      }

      id = R.id.tv_script_mode;
      TextView tvScriptMode = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptMode == null) {
        break missingId;
      }

      id = R.id.tv_script_name;
      TextView tvScriptName = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptName == null) {
        break missingId;
      }

      id = R.id.tv_script_pay_type;
      TextView tvScriptPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptPayType == null) {
        break missingId;
      }

      id = R.id.tv_script_time;
      TextView tvScriptTime = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_user_num;
      NumTextView tvUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNum == null) {
        break missingId;
      }

      id = R.id.view_re;
      View viewRe = ViewBindings.findChildViewById(rootView, id);
      if (viewRe == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups returned a view; the root cast is evaluated
      // here, after the lookups, so a missing child is reported before a wrong root type.
      return new ItemScriptRoomBinding((ConstraintLayout) rootView, clInfo, flFanchuan, ivCover,
          ivHostAvatar, ivHostFlag, ivLock, ivOwnerAvatar, ivReserve, layoutCover, layoutUser,
          llHost, llInfo, llTag, llTop, rlScriptDetail, tvHasHost, tvHostIsFree, tvHostName,
          tvNoHost, tvNoScript, tvOwerName, tvReTime, tvRoomDesc, tvScore, tvScriptIsFree,
          tvScriptMode, tvScriptName, tvScriptPayType, tvScriptTime, tvScriptType, tvScriptUserCount,
          tvUserNum, viewRe);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view here means the layout file and these fields no longer match; the exception is
    // unchecked, so it surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
