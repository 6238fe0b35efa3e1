/*
 * Wraps the fragment_pay_order layout and exposes its EmptyView, SmartRefreshLayout and
 * RecyclerView as typed fields. Both inflate overloads end in bind. bind looks up the three
 * children in a fixed order and creates the instance only if all are present, so no field is ever
 * null.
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

public final class FragmentPayOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView evEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPayOrder;

  /**
   * Private, so every instance comes from bind after all three lookups have returned non-null
   * views.
   */
  private FragmentPayOrderBinding(@NonNull FrameLayout rootView, @NonNull EmptyView evEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPayOrder) {
    this.rootView = rootView;
    this.evEmpty = evEmpty;
    this.refreshLayout = refreshLayout;
    this.rvPayOrder = rvPayOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves it naming the view
    // that could not be found.
    missingId: {
      id = R.id.ev_empty;
      EmptyView evEmpty = ViewBindings.findChildViewById(rootView, id);
      if (evEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_pay_order;
      RecyclerView rvPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvPayOrder == null) {
        break missingId;
      }

      return new FragmentPayOrderBinding((FrameLayout) rootView, evEmpty, refreshLayout,
          rvPayOrder);
    }
    // For example, if ev_empty and refresh_layout exist but rv_pay_order does not, the message
    // ends with id/rv_pay_order. Only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
