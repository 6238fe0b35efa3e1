/*
 * Binds activity_teenager_pass, a LinearLayout root holding a LoginCodeEditText and a title
 * TextView. The two inflate overloads funnel into bind, which finds both children by id and throws
 * a NullPointerException naming the first one absent. An instance therefore exists only when the
 * layout contains both views.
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

import com.belvetra.lib.view.LoginCodeEditText;
import com.belvetra.mike.R;

public final class ActivityTeenagerPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginCodeEditText etCode;

  @NonNull
  public final TextView tvTitle;

  private ActivityTeenagerPassBinding(@NonNull LinearLayout rootView,
      @NonNull LoginCodeEditText etCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for LayoutParams. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teenager_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // etCode is checked before tv_title, so when both are absent the message names etCode.
    missingId: {
      id = R.id.etCode;
      LoginCodeEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityTeenagerPassBinding((LinearLayout) rootView, etCode, tvTitle);
    }
    // getResourceName gives the full resource name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
