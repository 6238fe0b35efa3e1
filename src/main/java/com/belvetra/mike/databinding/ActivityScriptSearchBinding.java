/*
 * Holds typed references to the CustomSearchView, EmptyView and RecyclerView of the
 * activity_script_search layout, whose root is a RelativeLayout. Both inflate overloads end in
 * bind, which searches the three children in order and throws for the first one missing instead of
 * returning a partly filled holder.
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

import com.belvetra.lib.view.CustomSearchView;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.mike.R;

public final class ActivityScriptSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomSearchView cs;

  @NonNull
  public final EmptyView etv;

  @NonNull
  public final RecyclerView rv;

  /**
   * Called only by bind, once each view has been found.
   */
  private ActivityScriptSearchBinding(@NonNull RelativeLayout rootView, @NonNull CustomSearchView cs,
      @NonNull EmptyView etv, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.cs = cs;
    this.etv = etv;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here for layout parameters only; the addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_script_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each search, the thrown message names the first missing view,
    // for example etv when cs is present and etv is not.
    missingId: {
      id = R.id.cs;
      CustomSearchView cs = ViewBindings.findChildViewById(rootView, id);
      if (cs == null) {
        break missingId;
      }

      id = R.id.etv;
      EmptyView etv = ViewBindings.findChildViewById(rootView, id);
      if (etv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new ActivityScriptSearchBinding((RelativeLayout) rootView, cs, etv, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
