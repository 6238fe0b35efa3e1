/*
 * Turns the dialog_edit_info layout into an object holding a confirm button, an edit field and the
 * text views tvClose, tvMax, tvNumRemind and tvTitle. A caller either inflates the layout or hands
 * an existing root to bind. bind looks up each of the six children and throws before construction
 * if any is absent. The resulting fields are final and non-null, and getRoot returns the
 * RelativeLayout that holds them.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogEditInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvNumRemind;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only path to an instance; it passes views only
   * after each one has been found.
   */
  private DialogEditInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etContent, @NonNull TextView tvClose, @NonNull TextView tvMax,
      @NonNull TextView tvNumRemind, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etContent = etContent;
    this.tvClose = tvClose;
    this.tvMax = tvMax;
    this.tvNumRemind = tvNumRemind;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved; false keeps the
    // returned view as the layout root. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditInfoBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that could not be found.
    int id;
    // Lookups run in the order the fields are declared. Whichever ID fails first is the one named
    // in the exception.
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

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_num_remind;
      TextView tvNumRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNumRemind == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after every child lookup, so a root that is not a RelativeLayout is
      // reported as ClassCastException, not as a missing view.
      return new DialogEditInfoBinding((RelativeLayout) rootView, btnSure, etContent, tvClose, tvMax,
          tvNumRemind, tvTitle);
    }
    // The numeric ID is converted to its resource name to make the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
