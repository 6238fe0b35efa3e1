/*
 * Binds the activity_hostable_script layout: a FrameLayout root holding the RecyclerView
 * listScript and a SmartRefreshLayout srl. The inflate overloads inflate the layout unattached,
 * add it to the parent on request and hand the root to bind. bind looks up list_script and then
 * srl, building the binding only when both are found. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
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
import com.belvetra.mike.R;

public final class ActivityHostableScriptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listScript;

  /**
   * Uses the same R.id.srl as the income screen's binding; each bind searches only its own root,
   * so the shared id does not clash.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  private ActivityHostableScriptBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listScript, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.listScript = listScript;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostableScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostableScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent; attachment
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hostable_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostableScriptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_script;
      RecyclerView listScript = ViewBindings.findChildViewById(rootView, id);
      if (listScript == null) {
        break missingId;
      }

      // Checked only after list_script was found, so if both are missing the message names
      // list_script.
      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // This root must be a FrameLayout; a root of another class passes both lookups and then
      // throws ClassCastException at this cast.
      return new ActivityHostableScriptBinding((FrameLayout) rootView, listScript, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
