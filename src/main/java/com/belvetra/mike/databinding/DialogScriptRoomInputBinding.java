package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

/**
 * A view binding class for the layout file {@code R.layout.dialog_script_room_input}.
 * <p>
 * This class contains all the views from the {@code R.layout.dialog_script_room_input}
 * layout file. Use {@link DialogScriptRoomInputBinding
 * #inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link DialogScriptRoomInputBinding#inflate(LayoutInflater)} to instantiate
 * this class.
 *
 * @see ViewBinding
 */
public final class DialogScriptRoomInputBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout. btnSend and etContent are found below it and are never
   * null once the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etContent;

  private DialogScriptRoomInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSend, @NonNull EditText etContent) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScriptRoomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScriptRoomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with the parent's layout params; addView then attaches it only
    // on request. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_script_room_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScriptRoomInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // btn_send is checked before et_content, so when both are missing the error names btn_send.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when both children
      // were found.
      return new DialogScriptRoomInputBinding((ConstraintLayout) rootView, btnSend, etContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
