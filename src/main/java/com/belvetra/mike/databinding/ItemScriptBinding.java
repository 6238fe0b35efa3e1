/*
 * Binds the item_script layout, whose root is a FrameLayout, to sixteen typed child references
 * held in final fields. A caller either inflates through one of the two inflate overloads or
 * passes an already inflated view to bind. bind resolves the children one by one in declaration
 * order and builds the object only when every one is found. The first missing id stops the search
 * and is turned into a NullPointerException naming that resource, so a binding never holds a null
 * child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.NumTextView;
import com.belvetra.lib.view.RatingView;
import com.belvetra.mike.R;

public final class ItemScriptBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the cast view given to bind, so holding the binding keeps the whole
   * view tree reachable.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLabelView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llTag;

  /**
   * Typed as RatingView because that is the class the lookup is cast to; the same id in another
   * layout may resolve to a different class.
   */
  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPersonCount;

  /**
   * Declared as NumTextView, so the view with id tv_score in this layout must be that class or one
   * derived from it.
   */
  @NonNull
  public final NumTextView tvScore;

  @NonNull
  public final TextView tvScorePointDes;

  @NonNull
  public final TextView tvScriptMode;

  @NonNull
  public final TextView tvScriptName;

  @NonNull
  public final TextView tvScriptType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserCount;

  private ItemScriptBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLabelView,
      @NonNull ImageView ivCover, @NonNull ImageView ivShare, @NonNull LinearLayout layoutUser,
      @NonNull LinearLayout llScore, @NonNull LinearLayout llTag, @NonNull RatingView ratingView,
      @NonNull TextView tvCurrency, @NonNull TextView tvPersonCount, @NonNull NumTextView tvScore,
      @NonNull TextView tvScorePointDes, @NonNull TextView tvScriptMode,
      @NonNull TextView tvScriptName, @NonNull TextView tvScriptType, @NonNull TextView tvTime,
      @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.imgLabelView = imgLabelView;
    this.ivCover = ivCover;
    this.ivShare = ivShare;
    this.layoutUser = layoutUser;
    this.llScore = llScore;
    this.llTag = llTag;
    this.ratingView = ratingView;
    this.tvCurrency = tvCurrency;
    this.tvPersonCount = tvPersonCount;
    this.tvScore = tvScore;
    this.tvScorePointDes = tvScorePointDes;
    this.tvScriptMode = tvScriptMode;
    this.tvScriptName = tvScriptName;
    this.tvScriptType = tvScriptType;
    this.tvTime = tvTime;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for building a detached item, for example before a caller adds it somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so the later addView is the only way the
    // root joins parent; a null parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemScriptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in declaration order; for example, if both iv_share and tv_time are absent, the
    // search stops at iv_share and only that name reaches the message.
    missingId: {
      id = R.id.img_label_view;
      // A match whose class differs from the declared type throws ClassCastException at this
      // assignment rather than breaking out to the missing-view path.
      ImageView imgLabelView = ViewBindings.findChildViewById(rootView, id);
      if (imgLabelView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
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

      id = R.id.rating_view;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_score;
      NumTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_point_des;
      TextView tvScorePointDes = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePointDes == null) {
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

      id = R.id.tv_script_type;
      TextView tvScriptType = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      // The root is cast only here, after all sixteen lookups succeed, so a root that is not a
      // FrameLayout throws ClassCastException while a missing child is still reported first.
      return new ItemScriptBinding((FrameLayout) rootView, imgLabelView, ivCover, ivShare,
          layoutUser, llScore, llTag, ratingView, tvCurrency, tvPersonCount, tvScore,
          tvScorePointDes, tvScriptMode, tvScriptName, tvScriptType, tvTime, tvUserCount);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
