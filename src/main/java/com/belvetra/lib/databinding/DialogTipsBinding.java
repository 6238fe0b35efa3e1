/*
 * Binds the views of the dialog_tips layout: a RelativeLayout root with four TextViews and a plain
 * View. inflate creates the layout and hands its root to bind, and bind can also take an already
 * inflated view. bind finds each child by ID and returns a holder with final fields. It throws a
 * NullPointerException naming the first required view that is absent.
 */
package com.belvetra.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.R;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private DialogTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancle,
      @NonNull TextView tvSure, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, while the parent, if any,
    // supplies layout parameters. Attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before every lookup means a break leaves the first missing ID, in the order
    // tv_cancle, tv_sure, tv_tips, tv_title, v_line.
    missingId: {
      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five children are found. Any other root
      // type throws ClassCastException.
      return new DialogTipsBinding((RelativeLayout) rootView, tvCancle, tvSure, tvTips, tvTitle,
          vLine);
    }
    // Example: if tv_title and v_line are both absent, the break happens at tv_title, so only that
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
