/*
 * Binds the dialog_teenager_remind layout, a RelativeLayout root, to a Button, two LinearLayouts
 * and a TextView. Both inflate overloads hand the inflated root to bind, which resolves the four
 * IDs in order and either returns the binding or throws for the first one missing.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogTeenagerRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKnow;

  @NonNull
  public final LinearLayout llOpenTeenager;

  /**
   * Looked up by the ll_root ID below the root, so it is a child container and not the
   * RelativeLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle;

  private DialogTeenagerRemindBinding(@NonNull RelativeLayout rootView, @NonNull Button btnKnow,
      @NonNull LinearLayout llOpenTeenager, @NonNull LinearLayout llRoot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.llOpenTeenager = llOpenTeenager;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagerRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagerRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned view is the layout root. Attachment, when
    // asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_teenager_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagerRemindBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path reports the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_know;
      Button btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.ll_open_teenager;
      LinearLayout llOpenTeenager = ViewBindings.findChildViewById(rootView, id);
      if (llOpenTeenager == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after all four lookups pass.
      return new DialogTeenagerRemindBinding((RelativeLayout) rootView, btnKnow, llOpenTeenager,
          llRoot, tvTitle);
    }
    // Example: with ll_open_teenager missing, btn_know is found, id is left at
    // R.id.ll_open_teenager, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
