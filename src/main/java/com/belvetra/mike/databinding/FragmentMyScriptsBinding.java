/*
 * Wraps the fragment_my_scripts layout so callers reach its eight views through typed final
 * fields. Both inflate overloads inflate the layout and pass its root to bind, and bind can also
 * be called on a view inflated elsewhere. bind looks up each required child by id in a fixed order
 * and builds an instance only when every lookup succeeds, so no field is ever null.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.mike.R;

public final class FragmentMyScriptsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final EmptyView evEmpty;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlWantNumView;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvNumScript;

  /**
   * Private, so bind is the only way to get an instance, and each reference passed in has already
   * been checked for null.
   */
  private FragmentMyScriptsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnJoin,
      @NonNull EmptyView evEmpty, @NonNull LinearLayout llOp, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlWantNumView, @NonNull RecyclerView rvGroup,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvNumScript) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.evEmpty = evEmpty;
    this.llOp = llOp;
    this.llRoot = llRoot;
    this.rlWantNumView = rlWantNumView;
    this.rvGroup = rvGroup;
    this.srl = srl;
    this.tvNumScript = tvNumScript;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyScriptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyScriptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach. Here parent only
    // supplies the root's layout params, and the root is added by hand below so that bind gets the
    // layout root rather than the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_scripts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyScriptsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.ev_empty;
      EmptyView evEmpty = ViewBindings.findChildViewById(rootView, id);
      if (evEmpty == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout llOp = ViewBindings.findChildViewById(rootView, id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rl_want_num_view;
      RelativeLayout rlWantNumView = ViewBindings.findChildViewById(rootView, id);
      if (rlWantNumView == null) {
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

      id = R.id.tv_num_script;
      TextView tvNumScript = ViewBindings.findChildViewById(rootView, id);
      if (tvNumScript == null) {
        break missingId;
      }

      return new FragmentMyScriptsBinding((FrameLayout) rootView, btnJoin, evEmpty, llOp, llRoot,
          rlWantNumView, rvGroup, srl, tvNumScript);
    }
    // Reached only through a break. For example, if every view exists except tv_num_script, id
    // holds R.id.tv_num_script and the message ends in id/tv_num_script. Lookups stop at the first
    // missing view, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
