/*
 * Binds the dialog_sigin_task layout, rooted in a RelativeLayout, to seven required child views,
 * among them a LottieAnimationView and a RecyclerView. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind; bind can also be called directly on a
 * root inflated elsewhere. bind tries the IDs in a fixed order and either returns a binding
 * holding all seven views or throws for the first ID it cannot find.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvetra.mike.R;

public final class DialogSiginTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as the Lottie library's LottieAnimationView, so callers reach its animation methods
   * without casting.
   */
  @NonNull
  public final LottieAnimationView btnSign;

  @NonNull
  public final LinearLayout liTitle;

  /**
   * Only the reference is held; no adapter or layout manager is set on it here, so the caller must
   * supply them.
   */
  @NonNull
  public final RecyclerView recyclerTaskDialogView;

  @NonNull
  public final TextView tvSignDays;

  @NonNull
  public final TextView tvSignDes;

  @NonNull
  public final TextView tvSignDesEnd;

  private DialogSiginTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull LottieAnimationView btnSign, @NonNull LinearLayout liTitle,
      @NonNull RecyclerView recyclerTaskDialogView, @NonNull TextView tvSignDays,
      @NonNull TextView tvSignDes, @NonNull TextView tvSignDesEnd) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSign = btnSign;
    this.liTitle = liTitle;
    this.recyclerTaskDialogView = recyclerTaskDialogView;
    this.tvSignDays = tvSignDays;
    this.tvSignDes = tvSignDes;
    this.tvSignDesEnd = tvSignDesEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSiginTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSiginTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case so that the returned view is the layout root
    // itself, which bind needs; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_sigin_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSiginTaskBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so that the error path can name it.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      LottieAnimationView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.li_title;
      LinearLayout liTitle = ViewBindings.findChildViewById(rootView, id);
      if (liTitle == null) {
        break missingId;
      }

      id = R.id.recycler_task_dialog_view;
      RecyclerView recyclerTaskDialogView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaskDialogView == null) {
        break missingId;
      }

      id = R.id.tv_sign_days;
      TextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }

      id = R.id.tv_sign_des;
      TextView tvSignDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDes == null) {
        break missingId;
      }

      id = R.id.tv_sign_des_end;
      TextView tvSignDesEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDesEnd == null) {
        break missingId;
      }

      // The root cast happens only once every lookup has succeeded, so a root of another type
      // would throw ClassCastException here.
      return new DialogSiginTaskBinding((RelativeLayout) rootView, btnClose, btnSign, liTitle,
          recyclerTaskDialogView, tvSignDays, tvSignDes, tvSignDesEnd);
    }
    // Reachable only by break. Example: if btn_sign is absent, btn_close is found, id becomes
    // R.id.btn_sign, the break skips all later lookups, and the message carries the resource name
    // for btn_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
