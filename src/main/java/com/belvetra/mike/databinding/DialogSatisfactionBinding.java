/*
 * Binds the dialog_satisfaction layout, whose RelativeLayout root holds twelve required child
 * views. The inflate methods produce the tree and pass the root to bind. bind resolves the
 * children in a fixed order, fills public final fields through the private constructor, and throws
 * NullPointerException for the first id it cannot resolve. Once built, the binding exposes the
 * same view instances for its whole life.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.StretchRatingView;

public final class DialogSatisfactionBinding implements ViewBinding {
  /**
   * Stored only through the constructor and handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView layoutClose;

  @NonNull
  public final LinearLayout layoutNormalScript;

  @NonNull
  public final LinearLayout llBad;

  @NonNull
  public final LinearLayout llHost;

  @NonNull
  public final RadioButton rbBad;

  @NonNull
  public final RadioButton rbGood;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioGroup rg;

  /**
   * Declared with the project's StretchRatingView type, so the layout's rt view must be an
   * instance of that class.
   */
  @NonNull
  public final StretchRatingView rt;

  @NonNull
  public final RecyclerView rvBadRate;

  @NonNull
  public final RecyclerView rvRate;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private constructor, so every instance comes from bind with all twelve views already checked
   * as non-null.
   */
  private DialogSatisfactionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView layoutClose, @NonNull LinearLayout layoutNormalScript,
      @NonNull LinearLayout llBad, @NonNull LinearLayout llHost, @NonNull RadioButton rbBad,
      @NonNull RadioButton rbGood, @NonNull RadioButton rbNormal, @NonNull RadioGroup rg,
      @NonNull StretchRatingView rt, @NonNull RecyclerView rvBadRate, @NonNull RecyclerView rvRate,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.layoutClose = layoutClose;
    this.layoutNormalScript = layoutNormalScript;
    this.llBad = llBad;
    this.llHost = llHost;
    this.rbBad = rbBad;
    this.rbGood = rbGood;
    this.rbNormal = rbNormal;
    this.rg = rg;
    this.rt = rt;
    this.rvBadRate = rvBadRate;
    this.rvRate = rvRate;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSatisfactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a container, leaving the root unattached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSatisfactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here, so the parent, if any, only supplies layout parameters
    // to the inflater.
    View root = inflater.inflate(R.layout.dialog_satisfaction, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSatisfactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block is left either by the return at its end or by a break on the first null lookup,
    // and after a break id identifies the view that failed.
    missingId: {
      id = R.id.layout_close;
      ImageView layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_normal_script;
      LinearLayout layoutNormalScript = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalScript == null) {
        break missingId;
      }

      id = R.id.ll_bad;
      LinearLayout llBad = ViewBindings.findChildViewById(rootView, id);
      if (llBad == null) {
        break missingId;
      }

      id = R.id.ll_host;
      LinearLayout llHost = ViewBindings.findChildViewById(rootView, id);
      if (llHost == null) {
        break missingId;
      }

      id = R.id.rb_bad;
      // rb_bad, rb_good and rb_normal are each looked up from rootView directly, independently of
      // the rg lookup that follows.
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
      // If the view with id rg is not a RadioGroup, the inferred cast at this assignment throws
      // ClassCastException.
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rt;
      // A view with id rt that is not a StretchRatingView fails the inferred cast here, before the
      // null check runs.
      StretchRatingView rt = ViewBindings.findChildViewById(rootView, id);
      if (rt == null) {
        break missingId;
      }

      id = R.id.rv_bad_rate;
      RecyclerView rvBadRate = ViewBindings.findChildViewById(rootView, id);
      if (rvBadRate == null) {
        break missingId;
      }

      id = R.id.rv_rate;
      RecyclerView rvRate = ViewBindings.findChildViewById(rootView, id);
      if (rvRate == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast needs the layout's outermost view to be a RelativeLayout.
      return new DialogSatisfactionBinding((RelativeLayout) rootView, layoutClose,
          layoutNormalScript, llBad, llHost, rbBad, rbGood, rbNormal, rg, rt, rvBadRate, rvRate,
          tvSubmit);
    }
    // Runs only after a break. For example, if rv_bad_rate is missing, id is R.id.rv_bad_rate, so
    // the message names id/rv_bad_rate, and rv_rate and tv_submit are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
