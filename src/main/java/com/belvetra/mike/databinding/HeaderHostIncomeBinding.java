/*
 * Binds the header_host_income layout to seven child views: TextViews with IDs btn_exchange and
 * btn_withdraw, an ImageView, two more TextViews and two NumTextViews. inflate produces the view
 * tree from the layout resource and passes its root to bind. bind resolves the children by ID in
 * declaration order and builds the holder only when all seven exist. Callers keep the returned
 * object and reach the views through its public final fields, and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;

/**
 * 場主收入
 */
public final class HeaderHostIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView because that is the type bind requests from findChildViewById; if the
   * layout element is not a TextView or a subclass, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvCurrentHostIncome;

  /**
   * tv_host_income and tv_host_income_cumulative must both be NumTextView elements in the layout,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumTextView tvHostIncome;

  @NonNull
  public final NumTextView tvHostIncomeCumulative;

  @NonNull
  public final TextView tvNumber;

  private HeaderHostIncomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnExchange,
      @NonNull TextView btnWithdraw, @NonNull ImageView ivType,
      @NonNull TextView tvCurrentHostIncome, @NonNull NumTextView tvHostIncome,
      @NonNull NumTextView tvHostIncomeCumulative, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.btnWithdraw = btnWithdraw;
    this.ivType = ivType;
    this.tvCurrentHostIncome = tvCurrentHostIncome;
    this.tvHostIncome = tvHostIncome;
    this.tvHostIncomeCumulative = tvHostIncomeCumulative;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHostIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result is a detached tree whose root
    // carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHostIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; the next lines attach it only when
    // attachToParent is true, and either way the same root reaches bind.
    View root = inflater.inflate(R.layout.header_host_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHostIncomeBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in field order, ending with tv_number. For example, if only tv_number is
    // missing, all six earlier lookups run and succeed, and the exception names tv_number.
    missingId: {
      id = R.id.btn_exchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_current_host_income;
      TextView tvCurrentHostIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentHostIncome == null) {
        break missingId;
      }

      id = R.id.tv_host_income;
      NumTextView tvHostIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvHostIncome == null) {
        break missingId;
      }

      id = R.id.tv_host_income_cumulative;
      NumTextView tvHostIncomeCumulative = ViewBindings.findChildViewById(rootView, id);
      if (tvHostIncomeCumulative == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose top element is any other type fails here
      // with ClassCastException.
      return new HeaderHostIncomeBinding((LinearLayout) rootView, btnExchange, btnWithdraw, ivType,
          tvCurrentHostIncome, tvHostIncome, tvHostIncomeCumulative, tvNumber);
    }
    // The failure is thrown as a NullPointerException that carries the resource name, so it
    // surfaces at bind time instead of at a later null dereference of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
