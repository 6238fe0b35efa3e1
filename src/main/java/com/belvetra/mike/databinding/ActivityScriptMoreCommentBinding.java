/*
 * Holds typed references to the children of the activity_script_more_comment layout under its
 * LinearLayout root: a ScriptCommentSummaryView, a RecyclerView, four RadioButtons with their
 * RadioGroup, and a SmartRefreshLayout. An instance comes only from bind, reached either directly
 * with a root inflated elsewhere or through the inflate overloads. bind checks all eight children
 * in a fixed order and stops at the first absent one, so a holder never has a null field.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.ScriptCommentSummaryView;

public final class ActivityScriptMoreCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScriptCommentSummaryView commentSummary;

  @NonNull
  public final RecyclerView listComments;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbLatest;

  @NonNull
  public final RadioButton rbNegativeRatings;

  @NonNull
  public final RadioButton rbPraise;

  @NonNull
  public final RadioGroup rgCommentType;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ActivityScriptMoreCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ScriptCommentSummaryView commentSummary, @NonNull RecyclerView listComments,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbLatest,
      @NonNull RadioButton rbNegativeRatings, @NonNull RadioButton rbPraise,
      @NonNull RadioGroup rgCommentType, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.commentSummary = commentSummary;
    this.listComments = listComments;
    this.rbAll = rbAll;
    this.rbLatest = rbLatest;
    this.rbNegativeRatings = rbNegativeRatings;
    this.rbPraise = rbPraise;
    this.rgCommentType = rgCommentType;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptMoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptMoreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachToParent is honoured by the explicit
    // addView below, so the holder is built from the inflated root either way; attaching requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_script_more_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptMoreCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block stands in for a chain of nested checks: any break skips the constructor
    // call and falls through to the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.comment_summary;
      ScriptCommentSummaryView commentSummary = ViewBindings.findChildViewById(rootView, id);
      if (commentSummary == null) {
        break missingId;
      }

      id = R.id.list_comments;
      RecyclerView listComments = ViewBindings.findChildViewById(rootView, id);
      if (listComments == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_latest;
      RadioButton rbLatest = ViewBindings.findChildViewById(rootView, id);
      if (rbLatest == null) {
        break missingId;
      }

      id = R.id.rb_negative_ratings;
      RadioButton rbNegativeRatings = ViewBindings.findChildViewById(rootView, id);
      if (rbNegativeRatings == null) {
        break missingId;
      }

      id = R.id.rb_praise;
      RadioButton rbPraise = ViewBindings.findChildViewById(rootView, id);
      if (rbPraise == null) {
        break missingId;
      }

      id = R.id.rg_comment_type;
      RadioGroup rgCommentType = ViewBindings.findChildViewById(rootView, id);
      if (rgCommentType == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // eight lookups have succeeded.
      return new ActivityScriptMoreCommentBinding((LinearLayout) rootView, commentSummary,
          listComments, rbAll, rbLatest, rbNegativeRatings, rbPraise, rgCommentType, srl);
    }
    // getResourceName gives the full package:type/entry name, so a missing rb_praise would be
    // reported with a name ending in id/rb_praise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
