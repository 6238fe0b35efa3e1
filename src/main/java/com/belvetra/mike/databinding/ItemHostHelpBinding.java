/*
 * Binds the help row layout, whose root is its only bound view. bind casts the root to a TextView
 * and exposes it both as the root and as tvProblem, so no child lookup happens and no missing-id
 * error is possible.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.mike.R;

public final class ItemHostHelpBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvProblem;

  private ItemHostHelpBinding(@NonNull TextView rootView, @NonNull TextView tvProblem) {
    this.rootView = rootView;
    this.tvProblem = tvProblem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_host_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostHelpBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException labelled "rootView" even for callers that
    // ignore the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, not a separate child. A root that is not a TextView
    // fails here with ClassCastException.
    TextView tvProblem = (TextView) rootView;

    return new ItemHostHelpBinding((TextView) rootView, tvProblem);
  }
}
