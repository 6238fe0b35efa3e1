/*
 * Binds the gift_select_item layout, whose LinearLayout root holds two LinearLayouts, an EditText
 * and a TextView. inflate creates the layout, and bind resolves those four children by ID into
 * final fields. A binding is built only when every child is found, so no field is null once
 * construction succeeds.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class GiftSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout liBtn;

  @NonNull
  public final LinearLayout liEdit;

  /**
   * Typed as EditText although its name starts with tv; the layout element with ID tv_count_item
   * must be an EditText or a subclass.
   */
  @NonNull
  public final EditText tvCountItem;

  @NonNull
  public final TextView tvGiveSomeone;

  private GiftSelectItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liBtn,
      @NonNull LinearLayout liEdit, @NonNull EditText tvCountItem,
      @NonNull TextView tvGiveSomeone) {
    this.rootView = rootView;
    this.liBtn = liBtn;
    this.liEdit = liEdit;
    this.tvCountItem = tvCountItem;
    this.tvGiveSomeone = tvGiveSomeone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params for the root, so any layout_ width
    // and height set on it are not applied until some container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_select_item, parent, false);
    // Adding the view after inflation, rather than through the inflater, keeps a single path into
    // bind for both the attached and the unattached case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order li_btn, li_edit, tv_count_item, tv_give_someone. If li_edit is
    // absent, id is still R.id.li_edit when the break lands, so the exception names li_edit and
    // tv_count_item is never searched.
    missingId: {
      id = R.id.li_btn;
      LinearLayout liBtn = ViewBindings.findChildViewById(rootView, id);
      if (liBtn == null) {
        break missingId;
      }

      id = R.id.li_edit;
      LinearLayout liEdit = ViewBindings.findChildViewById(rootView, id);
      if (liEdit == null) {
        break missingId;
      }

      id = R.id.tv_count_item;
      EditText tvCountItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCountItem == null) {
        break missingId;
      }

      id = R.id.tv_give_someone;
      TextView tvGiveSomeone = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveSomeone == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; liBtn and liEdit share a
      // type, so swapping them would still compile but wire the wrong view.
      return new GiftSelectItemBinding((LinearLayout) rootView, liBtn, liEdit, tvCountItem,
          tvGiveSomeone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
