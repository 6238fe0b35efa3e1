/*
 * Binds the dialog_satisfaction_result layout, which has a LinearLayout root and eleven required
 * child views. Inflating the layout leads into bind. bind resolves each id in order and either
 * returns a binding with every field set or throws NullPointerException naming the first missing
 * id. Several ids here match those in the dialog_satisfaction binding but are declared with
 * different view classes, following this layout.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.StretchRatingView;

public final class DialogSatisfactionResultBinding implements ViewBinding {
  /**
   * The outermost LinearLayout of the layout, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNormalScript;

  /**
   * Declared as a RelativeLayout in this layout, while the same id is a LinearLayout in the
   * dialog_satisfaction binding.
   */
  @NonNull
  public final RelativeLayout llHost;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final RadioButton rbBad;

  @NonNull
  public final RadioButton rbGood;

  @NonNull
  public final RadioButton rbNormal;

  /**
   * Declared as a LinearLayout here, not a RadioGroup as in the dialog_satisfaction binding.
   */
  @NonNull
  public final LinearLayout rg;

  @NonNull
  public final StretchRatingView rt;

  /**
   * Typed as a plain View, so any view class with this id can fill it.
   */
  @NonNull
  public final View sticView;

  @NonNull
  public final View viewDismiss;

  /**
   * Only called by bind, once all eleven lookups have produced non-null views.
   */
  private DialogSatisfactionResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNormalScript, @NonNull RelativeLayout llHost,
      @NonNull LinearLayout llRate, @NonNull LinearLayout llStar, @NonNull RadioButton rbBad,
      @NonNull RadioButton rbGood, @NonNull RadioButton rbNormal, @NonNull LinearLayout rg,
      @NonNull StretchRatingView rt, @NonNull View sticView, @NonNull View viewDismiss) {
    this.rootView = rootView;
    this.layoutNormalScript = layoutNormalScript;
    this.llHost = llHost;
    this.llRate = llRate;
    this.llStar = llStar;
    this.rbBad = rbBad;
    this.rbGood = rbGood;
    this.rbNormal = rbNormal;
    this.rg = rg;
    this.rt = rt;
    this.sticView = sticView;
    this.viewDismiss = viewDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSatisfactionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must attach getRoot itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSatisfactionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens inside the inflater, and the parent here only affects the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_satisfaction_result, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSatisfactionResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break on any null lookup skips straight past the return, with id left on the id whose
    // lookup failed.
    missingId: {
      id = R.id.layout_normal_script;
      LinearLayout layoutNormalScript = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalScript == null) {
        break missingId;
      }

      id = R.id.ll_host;
      RelativeLayout llHost = ViewBindings.findChildViewById(rootView, id);
      if (llHost == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.rb_bad;
      RadioButton rbBad = ViewBindings.findChildViewById(rootView, id);
      if (rbBad == null) {
        break missingId;
      }

      id = R.id.rb_good;
      RadioButton rbGood = ViewBindings.findChildViewById(rootView, id);
      if (rbGood == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rg;
      // The inferred type means the rg view in this layout must be a LinearLayout or a subclass of
      // it, or this assignment throws ClassCastException.
      LinearLayout rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rt;
      StretchRatingView rt = ViewBindings.findChildViewById(rootView, id);
      if (rt == null) {
        break missingId;
      }

      id = R.id.stic_view;
      // Because the variable is a plain View, no type check can fail here; only a missing id
      // breaks out.
      View sticView = ViewBindings.findChildViewById(rootView, id);
      if (sticView == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogSatisfactionResultBinding((LinearLayout) rootView, layoutNormalScript, llHost,
          llRate, llStar, rbBad, rbGood, rbNormal, rg, rt, sticView, viewDismiss);
    }
    // If ll_star is the first id not found, id equals R.id.ll_star here, so the message ends with
    // id/ll_star and the lookups from rb_bad on are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
