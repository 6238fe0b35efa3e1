/*
 * Binds the dialog_game_time layout: a TextView named btnSurn, a RecyclerView and a second
 * reference to the root itself. inflate creates the tree and bind resolves the two children by ID.
 * A missing child causes a NullPointerException naming it, and the binding is built only when both
 * are found.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogGameTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSurn;

  /**
   * This field holds the same RelativeLayout object as rootView, so root and getRoot() refer to
   * one view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvTime;

  private DialogGameTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSurn,
      @NonNull RelativeLayout root, @NonNull RecyclerView rvTime) {
    this.rootView = rootView;
    this.btnSurn = btnSurn;
    this.root = root;
    this.rvTime = rvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root; attaching follows
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_game_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameTimeBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_surn;
      TextView btnSurn = ViewBindings.findChildViewById(rootView, id);
      if (btnSurn == null) {
        break missingId;
      }

      // The root is taken from rootView itself rather than found by ID, so this step cannot
      // trigger the missing-view path and leaves id unchanged.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts succeed or fail together on the same
      // object.
      return new DialogGameTimeBinding((RelativeLayout) rootView, btnSurn, root, rvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
