/*
 * Binds the static_rating_view layout, a LinearLayout root with five ImageViews numbered 1 to 5.
 * inflate turns the resource into views, optionally adds the root to a parent, and returns bind's
 * result. bind can also wrap a tree inflated elsewhere. Each child is looked up in ascending
 * order, and the binding is built only when all five exist.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class StaticRatingViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * The five images are separate fields rather than an array, so code that walks all ratings must
   * name each one.
   */
  @NonNull public final ImageView ivRating1;

  @NonNull public final ImageView ivRating2;

  @NonNull public final ImageView ivRating3;

  @NonNull public final ImageView ivRating4;

  @NonNull public final ImageView ivRating5;

  private StaticRatingViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRating1,
      @NonNull ImageView ivRating2, @NonNull ImageView ivRating3, @NonNull ImageView ivRating4,
      @NonNull ImageView ivRating5) {
    this.rootView = rootView;
    this.ivRating1 = ivRating1;
    this.ivRating2 = ivRating2;
    this.ivRating3 = ivRating3;
    this.ivRating4 = ivRating4;
    this.ivRating5 = ivRating5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's XML layout attributes into layout
    // params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.static_rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticRatingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_rating_1;
      ImageView ivRating1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating1 == null) {
        break missingId;
      }

      id = R.id.iv_rating_2;
      ImageView ivRating2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating2 == null) {
        break missingId;
      }

      id = R.id.iv_rating_3;
      ImageView ivRating3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating3 == null) {
        break missingId;
      }

      id = R.id.iv_rating_4;
      ImageView ivRating4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating4 == null) {
        break missingId;
      }

      id = R.id.iv_rating_5;
      // Reaching this check means ratings 1 to 4 were found, so an absent iv_rating_5 is the one
      // named. A gap at iv_rating_2 would instead be reported before 3 to 5 are searched.
      ImageView ivRating5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating5 == null) {
        break missingId;
      }

      return new StaticRatingViewBinding((LinearLayout) rootView, ivRating1, ivRating2, ivRating3,
          ivRating4, ivRating5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
