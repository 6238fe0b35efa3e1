/*
 * Binds the item_user_hug_role row, a LinearLayout root holding an avatar view, an online
 * RelativeLayout and five TextViews for role, name, score, sort and subtitle. inflate hands the
 * new row to bind. bind checks the seven children in a fixed order and builds the binding only
 * when all of them are found; otherwise it throws a NullPointerException naming the first id
 * missing. The root is stored twice: privately as root for getRoot, and publicly as rootView.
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

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.UserAviAviatorView;

public final class ItemUserHugRoleBinding implements ViewBinding {
  /**
   * getRoot returns this field. It holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final UserAviAviatorView ivAvatar;

  @NonNull
  public final RelativeLayout rlUserinfoOnline;

  /**
   * Despite its name this is not a child view: bind passes the root itself here, cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvHugRole;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSubtitle;

  private ItemUserHugRoleBinding(@NonNull LinearLayout root,
      @NonNull UserAviAviatorView ivAvatar, @NonNull RelativeLayout rlUserinfoOnline,
      @NonNull LinearLayout rootView, @NonNull TextView tvHugRole, @NonNull TextView tvName,
      @NonNull TextView tvScore, @NonNull TextView tvSort, @NonNull TextView tvSubtitle) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.rlUserinfoOnline = rlUserinfoOnline;
    this.rootView = rootView;
    this.tvHugRole = tvHugRole;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvSort = tvSort;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUserHugRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHugRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step. The explicit attach below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_hug_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHugRoleBinding bind(@NonNull View rootView) {
    int id;
    // Seven children are looked up in turn. The first null jumps past the return with id naming
    // that child; for example, a missing tv_score leaves id as R.id.tv_score.
    missingId: {
      id = R.id.iv_avatar;
      UserAviAviatorView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_userinfo_online;
      RelativeLayout rlUserinfoOnline = ViewBindings.findChildViewById(rootView, id);
      if (rlUserinfoOnline == null) {
        break missingId;
      }

      // The cast comes after the avatar and online-layout lookups. So if the avatar is missing,
      // that is reported first, before a root of the wrong type would cause a ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_hug_role;
      TextView tvHugRole = ViewBindings.findChildViewById(rootView, id);
      if (tvHugRole == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root appears twice in this call: first as the private root field, and again through
      // the local root as the public rootView field.
      return new ItemUserHugRoleBinding((LinearLayout) rootView, ivAvatar, rlUserinfoOnline, root,
          tvHugRole, tvName, tvScore, tvSort, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
