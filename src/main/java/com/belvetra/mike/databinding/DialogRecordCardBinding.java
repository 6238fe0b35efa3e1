/*
 * Binds the dialog_record_card layout: its RelativeLayout root, exposed both through getRoot and
 * as rlRoot, and a RecyclerView rv. Only rv is looked up, so the layout needs just that id beneath
 * the root for bind to succeed.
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

import com.belvetra.mike.R;

public final class DialogRecordCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through rlRoot affect the view returned
   * by getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rv;

  private DialogRecordCardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_record_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordCardBinding bind(@NonNull View rootView) {
    // The root itself serves as rlRoot; only rv has to be looked up.
    int id;
    missingId: {
      // This cast runs before rv is looked up, so a root that is not a RelativeLayout throws
      // ClassCastException even when rv exists.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DialogRecordCardBinding((RelativeLayout) rootView, rlRoot, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is only ever assigned R.id.rv, so this message always names rv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
