/*
 * Binds two Buttons and two TextViews of the activity_notify_attention layout, whose root is a
 * NestedScrollView. inflate builds the tree and hands it to bind. bind looks up each id in order
 * and either returns a binding with every view filled in or throws, naming the first id it could
 * not find.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class ActivityNotifyAttentionBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the layout root; getRoot returns it with that type and no
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final Button btnSettingPermisson;

  @NonNull
  public final TextView tvPhoneVersion;

  @NonNull
  public final TextView tvSettingAttention;

  private ActivityNotifyAttentionBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSetting, @NonNull Button btnSettingPermisson,
      @NonNull TextView tvPhoneVersion, @NonNull TextView tvSettingAttention) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.btnSettingPermisson = btnSettingPermisson;
    this.tvPhoneVersion = tvPhoneVersion;
    this.tvSettingAttention = tvSettingAttention;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to be applied against
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; adding to it is a separate step, so the
    // binding's root stays this layout's root.
    View root = inflater.inflate(R.layout.activity_notify_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyAttentionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The lookups run btn_setting, btn_setting_permisson, tv_phone_version, tv_setting_attention;
    // if both buttons are found but tv_phone_version is not, the error names tv_phone_version even
    // when tv_setting_attention is also absent.
    missingId: {
      id = R.id.btn_setting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_setting_permisson;
      Button btnSettingPermisson = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingPermisson == null) {
        break missingId;
      }

      id = R.id.tv_phone_version;
      TextView tvPhoneVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVersion == null) {
        break missingId;
      }

      id = R.id.tv_setting_attention;
      TextView tvSettingAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAttention == null) {
        break missingId;
      }

      // The cast needs a NestedScrollView root; a different root type throws ClassCastException
      // here.
      return new ActivityNotifyAttentionBinding((NestedScrollView) rootView, btnSetting,
          btnSettingPermisson, tvPhoneVersion, tvSettingAttention);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, so id always holds the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
