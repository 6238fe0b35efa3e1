/*
 * Binds one task list row: a LinearLayout root holding a task icon ImageView, a task name
 * TextView, an action TextView and a gift RecyclerView. An inflate overload builds
 * list_task_child_item and calls bind. bind resolves the four children in field order and throws
 * with the ID of the first one missing. The root itself is cast only when the binding is finally
 * built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ListTaskChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView imgTaskIcon;

  @NonNull
  public final RecyclerView recyclerTaskGift;

  @NonNull
  public final TextView tvTaskName;

  private ListTaskChildItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction,
      @NonNull ImageView imgTaskIcon, @NonNull RecyclerView recyclerTaskGift,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imgTaskIcon = imgTaskIcon;
    this.recyclerTaskGift = recyclerTaskGift;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTaskChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTaskChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent while
    // leaving the adding to the caller or to addView below.
    View root = inflater.inflate(R.layout.list_task_child_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTaskChildItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.img_task_icon;
      ImageView imgTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskIcon == null) {
        break missingId;
      }

      id = R.id.recycler_task_gift;
      RecyclerView recyclerTaskGift = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTaskGift == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than earlier.
      return new ListTaskChildItemBinding((LinearLayout) rootView, btnAction, imgTaskIcon,
          recyclerTaskGift, tvTaskName);
    }
    // Reached only through a break, with id set to the last ID assigned, for example
    // R.id.recycler_task_gift when btn_action and img_task_icon were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
