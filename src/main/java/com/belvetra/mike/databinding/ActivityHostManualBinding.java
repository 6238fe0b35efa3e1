/*
 * Binds the manual screen's layout: a LinearLayout root with the RecyclerView listManual, the
 * RadioGroup rgManual and three RadioButtons, rbManual1 to rbManual3. The inflate overloads and
 * bind follow one path. The layout is inflated without attaching, optionally added to the parent
 * with addView, and then bind looks up the five ids in order. The binding is built only if none of
 * the five is missing; a missing id raises a NullPointerException carrying its resource name.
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

import com.belvetra.mike.R;

public final class ActivityHostManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listManual;

  /**
   * Each button is found by its own id, separately from rgManual, so code can reach a button
   * directly without going through the group.
   */
  @NonNull
  public final RadioButton rbManual1;

  @NonNull
  public final RadioButton rbManual2;

  @NonNull
  public final RadioButton rbManual3;

  @NonNull
  public final RadioGroup rgManual;

  private ActivityHostManualBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listManual, @NonNull RadioButton rbManual1,
      @NonNull RadioButton rbManual2, @NonNull RadioButton rbManual3,
      @NonNull RadioGroup rgManual) {
    this.rootView = rootView;
    this.listManual = listManual;
    this.rbManual1 = rbManual1;
    this.rbManual2 = rbManual2;
    this.rbManual3 = rbManual3;
    this.rgManual = rgManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_host_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostManualBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_manual;
      RecyclerView listManual = ViewBindings.findChildViewById(rootView, id);
      if (listManual == null) {
        break missingId;
      }

      // The buttons are checked before the group, so if rb_manual2 and rg_manual are both missing
      // the exception names rb_manual2.
      id = R.id.rb_manual1;
      RadioButton rbManual1 = ViewBindings.findChildViewById(rootView, id);
      if (rbManual1 == null) {
        break missingId;
      }

      id = R.id.rb_manual2;
      RadioButton rbManual2 = ViewBindings.findChildViewById(rootView, id);
      if (rbManual2 == null) {
        break missingId;
      }

      id = R.id.rb_manual3;
      RadioButton rbManual3 = ViewBindings.findChildViewById(rootView, id);
      if (rbManual3 == null) {
        break missingId;
      }

      id = R.id.rg_manual;
      RadioGroup rgManual = ViewBindings.findChildViewById(rootView, id);
      if (rgManual == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; a different root passes all five lookups and then fails
      // at this cast with ClassCastException.
      return new ActivityHostManualBinding((LinearLayout) rootView, listManual, rbManual1,
          rbManual2, rbManual3, rgManual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
