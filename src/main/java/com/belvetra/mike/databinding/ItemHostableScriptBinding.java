/*
 * Binds the scriptable item layout, exposing its LinearLayout root and thirteen children: a cover
 * image, three LinearLayout groups, a rating view, two NumTextView counters and six text views.
 * inflate obtains the tree and hands it to bind, which looks up each child by id in field order.
 * It stops at the first missing one and throws with that id's resource name, so no binding is
 * built from an incomplete layout.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemHostableScriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llHostTimes;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final NumTextView tvHostTimes;

  @NonNull
  public final TextView tvNoScore;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final NumTextView tvScore;

  @NonNull
  public final TextView tvScriptName;

  @NonNull
  public final TextView tvTheme;

  private ItemHostableScriptBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llHostTimes, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llTag, @NonNull RatingView ratingView,
      @NonNull TextView tvDifficulty, @NonNull TextView tvDuration,
      @NonNull NumTextView tvHostTimes, @NonNull TextView tvNoScore,
      @NonNull TextView tvPersonCount, @NonNull NumTextView tvScore,
      @NonNull TextView tvScriptName, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llHostTimes = llHostTimes;
    this.llScore = llScore;
    this.llTag = llTag;
    this.ratingView = ratingView;
    this.tvDifficulty = tvDifficulty;
    this.tvDuration = tvDuration;
    this.tvHostTimes = tvHostTimes;
    this.tvNoScore = tvNoScore;
    this.tvPersonCount = tvPersonCount;
    this.tvScore = tvScore;
    this.tvScriptName = tvScriptName;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostableScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostableScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the row correctly during inflation. Attaching happens
    // afterwards through addView so that the row root is what gets bound.
    View root = inflater.inflate(R.layout.item_hostable_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostableScriptBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in the same order as the fields. Any null leaves id on the failed
    // view and exits the block. For example, if rating_view and tv_theme are both absent, the
    // error names rating_view, because it is checked first.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_host_times;
      LinearLayout llHostTimes = ViewBindings.findChildViewById(rootView, id);
      if (llHostTimes == null) {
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
      // findChildViewById is generic, so the declared type of the variable sets the cast. If the
      // view with that id has a different class, the assignment throws ClassCastException instead
      // of returning null.
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.tv_difficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_host_times;
      NumTextView tvHostTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTimes == null) {
        break missingId;
      }

      id = R.id.tv_no_score;
      TextView tvNoScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoScore == null) {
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

      id = R.id.tv_script_name;
      TextView tvScriptName = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptName == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The root must be a LinearLayout
      // for this cast to succeed.
      return new ItemHostableScriptBinding((LinearLayout) rootView, ivCover, llHostTimes, llScore,
          llTag, ratingView, tvDifficulty, tvDuration, tvHostTimes, tvNoScore, tvPersonCount,
          tvScore, tvScriptName, tvTheme);
    }
    // Converts the failed id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
