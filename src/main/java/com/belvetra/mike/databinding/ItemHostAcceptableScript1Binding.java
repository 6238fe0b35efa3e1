/*
 * Binds the item_host_acceptable_script_1 layout, a LinearLayout root with one ImageView and two
 * TextViews found by id. inflate feeds the new view tree to bind, which builds the binding only if
 * all three children exist and otherwise throws, naming the first absent one.
 * ItemHostAcceptableScriptBinding looks up the same three ids with the same types and differs only
 * in the layout it inflates.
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

public final class ItemHostAcceptableScript1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScriptOver;

  @NonNull
  public final TextView tvHostNumber;

  @NonNull
  public final TextView tvScriptName;

  /**
   * Only bind calls this, once every lookup has produced a view.
   */
  private ItemHostAcceptableScript1Binding(@NonNull LinearLayout rootView,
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
  public static ItemHostAcceptableScript1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostAcceptableScript1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attaching is deferred, so bind receives the LinearLayout
    // root. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_host_acceptable_script_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostAcceptableScript1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order is iv_script_over, tv_host_number, tv_script_name. If the last two are both
      // absent, id stops at R.id.tv_host_number.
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

      return new ItemHostAcceptableScript1Binding((LinearLayout) rootView, ivScriptOver,
          tvHostNumber, tvScriptName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
