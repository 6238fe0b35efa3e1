/*
 * Binds a LinearLayout root inflated from R.layout.layout_tab_home_header to typed references for
 * 23 views found by id. These are nine ConstraintLayouts, six TextViews, two Spaces, an ImageView,
 * a plain View, a TextSwitcher, a Banner, a CustomIndicator and an IndexScriptBannerView. The
 * inflate overloads build the root and pass it to bind. bind resolves each id in the order the
 * fields are declared and constructs the binding only when none is missing. All fields are final
 * and assigned once in the private constructor, so one lookup pass serves every later read.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.CustomIndicator;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.IndexScriptBannerView;
import com.youth.banner.Banner;

/**
 * Created only through inflate or bind, since the constructor is private.
 */
public final class LayoutTabHomeHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its LinearLayout type is checked by the cast at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner, CustomIndicator and IndexScriptBannerView are the exact types bind assigns to. The
   * layout must put these classes, or subclasses of them, at the matching ids.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final CustomIndicator customIndicator;

  @NonNull
  public final IndexScriptBannerView isb;

  @NonNull
  public final ConstraintLayout layoutMission;

  @NonNull
  public final ConstraintLayout layoutMoreGame;

  @NonNull
  public final ConstraintLayout layoutRank;

  @NonNull
  public final ConstraintLayout layoutRoomCenter;

  @NonNull
  public final ConstraintLayout layoutRoomCenterBottom;

  @NonNull
  public final ConstraintLayout layoutScriptLibrary;

  @NonNull
  public final ConstraintLayout layoutScriptLibraryBottom;

  /**
   * Typed as ImageView rather than ConstraintLayout like the other layout-prefixed fields, so
   * container methods are not available on it.
   */
  @NonNull
  public final ImageView layoutSelectScript;

  @NonNull
  public final ConstraintLayout layoutStore;

  /**
   * Both Space fields use androidx.legacy.widget.Space. A platform android.widget.Space at these
   * ids would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Space layoutTempCenter;

  @NonNull
  public final Space layoutTempCenterBottom;

  @NonNull
  public final ConstraintLayout llFeatures;

  /**
   * Typed as plain View, so any view class at red_point is accepted.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final TextSwitcher ts;

  @NonNull
  public final TextView tvTemp1;

  @NonNull
  public final TextView tvTemp1Bottom;

  @NonNull
  public final TextView tvTemp2;

  @NonNull
  public final TextView tvTemp2Bottom;

  @NonNull
  public final TextView tvTemp3;

  @NonNull
  public final TextView tvTemp3Bottom;

  /**
   * Copies each found view into its final field without checks; bind is the only caller and passes
   * only non-null views.
   */
  private LayoutTabHomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull CustomIndicator customIndicator, @NonNull IndexScriptBannerView isb,
      @NonNull ConstraintLayout layoutMission, @NonNull ConstraintLayout layoutMoreGame,
      @NonNull ConstraintLayout layoutRank, @NonNull ConstraintLayout layoutRoomCenter,
      @NonNull ConstraintLayout layoutRoomCenterBottom,
      @NonNull ConstraintLayout layoutScriptLibrary,
      @NonNull ConstraintLayout layoutScriptLibraryBottom, @NonNull ImageView layoutSelectScript,
      @NonNull ConstraintLayout layoutStore, @NonNull Space layoutTempCenter,
      @NonNull Space layoutTempCenterBottom, @NonNull ConstraintLayout llFeatures,
      @NonNull View redPoint, @NonNull TextSwitcher ts, @NonNull TextView tvTemp1,
      @NonNull TextView tvTemp1Bottom, @NonNull TextView tvTemp2, @NonNull TextView tvTemp2Bottom,
      @NonNull TextView tvTemp3, @NonNull TextView tvTemp3Bottom) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.customIndicator = customIndicator;
    this.isb = isb;
    this.layoutMission = layoutMission;
    this.layoutMoreGame = layoutMoreGame;
    this.layoutRank = layoutRank;
    this.layoutRoomCenter = layoutRoomCenter;
    this.layoutRoomCenterBottom = layoutRoomCenterBottom;
    this.layoutScriptLibrary = layoutScriptLibrary;
    this.layoutScriptLibraryBottom = layoutScriptLibraryBottom;
    this.layoutSelectScript = layoutSelectScript;
    this.layoutStore = layoutStore;
    this.layoutTempCenter = layoutTempCenter;
    this.layoutTempCenterBottom = layoutTempCenterBottom;
    this.llFeatures = llFeatures;
    this.redPoint = redPoint;
    this.ts = ts;
    this.tvTemp1 = tvTemp1;
    this.tvTemp1Bottom = tvTemp1Bottom;
    this.tvTemp2 = tvTemp2;
    this.tvTemp2Bottom = tvTemp2Bottom;
    this.tvTemp3 = tvTemp3;
    this.tvTemp3Bottom = tvTemp3Bottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the header's own root. Layout params are still
    // built from parent when parent is non-null.
    View root = inflater.inflate(R.layout.layout_tab_home_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabHomeHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Any null lookup breaks out of this block, which skips the constructor call and falls through
    // to the error. id always names the step that failed.
    missingId: {
      // Example: if bannerView is found but custom_indicator is not, id equals
      // R.id.custom_indicator at the break. isb and every later id are never searched.
      id = R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.custom_indicator;
      CustomIndicator customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      id = R.id.isb;
      IndexScriptBannerView isb = ViewBindings.findChildViewById(rootView, id);
      if (isb == null) {
        break missingId;
      }

      id = R.id.layout_mission;
      ConstraintLayout layoutMission = ViewBindings.findChildViewById(rootView, id);
      if (layoutMission == null) {
        break missingId;
      }

      id = R.id.layout_more_game;
      ConstraintLayout layoutMoreGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreGame == null) {
        break missingId;
      }

      id = R.id.layout_rank;
      ConstraintLayout layoutRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.layout_room_center;
      ConstraintLayout layoutRoomCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomCenter == null) {
        break missingId;
      }

      id = R.id.layout_room_center_bottom;
      ConstraintLayout layoutRoomCenterBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomCenterBottom == null) {
        break missingId;
      }

      id = R.id.layout_script_library;
      ConstraintLayout layoutScriptLibrary = ViewBindings.findChildViewById(rootView, id);
      if (layoutScriptLibrary == null) {
        break missingId;
      }

      id = R.id.layout_script_library_bottom;
      ConstraintLayout layoutScriptLibraryBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutScriptLibraryBottom == null) {
        break missingId;
      }

      id = R.id.layout_select_script;
      ImageView layoutSelectScript = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectScript == null) {
        break missingId;
      }

      id = R.id.layout_store;
      ConstraintLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      id = R.id.layout_temp_center;
      Space layoutTempCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTempCenter == null) {
        break missingId;
      }

      id = R.id.layout_temp_center_bottom;
      Space layoutTempCenterBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutTempCenterBottom == null) {
        break missingId;
      }

      id = R.id.ll_features;
      ConstraintLayout llFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llFeatures == null) {
        break missingId;
      }

      id = R.id.red_point;
      // Only a null result fails this step, since every view class matches View.
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.ts;
      TextSwitcher ts = ViewBindings.findChildViewById(rootView, id);
      if (ts == null) {
        break missingId;
      }

      id = R.id.tv_temp1;
      TextView tvTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_temp1_bottom;
      TextView tvTemp1Bottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp1Bottom == null) {
        break missingId;
      }

      id = R.id.tv_temp2;
      TextView tvTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp2 == null) {
        break missingId;
      }

      id = R.id.tv_temp2_bottom;
      TextView tvTemp2Bottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp2Bottom == null) {
        break missingId;
      }

      id = R.id.tv_temp3;
      TextView tvTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp3 == null) {
        break missingId;
      }

      id = R.id.tv_temp3_bottom;
      TextView tvTemp3Bottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp3Bottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the header root is not a LinearLayout, after all 23 lookups
      // have passed.
      return new LayoutTabHomeHeaderBinding((LinearLayout) rootView, bannerView, customIndicator,
          isb, layoutMission, layoutMoreGame, layoutRank, layoutRoomCenter, layoutRoomCenterBottom,
          layoutScriptLibrary, layoutScriptLibraryBottom, layoutSelectScript, layoutStore,
          layoutTempCenter, layoutTempCenterBottom, llFeatures, redPoint, ts, tvTemp1,
          tvTemp1Bottom, tvTemp2, tvTemp2Bottom, tvTemp3, tvTemp3Bottom);
    }
    // Resolves the failed int id to a readable resource name. The String shares the label's name,
    // which Java permits because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
