package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;

/**
 * A view binding class for the layout file {@code R.layout.dialog_script_room_desc}.
 * <p>
 * This class contains all the views from the {@code R.layout.dialog_script_room_desc}
 * layout file. Use {@link DialogScriptRoomDescBinding
 * #inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link DialogScriptRoomDescBinding#inflate(LayoutInflater)} to instantiate
 * this class.
 *
 * @see ViewBinding
 */
public final class DialogScriptRoomDescBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout holding both tv_desc and tv_read below it; bind() rejects any
   * layout that lacks either one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRead;

  private DialogScriptRoomDescBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScriptRoomDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScriptRoomDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params while leaving the attaching to the addView
    // below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_script_room_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScriptRoomDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      // The cast is checked last, so a missing tv_desc or tv_read is reported before a wrong root
      // type.
      return new DialogScriptRoomDescBinding((FrameLayout) rootView, tvDesc, tvRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
