/*
 * Holds typed references to the children of the activity_script_role layout under a LinearLayout
 * root: a CircleIndicator2, an inner LinearLayout, two RecyclerViews and two TextViews. The
 * inflate overloads inflate that layout and pass its root to bind, which can also be used on a
 * root obtained some other way. bind resolves the six children in a fixed order and either returns
 * the holder or throws for the first ID it cannot find.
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

import com.belvetra.mike.R;

import me.relex.circleindicator.CircleIndicator2;

public final class ActivityScriptRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator2 ci;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final RecyclerView rvRoleCount;

  @NonNull
  public final RecyclerView rvRoles;

  @NonNull
  public final TextView tvRoleDesc;

  @NonNull
  public final TextView tvRoleName;

  /**
   * Private so that instances exist only after bind has confirmed every view.
   */
  private ActivityScriptRoleBinding(@NonNull LinearLayout rootView, @NonNull CircleIndicator2 ci,
      @NonNull LinearLayout layoutDesc, @NonNull RecyclerView rvRoleCount,
      @NonNull RecyclerView rvRoles, @NonNull TextView tvRoleDesc, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.ci = ci;
    this.layoutDesc = layoutDesc;
    this.rvRoleCount = rvRoleCount;
    this.rvRoles = rvRoles;
    this.tvRoleDesc = tvRoleDesc;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout parameters but leaves attachment to
    // the addView call, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_script_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptRoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run ci, layout_desc, rv_role_count, rv_roles, tv_role_desc, tv_role_name; if both
    // rv_roles and tv_role_name are absent, only rv_roles is reported, because the first break
    // ends the search.
    missingId: {
      id = R.id.ci;
      CircleIndicator2 ci = ViewBindings.findChildViewById(rootView, id);
      if (ci == null) {
        break missingId;
      }

      id = R.id.layout_desc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.rv_role_count;
      RecyclerView rvRoleCount = ViewBindings.findChildViewById(rootView, id);
      if (rvRoleCount == null) {
        break missingId;
      }

      id = R.id.rv_roles;
      RecyclerView rvRoles = ViewBindings.findChildViewById(rootView, id);
      if (rvRoles == null) {
        break missingId;
      }

      id = R.id.tv_role_desc;
      TextView tvRoleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleDesc == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityScriptRoleBinding((LinearLayout) rootView, ci, layoutDesc, rvRoleCount,
          rvRoles, tvRoleDesc, tvRoleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
