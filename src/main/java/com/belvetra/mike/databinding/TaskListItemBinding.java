/*
 * Wraps the task_list_item layout as a FrameLayout root holding a RecyclerView and two TextViews.
 * Both inflate overloads lead to bind, which resolves the three children by id in order. bind
 * returns the binding or throws for the first absent id. The RecyclerView is only located here; no
 * adapter or layout manager is set on it.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class TaskListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only found by id; callers must give it a layout manager and adapter before it shows rows.
   */
  @NonNull
  public final RecyclerView recyclerTaskChildList;

  @NonNull
  public final TextView tvTaskCatrogy;

  @NonNull
  public final TextView tvTaskCatrogyDesc;

  private TaskListItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerTaskChildList, @NonNull TextView tvTaskCatrogy,
      @NonNull TextView tvTaskCatrogyDesc) {
    this.rootView = rootView;
    this.recyclerTaskChildList = recyclerTaskChildList;
    this.tvTaskCatrogy = tvTaskCatrogy;
    this.tvTaskCatrogyDesc = tvTaskCatrogyDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching by hand below keeps the returned root as the
    // layout's own FrameLayout. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the throw below report the exact missing view. For
    // example, a layout with recycler_task_child_list and tv_task_catrogy but no
    // tv_task_catrogy_desc breaks at the third check, and the message ends in
    // id/tv_task_catrogy_desc.
    missingId: {
      id = R.id.recycler_task_child_list;
      RecyclerView recyclerTaskChildList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaskChildList == null) {
        break missingId;
      }

      id = R.id.tv_task_catrogy;
      TextView tvTaskCatrogy = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCatrogy == null) {
        break missingId;
      }

      id = R.id.tv_task_catrogy_desc;
      TextView tvTaskCatrogyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCatrogyDesc == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new TaskListItemBinding((FrameLayout) rootView, recyclerTaskChildList, tvTaskCatrogy,
          tvTaskCatrogyDesc);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
