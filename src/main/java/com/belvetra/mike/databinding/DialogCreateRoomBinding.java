/*
 * Binds the views of the create-room layout to typed final fields, so callers can reach them
 * without their own lookups. The inflate overloads inflate the layout and pass the root to bind.
 * bind fetches twenty-eight child views by id, in alphabetical order of field name, and stops at
 * the first one that is missing. Only when all are found is the root cast to FrameLayout and
 * everything passed to the private constructor. The first absent id becomes a NullPointerException
 * carrying that id's resource name, so no binding is ever built with a null field.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.LoginCodeEditText;
import com.belvetra.mike.R;

/**
 * A view binding class for the layout file dialog_create_room.xml.
 */
public final class DialogCreateRoomBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. It is kept private and exposed only through that
     * method.
     */
    private final FrameLayout rootView;

    public final Button btnCreate;

    /**
     * Typed as LoginCodeEditText from the lib package rather than a plain EditText. bind casts the
     * view found under et_pwd to that class, so the layout must use it there.
     */
    public final LoginCodeEditText etPwd;

    public final EditText etRoomTitle;

    public final ImageView ivFanchuanTip;

    public final ImageView ivHostTip;

    public final ImageView ivQingkeTip;

    /**
     * Typed as a Button. bind casts whatever is found under layout_cancel to Button, and any other
     * view class fails with ClassCastException.
     */
    public final Button layoutCancel;

    public final ImageView layoutRoleTip;

    public final LinearLayout layoutSelUserCount;

    public final LinearLayout llFanchuan;

    public final LinearLayout llHost;

    public final LinearLayout llQingke;

    public final LinearLayout llTime;

    public final RadioButton rbFanchuan;

    public final RadioButton rbFanchuanNo;

    public final RadioButton rbNeedHost;

    public final RadioButton rbNoNeedHost;

    public final RadioButton rbPublicRoom;

    public final RadioButton rbPwdRoom;

    public final RadioButton rbQingke;

    public final RadioButton rbQingkeNo;

    /**
     * The radio groups and their buttons are separate fields, each found by its own id. The
     * binding keeps no link from a button to the group that holds it.
     */
    public final RadioGroup rgFanchuanType;

    public final RadioGroup rgHostType;

    public final RadioGroup rgQingkeType;

    public final RadioGroup rgRoomType;

    public final RecyclerView rvScriptRoleCount;

    public final ScrollView sc;

    public final TextView tvChooseTime;

    /**
     * Many neighbouring parameters share a type: three ImageViews and eight RadioButtons in a row.
     * Swapping two of them, here or in the call in bind, still compiles but wires fields to the
     * wrong views, so the order must match on both sides.
     */
    private DialogCreateRoomBinding(FrameLayout rootView, Button btnCreate, LoginCodeEditText etPwd,
            EditText etRoomTitle, ImageView ivFanchuanTip, ImageView ivHostTip,
            ImageView ivQingkeTip, Button layoutCancel, ImageView layoutRoleTip,
            LinearLayout layoutSelUserCount, LinearLayout llFanchuan, LinearLayout llHost,
            LinearLayout llQingke, LinearLayout llTime, RadioButton rbFanchuan,
            RadioButton rbFanchuanNo, RadioButton rbNeedHost, RadioButton rbNoNeedHost,
            RadioButton rbPublicRoom, RadioButton rbPwdRoom, RadioButton rbQingke,
            RadioButton rbQingkeNo, RadioGroup rgFanchuanType, RadioGroup rgHostType,
            RadioGroup rgQingkeType, RadioGroup rgRoomType, RecyclerView rvScriptRoleCount,
            ScrollView sc, TextView tvChooseTime) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.etPwd = etPwd;
        this.etRoomTitle = etRoomTitle;
        this.ivFanchuanTip = ivFanchuanTip;
        this.ivHostTip = ivHostTip;
        this.ivQingkeTip = ivQingkeTip;
        this.layoutCancel = layoutCancel;
        this.layoutRoleTip = layoutRoleTip;
        this.layoutSelUserCount = layoutSelUserCount;
        this.llFanchuan = llFanchuan;
        this.llHost = llHost;
        this.llQingke = llQingke;
        this.llTime = llTime;
        this.rbFanchuan = rbFanchuan;
        this.rbFanchuanNo = rbFanchuanNo;
        this.rbNeedHost = rbNeedHost;
        this.rbNoNeedHost = rbNoNeedHost;
        this.rbPublicRoom = rbPublicRoom;
        this.rbPwdRoom = rbPwdRoom;
        this.rbQingke = rbQingke;
        this.rbQingkeNo = rbQingkeNo;
        this.rgFanchuanType = rgFanchuanType;
        this.rgHostType = rgHostType;
        this.rgQingkeType = rgQingkeType;
        this.rgRoomType = rgRoomType;
        this.rvScriptRoleCount = rvScriptRoleCount;
        this.sc = sc;
        this.tvChooseTime = tvChooseTime;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // attached nowhere until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false for attachToRoot makes inflate return the inflated root rather than the parent,
        // while a non-null parent still supplies layout parameters. Attaching is then done by
        // hand.
        View root = inflater.inflate(R.layout.dialog_create_room, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, since addView is called on it
            // with no check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreateRoomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_create;
            // Only the first null in this sequence is reported. With btn_create and et_pwd both
            // absent, the exception names btn_create alone.
            Button btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.et_pwd;
            // The generic lookup result is cast on assignment. If the view under et_pwd is some
            // other EditText subclass, this line throws ClassCastException instead of taking the
            // missing-view path.
            LoginCodeEditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.et_room_title;
            EditText etRoomTitle = ViewBindings.findChildViewById(rootView, id);
            if (etRoomTitle == null) {
                break missingId;
            }

            id = R.id.iv_fanchuan_tip;
            ImageView ivFanchuanTip = ViewBindings.findChildViewById(rootView, id);
            if (ivFanchuanTip == null) {
                break missingId;
            }

            id = R.id.iv_host_tip;
            ImageView ivHostTip = ViewBindings.findChildViewById(rootView, id);
            if (ivHostTip == null) {
                break missingId;
            }

            id = R.id.iv_qingke_tip;
            ImageView ivQingkeTip = ViewBindings.findChildViewById(rootView, id);
            if (ivQingkeTip == null) {
                break missingId;
            }

            id = R.id.layout_cancel;
            Button layoutCancel = ViewBindings.findChildViewById(rootView, id);
            if (layoutCancel == null) {
                break missingId;
            }

            id = R.id.layout_role_tip;
            ImageView layoutRoleTip = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoleTip == null) {
                break missingId;
            }

            id = R.id.layout_sel_user_count;
            LinearLayout layoutSelUserCount = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelUserCount == null) {
                break missingId;
            }

            id = R.id.ll_fanchuan;
            LinearLayout llFanchuan = ViewBindings.findChildViewById(rootView, id);
            if (llFanchuan == null) {
                break missingId;
            }

            id = R.id.ll_host;
            LinearLayout llHost = ViewBindings.findChildViewById(rootView, id);
            if (llHost == null) {
                break missingId;
            }

            id = R.id.ll_qingke;
            LinearLayout llQingke = ViewBindings.findChildViewById(rootView, id);
            if (llQingke == null) {
                break missingId;
            }

            // The id is read under the name llTime exactly as written, unlike the underscored ids
            // around it. Renaming it in the layout changes the R field this line must use.
            id = R.id.llTime;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            // Each radio button is searched from rootView, not through its group. Finding the
            // button therefore does not depend on finding rg_fanchuan_type first, which is looked
            // up later.
            id = R.id.rb_fanchuan;
            RadioButton rbFanchuan = ViewBindings.findChildViewById(rootView, id);
            if (rbFanchuan == null) {
                break missingId;
            }

            id = R.id.rb_fanchuan_no;
            RadioButton rbFanchuanNo = ViewBindings.findChildViewById(rootView, id);
            if (rbFanchuanNo == null) {
                break missingId;
            }

            id = R.id.rb_need_host;
            RadioButton rbNeedHost = ViewBindings.findChildViewById(rootView, id);
            if (rbNeedHost == null) {
                break missingId;
            }

            id = R.id.rb_no_need_host;
            RadioButton rbNoNeedHost = ViewBindings.findChildViewById(rootView, id);
            if (rbNoNeedHost == null) {
                break missingId;
            }

            id = R.id.rb_public_room;
            RadioButton rbPublicRoom = ViewBindings.findChildViewById(rootView, id);
            if (rbPublicRoom == null) {
                break missingId;
            }

            id = R.id.rb_pwd_room;
            RadioButton rbPwdRoom = ViewBindings.findChildViewById(rootView, id);
            if (rbPwdRoom == null) {
                break missingId;
            }

            id = R.id.rb_qingke;
            RadioButton rbQingke = ViewBindings.findChildViewById(rootView, id);
            if (rbQingke == null) {
                break missingId;
            }

            id = R.id.rb_qingke_no;
            RadioButton rbQingkeNo = ViewBindings.findChildViewById(rootView, id);
            if (rbQingkeNo == null) {
                break missingId;
            }

            id = R.id.rg_fanchuan_type;
            RadioGroup rgFanchuanType = ViewBindings.findChildViewById(rootView, id);
            if (rgFanchuanType == null) {
                break missingId;
            }

            id = R.id.rg_host_type;
            RadioGroup rgHostType = ViewBindings.findChildViewById(rootView, id);
            if (rgHostType == null) {
                break missingId;
            }

            id = R.id.rg_qingke_type;
            RadioGroup rgQingkeType = ViewBindings.findChildViewById(rootView, id);
            if (rgQingkeType == null) {
                break missingId;
            }

            id = R.id.rg_room_type;
            RadioGroup rgRoomType = ViewBindings.findChildViewById(rootView, id);
            if (rgRoomType == null) {
                break missingId;
            }

            id = R.id.rv_script_role_count;
            // bind only fetches the RecyclerView. No adapter or layout manager is set here, so
            // that setup stays with whoever uses the binding.
            RecyclerView rvScriptRoleCount = ViewBindings.findChildViewById(rootView, id);
            if (rvScriptRoleCount == null) {
                break missingId;
            }

            id = R.id.sc;
            ScrollView sc = ViewBindings.findChildViewById(rootView, id);
            if (sc == null) {
                break missingId;
            }

            id = R.id.tv_choose_time;
            TextView tvChooseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseTime == null) {
                break missingId;
            }

            // The cast of rootView to FrameLayout happens only here, after all twenty-eight
            // lookups succeed. A wrong root type is reported as ClassCastException only when no
            // view is missing.
            return new DialogCreateRoomBinding((FrameLayout) rootView, btnCreate, etPwd,
                    etRoomTitle, ivFanchuanTip, ivHostTip, ivQingkeTip, layoutCancel, layoutRoleTip,
                    layoutSelUserCount, llFanchuan, llHost, llQingke, llTime, rbFanchuan,
                    rbFanchuanNo, rbNeedHost, rbNoNeedHost, rbPublicRoom, rbPwdRoom, rbQingke,
                    rbQingkeNo, rgFanchuanType, rgHostType, rgQingkeType, rgRoomType,
                    rvScriptRoleCount, sc, tvChooseTime);
        }
        // Example: if the first twenty-seven views exist but tv_choose_time does not, id holds
        // R.id.tv_choose_time at the break. Its resource name is appended to the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
