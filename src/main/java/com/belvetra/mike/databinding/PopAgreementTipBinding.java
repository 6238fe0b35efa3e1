/*
 * Binds the agreement tip layout, a RelativeLayout with no child views looked up by ID, so the
 * binding holds only its root. The inflate overloads build pop_agreement_tip and pass it to bind.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetra.mike.R;

/**
 * 协议
 */
public final class PopAgreementTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PopAgreementTipBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAgreementTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAgreementTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_agreement_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAgreementTipBinding bind(@NonNull View rootView) {
    // Null input throws NullPointerException with the message rootView; a non-null view that is
    // not a RelativeLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopAgreementTipBinding((RelativeLayout) rootView);
  }
}
