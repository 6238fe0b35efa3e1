/*
 * Binds activity_teenager, a LinearLayout root with a Button and a title TextView. Either inflate
 * overload leads into bind. bind requires both children and throws a NullPointerException naming
 * the first absent one, with btn_open checked before tv_title.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ActivityTeenagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final TextView tvTitle;

  private ActivityTeenagerBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from the parent even though attaching is deferred. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_teenager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If both children are missing, the message names btn_open, because the block is left at the
    // first failed lookup.
    missingId: {
      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityTeenagerBinding((LinearLayout) rootView, btnOpen, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
