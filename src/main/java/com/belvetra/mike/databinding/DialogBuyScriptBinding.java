/*
 * Holds typed references to the eleven child views of the dialog_buy_script layout, all under a
 * RelativeLayout root: two ImageViews, six TextViews, two NumTextViews and a LinearLayout. Callers
 * create it through inflate, which inflates the layout and forwards the root to bind, or call bind
 * on a view inflated elsewhere from that layout. bind looks up the children one at a time in field
 * order and builds the binding only when none is missing. The fields never change after
 * construction.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;

public final class DialogBuyScriptBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCover1;

    @NonNull
    public final TextView layoutAlreadyHaveNormal;

    @NonNull
    public final ImageView layoutClose;

    @NonNull
    public final TextView layoutNormalBuy;

    @NonNull
    public final TextView layoutNormalBuyReplace;

    @NonNull
    public final LinearLayout layoutNormalScript;

    @NonNull
    public final TextView tvMoneyWarning;

    @NonNull
    public final TextView tvMyMoney;

    @NonNull
    public final NumTextView tvNormalOriginPrice;

    @NonNull
    public final NumTextView tvNormalSellPrice;

    @NonNull
    public final TextView tvScName;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private DialogBuyScriptBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover1,
            @NonNull TextView layoutAlreadyHaveNormal, @NonNull ImageView layoutClose,
            @NonNull TextView layoutNormalBuy, @NonNull TextView layoutNormalBuyReplace,
            @NonNull LinearLayout layoutNormalScript, @NonNull TextView tvMoneyWarning,
            @NonNull TextView tvMyMoney, @NonNull NumTextView tvNormalOriginPrice,
            @NonNull NumTextView tvNormalSellPrice, @NonNull TextView tvScName) {
        this.rootView = rootView;
        this.ivCover1 = ivCover1;
        this.layoutAlreadyHaveNormal = layoutAlreadyHaveNormal;
        this.layoutClose = layoutClose;
        this.layoutNormalBuy = layoutNormalBuy;
        this.layoutNormalBuyReplace = layoutNormalBuyReplace;
        this.layoutNormalScript = layoutNormalScript;
        this.tvMoneyWarning = tvMoneyWarning;
        this.tvMyMoney = tvMyMoney;
        this.tvNormalOriginPrice = tvNormalOriginPrice;
        this.tvNormalSellPrice = tvNormalSellPrice;
        this.tvScName = tvScName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This overload is the same as inflate with no parent: the root stays detached, and layout
     * attributes on it that depend on a parent are not applied.
     */
    @NonNull
    public static DialogBuyScriptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent only to build fitting layout params. The root is attached
     * separately when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static DialogBuyScriptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_buy_script, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyScriptBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The eleven lookups run in sequence, and the first absent id ends the search. For
        // example, if tv_my_money is missing, the break leaves id at R.id.tv_my_money, the two
        // price views and tv_sc_name are not searched, and the exception message carries that
        // resource name.
        missingId: {
            id = R.id.iv_cover1;
            ImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
            if (ivCover1 == null) {
                break missingId;
            }

            id = R.id.layout_already_have_normal;
            // findChildViewById is generic, so the cast to TextView happens at this assignment; a
            // view of another class under this id throws ClassCastException here instead of the
            // missing-view error.
            TextView layoutAlreadyHaveNormal = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlreadyHaveNormal == null) {
                break missingId;
            }

            id = R.id.layout_close;
            ImageView layoutClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutClose == null) {
                break missingId;
            }

            id = R.id.layout_normal_buy;
            TextView layoutNormalBuy = ViewBindings.findChildViewById(rootView, id);
            if (layoutNormalBuy == null) {
                break missingId;
            }

            id = R.id.layout_normal_buy_replace;
            TextView layoutNormalBuyReplace = ViewBindings.findChildViewById(rootView, id);
            if (layoutNormalBuyReplace == null) {
                break missingId;
            }

            id = R.id.layout_normal_script;
            LinearLayout layoutNormalScript = ViewBindings.findChildViewById(rootView, id);
            if (layoutNormalScript == null) {
                break missingId;
            }

            id = R.id.tv_money_warning;
            TextView tvMoneyWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyWarning == null) {
                break missingId;
            }

            id = R.id.tv_my_money;
            TextView tvMyMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMyMoney == null) {
                break missingId;
            }

            id = R.id.tv_normal_origin_price;
            NumTextView tvNormalOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_normal_sell_price;
            NumTextView tvNormalSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalSellPrice == null) {
                break missingId;
            }

            id = R.id.tv_sc_name;
            TextView tvScName = ViewBindings.findChildViewById(rootView, id);
            if (tvScName == null) {
                break missingId;
            }

            // This line is reached only when all eleven locals are non-null. The cast to
            // RelativeLayout is the one check whose failure is not reported through the missing-id
            // message.
            return new DialogBuyScriptBinding((RelativeLayout) rootView, ivCover1,
                    layoutAlreadyHaveNormal, layoutClose, layoutNormalBuy, layoutNormalBuyReplace,
                    layoutNormalScript, tvMoneyWarning, tvMyMoney, tvNormalOriginPrice,
                    tvNormalSellPrice, tvScName);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and it
        // runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
