/*
 * Binds the fragment_message_fans layout. inflate builds it under an optional parent, and bind
 * finds five required children: a CustomSwitchTabView, an EmptyView, a RecyclerView, a
 * SmartRefreshLayout and a TextView. bind wraps them with the FrameLayout root. The constructor is
 * private and fields are set once, so any binding built by bind holds every view.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.lib.view.CustomSwitchTabView;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.mike.R;

public final class FragmentMessageFansBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomSwitchTabView cstvStatus;

  @NonNull
  public final EmptyView evEmpty;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvFriendCount;

  private FragmentMessageFansBinding(@NonNull FrameLayout rootView,
      @NonNull CustomSwitchTabView cstvStatus, @NonNull EmptyView evEmpty,
      @NonNull RecyclerView rvGroup, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvFriendCount) {
    this.rootView = rootView;
    this.cstvStatus = cstvStatus;
    this.evEmpty = evEmpty;
    this.rvGroup = rvGroup;
    this.srl = srl;
    this.tvFriendCount = tvFriendCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; the separate addView keeps that
    // root as the bound view even when attaching.
    View root = inflater.inflate(R.layout.fragment_message_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageFansBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.cstv_status;
      CustomSwitchTabView cstvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cstvStatus == null) {
        break missingId;
      }

      id = R.id.ev_empty;
      EmptyView evEmpty = ViewBindings.findChildViewById(rootView, id);
      if (evEmpty == null) {
        break missingId;
      }

      // The resource id keeps the capital G of rv_Group; resource ids are case-sensitive.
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

      id = R.id.tv_friend_count;
      TextView tvFriendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCount == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new FragmentMessageFansBinding((FrameLayout) rootView, cstvStatus, evEmpty, rvGroup,
          srl, tvFriendCount);
    }
    // Example: if srl is absent, the first three lookups succeed and id holds R.id.srl, so the
    // exception message ends with the name of the srl id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
