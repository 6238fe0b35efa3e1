/*
 * Holds typed references to the views of the activity_game_record_detail layout, whose root is a
 * FrameLayout with twenty required children. Either inflate overload creates the layout and passes
 * its root to bind. bind looks up every child by id and calls the private constructor only after
 * all of them are found, so a returned instance has all twenty fields set. If the layout lacks any
 * of those ids, bind throws instead of returning a partly filled object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;

public final class ActivityGameRecordDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so any widget class under bg_title passes the lookup, and using
   * widget-specific methods on it needs a cast.
   */
  @NonNull
  public final View bgTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView listPlayer;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llScriptType;

  @NonNull
  public final RelativeLayout rlScript;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPlayerNumber;

  /**
   * Declared as NumTextView rather than TextView, so bind only succeeds if the layout puts that
   * class, or a subclass of it, under tv_score; otherwise the lookup's cast throws
   * ClassCastException.
   */
  @NonNull
  public final NumTextView tvScore;

  @NonNull
  public final TextView tvScriptName;

  @NonNull
  public final TextView tvScriptTheme;

  @NonNull
  public final NumTextView tvScriptTime;

  @NonNull
  public final TextView tvScriptType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityGameRecordDetailBinding(@NonNull FrameLayout rootView, @NonNull View bgTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivCover,
      @NonNull RecyclerView listPlayer, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llScriptType, @NonNull RelativeLayout rlScript,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar, @NonNull TextView tvAuthor,
      @NonNull TextView tvHost, @NonNull TextView tvLevel, @NonNull TextView tvPlayerNumber,
      @NonNull NumTextView tvScore, @NonNull TextView tvScriptName,
      @NonNull TextView tvScriptTheme, @NonNull NumTextView tvScriptTime,
      @NonNull TextView tvScriptType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgTitle = bgTitle;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.listPlayer = listPlayer;
    this.llScore = llScore;
    this.llScriptType = llScriptType;
    this.rlScript = rlScript;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAuthor = tvAuthor;
    this.tvHost = tvHost;
    this.tvLevel = tvLevel;
    this.tvPlayerNumber = tvPlayerNumber;
    this.tvScore = tvScore;
    this.tvScriptName = tvScriptName;
    this.tvScriptTheme = tvScriptTheme;
    this.tvScriptTime = tvScriptTime;
    this.tvScriptType = tvScriptType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, inflate would return the parent
    // instead of the layout's root, and bind would then search and cast the wrong view. The parent
    // here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_game_record_detail, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout, since the root is cast to FrameLayout once every
   * child has been found.
   */
  @NonNull
  public static ActivityGameRecordDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order and stop at the first null. If both iv_cover and tv_host are
    // absent, id ends as R.id.iv_cover and tv_host is never searched.
    missingId: {
      id = R.id.bg_title;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // Its generic result is cast to the local's declared type.
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.list_player;
      RecyclerView listPlayer = ViewBindings.findChildViewById(rootView, id);
      if (listPlayer == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_script_type;
      LinearLayout llScriptType = ViewBindings.findChildViewById(rootView, id);
      if (llScriptType == null) {
        break missingId;
      }

      id = R.id.rl_script;
      RelativeLayout rlScript = ViewBindings.findChildViewById(rootView, id);
      if (rlScript == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the AndroidX Toolbar, so a framework android.widget.Toolbar under this id fails
      // the cast with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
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

      id = R.id.tv_player_number;
      TextView tvPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNumber == null) {
        break missingId;
      }

      id = R.id.tv_score;
      NumTextView tvScore = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ActivityGameRecordDetailBinding((FrameLayout) rootView, bgTitle, ivBack, ivBg,
          ivCover, listPlayer, llScore, llScriptType, rlScript, scrollView, toolbar, tvAuthor,
          tvHost, tvLevel, tvPlayerNumber, tvScore, tvScriptName, tvScriptTheme, tvScriptTime,
          tvScriptType, tvTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message, for
    // example one ending in id/tv_host.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout missing any required view fail at
    // bind time, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
