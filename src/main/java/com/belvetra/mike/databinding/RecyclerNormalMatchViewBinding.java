/*
 * Binds the recycler_normal_match_view layout, whose root view is itself a RecyclerView with no
 * children to look up. bind checks the view for null, casts it, and stores the same object as both
 * root and recyclerNormalView, so either field reaches one list.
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

public final class RecyclerNormalMatchViewBinding implements ViewBinding {
  @NonNull private final RecyclerView rootView;

  @NonNull public final RecyclerView recyclerNormalView;

  private RecyclerNormalMatchViewBinding(@NonNull RecyclerView rootView,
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
  public static RecyclerNormalMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNormalMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_normal_match_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNormalMatchViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check keeps a null root from producing a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the RecyclerView, so it is cast rather than searched for among children.
    RecyclerView recyclerNormalView = (RecyclerView) rootView;

    return new RecyclerNormalMatchViewBinding((RecyclerView) rootView, recyclerNormalView);
  }
}
