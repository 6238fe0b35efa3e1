/*
 * Binds the layout_argument_text block, a RelativeLayout root containing the cbArgument CheckBox
 * and three TextViews. Both inflate overloads end in bind, which finds the four children in order.
 * It either builds the binding or throws a NullPointerException naming the first id it did not
 * find.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class LayoutArgumentTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbArgument;

  @NonNull
  public final TextView tvArguTitle;

  @NonNull
  public final TextView tvScreatArgument;

  @NonNull
  public final TextView tvUserArgument;

  private LayoutArgumentTextBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbArgument, @NonNull TextView tvArguTitle,
      @NonNull TextView tvScreatArgument, @NonNull TextView tvUserArgument) {
    this.rootView = rootView;
    this.cbArgument = cbArgument;
    this.tvArguTitle = tvArguTitle;
    this.tvScreatArgument = tvScreatArgument;
    this.tvUserArgument = tvUserArgument;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArgumentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArgumentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step. Attaching is done separately below, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_argument_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArgumentTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cb_argument, tv_argu_title, tv_screat_argument, then tv_user_argument. If the
    // first two exist but tv_screat_argument is missing, id holds R.id.tv_screat_argument when the
    // block is left.
    missingId: {
      id = R.id.cb_argument;
      CheckBox cbArgument = ViewBindings.findChildViewById(rootView, id);
      if (cbArgument == null) {
        break missingId;
      }

      id = R.id.tv_argu_title;
      TextView tvArguTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArguTitle == null) {
        break missingId;
      }

      id = R.id.tv_screat_argument;
      TextView tvScreatArgument = ViewBindings.findChildViewById(rootView, id);
      if (tvScreatArgument == null) {
        break missingId;
      }

      id = R.id.tv_user_argument;
      TextView tvUserArgument = ViewBindings.findChildViewById(rootView, id);
      if (tvUserArgument == null) {
        break missingId;
      }

      // Only the root is cast here. Each child is typed through the generic return of
      // findChildViewById, so a child of the wrong class fails with ClassCastException when it is
      // assigned.
      return new LayoutArgumentTextBinding((RelativeLayout) rootView, cbArgument, tvArguTitle,
          tvScreatArgument, tvUserArgument);
    }
    // getResourceName turns the failing int id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
