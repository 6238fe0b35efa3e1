/*
 * Holds typed references to the views of the dialog_script_collect_user layout, so callers can
 * reach them without their own findViewById calls. Both inflate overloads build the view tree from
 * the layout resource and hand its root to bind. bind looks up each of the eight required children
 * under that root. It then either builds the binding or throws, naming the first id it could not
 * find. All fields are final and set once by the private constructor, so an instance always refers
 * to one fixed view tree.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvetra.lib.view.EmptyView;
import com.belvetra.mike.R;

/**
 * A view binding class for the layout file {@code R.layout.dialog_script_collect_user}.
 * <p>
 * This class contains all the views from the {@code R.layout.dialog_script_collect_user}
 * layout file. Use {@link DialogScriptCollectUserBinding
 * #inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link DialogScriptCollectUserBinding#inflate(LayoutInflater)} to instantiate
 * this class.
 *
 * @see ViewBinding
 */
public final class DialogScriptCollectUserBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts it to LinearLayout, so binding a
   * tree whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView evEmpty;

  /**
   * A child LinearLayout found by searching under the root, so it is a different view from
   * rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWantPlay;

  private DialogScriptCollectUserBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView evEmpty, @NonNull LinearLayout llRoot, @NonNull RecyclerView rvUser,
      @NonNull SmartRefreshLayout srl, @NonNull View topView, @NonNull TextView tvClose,
      @NonNull TextView tvTitle, @NonNull TextView tvWantPlay) {
    this.rootView = rootView;
    this.evEmpty = evEmpty;
    this.llRoot = llRoot;
    this.rvUser = rvUser;
    this.srl = srl;
    this.topView = topView;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.tvWantPlay = tvWantPlay;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static DialogScriptCollectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScriptCollectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to it, while false stops it
    // from attaching here. Attaching happens below, and only when asked, so the root is never
    // added twice.
    View root = inflater.inflate(R.layout.dialog_script_collect_user, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScriptCollectUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id before searching, so after any break id names the view that failed. For
    // example, if ev_empty and ll_root are found but rv_user is not, id holds R.id.rv_user and no
    // later lookup runs.
    missingId: {
      id = R.id.ev_empty;
      EmptyView evEmpty = ViewBindings.findChildViewById(rootView, id);
      if (evEmpty == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_want_play;
      TextView tvWantPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvWantPlay == null) {
        break missingId;
      }

      return new DialogScriptCollectUserBinding((LinearLayout) rootView, evEmpty, llRoot, rvUser,
          srl, topView, tvClose, tvTitle, tvWantPlay);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
