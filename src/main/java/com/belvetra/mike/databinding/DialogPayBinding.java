/*
 * Binds the dialog_pay layout: a RelativeLayout root with two TextView buttons, btnAli and
 * btnWechat, plus tvPrice and tvTitle. Instances come only from bind, which confirms all four
 * children exist before constructing the binding, so callers can use any field without null
 * checks.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAli;

  @NonNull
  public final TextView btnWechat;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order must match bind's call below; every child parameter is a TextView, so swapped
   * arguments would still compile and put views in the wrong fields.
   */
  private DialogPayBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAli,
      @NonNull TextView btnWechat, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAli = btnAli;
    this.btnWechat = btnWechat;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_ali;
      TextView btnAli = ViewBindings.findChildViewById(rootView, id);
      if (btnAli == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      TextView btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root itself is cast, not looked
      // up.
      return new DialogPayBinding((RelativeLayout) rootView, btnAli, btnWechat, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_price is absent but both buttons exist, the message ends with the resource
    // name of tv_price.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
