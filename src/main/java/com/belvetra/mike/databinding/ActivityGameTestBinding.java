/*
 * Binds the activity_game_test layout, a RelativeLayout root with one required TextView, start,
 * which inflate and bind expose as a field.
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

public final class ActivityGameTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView start;

  private ActivityGameTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView start) {
    this.rootView = rootView;
    this.start = start;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens afterwards through
    // addView, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_game_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameTestBinding bind(@NonNull View rootView) {
    // With a single required view, bind skips the labeled block and checks it directly. A missing
    // start view throws a NullPointerException whose message gives the resource name of the id.
    int id = R.id.start;
    TextView start = ViewBindings.findChildViewById(rootView, id);
    if (start == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
    return new ActivityGameTestBinding((RelativeLayout) rootView, start);
  }
}
