/*
 * Binds the fragment_message_groups layout. bind finds four required children, an EmptyView, a
 * LinearLayout, a RecyclerView and a SmartRefreshLayout, and pairs them with the FrameLayout root.
 * inflate creates the view tree, optionally attaches it, and then calls bind, so either path ends
 * in the same lookups.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.mike.R;

public final class FragmentMessageGroupsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView evGroup;

  @NonNull
  public final LinearLayout llCreatGroup;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentMessageGroupsBinding(@NonNull FrameLayout rootView, @NonNull EmptyView evGroup,
      @NonNull LinearLayout llCreatGroup, @NonNull RecyclerView rvGroup,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.evGroup = evGroup;
    this.llCreatGroup = llCreatGroup;
    this.rvGroup = rvGroup;
    this.srl = srl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned and bound, even when it is then
    // attached below.
    View root = inflater.inflate(R.layout.fragment_message_groups, parent, false);
    // Attaching by hand needs a non-null parent; a null one throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageGroupsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Order of lookups decides which id is reported when several views are missing: the earliest
      // in this sequence wins.
      id = R.id.ev_group;
      EmptyView evGroup = ViewBindings.findChildViewById(rootView, id);
      if (evGroup == null) {
        break missingId;
      }

      id = R.id.ll_creat_group;
      LinearLayout llCreatGroup = ViewBindings.findChildViewById(rootView, id);
      if (llCreatGroup == null) {
        break missingId;
      }

      id = R.id.rv_Group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new FragmentMessageGroupsBinding((FrameLayout) rootView, evGroup, llCreatGroup, rvGroup,
          srl);
    }
    // Example: if ll_creat_group is missing, ev_group was found first, id holds
    // R.id.ll_creat_group, and its resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
