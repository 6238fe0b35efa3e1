/*
 * Holds typed references to the three child views of the activity_room_search layout, whose root
 * is a RelativeLayout. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. So a binding exists only after every child id has been found.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.CustomSearchView;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.mike.R;

public final class ActivityRoomSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomSearchView cs;

  @NonNull
  public final EmptyView etv;

  @NonNull
  public final RecyclerView rv;

  private ActivityRoomSearchBinding(@NonNull RelativeLayout rootView, @NonNull CustomSearchView cs,
      @NonNull EmptyView etv, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.cs = cs;
    this.etv = etv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so parent only supplies layout parameters and the layout's
    // own root is returned. Attaching happens on the next lines, and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out on the first null leaves id naming the view
    // that was not found. For example, if etv is absent, the message is built from R.id.etv.
    missingId: {
      id = R.id.cs;
      CustomSearchView cs = ViewBindings.findChildViewById(rootView, id);
      if (cs == null) {
        break missingId;
      }

      id = R.id.etv;
      EmptyView etv = ViewBindings.findChildViewById(rootView, id);
      if (etv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a RelativeLayout, even if all
      // three children were found.
      return new ActivityRoomSearchBinding((RelativeLayout) rootView, cs, etv, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
