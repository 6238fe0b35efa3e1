/*
 * Inflates or wraps the item_task_plazent layout, a FrameLayout root holding an icon ImageView and
 * a count TextView, and exposes those views as final fields. Both inflate overloads end in bind.
 * bind finds each required child by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

/**
 * 任务平台图标
 */

public final class ItemTaskPlazentBinding implements ViewBinding {
  /**
   * Holds the same object as flRoot, because bind passes the root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView imgTaskPlaIcon;

  @NonNull
  public final TextView tvTaskPlaCount;

  private ItemTaskPlazentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView imgTaskPlaIcon, @NonNull TextView tvTaskPlaCount) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.imgTaskPlaIcon = imgTaskPlaIcon;
    this.tvTaskPlaCount = tvTaskPlaCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPlazentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPlazentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false means parent only supplies layout params and nothing is attached
    // yet. The attach happens just below, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_task_plazent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPlazentBinding bind(@NonNull View rootView) {
    // The root view itself becomes flRoot. It is cast before any lookup, so a root that is not a
    // FrameLayout fails with ClassCastException before the children are checked.
    FrameLayout flRoot = (FrameLayout) rootView;

    int id;
    // A missing child breaks out of this block with id still holding the id that failed. For
    // example, if the icon is found but the count view is absent, id is left as
    // R.id.tv_task_pla_count for the message below.
    missingId: {
      id = R.id.img_task_pla_icon;
      ImageView imgTaskPlaIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskPlaIcon == null) {
        break missingId;
      }

      id = R.id.tv_task_pla_count;
      TextView tvTaskPlaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPlaCount == null) {
        break missingId;
      }

      return new ItemTaskPlazentBinding((FrameLayout) rootView, flRoot, imgTaskPlaIcon,
          tvTaskPlaCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
