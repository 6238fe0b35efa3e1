/*
 * Binds the activity_room_center layout, whose root is a LinearLayout: a tab view, back and search
 * images, a bottom panel, four FrameLayout entries and a pager. Unlike the other pager bindings
 * here, vp is an androidx ViewPager and not a ViewPager2, so callers drive it through that older
 * class's adapter API. inflate builds the tree and calls bind. bind looks up each id in a fixed
 * order, returning a complete binding or throwing with the name of the first id not found.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvetra.lib.view.CustomTabView;
import com.belvetra.mike.R;

public final class ActivityRoomCenterBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabView ctv;

  @NonNull
  public final ImageView layoutBack;

  @NonNull
  public final LinearLayout layoutBottomPannel;

  @NonNull
  public final FrameLayout layoutCreateRoom;

  @NonNull
  public final FrameLayout layoutCreateRoomResverse;

  @NonNull
  public final FrameLayout layoutFastJoin;

  @NonNull
  public final FrameLayout layoutOpenWechat;

  @NonNull
  public final ImageView layoutSearch;

  /**
   * Declared as androidx.viewpager.widget.ViewPager, so code that expects a ViewPager2 from this
   * binding will not compile against it.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Called only by bind after all lookups pass, so no argument is null.
   */
  private ActivityRoomCenterBinding(@NonNull LinearLayout rootView, @NonNull CustomTabView ctv,
      @NonNull ImageView layoutBack, @NonNull LinearLayout layoutBottomPannel,
      @NonNull FrameLayout layoutCreateRoom, @NonNull FrameLayout layoutCreateRoomResverse,
      @NonNull FrameLayout layoutFastJoin, @NonNull FrameLayout layoutOpenWechat,
      @NonNull ImageView layoutSearch, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ctv = ctv;
    this.layoutBack = layoutBack;
    this.layoutBottomPannel = layoutBottomPannel;
    this.layoutCreateRoom = layoutCreateRoom;
    this.layoutCreateRoomResverse = layoutCreateRoomResverse;
    this.layoutFastJoin = layoutFastJoin;
    this.layoutOpenWechat = layoutOpenWechat;
    this.layoutSearch = layoutSearch;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container builds layout parameters for the root at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout parameters and the returned root
    // is this layout's own root.
    View root = inflater.inflate(R.layout.activity_room_center, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The order is ctv, layout_back, layout_bottom_pannel, layout_create_room,
    // layout_create_room_resverse, layout_fast_join, layout_open_wechat, layout_search, vp; if the
    // first three are found and layout_create_room is not, id is R.id.layout_create_room and the
    // remaining five are never searched.
    missingId: {
      id = R.id.ctv;
      CustomTabView ctv = ViewBindings.findChildViewById(rootView, id);
      if (ctv == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ImageView layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom_pannel;
      LinearLayout layoutBottomPannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPannel == null) {
        break missingId;
      }

      id = R.id.layout_create_room;
      FrameLayout layoutCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateRoom == null) {
        break missingId;
      }

      id = R.id.layout_create_room_resverse;
      FrameLayout layoutCreateRoomResverse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateRoomResverse == null) {
        break missingId;
      }

      id = R.id.layout_fast_join;
      FrameLayout layoutFastJoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastJoin == null) {
        break missingId;
      }

      id = R.id.layout_open_wechat;
      FrameLayout layoutOpenWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenWechat == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ImageView layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException after every
      // lookup has passed.
      return new ActivityRoomCenterBinding((LinearLayout) rootView, ctv, layoutBack,
          layoutBottomPannel, layoutCreateRoom, layoutCreateRoomResverse, layoutFastJoin,
          layoutOpenWechat, layoutSearch, vp);
    }
    // getResourceName gives the package:type/entry form of id, so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
