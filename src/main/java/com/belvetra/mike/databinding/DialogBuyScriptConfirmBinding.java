/*
 * Binds the dialog_buy_script_confirm layout: a RelativeLayout root with a Button, an ImageView,
 * four TextViews and two NumTextViews. inflate produces the view tree and passes its root to bind.
 * bind finds each child by id in field order and builds the binding only if all eight exist;
 * otherwise it throws with the first missing id's resource name. Several ids, such as iv_cover1
 * and tv_money_warning, are also bound by DialogBuyScriptBinding, so each layout must define them
 * for its own binding to succeed.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;

public final class DialogBuyScriptConfirmBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final ImageView ivCover1;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvMoneyWarning;

    @NonNull
    public final NumTextView tvNormalOriginPrice;

    @NonNull
    public final NumTextView tvNormalSellPrice;

    @NonNull
    public final TextView tvScriptName;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private; bind is its only caller and passes views it has already checked
     * for null.
     */
    private DialogBuyScriptConfirmBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
            @NonNull ImageView ivCover1, @NonNull TextView tvMoney,
            @NonNull TextView tvMoneyWarning, @NonNull NumTextView tvNormalOriginPrice,
            @NonNull NumTextView tvNormalSellPrice, @NonNull TextView tvScriptName,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.ivCover1 = ivCover1;
        this.tvMoney = tvMoney;
        this.tvMoneyWarning = tvMoneyWarning;
        this.tvNormalOriginPrice = tvNormalOriginPrice;
        this.tvNormalSellPrice = tvNormalSellPrice;
        this.tvScriptName = tvScriptName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given parent-derived layout params.
     */
    @NonNull
    public static DialogBuyScriptConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent only shapes the root's layout params at inflation; attaching happens in the next step
     * and needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static DialogBuyScriptConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_buy_script_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBuyScriptConfirmBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // btn_sure is searched first. If it alone is missing, id is R.id.btn_sure at the break,
        // none of the other seven lookups run, and the message names btn_sure.
        missingId: {
            id = R.id.btn_sure;
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.iv_cover1;
            ImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
            if (ivCover1 == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_money_warning;
            TextView tvMoneyWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyWarning == null) {
                break missingId;
            }

            id = R.id.tv_normal_origin_price;
            // The generic lookup casts to NumTextView at this assignment, so a plain TextView with
            // this id throws ClassCastException instead of the missing-view error.
            NumTextView tvNormalOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_normal_sell_price;
            NumTextView tvNormalSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalSellPrice == null) {
                break missingId;
            }

            id = R.id.tv_script_name;
            TextView tvScriptName = ViewBindings.findChildViewById(rootView, id);
            if (tvScriptName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogBuyScriptConfirmBinding((RelativeLayout) rootView, btnSure, ivCover1,
                    tvMoney, tvMoneyWarning, tvNormalOriginPrice, tvNormalSellPrice, tvScriptName,
                    tvTitle);
        }
        // This runs only on failure; id at this point is the id of whichever lookup broke out of
        // the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
