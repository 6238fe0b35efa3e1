/*
 * Binds view_user_status, a RelativeLayout root with one status text view. inflate inflates the
 * layout and optionally attaches it, then bind looks up tv_status and throws if it is absent.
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

public final class ViewUserStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStatus;

  private ViewUserStatusBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root; it is added to a non-null parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, id can only be tv_status when the block exits, so a failure
      // always names that view.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ViewUserStatusBinding((RelativeLayout) rootView, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
