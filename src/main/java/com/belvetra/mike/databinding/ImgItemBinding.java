/*
 * Wraps the img_item layout, which is a single ImageView. bind returns a holder whose root and
 * imgItem fields refer to the same view object.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.mike.R;

public final class ImgItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, so an image set through either field changes the one view.
   */
  @NonNull
  public final ImageView imgItem;

  private ImgItemBinding(@NonNull ImageView rootView, @NonNull ImageView imgItem) {
    this.rootView = rootView;
    this.imgItem = imgItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only shapes the layout params; the view is added to it on the next
    // lines only when attachToParent is true.
    View root = inflater.inflate(R.layout.img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgItemBinding bind(@NonNull View rootView) {
    // No findChildViewById call runs in this bind, so this check is what rejects a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the image view.
    ImageView imgItem = (ImageView) rootView;

    // Throws ClassCastException if the img_item layout's top element is not an ImageView.
    return new ImgItemBinding((ImageView) rootView, imgItem);
  }
}
