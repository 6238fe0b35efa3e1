/*
 * Wraps the item_voice_head layout, whose ConstraintLayout root is the only view this binding
 * holds; no child views are looked up.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvetra.mike.R;

public final class ItemVoiceHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemVoiceHeadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.item_voice_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceHeadBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard. A null root
    // throws here instead of being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException at this cast.
    return new ItemVoiceHeadBinding((ConstraintLayout) rootView);
  }
}
