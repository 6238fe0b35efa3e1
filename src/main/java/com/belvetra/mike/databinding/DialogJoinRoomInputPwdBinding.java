/*
 * Binds the dialog_join_room_input_pwd layout, whose FrameLayout root holds a confirm Button and a
 * LoginCodeEditText field etPwd. bind looks up both children and only then builds the binding; the
 * inflate overloads create the tree and delegate to it.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.LoginCodeEditText;
import com.belvetra.mike.R;

public final class DialogJoinRoomInputPwdBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the layout's root; getRoot returns this type and bind's cast
   * requires it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LoginCodeEditText etPwd;

  private DialogJoinRoomInputPwdBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull LoginCodeEditText etPwd) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPwd = etPwd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinRoomInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinRoomInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root params come from parent when one is given, and attachment is left to addView, so the
    // same bind path runs either way.
    View root = inflater.inflate(R.layout.dialog_join_room_input_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinRoomInputPwdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      // Resolved second, so etPwd is reported missing only when btn_confirm was already found; if
      // both are absent the message names btn_confirm.
      LoginCodeEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      return new DialogJoinRoomInputPwdBinding((FrameLayout) rootView, btnConfirm, etPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
