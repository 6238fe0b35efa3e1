/*
 * Binds the dialog_runing_gift_view layout in the same way. The inflate methods create the tree
 * and then call bind. bind resolves seven required children into final fields under a FrameLayout
 * root, or throws NullPointerException for the first child it cannot find.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.BoardWidthImageView;

public final class DialogRuningGiftViewBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDialogGiftIcon;

  @NonNull
  public final ImageView imgDialogGotoroom;

  /**
   * Declared with the project's BoardWidthImageView type, so the layout's view with this id must
   * be of that class.
   */
  @NonNull
  public final BoardWidthImageView imgSenderImg;

  @NonNull
  public final RecyclerView recyclerRecivcerList;

  @NonNull
  public final TextView tvDialogSender;

  @NonNull
  public final TextView tvSenderGiftdesc;

  @NonNull
  public final TextView tvSenderName;

  /**
   * Only bind calls this, and only after all seven lookups returned non-null views.
   */
  private DialogRuningGiftViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgDialogGiftIcon, @NonNull ImageView imgDialogGotoroom,
      @NonNull BoardWidthImageView imgSenderImg, @NonNull RecyclerView recyclerRecivcerList,
      @NonNull TextView tvDialogSender, @NonNull TextView tvSenderGiftdesc,
      @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.imgDialogGiftIcon = imgDialogGiftIcon;
    this.imgDialogGotoroom = imgDialogGotoroom;
    this.imgSenderImg = imgSenderImg;
    this.recyclerRecivcerList = recyclerRecivcerList;
    this.tvDialogSender = tvDialogSender;
    this.tvSenderGiftdesc = tvSenderGiftdesc;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuningGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuningGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the attachment below is the only place the root
    // joins the parent.
    View root = inflater.inflate(R.layout.dialog_runing_gift_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuningGiftViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and each break leaves id naming the view that failed, which the
    // code after the block reports.
    missingId: {
      id = R.id.img_dialog_gift_icon;
      ImageView imgDialogGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogGiftIcon == null) {
        break missingId;
      }

      id = R.id.img_dialog_gotoroom;
      ImageView imgDialogGotoroom = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogGotoroom == null) {
        break missingId;
      }

      id = R.id.img_sender_img;
      // If a view with this id exists but is not a BoardWidthImageView, the inferred cast fails
      // here with ClassCastException, not with the missing-view error.
      BoardWidthImageView imgSenderImg = ViewBindings.findChildViewById(rootView, id);
      if (imgSenderImg == null) {
        break missingId;
      }

      id = R.id.recycler_recivcer_list;
      RecyclerView recyclerRecivcerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecivcerList == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sender;
      TextView tvDialogSender = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSender == null) {
        break missingId;
      }

      id = R.id.tv_sender_giftdesc;
      TextView tvSenderGiftdesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderGiftdesc == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout's root element to be a FrameLayout.
      return new DialogRuningGiftViewBinding((FrameLayout) rootView, imgDialogGiftIcon,
          imgDialogGotoroom, imgSenderImg, recyclerRecivcerList, tvDialogSender, tvSenderGiftdesc,
          tvSenderName);
    }
    // If recycler_recivcer_list is the first id not found, id still equals
    // R.id.recycler_recivcer_list here, so the message ends with that entry name, and
    // tv_dialog_sender and the ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
