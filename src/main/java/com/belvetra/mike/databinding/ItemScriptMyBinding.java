/*
 * Turns the item_script_my layout into typed references to sixteen child views: a cover image,
 * several container layouts, a score view and text fields. inflate builds the view tree and passes
 * its root to bind. bind fetches each view by id in a fixed order and stores it in a public final
 * field beside the ConstraintLayout root. The first id that is not found stops binding and is
 * named in a NullPointerException. Nothing here fills the views; callers write to the fields
 * directly.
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

public final class ItemScriptMyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout layoutCover;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llTag;

  /**
   * Typed as NumTextView, so the view with id tv_score must be of that class; any other type fails
   * with ClassCastException when the lookup result is assigned in bind.
   */
  @NonNull
  public final NumTextView tvScore;

  @NonNull
  public final TextView tvScriptMode;

  @NonNull
  public final TextView tvScriptName;

  @NonNull
  public final TextView tvScriptPayType;

  @NonNull
  public final TextView tvScriptTime;

  @NonNull
  public final TextView tvScriptTimeLimit;

  @NonNull
  public final TextView tvScriptType;

  @NonNull
  public final TextView tvScriptUserCount;

  @NonNull
  public final TextView tvScriptUserType;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after all sixteen views are found; each field is
   * assigned exactly once.
   */
  private ItemScriptMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull FrameLayout layoutCover, @NonNull LinearLayout layoutUser,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llScore, @NonNull LinearLayout llTag,
      @NonNull NumTextView tvScore, @NonNull TextView tvScriptMode, @NonNull TextView tvScriptName,
      @NonNull TextView tvScriptPayType, @NonNull TextView tvScriptTime,
      @NonNull TextView tvScriptTimeLimit, @NonNull TextView tvScriptType,
      @NonNull TextView tvScriptUserCount, @NonNull TextView tvScriptUserType,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutCover = layoutCover;
    this.layoutUser = layoutUser;
    this.llInfo = llInfo;
    this.llScore = llScore;
    this.llTag = llTag;
    this.tvScore = tvScore;
    this.tvScriptMode = tvScriptMode;
    this.tvScriptName = tvScriptName;
    this.tvScriptPayType = tvScriptPayType;
    this.tvScriptTime = tvScriptTime;
    this.tvScriptTimeLimit = tvScriptTimeLimit;
    this.tvScriptType = tvScriptType;
    this.tvScriptUserCount = tvScriptUserCount;
    this.tvScriptUserType = tvScriptUserType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching stays false so that inflate returns the
    // layout root rather than parent. A true attachToParent then adds the view by hand, and parent
    // must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_script_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A successful call returns a binding whose every public field is non-null; otherwise it throws.
   */
  @NonNull
  public static ItemScriptMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom and each one reassigns id before searching, so the break always
      // leaves the failing id behind.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      // For example, if every view up to ll_tag is found but tv_score is missing, the break leaves
      // id as R.id.tv_score and the exception names tv_score.
      id = R.id.tv_score;
      NumTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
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

      id = R.id.tv_script_time_limit;
      TextView tvScriptTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptTimeLimit == null) {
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

      id = R.id.tv_script_user_type;
      TextView tvScriptUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptUserType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null; the cast then requires the
      // layout's root to be a ConstraintLayout.
      return new ItemScriptMyBinding((ConstraintLayout) rootView, ivCover, layoutCover, layoutUser,
          llInfo, llScore, llTag, tvScore, tvScriptMode, tvScriptName, tvScriptPayType,
          tvScriptTime, tvScriptTimeLimit, tvScriptType, tvScriptUserCount, tvScriptUserType,
          tvTime);
    }
    // Only a break gets here; getResourceName turns the numeric id into the full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
