/*
 * Binds the item_host_acceptable_script layout: a LinearLayout root whose ImageView and two
 * TextViews bind finds by id in a fixed order. inflate creates the view tree and passes it to
 * bind, which either returns a binding with all three views set or throws with the resource name
 * of the first view it could not find. The ids and field types match those of
 * ItemHostAcceptableScript1Binding, so code using either binding reads the same fields.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ItemHostAcceptableScriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScriptOver;

  @NonNull
  public final TextView tvHostNumber;

  @NonNull
  public final TextView tvScriptName;

  /**
   * Private, and bind reaches it only after all three lookups returned views.
   */
  private ItemHostAcceptableScriptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScriptOver, @NonNull TextView tvHostNumber,
      @NonNull TextView tvScriptName) {
    this.rootView = rootView;
    this.ivScriptOver = ivScriptOver;
    this.tvHostNumber = tvHostNumber;
    this.tvScriptName = tvScriptName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostAcceptableScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostAcceptableScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root instead of parent.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_host_acceptable_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostAcceptableScriptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_script_over;
      ImageView ivScriptOver = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptOver == null) {
        break missingId;
      }

      id = R.id.tv_host_number;
      TextView tvHostNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHostNumber == null) {
        break missingId;
      }

      id = R.id.tv_script_name;
      TextView tvScriptName = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptName == null) {
        break missingId;
      }

      return new ItemHostAcceptableScriptBinding((LinearLayout) rootView, ivScriptOver,
          tvHostNumber, tvScriptName);
    }
    // id still holds the failing lookup, for example R.id.tv_script_name when only that view is
    // absent, and getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
