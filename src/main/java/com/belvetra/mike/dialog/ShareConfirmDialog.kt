/*
 * Shows a confirmation card after share targets have been picked, then lists the checked users and
 * groups beneath it. initAfterShow fills the header from the first non-null of script, room, mall
 * item or pay order, then initList builds listFace and binds the adapter. The confirm button
 * dismisses the dialog before running the caller's callback, while cancel only dismisses. listFace
 * is only ever appended to, so each call of initAfterShow adds the checked entries again.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.load
import com.belvetra.lib.view.SexAgeView
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.mall.MallSendRequestModel
import com.belvetra.mike.api.bean.mall.PayOrderModel
import com.belvetra.mike.api.bean.msg.MsgGroupModel
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.mike.databinding.DialogShareConfirmBinding
import com.belvetra.mike.util.ScriptUtil

/**
 * 分享的时候，选择好目标之后的确认弹窗
 */
class ShareConfirmDialog(
    val myContext: Context,
    val scriptInfo: ScriptInfo?,
    val roomInfo: RoomDetailModel?,
    val mallSendInfo: MallSendRequestModel?,
    val payOrderInfo: PayOrderModel?,
    val userList: MutableList<User>,
    val groupList: MutableList<MsgGroupModel>,
    val type: Int = 0,//0分享剧本或者房间或者道具，1赠送给
    val call: () -> Unit
) : BaseDialog(myContext) {

    /**
     * Assigned in initLayout, so every view access in the init methods depends on initLayout
     * having run first.
     */
    private lateinit var mBinding: DialogShareConfirmBinding
    private lateinit var mAdapter: BaseQuickAdapter<ShareConfirmUserBean, BaseViewHolder>

    /**
     * The adapter is handed this same list, so its size at bind time decides whether rows show a
     * name and sex/age or only an avatar.
     */
    private var listFace: MutableList<ShareConfirmUserBean> = mutableListOf()

    override fun initLayout(): ViewBinding {
        mBinding = DialogShareConfirmBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        // The checks run in a fixed order: a script wins over a room, a mall item or a pay order.
        // If all four are null, the header keeps its layout defaults and only the list is filled.
        if (scriptInfo != null) {
            initScriptShare()
            // type 1 switches the title to gift wording, hides the description and shows the
            // script's player count, type and theme as formatted by ScriptUtil.
            if (type == 1) {
                mBinding.tvTitle.text = "赠送给:"
                mBinding.tvDesc.visibility = View.GONE
                mBinding.llScriptType.visibility = View.VISIBLE
                mBinding.tvScriptUserCount.text = ScriptUtil.getPlayerCount2(scriptInfo.roles)
                mBinding.tvScriptType.text = ScriptUtil.getScriptType(scriptInfo.type)
                mBinding.tvScriptLevel.text = ScriptUtil.getScriptTheme(scriptInfo.theme)
            }
        } else if (roomInfo != null) {
            initRoomShare()
        } else if (mallSendInfo != null) {
            initMallSend()
        } else if (payOrderInfo != null) {
            initPayOrder()
        }
        initList()


        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
        // The dialog is dismissed before the callback runs, so the callback executes with the
        // dialog already closing.
        mBinding.btnSure.setOnClickListener {
            dismiss()
            call.invoke()
        }
    }

    override fun showDialog() {
        super.showDialog()
        setCanceledOnTouchOutside(true)
    }

    fun initRoomShare() {
        // This is reached only when roomInfo is non-null. The local scriptInfo here is the room's
        // own script and shadows the constructor property.
        val scriptInfo = roomInfo!!.scriptInfo
        if (scriptInfo != null) {
            mBinding.tvName.text = scriptInfo.name
            mBinding.tvRoomid.text = "房间ID: ${roomInfo.roomId}"
            GlideEngine.loadCornerImage(mBinding.ivCover, scriptInfo.cover, null, 8f)
        } else {
            mBinding.tvName.text = "选本中，快来一起破案！"
            mBinding.tvDesc.visibility = View.GONE
            mBinding.tvRoomid.text = "房间ID: ${roomInfo.roomId}"
            mBinding.ivCover.setImageResource(R.mipmap.ic_share_noscript_squre)
        }
    }

    /**
     * The caller guarantees that scriptInfo is non-null. Room ID is not needed for a script, so
     * its row is hidden.
     */
    fun initScriptShare() {
        // 不需要房间id
        mBinding.llRoomid.visibility = View.GONE
        mBinding.tvName.text = scriptInfo!!.name
        GlideEngine.loadCornerImage(mBinding.ivCover, scriptInfo.cover, null, 8f)
    }

    /**
     * The caller guarantees that mallSendInfo is non-null. Item title, description and picture
     * fill the card, and the title reads as a gift.
     */
    fun initMallSend() {
        // 不需要房间id
        mBinding.llRoomid.visibility = View.GONE
        mBinding.tvName.text = mallSendInfo!!.propTitle
        mBinding.tvDesc.text = mallSendInfo.propDesc
        GlideEngine.loadCornerImage(
            mBinding.ivCover,
            mallSendInfo.propPicUrl,
            null,
            8f
        )
        mBinding.tvTitle.text = "赠送给:"
    }

    /**
     * The room-ID container stays visible while its ID text is hidden, and the pay request uses
     * fixed wording and a local logo instead of item data.
     */
    fun initPayOrder() {
        mBinding.llRoomid.visibility = View.VISIBLE
        mBinding.tvRoomid.visibility = View.GONE
        mBinding.tvTitleDesc.text = "江湖救济，帮我给下行不行"
        mBinding.tvName.visibility = View.GONE
        mBinding.tvDesc.text = "给他发送一个支付请求"
        mBinding.ivCover.setImageResource(R.mipmap.ic_daifu_logo)
        mBinding.tvTitle.text = "发送给:"

    }


    /**
     * Users are added before groups, and only checked entries are kept. For example, two checked
     * users and one checked group give three rows, so names are hidden.
     */
    fun initList() {
        userList.forEach {
            if (it.checked) {
                listFace.add(
                    ShareConfirmUserBean(it.nickname, it.gender, it.age, it.avatar)
                )
            }
        }
        // Groups have no sex or age, so they are stored with sex -2 and age -1, and convert later
        // tests for -2.
        groupList.forEach {
            if (it.checked) {
                listFace.add(
                    ShareConfirmUserBean(it.groupName, -2, -1, it.groupFace)
                )
            }
        }
        mAdapter = object :
            BaseQuickAdapter<ShareConfirmUserBean, BaseViewHolder>(
                R.layout.item_share_confirm_user,
                listFace
            ) {
            // item is force-unwrapped, so the list must not hold null entries.
            override fun convert(helper: BaseViewHolder, item: ShareConfirmUserBean?) {
                helper.getView<ImageView>(R.id.group_icon)
                    .load(
                        item!!.face,
                        isCircle = true
                    )
                // 超过一个人，不展示性别年龄和姓名
                if (listFace.size > 1) {
                    helper.getView<SexAgeView>(R.id.sav).visibility = View.GONE
                    helper.getView<TextView>(R.id.tv_name).visibility = View.GONE
                } else {
                    helper.getView<TextView>(R.id.tv_name).text = item.name
                    // A sex value of -2 marks a group row, which hides the sex/age view instead of
                    // showing it.
                    if (item.sex != -2) {
                        helper.getView<SexAgeView>(R.id.sav).setSexAndAge(item.sex, item.age)
                    } else {
                        helper.getView<SexAgeView>(R.id.sav).visibility = View.GONE
                    }
                }

            }
        }
        mBinding.rv.adapter = mAdapter
        // The adapter was built on the already-filled listFace, so this refresh redraws the rows
        // from that list.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * A single display row built from either a user or a group. The SerializedName keys give the
     * JSON names used if it is serialized with Gson.
     */
    data class ShareConfirmUserBean(
        @SerializedName("name")
        val name: String,
        @SerializedName("sex")
        val sex: Int,
        @SerializedName("age")
        val age: Int,
        @SerializedName("face")
        val face: String,
    )
}
