/*
 * Binds the activity_game_record_search layout: a LinearLayout root whose children
 * list_game_record, searchView and srl must all exist. inflate creates the root and delegates to
 * bind. bind resolves the three ids in that order and either constructs the binding with every
 * field non-null or throws a NullPointerException naming the first id it could not find.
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
import com.belvetra.lib.view.CustomSearchView;
import com.belvetra.mike.R;

public final class ActivityGameRecordSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listGameRecord;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Private and reached only from bind, after all three lookups have returned non-null views.
   */
  private ActivityGameRecordSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listGameRecord, @NonNull CustomSearchView searchView,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.listGameRecord = listGameRecord;
    this.searchView = searchView;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRecordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRecordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching with attachToParent true
    // and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_game_record_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRecordSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_game_record;
      RecyclerView listGameRecord = ViewBindings.findChildViewById(rootView, id);
      if (listGameRecord == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The result is cast to CustomSearchView, so a searchView id placed on a different widget
      // class raises ClassCastException instead of the missing-view error.
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      return new ActivityGameRecordSearchBinding((LinearLayout) rootView, listGameRecord,
          searchView, srl);
    }
    // Runs only after a break, with id still holding the failing lookup, for example
    // R.id.searchView when only the search view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
