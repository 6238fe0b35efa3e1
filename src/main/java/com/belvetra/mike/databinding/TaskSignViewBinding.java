/*
 * Wraps the task_sign_view layout, whose root is itself a TaskSignView. No children are looked up,
 * so bind can fail only on a null or wrongly typed root. Both inflate overloads route through
 * bind.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.TaskSignView;

public final class TaskSignViewBinding implements ViewBinding {
  @NonNull
  private final TaskSignView rootView;

  /**
   * The same object as rootView; the layout's only bound view is its root.
   */
  @NonNull
  public final TaskSignView taskSignView;

  private TaskSignViewBinding(@NonNull TaskSignView rootView, @NonNull TaskSignView taskSignView) {
    this.rootView = rootView;
    this.taskSignView = taskSignView;
  }

  @Override
  @NonNull
  public TaskSignView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskSignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskSignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below so that bind gets the TaskSignView root rather than the parent;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.task_sign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskSignViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a TaskSignView.
    TaskSignView taskSignView = (TaskSignView) rootView;

    return new TaskSignViewBinding((TaskSignView) rootView, taskSignView);
  }
}
