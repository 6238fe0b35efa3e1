/*
 * Wraps the dialog_edit_pass layout: a confirm button, a LoginCodeEditText from the shared view
 * library, a close label and a title. inflate builds the view tree and then delegates to bind.
 * bind finds the four children under the given root and constructs the binding only when all of
 * them exist; otherwise it throws with the missing ID's name.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.LoginCodeEditText;
import com.belvetra.mike.R;

public final class DialogEditPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  /**
   * Its type is the library's LoginCodeEditText, not a plain EditText, so callers can use that
   * class's own methods directly.
   */
  @NonNull
  public final LoginCodeEditText etPwd;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  private DialogEditPassBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull LoginCodeEditText etPwd, @NonNull TextView tvClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etPwd = etPwd;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout's root; attaching happens afterwards
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPassBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that could not be found.
    int id;
    // The four lookups run in field order, and a break leaves the block at the first one that
    // returns null.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      // The generic result is cast to LoginCodeEditText on assignment, so a view with this ID of
      // another class throws ClassCastException rather than reaching the null check.
      LoginCodeEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEditPassBinding((RelativeLayout) rootView, btnSure, etPwd, tvClose, tvTitle);
    }
    // The ID name is resolved only on the failure path, so the resource lookup costs nothing when
    // binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
