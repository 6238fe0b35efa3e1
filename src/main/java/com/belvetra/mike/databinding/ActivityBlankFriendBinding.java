/*
 * Binds the blank-friend layout's FrameLayout root and its three views, an empty-state view, a
 * RecyclerView and a pull-to-refresh container, into a holder. Both inflate overloads produce the
 * root and pass it to bind. bind checks each id in turn and throws, naming the first absent one,
 * before any holder is made.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.mike.R;

public final class ActivityBlankFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView evEmpty;

  @NonNull
  public final RecyclerView rvGroup;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library. It must exist under R.id.srl
   * for bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  private ActivityBlankFriendBinding(@NonNull FrameLayout rootView, @NonNull EmptyView evEmpty,
      @NonNull RecyclerView rvGroup, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.evEmpty = evEmpty;
    this.rvGroup = rvGroup;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlankFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlankFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached on the next lines when requested,
    // so bind always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_blank_friend, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlankFriendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if ev_empty and rv_Group are found but srl is not, id ends as R.id.srl and the
    // message names srl. Lookups cover only the root's descendants.
    missingId: {
      id = R.id.ev_empty;
      EmptyView evEmpty = ViewBindings.findChildViewById(rootView, id);
      if (evEmpty == null) {
        break missingId;
      }

      id = R.id.rv_Group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // Cast to FrameLayout only after all three views were found. A different root type fails
      // here with ClassCastException.
      return new ActivityBlankFriendBinding((FrameLayout) rootView, evEmpty, rvGroup, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
