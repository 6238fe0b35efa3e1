/*
 * Binds the recycler_refresh_layout layout: a SmartRefreshLayout root wrapping a RecyclerView.
 * bind looks up recycler_smart_list beneath the root and throws if it is absent. It then reuses
 * the root itself as smartLayout, so getRoot() and smartLayout refer to the same refresh
 * container. Both inflate overloads end in bind.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.mike.R;

public final class RecyclerRefreshLayoutBinding implements ViewBinding {
  @NonNull private final SmartRefreshLayout rootView;

  @NonNull public final RecyclerView recyclerSmartList;

  @NonNull public final SmartRefreshLayout smartLayout;

  private RecyclerRefreshLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerSmartList, @NonNull SmartRefreshLayout smartLayout) {
    this.rootView = rootView;
    this.recyclerSmartList = recyclerSmartList;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_refresh_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRefreshLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only child lookup, so any missing-view exception from this class names
      // recycler_smart_list.
      id = R.id.recycler_smart_list;
      RecyclerView recyclerSmartList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSmartList == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // the root's own view is taken by cast. The cast throws ClassCastException if the root is
      // another type.
      SmartRefreshLayout smartLayout = (SmartRefreshLayout) rootView;

      return new RecyclerRefreshLayoutBinding((SmartRefreshLayout) rootView, recyclerSmartList,
          smartLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
