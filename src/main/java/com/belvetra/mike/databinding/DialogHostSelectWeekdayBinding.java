/*
 * Binds the dialog_host_select_weekday layout: a RelativeLayout root with back and confirm text
 * buttons, a title frame and a RecyclerView named listWeekday. Instances come only from bind,
 * reached directly or through either inflate overload, and exist only when all four children were
 * found.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogHostSelectWeekdayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RecyclerView listWeekday;

  private DialogHostSelectWeekdayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBack, @NonNull TextView btnSure, @NonNull FrameLayout flTitle,
      @NonNull RecyclerView listWeekday) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSure = btnSure;
    this.flTitle = flTitle;
    this.listWeekday = listWeekday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHostSelectWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHostSelectWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated for it, and attaching is done by
    // the addView below instead. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_host_select_weekday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so if a required child is missing the exception
    // comes after the parent has gained the view.
    return bind(root);
  }

  @NonNull
  public static DialogHostSelectWeekdayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.list_weekday;
      RecyclerView listWeekday = ViewBindings.findChildViewById(rootView, id);
      if (listWeekday == null) {
        break missingId;
      }

      return new DialogHostSelectWeekdayBinding((RelativeLayout) rootView, btnBack, btnSure,
          flTitle, listWeekday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
