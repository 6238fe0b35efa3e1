/*
 * Holds typed references to the views of the activity_my_scripts layout, whose root is a
 * LinearLayout. Callers get an instance from inflate, which builds the view tree and passes it to
 * bind, or from bind on a tree that is already inflated. bind looks up each required id in a fixed
 * order. It passes the found views to the private constructor, or throws on the first id it cannot
 * find. Every reference is final and set once, so the binding keeps pointing at the views it was
 * built from even if the tree changes later.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belvetra.lib.view.CustomTabView;
import com.belvetra.mike.R;

public final class ActivityMyScriptsBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it already typed as
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final CustomTabView ctvTab;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final LinearLayout llOverUser;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llScriptArchive;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvNumScript;

  @NonNull
  public final TextView tvOverUserCount;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private ActivityMyScriptsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnJoin,
      @NonNull CustomTabView ctvTab, @NonNull LinearLayout llOp, @NonNull LinearLayout llOverUser,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llScriptArchive,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvNumScript,
      @NonNull TextView tvOverUserCount, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ctvTab = ctvTab;
    this.llOp = llOp;
    this.llOverUser = llOverUser;
    this.llRoot = llRoot;
    this.llScriptArchive = llScriptArchive;
    this.toolbar = toolbar;
    this.tvNumScript = tvNumScript;
    this.tvOverUserCount = tvOverUserCount;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyScriptsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the
    // layout_ attributes on the layout's root take effect only once the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyScriptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters; attaching is
    // done separately below so that the returned root is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_my_scripts, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyScriptsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each step sets id before its search, so at a break id still names the view that was absent;
    // if btn_join is found but ctv_tab is not, id is R.id.ctv_tab and ll_op and every later id are
    // never searched.
    missingId: {
      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.ctv_tab;
      CustomTabView ctvTab = ViewBindings.findChildViewById(rootView, id);
      if (ctvTab == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout llOp = ViewBindings.findChildViewById(rootView, id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.ll_over_user;
      LinearLayout llOverUser = ViewBindings.findChildViewById(rootView, id);
      if (llOverUser == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_script_archive;
      LinearLayout llScriptArchive = ViewBindings.findChildViewById(rootView, id);
      if (llScriptArchive == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_num_script;
      TextView tvNumScript = ViewBindings.findChildViewById(rootView, id);
      if (tvNumScript == null) {
        break missingId;
      }

      id = R.id.tv_over_user_count;
      TextView tvOverUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverUserCount == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout; any other root type fails
      // here with a ClassCastException, after every lookup has already passed.
      return new ActivityMyScriptsBinding((LinearLayout) rootView, btnJoin, ctvTab, llOp,
          llOverUser, llRoot, llScriptArchive, toolbar, tvNumScript, tvOverUserCount, vp);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like ":id/ctv_tab", which shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
