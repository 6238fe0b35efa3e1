/*
 * Binds the dialog_sheet layout, rooted in a RelativeLayout, to its two required children, a
 * Button and a LinearLayout. Both inflate overloads inflate the layout and hand the root to bind,
 * which checks each child by ID before constructing the binding.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final LinearLayout llContent;

  private DialogSheetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancle,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached in every case so that bind receives the layout root; the
    // parent, if any, only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_sheet, parent, false);
    // Only this flag attaches the view, and passing true requires a non-null parent because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancle;
      Button btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      return new DialogSheetBinding((RelativeLayout) rootView, btnCancle, llContent);
    }
    // The first child not found stops the checks, and id still holds its ID, which becomes the
    // resource name in the exception text. So a missing ll_content is reported only when
    // btn_cancle was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
