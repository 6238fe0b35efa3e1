/*
 * Binds the dialog_host_time_setting layout: a RelativeLayout root with an ImageView btnClose, two
 * TextViews btnSelectTime and btnSelectWeek, a title frame and a RelativeLayout rlServiceCycle.
 * inflate produces the view tree and bind checks it, throwing rather than returning a binding with
 * any of the five children absent.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogHostTimeSettingBinding implements ViewBinding {
  /**
   * Kept for getRoot; it is not one of the looked-up children but the view bind was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSelectTime;

  @NonNull
  public final TextView btnSelectWeek;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RelativeLayout rlServiceCycle;

  private DialogHostTimeSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnSelectTime, @NonNull TextView btnSelectWeek,
      @NonNull FrameLayout flTitle, @NonNull RelativeLayout rlServiceCycle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSelectTime = btnSelectTime;
    this.btnSelectWeek = btnSelectWeek;
    this.flTitle = flTitle;
    this.rlServiceCycle = rlServiceCycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHostTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHostTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_host_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a RelativeLayout and all five
   * ids exist beneath it.
   */
  @NonNull
  public static DialogHostTimeSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_select_time;
      TextView btnSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTime == null) {
        break missingId;
      }

      id = R.id.btn_select_week;
      TextView btnSelectWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectWeek == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.rl_service_cycle;
      RelativeLayout rlServiceCycle = ViewBindings.findChildViewById(rootView, id);
      if (rlServiceCycle == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed, so a root of another type with every child
      // present fails with ClassCastException rather than the missing-view error.
      return new DialogHostTimeSettingBinding((RelativeLayout) rootView, btnClose, btnSelectTime,
          btnSelectWeek, flTitle, rlServiceCycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Carries the name of the first missing id in lookup order, for example btn_select_week when
    // btn_close and btn_select_time were both found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
