/*
 * Binds the recycler_normal_view layout, whose only view is a RecyclerView root. inflate creates
 * it, attaches it to parent if asked, and passes it to bind. bind rejects null, casts the root and
 * reuses it for recyclerNormalView, so getRoot() and that field are the same object.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvetra.mike.R;

public final class RecyclerNormalViewBinding implements ViewBinding {
  @NonNull private final RecyclerView rootView;

  @NonNull public final RecyclerView recyclerNormalView;

  private RecyclerNormalViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerNormalView) {
    this.rootView = rootView;
    this.recyclerNormalView = recyclerNormalView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerNormalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.recycler_normal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNormalViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView recyclerNormalView = (RecyclerView) rootView;

    return new RecyclerNormalViewBinding((RecyclerView) rootView, recyclerNormalView);
  }
}
