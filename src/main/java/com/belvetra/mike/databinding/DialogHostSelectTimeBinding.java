/*
 * Binds the dialog_host_select_time layout: a RelativeLayout root holding back and confirm text
 * buttons, a title frame, a time container, two WheelView pickers (startTime, endTime) and a
 * separator label. Both inflate overloads end in bind, which finds each of the seven children by
 * id and builds an instance only when all are present, so every public field is non-null for the
 * object's life.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.belvetra.mike.R;

public final class DialogHostSelectTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final WheelView endTime;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final WheelView startTime;

  @NonNull
  public final TextView tvSeparate;

  /**
   * Private, so bind is the only path to an instance, and the views it receives have already been
   * checked for null.
   */
  private DialogHostSelectTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnSure, @NonNull WheelView endTime, @NonNull FrameLayout flTitle,
      @NonNull RelativeLayout rlTime, @NonNull WheelView startTime,
      @NonNull TextView tvSeparate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSure = btnSure;
    this.endTime = endTime;
    this.flTitle = flTitle;
    this.rlTime = rlTime;
    this.startTime = startTime;
    this.tvSeparate = tvSeparate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHostSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHostSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_host_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHostSelectTimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: a failed lookup breaks straight to the throw below and skips the rest, while
    // a full pass returns from inside, so the code after the block runs only on failure. Lookups
    // run in the listed order, so if both btn_back and end_time are absent the message names
    // btn_back.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.end_time;
      WheelView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.start_time;
      WheelView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_separate;
      TextView tvSeparate = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparate == null) {
        break missingId;
      }

      return new DialogHostSelectTimeBinding((RelativeLayout) rootView, btnBack, btnSure, endTime,
          flTitle, rlTime, startTime, tvSeparate);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like id/start_time rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
