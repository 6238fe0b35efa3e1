/*
 * Binds the activity_message_group_member layout. inflate produces the tree and hands its root to
 * bind, which searches under that root for ev_empty, rv_Group and srl in order. When all three are
 * present, bind returns a binding that holds them with the LinearLayout root. The first absent one
 * ends the search and is named in the thrown exception.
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
import com.belvetra.lib.view.EmptyView;
import com.belvetra.mike.R;

public final class ActivityMessageGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView evEmpty;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final SmartRefreshLayout srl;

  private ActivityMessageGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView evEmpty, @NonNull RecyclerView rvGroup, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.evEmpty = evEmpty;
    this.rvGroup = rvGroup;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always sees the layout's own root. addView then attaches
    // it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageGroupMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so after any break it identifies the missing view.
    missingId: {
      id = R.id.ev_empty;
      EmptyView evEmpty = ViewBindings.findChildViewById(rootView, id);
      if (evEmpty == null) {
        break missingId;
      }

      // The id has a capital G (rv_Group) while the field is rvGroup. The id must match the layout
      // exactly.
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

      return new ActivityMessageGroupMemberBinding((LinearLayout) rootView, evEmpty, rvGroup, srl);
    }
    // Example: with rv_Group absent, id is R.id.rv_Group, srl is never looked up, and the message
    // names rv_Group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
