/*
 * Binds activity_task_center, whose root is a SmartRefreshLayout containing a NestedScrollView, a
 * RecyclerView for the task list and a TimeLineView. bind looks up those three children by id and
 * reuses the root itself as the srl field, so srl and getRoot() return the same object. A missing
 * child ends in a NullPointerException naming its id. The inflate overloads both finish in bind.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.timeline.TimeLineView;

public final class ActivityTaskCenterBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final NestedScrollView nestScorll;

  @NonNull
  public final RecyclerView recyclerViewTaskList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TimeLineView timeLine;

  private ActivityTaskCenterBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NestedScrollView nestScorll, @NonNull RecyclerView recyclerViewTaskList,
      @NonNull SmartRefreshLayout srl, @NonNull TimeLineView timeLine) {
    this.rootView = rootView;
    this.nestScorll = nestScorll;
    this.recyclerViewTaskList = recyclerViewTaskList;
    this.srl = srl;
    this.timeLine = timeLine;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams, but the view is attached only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The lookups run in this order: nest_scorll, then recycler_view_task_list, then time_line.
      // The first absent one is the one reported.
      id = R.id.nest_scorll;
      NestedScrollView nestScorll = ViewBindings.findChildViewById(rootView, id);
      if (nestScorll == null) {
        break missingId;
      }

      id = R.id.recycler_view_task_list;
      RecyclerView recyclerViewTaskList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTaskList == null) {
        break missingId;
      }

      // The refresh layout is the root, not a child, and ViewBindings.findChildViewById searches
      // only the root's children, so the root is cast directly and no id is set or checked here.
      // The root must be a SmartRefreshLayout or the cast throws.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      // Because srl needs no lookup, id moves straight from recycler_view_task_list to time_line,
      // so a missing time line reports time_line.
      id = R.id.time_line;
      TimeLineView timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      // rootView and srl are passed as the same object.
      return new ActivityTaskCenterBinding((SmartRefreshLayout) rootView, nestScorll,
          recyclerViewTaskList, srl, timeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
