/*
 * Binds the views of the item_my_script layout to typed fields, so callers reach each child view
 * without looking it up themselves. Both inflate methods end in bind, and a caller can also pass
 * an already inflated root straight to bind. bind looks up eleven child views by id in a fixed
 * order and builds the binding through the private constructor only when every lookup succeeds.
 * Otherwise it throws, naming the first id it could not find. Every field is final, so a binding
 * keeps pointing at the view tree it was built from.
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

public final class ItemMyScriptBinding implements ViewBinding {
  /**
   * The root is held privately and exposed through getRoot. Its LinearLayout type matches the cast
   * in bind, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPersonCount;

  @NonNull
  public final NumTextView tvScore;

  @NonNull
  public final TextView tvScriptMode;

  @NonNull
  public final TextView tvScriptName;

  @NonNull
  public final TextView tvScriptType;

  @NonNull
  public final TextView tvUserCount;

  /**
   * The constructor is private, so bind is the only way to build a binding, and bind calls it only
   * after checking every view for null.
   */
  private ItemMyScriptBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llScore, @NonNull LinearLayout llTag, @NonNull RatingView ratingView,
      @NonNull TextView tvCurrency, @NonNull TextView tvPersonCount, @NonNull NumTextView tvScore,
      @NonNull TextView tvScriptMode, @NonNull TextView tvScriptName, @NonNull TextView tvScriptType,
      @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llScore = llScore;
    this.llTag = llTag;
    this.ratingView = ratingView;
    this.tvCurrency = tvCurrency;
    this.tvPersonCount = tvPersonCount;
    this.tvScore = tvScore;
    this.tvScriptMode = tvScriptMode;
    this.tvScriptName = tvScriptName;
    this.tvScriptType = tvScriptType;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached root that has no layout parameters taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the parent only supplies layout parameters to the new
   * root. Attaching is done separately by addView. Calling with attachToParent true and a null
   * parent reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ItemMyScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root itself, not the parent, goes to bind, so ids are searched only beneath
    // that root.
    return bind(root);
  }

  @NonNull
  public static ItemMyScriptBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // A view found under this id but of a class other than ImageView fails the assignment with
      // ClassCastException, not with the missing-view error.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.tv_user_count;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups returned non-null, which is what backs
      // the @NonNull on every public field.
      return new ItemMyScriptBinding((LinearLayout) rootView, ivCover, llScore, llTag, ratingView,
          tvCurrency, tvPersonCount, tvScore, tvScriptMode, tvScriptName, tvScriptType,
          tvUserCount);
    }
    // The id left in place at the break is turned into its full resource name for the message. For
    // example, if both tv_score and tv_user_count were absent, id still holds R.id.tv_score,
    // because the search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
