/*
 * Holds typed references to ten children of the activity_setting_user_info layout under a
 * FrameLayout root: a Button, an EditText, an inner FrameLayout, two ImageViews, a LinearLayout,
 * two RadioButtons with a RadioGroup, and a TextView. The inflate overloads inflate that layout
 * and pass its root to bind, which also accepts a root inflated elsewhere. bind finds the ten
 * children in a fixed order and either returns the holder or throws naming the first ID not found.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ActivitySettingUserInfoBinding implements ViewBinding {
  /**
   * The outer FrameLayout returned by getRoot, separate from the flHead child even though both
   * have the same type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvBirth;

  /**
   * Only bind calls this, so every field is a view that was found under the root.
   */
  private ActivitySettingUserInfoBinding(@NonNull FrameLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etName, @NonNull FrameLayout flHead, @NonNull ImageView ivBack,
      @NonNull ImageView ivHead, @NonNull LinearLayout llBirth, @NonNull RadioButton rbMan,
      @NonNull RadioButton rbWoman, @NonNull RadioGroup rgGroup, @NonNull TextView tvBirth) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etName = etName;
    this.flHead = flHead;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.llBirth = llBirth;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.rgGroup = rgGroup;
    this.tvBirth = tvBirth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; the root is attached by the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to it; if et_name is absent, the eight later
    // lookups are skipped and et_name is reported even if others are missing too.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_birth;
      LinearLayout llBirth = ViewBindings.findChildViewById(rootView, id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = R.id.rb_woman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new ActivitySettingUserInfoBinding((FrameLayout) rootView, btnSure, etName, flHead,
          ivBack, ivHead, llBirth, rbMan, rbWoman, rgGroup, tvBirth);
    }
    // The message carries the full package:type/entry resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
