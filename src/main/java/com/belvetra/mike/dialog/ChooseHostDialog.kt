/*
 * Shows a bottom sheet that lists room users so one can be picked. Each row shows the user's
 * avatar with frame, name, credit score and 1-based rank, plus a button that posts a hugRole
 * request with the room id, that user's id and role_id -1. On success the sheet closes and then
 * runs the caller's callback. On failure the server's error message is toasted. initLayout must
 * run before initAfterShow, since initAfterShow reads mBinding to wire the close controls and
 * build the adapter.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.room.ScriptRoomCenterActivity
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.databinding.DialogChooseHostBinding
import com.belvetra.mike.util.PropUtil
import com.belvetra.mike.widgets.UserAviAviatorView

class ChooseHostDialog(
    val myContext: Context,
    val roomId: Int,
    val userList: List<ScriptRoomUserModel>,
    val call: () -> Unit
) : BaseSheetDialog(myContext) {
    /**
     * Set only in initLayout; reading it before then throws because it is lateinit.
     */
    private lateinit var mBinding: DialogChooseHostBinding

    override fun initLayout(): ViewBinding {
        mBinding = DialogChooseHostBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    /**
     * Built on first use, which is the first followUser call.
     */
    private val roomService: ScriptRoomApi by lazy { ApiManager.initService(ScriptRoomApi::class.java) }

    override fun initAfterShow() {
        super.initAfterShow()
        with(mBinding) {
            tvClose.setOnClickDelay {
                dismiss()
            }
            // Tapping the area above the sheet closes it, just like tvClose.
            topView.setOnClickDelay {
                dismiss()
            }
            // Opens the room center with position extra 2 but leaves this sheet open.
            tvGoHost.setOnClickDelay {
                val intent = Intent(context, ScriptRoomCenterActivity::class.java)
                intent.putExtra("param_position", 2)
                context.startActivity(intent)
            }
        }
        // 初始化adapter
        initAdapter()
    }

    /**
     * Assigned in initAdapter, so it exists only after initAfterShow has run.
     */
    private lateinit var mAdapter: BaseQuickAdapter<ScriptRoomUserModel, BaseViewHolder>

    fun initAdapter() {
        mAdapter =
            object :
                BaseQuickAdapter<ScriptRoomUserModel, BaseViewHolder>(
                    R.layout.item_user_hug_role,
                    userList
                ) {
                override fun convert(
                    helper: BaseViewHolder,
                    data: ScriptRoomUserModel
                ) {
                    val hugRole = helper.getView<TextView>(R.id.tv_hug_role)
                    // Rows are recycled, so the first bind of a view caches its layout background
                    // in a one-element array tag. For example, a view first bound to a host keeps
                    // its original background. When it is rebound to a non-host it gets the
                    // gradient, and when it is bound to a host again it gets the cached original
                    // back.
                    if (hugRole.getTag(R.id.tv_hug_role) == null) {
                        hugRole.setTag(R.id.tv_hug_role, arrayOf(hugRole.background))
                    }
                    if (!data.isHost) {
                        helper.getView<TextView>(R.id.tv_hug_role).background =
                            mContext.resources
                                .getDrawable(R.drawable.gradient_9a7fff_to_a06aff_6dp)
                    } else {
                        hugRole.background =
                            (hugRole.getTag(R.id.tv_hug_role) as Array<*>)[0] as Drawable?
                    }
                    helper.getView<LinearLayout>(R.id.root_view)
                        .setBackgroundColor(mContext.resources.getColor(R.color.transparent))
                    helper.getView<UserAviAviatorView>(R.id.iv_avatar)
                        .setAvatar(
                            false,
                            data.avatar,
                            PropUtil.parseProp(data.decorationList).avatarFrameUrl,
                            data.id.toString()
                        )
                    helper.getView<TextView>(R.id.tv_name).text = data.nickname
                    helper.getView<TextView>(R.id.tv_score).text =
                        "信用分：" + data.userCreditScore.toString()
                    // The position is 0-based, so the first row shows 1.
                    helper.getView<TextView>(R.id.tv_sort).text = (helper.position + 1).toString()

                    // 拥抱
                    val view = helper.getView<TextView>(R.id.tv_hug_role)
                    view.setOnClickDelay {
                        followUser(data.id.toInt())
                    }
                }
            }
        mBinding.rvUser.adapter = mAdapter
        // Forces every row to bind after the list is attached.
        mAdapter.notifyDataSetChanged()
    }

    fun followUser(uid: Int) {
        val map = mutableMapOf<String, Any>()
        map["room_id"] = roomId
        // Only user_id changes between calls; room_id and role_id are fixed for this dialog.
        map["role_id"] = -1
        map["user_id"] = uid

        // Dismiss runs before call, so the callback always sees the sheet already closed.
        ApiManager.request(
            null,
            roomService.hugRole(map),
            fail = {
                ToastUtils.show(it!!.errMsg)
            },
            suc = {
                dismiss()
                call()
            }
        )
    }
}
