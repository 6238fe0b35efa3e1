/*
 * Binds the focus_attention_view layout. inflate builds it and bind finds the single child
 * btn_focus. liFocusAttention is the LinearLayout root itself, so it and getRoot return the same
 * object.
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

public final class FocusAttentionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFocus;

  @NonNull
  public final LinearLayout liFocusAttention;

  private FocusAttentionViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFocus,
      @NonNull LinearLayout liFocusAttention) {
    this.rootView = rootView;
    this.btnFocus = btnFocus;
    this.liFocusAttention = liFocusAttention;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusAttentionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusAttentionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; addView below does the attaching and throws on a null parent.
    View root = inflater.inflate(R.layout.focus_attention_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusAttentionViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // btn_focus is the only lookup; if it is absent, id already holds its value when the block
      // is left.
      id = R.id.btn_focus;
      TextView btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      // No lookup is needed for the root; the cast throws ClassCastException if rootView is not a
      // LinearLayout.
      LinearLayout liFocusAttention = (LinearLayout) rootView;

      return new FocusAttentionViewBinding((LinearLayout) rootView, btnFocus, liFocusAttention);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
