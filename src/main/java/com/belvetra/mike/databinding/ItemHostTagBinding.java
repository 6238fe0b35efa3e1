/*
 * Binds the tag row layout, giving a LinearLayout root, a divider view and the tag label. inflate
 * feeds into bind, which finds both children by id and throws naming the first one missing,
 * checking divide_line before tv_host_tag.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemHostTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView tvHostTag;

  private ItemHostTagBinding(@NonNull LinearLayout rootView, @NonNull View divideLine,
      @NonNull TextView tvHostTag) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.tvHostTag = tvHostTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_host_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divide_line;
      // Declared as plain View, so the divider may be any view type in the layout without causing
      // a cast failure.
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.tv_host_tag;
      TextView tvHostTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTag == null) {
        break missingId;
      }

      // Reached only when both children were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemHostTagBinding((LinearLayout) rootView, divideLine, tvHostTag);
    }
    // getResourceName turns the failed numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
