/*
 * Wraps the strech_rating_view layout as a LinearLayout root plus five ImageView references. Both
 * inflate overloads end in bind, which looks each child up by id in a fixed order. bind either
 * returns a complete binding in one step or throws, naming the first id it could not find. The
 * binding holds only these references and keeps no other state.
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

public final class StrechRatingViewBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRating1;

  @NonNull
  public final ImageView ivRating2;

  @NonNull
  public final ImageView ivRating3;

  @NonNull
  public final ImageView ivRating4;

  @NonNull
  public final ImageView ivRating5;

  private StrechRatingViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRating1,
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
  public static StrechRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent;
    // whoever adds it to a hierarchy later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrechRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params fit it. Attachment is
    // passed as false and done by hand below, so bind always gets the layout's own root instead of
    // the parent that an attaching inflate would return. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.strech_rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrechRatingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored in id before its lookup, so a break leaves id holding the first missing
    // view. For example, if iv_rating_1 and iv_rating_2 are found but iv_rating_3 is not, the
    // block exits at the third check and the message ends in id/iv_rating_3.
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
      ImageView ivRating5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating5 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new StrechRatingViewBinding((LinearLayout) rootView, ivRating1, ivRating2, ivRating3,
          ivRating4, ivRating5);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
