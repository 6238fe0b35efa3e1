/*
 * Binds the item_horse_lamp_recicver layout: inflate builds a LinearLayout whose ImageView and
 * TextView children bind looks up by id before building the binding. bind returns only when both
 * children exist; otherwise it throws, naming the first absent id.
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

public final class ItemHorseLampRecicverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRecicverIcon;

  @NonNull
  public final TextView tvRecicverName;

  /**
   * Called only from bind, after both lookups succeeded, so neither public field is null.
   */
  private ItemHorseLampRecicverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRecicverIcon, @NonNull TextView tvRecicverName) {
    this.rootView = rootView;
    this.imgRecicverIcon = imgRecicverIcon;
    this.tvRecicverName = tvRecicverName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorseLampRecicverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorseLampRecicverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the LinearLayout root that bind
    // expects. addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_horse_lamp_recicver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorseLampRecicverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Looked up first: when both children are absent, the message names img_recicver_icon, not
      // tv_recicver_name.
      id = R.id.img_recicver_icon;
      ImageView imgRecicverIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRecicverIcon == null) {
        break missingId;
      }

      id = R.id.tv_recicver_name;
      TextView tvRecicverName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecicverName == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a non-LinearLayout root with both children
      // still fails here with ClassCastException.
      return new ItemHorseLampRecicverBinding((LinearLayout) rootView, imgRecicverIcon,
          tvRecicverName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
