/*
 * Binds the activity_give_friend layout, a RelativeLayout root with four required children: a
 * CustomSearchView, an EmptyView, a RecyclerView and a SmartRefreshLayout. inflate creates the
 * root and passes it to bind, which looks up the ids in the order csv, etv, rv_user_list, srl. It
 * constructs the binding only if all four are found. Otherwise the first absent id stops the
 * search and is reported by name in a NullPointerException.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.lib.view.CustomSearchView;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.mike.R;

public final class ActivityGiveFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomSearchView csv;

  @NonNull
  public final EmptyView etv;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Private; bind has already checked every argument for null before calling it.
   */
  private ActivityGiveFriendBinding(@NonNull RelativeLayout rootView, @NonNull CustomSearchView csv,
      @NonNull EmptyView etv, @NonNull RecyclerView rvUserList, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.csv = csv;
    this.etv = etv;
    this.rvUserList = rvUserList;
    this.srl = srl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiveFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that bind gets the layout's own root; attaching, if requested, happens
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_give_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiveFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.csv;
      CustomSearchView csv = ViewBindings.findChildViewById(rootView, id);
      if (csv == null) {
        break missingId;
      }

      id = R.id.etv;
      // Assigned to EmptyView, so an etv id on another widget class raises ClassCastException here
      // rather than the missing-view error.
      EmptyView etv = ViewBindings.findChildViewById(rootView, id);
      if (etv == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivityGiveFriendBinding((RelativeLayout) rootView, csv, etv, rvUserList, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
