/*
 * Shows a settings dialog for an existing script room and sends each confirmed change to the
 * server one field at a time. initClicks fills the title, reverse-role, password and treat
 * controls from mRoomModel and wires their handlers. setScriptData then builds the player-count
 * list and sets the host and treat button states. Each confirmed choice goes through setInfo,
 * which posts room_id plus one key to updateRoom and, on success, writes the value back into
 * mRoomModel. Declining a confirmation resets the radio buttons from mRoomModel, so that model is
 * the state the dialog falls back to.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleListModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.DialogSettingRoomBinding
import com.belvetra.mike.databinding.PopCreateRoomTipBinding

/**
 * mFullScriptInfo.roles supplies the selectable player counts, and mRoomModel seeds every control
 * and is changed in place by setInfo.
 */
class SettingRoomDialog(
    val myContext: Activity,
    val lifecycleScope: LifecycleCoroutineScope,
    val mRoomId: String,
    val mFullScriptInfo: ScriptInfo,
    val mRoomModel: RoomDetailModel,
) :
    BaseDialog(myContext) {

    /**
     * Assigned in initLayout; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSettingRoomBinding
    /**
     * Player count highlighted in the list; it starts at the room's role count and changes only
     * after the user confirms a new count.
     */
    private var mSelRoleCount = 0

    override fun initLayout(): ViewBinding {
        binding = DialogSettingRoomBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    /**
     * Created on first use, which is the wallet query behind the treat button.
     */
    private val userService by lazy { ApiManager.initService(UserService::class.java) }

    override fun showDialog() {
        super.showDialog()
        // Touching outside closes the dialog, and ADJUST_NOTHING keeps the window from resizing
        // when the keyboard opens.
        setCanceledOnTouchOutside(true)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initView()
    }

    /**
     * Listeners are wired first; setScriptData then sets the host and treat checked and enabled
     * states.
     */
    fun initView() {
        initClicks()
        setScriptData()
    }

    fun initClicks() {
        //房间标题
        binding.tvRoomTitle.text = mRoomModel.name
        binding.tvRoomTitle.setOnClickDelay {
            //编辑房间标题
            EditInfoDialog(myContext, "房间标题", 10, mRoomModel.name) {
                // An empty result is ignored. The label changes at once, while mRoomModel.name
                // changes only when the request succeeds.
                if (it != "") {
                    setInfo("name", it)
                    binding.tvRoomTitle.text = it
                }
            }.showDialog()
        }

        //是否反串
        binding.rbFanchuan.isChecked = mRoomModel.allowReverse
        binding.rbFanchuanNo.isChecked = !mRoomModel.allowReverse
        // The tap has already checked this button, so declining puts both buttons back from
        // mRoomModel.allowReverse.
        binding.rbFanchuan.setOnClickDelay {
            TipsDialog(myContext, "是否允许反串", "") {
                if (it) {
                    setInfo("allow_reverse", true)
                } else {
                    binding.rbFanchuan.isChecked = mRoomModel.allowReverse
                    binding.rbFanchuanNo.isChecked = !mRoomModel.allowReverse
                }
            }.showDialog()
        }
        binding.rbFanchuanNo.setOnClickDelay {
            TipsDialog(myContext, "是否禁止反串", "") {
                if (it) {
                    setInfo("allow_reverse", false)
                } else {
                    binding.rbFanchuan.isChecked = mRoomModel.allowReverse
                    binding.rbFanchuanNo.isChecked = !mRoomModel.allowReverse
                }
            }.showDialog()
        }

        //公开房密码房
        binding.rbPublicRoom.isChecked = mRoomModel.password == ""
        binding.rbPwdRoom.isChecked = mRoomModel.password != ""
        binding.etPwd.setVisible(mRoomModel.password != "")
        binding.etPwd.text = Editable.Factory.getInstance().newEditable(mRoomModel.password)
        binding.rbPublicRoom.setOnClickDelay {
            //显示切换弹窗
            if (mRoomModel.password != "") {
                TipsDialog(myContext, "是否把房间设置为公开房", "") {
                    if (it) {
                        setInfo("password", "")
                    } else {
                        binding.rbPublicRoom.isChecked = mRoomModel.password == ""
                        binding.rbPwdRoom.isChecked = mRoomModel.password != ""
                    }
                }.showDialog()
            } else {
                binding.etPwd.setVisible(false)
            }
        }
        // Shows the field with the current password, then asks for a new one. An empty entry sends
        // nothing and leaves the field visible.
        binding.rbPwdRoom.setOnClickDelay {
            //编辑密码
            binding.etPwd.setVisible(true)
            binding.etPwd.text = Editable.Factory.getInstance().newEditable(mRoomModel.password)
            EditPassDialog(myContext, "密码房密码") {
                if (it != "") {
                    setInfo("password", it)
                    binding.etPwd.text = Editable.Factory.getInstance().newEditable(it)
                }
            }.showDialog()
        }
        // The field only displays the password; viewPassword opens the editor instead.
        binding.etPwd.isEnabled = false
        binding.viewPassword.setOnClickDelay {
            EditPassDialog(myContext, "密码房密码") {
                if (it != "") {
                    setInfo("password", it)
                    binding.etPwd.text = Editable.Factory.getInstance().newEditable(it)
                }
            }.showDialog()
        }

        //设置主持类型
        if (mRoomModel.scriptInfo!!.hostType == 1) {
            //点击切换主持类型
            binding.rbNeedHost.setOnClickDelay {
                //提示有主持
                TipsDialog(myContext, "是否设置房间为有主持", "") {
                    // Confirming either host choice disables, dims and unchecks both treat
                    // buttons, the same state setScriptData uses when hostCoin is 0 or less.
                    if (it) {
                        setInfo("need_host", true)
                        binding.rbQingke.isEnabled = false
                        binding.rbQingkeNo.isEnabled = false
                        binding.rbQingke.alpha = 0.6f
                        binding.rbQingkeNo.alpha = 0.6f
                        binding.rbQingkeNo.isChecked = false
                        binding.rbQingke.isChecked = false
                    } else {
                        binding.rbNeedHost.isChecked = mRoomModel.needHost
                        binding.rbNoNeedHost.isChecked = !mRoomModel.needHost
                    }
                }.showDialog()
            }
            binding.rbNoNeedHost.setOnClickDelay {
                //提示无主持
                TipsDialog(myContext, "是否设置房间为无主持", "") {
                    if (it) {
                        setInfo("need_host", false)
                        binding.rbQingke.isEnabled = false
                        binding.rbQingkeNo.isEnabled = false
                        binding.rbQingke.alpha = 0.6f
                        binding.rbQingkeNo.alpha = 0.6f
                        binding.rbQingkeNo.isChecked = false
                        binding.rbQingke.isChecked = false
                    } else {
                        binding.rbNeedHost.isChecked = mRoomModel.needHost
                        binding.rbNoNeedHost.isChecked = !mRoomModel.needHost
                    }
                }.showDialog()
            }
        }

        //点击请客
        binding.rbQingke.setOnClickDelay {
            // Fetches the wallet first, stores hostCoin as an Int on the cached user info and
            // saves it, then opens the treat confirmation. A null response opens nothing.
            ApiManager.request(lifecycleScope, userService.queryUserWalletInfo()) {
                it?.let {
                    UserUtil.mUserInfo!!.host_coin = it.hostCoin.toInt()
                    UserUtil.updataUserInfo { }
                    TreatConfirmDialog(
                        myContext,
                        lifecycleScope,
                        ScriptInfo(),
                        mRoomModel,
                    ) {
                        // Confirming checks treat and sends is_pay_all_coin true; declining
                        // restores both buttons from isPayAllHostCoin.
                        if (it) {
                            binding.rbQingke.isChecked = true
                            binding.rbQingkeNo.isChecked = false
                            setInfo("is_pay_all_coin", true)
                        } else {
                            binding.rbQingke.isChecked = mRoomModel.isPayAllHostCoin
                            binding.rbQingkeNo.isChecked = !mRoomModel.isPayAllHostCoin
                        }
                    }.showDialog()
                }
            }
        }
        //点击不请客
        binding.rbQingkeNo.setOnClickDelay {
            //弹窗提示
            TipsDialog(myContext, "是否不请客当前房间的主持券", "") {
                if (it) {
                    setInfo("is_pay_all_coin", false)
                } else {
                    binding.rbQingke.isChecked = mRoomModel.isPayAllHostCoin
                    binding.rbQingkeNo.isChecked = !mRoomModel.isPayAllHostCoin
                }
            }.showDialog()
        }

        // Closing only dismisses; changes already sent stay on the server.
        binding.layoutCancel.setOnClickListener { dismiss() }

        // Two tip lines, so the popup shows both rows.
        binding.layoutRoleTip.setOnClickListener {
            val tipArray = mutableListOf<String>()
            tipArray.add(myContext.getString(R.string.create_room_tip1))
            tipArray.add(myContext.getString(R.string.create_room_tip2))
            showTipPop(tipArray, binding.layoutRoleTip)
        }
        binding.ivHostTip.setOnClickListener {
            val tipArray = mutableListOf<String>("设置房间是否需要主持人")
            showTipPop(tipArray, binding.ivHostTip)
        }

        binding.ivQingkeTip.setOnClickListener {
            val tipArray = mutableListOf<String>("设置房间是否请主持费用，请客后其他玩家无需支付主持费用")
            tipArray.add("请客仅在当局有效")
            showTipPop(tipArray, binding.ivQingkeTip)
        }

        binding.ivFanchuanTip.setOnClickListener {
            val tipArray = mutableListOf<String>("设置房间是否允许反串，开启后玩家可选择与自己性别不符的角色")
            showTipPop(tipArray, binding.ivFanchuanTip)
        }

    }

    /**
     * Expects at least one entry, since array[0] on an empty list throws. One entry hides the
     * second row; with two or more, only the first two are shown.
     */
    private fun showTipPop(array: List<String>, view: View) {
        val mBinding = PopCreateRoomTipBinding.inflate(layoutInflater)
        val mView = mBinding.root

        if (array.size == 1) {
            mView.findViewById<LinearLayout>(R.id.ll_tip2).visibility = View.GONE
            mView.findViewById<TextView>(R.id.tv_text1).text = array[0]
        } else {
            mView.findViewById<TextView>(R.id.tv_text1).text = array[0]
            mView.findViewById<TextView>(R.id.tv_text2).text = array[1]
        }


        // 150dp wide with wrap-content height. Focusable and outside-touchable, so a tap elsewhere
        // dismisses it; the transparent background leaves the layout's own background visible.
        val window = PopupWindow(mView, SizeUtils.dp2px(150f), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.contentView = mView
        window.isOutsideTouchable = true
        window.isFocusable = true
        //设置成透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Shifts the popup 58dp left of the anchor's left edge, just below the anchor.
        window.showAsDropDown(view, -SizeUtils.dp2px(58f), 0)
    }


    private fun setScriptData() {
        // The initial highlight is the number of roles in the room, while the list shows one row
        // per entry in mFullScriptInfo.roles, labeled with its player value.
        mSelRoleCount = mRoomModel.scriptRoleList.size
        val list = mFullScriptInfo.roles
        val adapter = object : BaseQuickAdapter<ScriptRoleListModel, BaseViewHolder>(
            R.layout.item_create_role_count_sel,
            list,
        ) {
            override fun convert(helper: BaseViewHolder, item: ScriptRoleListModel?) {
                helper.setText(R.id.tv_role_count, item!!.player.toString())
                // Example: with 5 roles in the room and rows for players 4, 5 and 6, only the row
                // for 5 gets the selected background.
                if (item.player == mSelRoleCount) {
                    helper.setBackgroundRes(
                        R.id.tv_role_count,
                        R.mipmap.bg_create_room_role_count_sel,
                    )
                } else {
                    helper.setBackgroundRes(
                        R.id.tv_role_count,
                        R.drawable.bg_stroke_43495b_2dp_r8,
                    )
                }
            }

        }
        // On confirm, mSelRoleCount changes before the request and notifyDataSetChanged rebinds
        // every row to move the highlight. setInfo does not copy "player" into mRoomModel.
        adapter.setOnItemClickListener { adapter, view, position ->
            val model = adapter.getItem(position) as ScriptRoleListModel
            TipsDialog(myContext, "是否把剧本设置为${model.player}人本", "") {
                if (it) {
                    mSelRoleCount = model.player
                    adapter.notifyDataSetChanged()
                    setInfo("player", mSelRoleCount)
                }
            }.showDialog()
        }
        binding.rvScriptRoleCount.adapter = adapter
        //如果只有一个，就不显示可创建的玩家数
        if (mFullScriptInfo.roles!!.size == 1) {
            binding.layoutSelUserCount.setVisible(false)
        }

        //设置主持信息
        when (mRoomModel.scriptInfo!!.hostType) {
            0 -> {
                binding.rbNoNeedHost.visibility = View.INVISIBLE
                binding.rbNoNeedHost.isEnabled = false
                binding.rbNeedHost.text = "无主持"
                binding.rbNeedHost.isChecked = true
            }

            1 -> {
                //先设置是否需要主持人,并且允许切换
                binding.rbNeedHost.isChecked = mRoomModel.needHost
                binding.rbNoNeedHost.isChecked = !mRoomModel.needHost
            }

            2 -> {
                //需要主持
                binding.rbNoNeedHost.visibility = View.INVISIBLE
                binding.rbNoNeedHost.isEnabled = false
            }
        }

        //设置是否请客的信息
        if (mRoomModel.hostCoin > 0) {
            //有主持券
            binding.rbQingke.isEnabled = true
            // With host coins, both buttons are enabled at full opacity and checked from
            // isPayAllHostCoin. Otherwise both are disabled at 0.6 alpha with neither checked.
            binding.rbQingkeNo.isEnabled = true
            binding.rbQingke.alpha = 1.0f
            binding.rbQingkeNo.alpha = 1.0f
            binding.rbQingke.isChecked = mRoomModel.isPayAllHostCoin
            binding.rbQingkeNo.isChecked = !mRoomModel.isPayAllHostCoin
        } else {
            //禁用操作
            binding.rbQingke.isEnabled = false
            binding.rbQingkeNo.isEnabled = false
            binding.rbQingke.alpha = 0.6f
            binding.rbQingkeNo.alpha = 0.6f
            //都不选中
            binding.rbQingkeNo.isChecked = false
            binding.rbQingke.isChecked = false
        }
    }

    interface OnCreateResultListener {
        fun onCreate(suc: Boolean, roomId: Long, pwd: String)
    }

    /**
     * mRoomId must parse as an Int, or toInt throws NumberFormatException. The request has no
     * lifecycle scope. On success, only the five listed keys are written back to mRoomModel, and
     * each cast expects the value type that key uses: a String for name and password, a Boolean
     * for the others. Any other type throws ClassCastException in the callback.
     */
    fun setInfo(key: String, value: Any) {
        val params = mutableMapOf<String, Any>()
        params["room_id"] = mRoomId.toInt()

        params[key] = value
        ApiManager.request(null, ScriptRoomActivity.roomApi.updateRoom(params)) {
            when (key) {
                "name" -> mRoomModel.name = value as String
                "allow_reverse" -> mRoomModel.allowReverse = value as Boolean
                "password" -> {
                    mRoomModel.password = value as String
                    //如果是空密码,就切换到公开房
                    if (value as String == "") {
                        binding.etPwd.setVisible(false)
                    }
                }

                "need_host" -> mRoomModel.needHost = value as Boolean
                "is_pay_all_coin" -> mRoomModel.isPayAllHostCoin = value as Boolean
            }
        }
    }
}
