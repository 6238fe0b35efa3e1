/*
 * Binds the activity_shared_friend layout, whose root is a LinearLayout, to typed references for a
 * tab view, three RecyclerViews and a SmartRefreshLayout. Callers either use one of the two
 * inflate overloads, which both end in bind, or call bind on a view tree they already hold. bind
 * looks up each child in a fixed order and stops at the first one that is absent, throwing rather
 * than returning a partly filled object, so any instance a caller receives has every field set.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.lib.view.CustomTabView;
import com.belvetra.mike.R;

public final class ActivitySharedFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabView ctvTab;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Private so that bind is the only way to obtain an instance, which guarantees all five children
   * were found before construction.
   */
  private ActivitySharedFriendBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabView ctvTab, @NonNull RecyclerView rvGroupList,
      @NonNull RecyclerView rvUserList, @NonNull RecyclerView rvUsers,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.ctvTab = ctvTab;
    this.rvGroupList = rvGroupList;
    this.rvUserList = rvUserList;
    this.rvUsers = rvUsers;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build LayoutParams from it
    // without adding the view. When attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_shared_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharedFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup leaves this labeled block for the throw below, with id still holding the id
    // that failed. For example, if rv_user_list is absent, ctv_tab and rv_Group_list were already
    // found, and the message names rv_user_list.
    missingId: {
      id = R.id.ctv_tab;
      CustomTabView ctvTab = ViewBindings.findChildViewById(rootView, id);
      if (ctvTab == null) {
        break missingId;
      }

      id = R.id.rv_Group_list;
      RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupList == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.rv_users;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySharedFriendBinding((LinearLayout) rootView, ctvTab, rvGroupList,
          rvUserList, rvUsers, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
