/*
 * Binds a RelativeLayout root inflated from R.layout.layout_script_comment_summary to typed
 * references for 17 child views found by id: six LinearLayouts, five ProgressBars, five
 * NumTextViews and one TextView. Both inflate overloads build the root and hand it to bind. bind
 * looks up each id in a fixed order and calls the private constructor only once all 17 are found.
 * Every field is final and set once, so callers read views from the binding instead of searching
 * the hierarchy again.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class LayoutScriptCommentSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind enforces the RelativeLayout type with a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The llRating1 to llRating5 and progress1 to progress5 fields come from ids that differ only in
   * their trailing digit. Adding a sixth row therefore needs a new field, a constructor parameter
   * and a lookup step in bind.
   */
  @NonNull
  public final LinearLayout llRating1;

  @NonNull
  public final LinearLayout llRating2;

  @NonNull
  public final LinearLayout llRating3;

  @NonNull
  public final LinearLayout llRating4;

  @NonNull
  public final LinearLayout llRating5;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final ProgressBar progress3;

  @NonNull
  public final ProgressBar progress4;

  @NonNull
  public final ProgressBar progress5;

  /**
   * Five text fields are NumTextView and tvScoreDesc is a plain TextView. The local types in bind
   * must match the classes the layout uses at these ids, or the assignment from findChildViewById
   * throws ClassCastException at run time.
   */
  @NonNull
  public final NumTextView tvAverageScore;

  @NonNull
  public final NumTextView tvEvaluationNum;

  @NonNull
  public final NumTextView tvLogicalScore;

  @NonNull
  public final TextView tvScoreDesc;

  @NonNull
  public final NumTextView tvStorytellingScore;

  @NonNull
  public final NumTextView tvTvEntertainingScore;

  /**
   * Stores the references as given and does no null checks of its own; it relies on bind to pass
   * only views it has found.
   */
  private LayoutScriptCommentSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRating1, @NonNull LinearLayout llRating2,
      @NonNull LinearLayout llRating3, @NonNull LinearLayout llRating4,
      @NonNull LinearLayout llRating5, @NonNull LinearLayout llScore,
      @NonNull ProgressBar progress1, @NonNull ProgressBar progress2,
      @NonNull ProgressBar progress3, @NonNull ProgressBar progress4,
      @NonNull ProgressBar progress5, @NonNull NumTextView tvAverageScore,
      @NonNull NumTextView tvEvaluationNum, @NonNull NumTextView tvLogicalScore,
      @NonNull TextView tvScoreDesc, @NonNull NumTextView tvStorytellingScore,
      @NonNull NumTextView tvTvEntertainingScore) {
    this.rootView = rootView;
    this.llRating1 = llRating1;
    this.llRating2 = llRating2;
    this.llRating3 = llRating3;
    this.llRating4 = llRating4;
    this.llRating5 = llRating5;
    this.llScore = llScore;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.progress5 = progress5;
    this.tvAverageScore = tvAverageScore;
    this.tvEvaluationNum = tvEvaluationNum;
    this.tvLogicalScore = tvLogicalScore;
    this.tvScoreDesc = tvScoreDesc;
    this.tvStorytellingScore = tvStorytellingScore;
    this.tvTvEntertainingScore = tvTvEntertainingScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScriptCommentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScriptCommentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching on the next line instead means bind always receives the layout's own
    // root; with attachToRoot true, the inflater would return parent.
    View root = inflater.inflate(R.layout.layout_script_comment_summary, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScriptCommentSummaryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets any failed lookup skip the remaining lookups and the return. id
    // always holds the id of the lookup tried last.
    missingId: {
      // Example: if ll_rating1 and ll_rating2 are found but ll_rating3 is not, the break leaves id
      // equal to R.id.ll_rating3. No later id is searched, and the message names ll_rating3.
      id = R.id.ll_rating1;
      // findChildViewById searches the views below rootView for this id and yields null when none
      // matches.
      LinearLayout llRating1 = ViewBindings.findChildViewById(rootView, id);
      if (llRating1 == null) {
        break missingId;
      }

      id = R.id.ll_rating2;
      LinearLayout llRating2 = ViewBindings.findChildViewById(rootView, id);
      if (llRating2 == null) {
        break missingId;
      }

      id = R.id.ll_rating3;
      LinearLayout llRating3 = ViewBindings.findChildViewById(rootView, id);
      if (llRating3 == null) {
        break missingId;
      }

      id = R.id.ll_rating4;
      LinearLayout llRating4 = ViewBindings.findChildViewById(rootView, id);
      if (llRating4 == null) {
        break missingId;
      }

      id = R.id.ll_rating5;
      LinearLayout llRating5 = ViewBindings.findChildViewById(rootView, id);
      if (llRating5 == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.progress1;
      ProgressBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      ProgressBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      ProgressBar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress4;
      ProgressBar progress4 = ViewBindings.findChildViewById(rootView, id);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.progress5;
      ProgressBar progress5 = ViewBindings.findChildViewById(rootView, id);
      if (progress5 == null) {
        break missingId;
      }

      id = R.id.tv_average_score;
      NumTextView tvAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageScore == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_num;
      NumTextView tvEvaluationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationNum == null) {
        break missingId;
      }

      id = R.id.tv_logical_score;
      NumTextView tvLogicalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLogicalScore == null) {
        break missingId;
      }

      id = R.id.tv_score_desc;
      TextView tvScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_storytelling_score;
      NumTextView tvStorytellingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStorytellingScore == null) {
        break missingId;
      }

      id = R.id.tv_tv_entertaining_score;
      NumTextView tvTvEntertainingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTvEntertainingScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout. That can only
      // happen after all 17 lookups have succeeded.
      return new LayoutScriptCommentSummaryBinding((RelativeLayout) rootView, llRating1, llRating2,
          llRating3, llRating4, llRating5, llScore, progress1, progress2, progress3, progress4,
          progress5, tvAverageScore, tvEvaluationNum, tvLogicalScore, tvScoreDesc,
          tvStorytellingScore, tvTvEntertainingScore);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message. This local may share the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
