/*
 * View binding for the activity_bind_account layout: a LinearLayout root with a delete row, an
 * account RecyclerView and a type label. inflate creates the view tree and passes its root to
 * bind, which resolves the three children in order and throws with the first missing ID.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

/**
 * Use the {@link ActivityBindAccountBinding#inflate} or
 * {@link ActivityBindAccountBinding#bind} to create an instance of this class.
 */
public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final TextView tvType;

  private ActivityBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull RecyclerView rvAccount, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.rvAccount = rvAccount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind expects. Adding it to
    // the parent happens afterwards, and only when requested.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; all three children are known to be non-null at this
      // point.
      return new ActivityBindAccountBinding((LinearLayout) rootView, llDelete, rvAccount, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that has ll_delete but lacks rv_account fails here with the resource
    // name of rv_account.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
