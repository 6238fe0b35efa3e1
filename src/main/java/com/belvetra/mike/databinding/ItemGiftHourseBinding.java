/*
 * Connects the item_gift_hourse layout, a LinearLayout root with two required text views. The root
 * also serves as liGiftHorseLayout, so bind casts it once and then looks up tv_gift_count followed
 * by tv_gift_name. It either returns the holder or throws, naming the first view that is absent.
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

public final class ItemGiftHourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; both come from casting the view passed to bind.
   */
  @NonNull
  public final LinearLayout liGiftHorseLayout;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftName;

  private ItemGiftHourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout liGiftHorseLayout, @NonNull TextView tvGiftCount,
      @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.liGiftHorseLayout = liGiftHorseLayout;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftHourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftHourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root instead of the parent, which is what bind casts and
    // searches.
    View root = inflater.inflate(R.layout.item_gift_hourse, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftHourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast instead of looked up, since the child search does not match the root itself; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout liGiftHorseLayout = (LinearLayout) rootView;

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      return new ItemGiftHourseBinding((LinearLayout) rootView, liGiftHorseLayout, tvGiftCount,
          tvGiftName);
    }
    // If tv_gift_count is absent, id still holds it at the break, so the message names
    // tv_gift_count even when tv_gift_name is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
