/*
 * Binds the fragment_message_followed layout. bind finds five required children below the root: a
 * CustomSwitchTabView, an EmptyView, a RecyclerView, a SmartRefreshLayout and a TextView. It
 * stores them with the FrameLayout root in final fields. inflate is the usual entry point and
 * calls bind itself, while bind alone suits a view that is already inflated.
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

public final class FragmentMessageFollowedBinding implements ViewBinding {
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

  private FragmentMessageFollowedBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMessageFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always the layout root;
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_message_followed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageFollowedBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on break, it still names the view just searched
      // for.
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

      // Every child was found; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new FragmentMessageFollowedBinding((FrameLayout) rootView, cstvStatus, evEmpty, rvGroup,
          srl, tvFriendCount);
    }
    // Example: if only tv_friend_count is absent, four lookups succeed and id holds
    // R.id.tv_friend_count. getResourceName turns it into a name of the form
    // package:id/tv_friend_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
