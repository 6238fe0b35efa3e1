/*
 * Binds the footer_script_comment layout, whose root is a single TextView, so tvViewMore and
 * getRoot return the same view and bind needs no id lookup.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.mike.R;

public final class FooterScriptCommentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvViewMore;

  private FooterScriptCommentBinding(@NonNull TextView rootView, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterScriptCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterScriptCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the TextView root is returned; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.footer_script_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterScriptCommentBinding bind(@NonNull View rootView) {
    // Rejects null before the cast, with rootView as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is some other view type.
    TextView tvViewMore = (TextView) rootView;

    return new FooterScriptCommentBinding((TextView) rootView, tvViewMore);
  }
}
