/*
 * Keeps typed references into the view_reserve_bar layout: an enter icon, an info layout, and name
 * and time text views under a LinearLayout root. inflate builds the view tree and passes its root
 * to bind. bind resolves the four children in a fixed order and either returns a complete binding
 * or throws, naming the first absent ID.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ViewReserveBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ViewReserveBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnter,
      @NonNull LinearLayout llInfo, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivEnter = ivEnter;
    this.llInfo = llInfo;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReserveBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReserveBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; the parent's only role is to give
    // it layout params.
    View root = inflater.inflate(R.layout.view_reserve_bar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReserveBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; if iv_enter, ll_info and tv_name are
    // found but tv_time is not, id is R.id.tv_time when the block breaks, and the message names
    // it.
    missingId: {
      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The lookup searches only rootView's descendants, so another layout using the same tv_name
      // ID elsewhere in the window cannot be picked up.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached when all four children were found, so every field of the binding is non-null.
      return new ViewReserveBarBinding((LinearLayout) rootView, ivEnter, llInfo, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
