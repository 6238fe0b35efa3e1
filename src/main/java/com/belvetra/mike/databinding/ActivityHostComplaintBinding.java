/*
 * Binds the host-complaint layout: the inflate overloads build it and hand its root to bind, which
 * requires a list view and a refresh layout and throws naming the first one missing.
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

public final class ActivityHostComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listComplaint;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Only bind calls this, after both lookups returned non-null.
   */
  private ActivityHostComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listComplaint, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.listComplaint = listComplaint;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds by hand so bind gets the layout root; attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_host_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so a break leaves it naming the absent view.
      id = R.id.list_complaint;
      RecyclerView listComplaint = ViewBindings.findChildViewById(rootView, id);
      if (listComplaint == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityHostComplaintBinding((LinearLayout) rootView, listComplaint, srl);
    }
    // A break turns the stored id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
