/*
 * Inflates or wraps the dialog_edit_host_price layout and exposes its confirm button, text input,
 * warning row, warning text and title as typed fields. Both inflate overloads end in bind. bind
 * resolves every child by ID and builds the instance only when all five are found, so a caller
 * never gets a binding with a null field.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogEditHostPriceBinding implements ViewBinding {
  /**
   * This is the layout's top view. bind casts the view it is given to RelativeLayout only after
   * all five lookups succeed, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llMoneyWarning;

  @NonNull
  public final TextView tvMoneyWarning;

  @NonNull
  public final TextView tvTitle;

  private DialogEditHostPriceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etContent, @NonNull LinearLayout llMoneyWarning,
      @NonNull TextView tvMoneyWarning, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etContent = etContent;
    this.llMoneyWarning = llMoneyWarning;
    this.tvMoneyWarning = tvMoneyWarning;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditHostPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no parent to be resolved against, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditHostPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below. If attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_edit_host_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditHostPriceBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that could not be found.
    int id;
    // Views are checked in this fixed order and the first miss stops the search, so only one
    // absent ID is ever reported even if several are gone.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_money_warning;
      LinearLayout llMoneyWarning = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyWarning == null) {
        break missingId;
      }

      id = R.id.tv_money_warning;
      TextView tvMoneyWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyWarning == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEditHostPriceBinding((RelativeLayout) rootView, btnSure, etContent,
          llMoneyWarning, tvMoneyWarning, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the layout ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
