/*
 * Binds the two child views of the item_recicver layout under a LinearLayout root to typed fields.
 * The inflate methods inflate the layout and pass the root to bind, and bind can also wrap a root
 * inflated elsewhere. bind looks up img_recicver_icon and then tv_recicver_name, and builds the
 * binding only when both exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.BoardWidthImageView;

public final class ItemRecicverBinding implements ViewBinding {
  /**
   * The root is returned by getRoot, and its declared type requires the layout root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under img_recicver_icon must be a BoardWidthImageView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final BoardWidthImageView imgRecicverIcon;

  @NonNull
  public final TextView tvRecicverName;

  private ItemRecicverBinding(@NonNull LinearLayout rootView,
      @NonNull BoardWidthImageView imgRecicverIcon, @NonNull TextView tvRecicverName) {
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
  public static ItemRecicverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while attachToRoot stays false gives the root the parent's layout
   * parameters. Attachment then happens only through addView when asked.
   */
  @NonNull
  public static ItemRecicverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recicver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecicverBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in this order, so when both ids are missing, the error names img_recicver_icon.
      id = R.id.img_recicver_icon;
      BoardWidthImageView imgRecicverIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRecicverIcon == null) {
        break missingId;
      }

      id = R.id.tv_recicver_name;
      TextView tvRecicverName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecicverName == null) {
        break missingId;
      }

      // This line is reached only when both views were found.
      return new ItemRecicverBinding((LinearLayout) rootView, imgRecicverIcon, tvRecicverName);
    }
    // The failing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
