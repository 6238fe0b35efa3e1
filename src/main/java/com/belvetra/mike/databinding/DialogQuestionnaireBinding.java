/*
 * Binds the dialog_questionnaire layout, whose RelativeLayout root has one required child, the
 * btnSure TextView; bind throws if it is missing.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

public final class DialogQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSure;

  private DialogQuestionnaireBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSure) {
    this.rootView = rootView;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.dialog_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionnaireBinding bind(@NonNull View rootView) {
    // Declared outside the block and set before the lookup, so the throw after the block can still
    // name the id.
    int id;
    // With a single lookup the block has one exit by break; on success the return inside it skips
    // the throw entirely.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      return new DialogQuestionnaireBinding((RelativeLayout) rootView, btnSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
