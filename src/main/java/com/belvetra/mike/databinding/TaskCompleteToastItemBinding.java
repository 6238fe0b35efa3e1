/*
 * Wraps the task_complete_toast_item layout as a RelativeLayout root plus five child views: two
 * TextViews for name and description, a TextView used as a button, an ImageView and a nested
 * RelativeLayout. Both inflate overloads route into bind. bind resolves the children in a fixed
 * order and fails on the first missing one with a NullPointerException that names that id.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class TaskCompleteToastItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final ImageView ivCover;

  /**
   * A RelativeLayout found below the root under rl_bg; it is a different object from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private TaskCompleteToastItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnJoin,
      @NonNull ImageView ivCover, @NonNull RelativeLayout rlBg, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ivCover = ivCover;
    this.rlBg = rlBg;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCompleteToastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCompleteToastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually rather than by the inflater so that bind receives the layout's
    // root and not the parent. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.task_complete_toast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCompleteToastItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing. For
    // example, if btn_join and iv_cover resolve but rl_bg does not, the third check breaks and the
    // message ends in id/rl_bg.
    missingId: {
      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached with all five children non-null; a root that is not a RelativeLayout fails
      // the cast with ClassCastException.
      return new TaskCompleteToastItemBinding((RelativeLayout) rootView, btnJoin, ivCover, rlBg,
          tvDesc, tvName);
    }
    // Converts the failing numeric id into its package:type/entry name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
