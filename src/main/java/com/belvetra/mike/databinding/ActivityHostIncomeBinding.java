/*
 * Binds the income screen's layout: a LinearLayout root holding the RecyclerView listIncome and
 * the SmartRefresh library's SmartRefreshLayout srl. Each inflate overload inflates the layout
 * without attaching it, adds it to the parent on request, then passes the root to bind. bind finds
 * list_income first and srl second, and builds the binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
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
import com.belvetra.mike.R;

public final class ActivityHostIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listIncome;

  /**
   * Kept as a separate field from listIncome; whether the list sits inside the refresh layout
   * depends on the XML, which nothing here checks.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  private ActivityHostIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listIncome, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.listIncome = listIncome;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's own root as the return value; addView below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_host_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostIncomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_income;
      RecyclerView listIncome = ViewBindings.findChildViewById(rootView, id);
      if (listIncome == null) {
        break missingId;
      }

      // Reached only after list_income was found, so if both ids are missing the error names
      // list_income, not srl.
      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root class throws ClassCastException here, after
      // both lookups have passed.
      return new ActivityHostIncomeBinding((LinearLayout) rootView, listIncome, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
