/*
 * Wraps the task_sign_in_view layout: a LinearLayout root, a RecyclerView and a TimeLineView.
 * liRoot is not a separate child. It is the root itself, so only the two other views are looked up
 * by id and can make bind fail. Both inflate overloads end in bind.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.timeline.TimeLineView;

public final class TaskSignInViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; getRoot and liRoot return one view.
   */
  @NonNull
  public final LinearLayout liRoot;

  @NonNull
  public final RecyclerView recyclerPlansent;

  @NonNull
  public final TimeLineView timeLine;

  private TaskSignInViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liRoot,
      @NonNull RecyclerView recyclerPlansent, @NonNull TimeLineView timeLine) {
    this.rootView = rootView;
    this.liRoot = liRoot;
    this.recyclerPlansent = recyclerPlansent;
    this.timeLine = timeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskSignInViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskSignInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Manual attachment keeps the value handed to bind as the layout root instead of the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.task_sign_in_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskSignInViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so it can never trigger the missing-id path.
      // It throws ClassCastException instead if the root is not a LinearLayout.
      LinearLayout liRoot = (LinearLayout) rootView;

      // If recycler_plansent is absent, the break happens here with id already set, so the message
      // ends in id/recycler_plansent and time_line is never checked.
      id = R.id.recycler_plansent;
      RecyclerView recyclerPlansent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlansent == null) {
        break missingId;
      }

      id = R.id.time_line;
      TimeLineView timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      return new TaskSignInViewBinding((LinearLayout) rootView, liRoot, recyclerPlansent, timeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
