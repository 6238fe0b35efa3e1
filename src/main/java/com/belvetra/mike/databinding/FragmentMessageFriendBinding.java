/*
 * Binds the fragment_message_friend layout. inflate creates the views and bind resolves five
 * required children by id: a CustomSwitchTabView, an EmptyView, a RecyclerView, a
 * SmartRefreshLayout and a TextView. bind pairs them with the FrameLayout root. Once built, the
 * object only hands out these references and keeps no other state.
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

public final class FragmentMessageFriendBinding implements ViewBinding {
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

  private FragmentMessageFriendBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMessageFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the call still returns the root, not parent.
    View root = inflater.inflate(R.layout.fragment_message_friend, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The first lookup; later ones run only while each earlier one found its view.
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

      // Reached only with all five views present; the FrameLayout cast throws ClassCastException
      // for any other root type.
      return new FragmentMessageFriendBinding((FrameLayout) rootView, cstvStatus, evEmpty, rvGroup,
          srl, tvFriendCount);
    }
    // Example: if cstv_status is missing, the block is left at the first check, no other id is
    // searched, and the message names cstv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
