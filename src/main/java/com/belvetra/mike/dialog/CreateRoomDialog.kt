/*
 * Shows a bottom dialog for creating a script room, collects the room options, sends a create
 * request and reports the new room id and password through OnCreateResultListener. initLayout
 * inflates the binding, and showDialog then runs initView, which wires the listeners in initClicks
 * and fills the script-dependent rows in setScriptData. The create button may route through
 * TreatConfirmDialog before createRoom builds the request map from the views and from the shared
 * fields mSelRoleCount and currentTime. The request's callback notifies the listener and closes
 * the dialog.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleListModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.databinding.DialogCreateRoomBinding
import com.belvetra.mike.databinding.PopCreateRoomTipBinding

/**
 * 创建派对页面弹框
 */
class CreateRoomDialog(
    val myContext: Activity,
    val lifecycleScope: LifecycleCoroutineScope,
    private val mScriptInfo: ScriptInfo?,
    private val modelIndex: Int,
    private val canSetTime: Boolean = false,
    private val isDetailPage: Boolean = false,
    private val createResult: OnCreateResultListener

) : BaseDialog(myContext) {
    lateinit var binding: DialogCreateRoomBinding
    /**
     * Player count sent as player_num. It stays 0 when there is no script or the script has no
     * roles.
     */
    private var mSelRoleCount = 0// 选中的人数
    /**
     * Built on first use, so a dialog that never creates a room never builds the service.
     */
    private val scriptRoomService: ScriptRoomApi by lazy {
        ApiManager.initService(
            ScriptRoomApi::class.java
        )
    }

    /**
     * Must assign the lateinit binding, because every later method reads it.
     */
    override fun initLayout(): ViewBinding {
        binding = DialogCreateRoomBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    override fun showDialog() {
        super.showDialog()
        setCanceledOnTouchOutside(true)
        // Keeps the dialog from being resized or pushed when the keyboard opens for the title or
        // password.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initView()
    }

    fun initView() {
        // Set before initClicks registers the radio group listener, so this default does not run
        // the public-room branch.
        binding.rbPublicRoom.isChecked = true
        binding.llTime.setVisible(canSetTime)
        if (canSetTime) {
            // On the detail page the time row is hidden, so currentTime stays -1 and createRoom
            // turns it into 0, shown here as starting when full.
            if (isDetailPage) {
                binding.etRoomTitle.hint = "滴滴滴，人满即开~"
                binding.llTime.setVisible(false)
                binding.tvChooseTime.text = "人满即开"
            } else {
                binding.etRoomTitle.hint = "滴滴滴，准时发车~"
                binding.tvChooseTime.text = "请选择时间"
            }
        }
        initClicks()
        setScriptData()
    }

    var currentTime: Long = -1L
    /**
     * Passed back into GameTimeDialog so reopening it preselects the last chosen index.
     */
    var currentTimeIndex: Int = 3

    fun initClicks() {
        binding.tvChooseTime.setOnClickListener {
            // The callback stores both the time and its index, so the next open and createRoom see
            // the same choice.
            GameTimeDialog(myContext, currentTimeIndex) { time, index ->
                currentTime = time
                currentTimeIndex = index
                if (time == 0L) {
                    binding.tvChooseTime.text = "人满即开"
                } else {
                    val timeLo = time * 1000
                    binding.tvChooseTime.text = TimeUtils.getDayString(timeLo) + "  " + TimeUtils.getHhMm(timeLo)
                }
            }.showDialog()
        }

        binding.layoutCancel.setOnClickListener {
            dismiss()
        }
        // 角色提示
        binding.layoutRoleTip.setOnClickListener {
            val mArray = arrayListOf<String>()
            mArray.add(myContext.getString(R.string.create_room_tip1))
            mArray.add(myContext.getString(R.string.create_room_tip2))
            showTipPop(mArray, binding.layoutRoleTip)
        }
        // 是否主持
        binding.ivHostTip.setOnClickListener {
            val mArray = arrayListOf<String>()
            mArray.add("设置房间是否需要主持人")
            showTipPop(mArray, binding.ivHostTip)
        }
        //是否允许反串
        binding.ivFanchuanTip.setOnClickListener {
            val mArray = arrayListOf<String>()
            mArray.add("设置房间是否允许反串，开启后玩家可选择与自己性别不符的角色")
            showTipPop(mArray, binding.ivFanchuanTip)
        }
        // 是否允许请客
        binding.ivQingkeTip.setOnClickListener {
            val mArray = arrayListOf<String>()
            mArray.add("设置房间是否请客，请客后其他玩家无需支付剧本购买费用")
            mArray.add("请客仅在当局有效")
            showTipPop(mArray, binding.ivQingkeTip)
        }

        // 是否加密
        binding.rgRoomType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_public_room -> {
                    binding.etPwd.setVisible(false)
                    // Clearing the text fires the watcher, which disables the button because the
                    // length is 0. The next line re-enables it, so the two lines must stay in this
                    // order.
                    binding.etPwd.setText("")
                    binding.btnCreate.isEnabled = true
                }

                R.id.rb_pwd_room -> {
                    binding.etPwd.setVisible(true)
                    // Stays disabled until the password watcher sees at least 4 characters.
                    binding.btnCreate.isEnabled = false
                }
            }
        }
        // 密码满4位才可创建
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Parsed as (length ?: 0) >= 4, so a null text counts as length 0. "123" disables
                // the button and "1234" enables it.
                binding.btnCreate.isEnabled = s?.length ?: 0 >= 4

            }

        })
        // 创建房间
        binding.btnCreate.setOnClickDelay {
            // The treat confirmation appears only when there is a script, treating is selected,
            // and the script is neither already fully paid nor free (currency 0). Every other path
            // creates the room directly.
            if (mScriptInfo == null) {
                createRoom()
            } else {
                if (binding.rbQingke.isChecked) {
                    if (mScriptInfo.is_pay_all_script || mScriptInfo.currency == 0) {
                        createRoom()
                    } else {
                        // createRoom is deferred to the confirm dialog's callback and runs only if
                        // that callback fires.
                        TreatConfirmDialog(myContext, lifecycleScope, mScriptInfo, call = {
                            createRoom()
                        }).showDialog()
                    }
                } else {
                    createRoom()
                }
            }

        }
    }

    /**
     * 提示弹框
     */
    private fun showTipPop(
        item: List<String>,
        anchorView: View
    ) {
        val binding2 = PopCreateRoomTipBinding.inflate(layoutInflater)
        val view = binding2.root
        // Only the first one or two strings are used. With a single string, the second row is
        // hidden.
        if (item.size == 1) {
            view.findViewById<LinearLayout>(R.id.ll_tip2).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_text1).text = item[0]
        } else {
            view.findViewById<TextView>(R.id.tv_text1).text = item[0]
            view.findViewById<TextView>(R.id.tv_text2).text = item[1]
        }


        // Fixed width of 150dp, with height following the content.
        val popW = PopupWindow(view, SizeUtils.dp2px(150f), WindowManager.LayoutParams.WRAP_CONTENT)
        popW.contentView = view

        // 点击空白处 消失
        popW.isOutsideTouchable = true
        // 使其获取焦点
        popW.isFocusable = true
        // 设置透明的背景
        popW.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Shifts the popup 58dp to the left of the anchor's left edge, directly below the anchor.
        val offX = -SizeUtils.dp2px(58f)
        popW.showAsDropDown(anchorView, offX, 0)

    }

    private fun setScriptData() {
        // 未选择剧本
        if (mScriptInfo == null) {
            binding.layoutSelUserCount.setVisible(false)
            binding.llHost.setVisible(false)
            binding.llQingke.setVisible(false)
            return
        }
        // 隐藏不请客选项
        if (mScriptInfo.is_pay_all_script) {
            binding.rbQingkeNo.visibility = View.INVISIBLE
            binding.rbQingkeNo.setEnabled(false)
        }
        val roles = mScriptInfo.roles// 所有剧本 role  人数不同
        if (roles == null || roles.isEmpty()) {
            // 剧本错误
            binding.layoutSelUserCount.setVisible(false)
        } else if (roles.size == 1) {
            // 不多个选项
            binding.layoutSelUserCount.setVisible(false)
            // With one role layout the count is fixed, and no picker is shown.
            mSelRoleCount = roles[0].player  //默认选中第一个
        } else if (roles.size > 1) {
            // 展示可选人数列表
            binding.layoutSelUserCount.setVisible(true)
            // modelIndex must be a valid index into roles; that entry's player count starts as the
            // selection.
            mSelRoleCount = roles[modelIndex].player  //默认选中 modelIndex 对应项

            val mUserCountAdapter =
                object : BaseQuickAdapter<ScriptRoleListModel, BaseViewHolder>(R.layout.item_create_role_count_sel, roles) {
                    override fun convert(helper: BaseViewHolder, item: ScriptRoleListModel) {
                        helper.setText(R.id.tv_role_count, item.player.toString())
                        // Items are highlighted by comparing player values rather than positions.
                        if (item.player == mSelRoleCount) {
                            helper.setBackgroundRes(
                                R.id.tv_role_count,
                                R.mipmap.bg_create_room_role_count_sel
                            )
                        } else {
                            helper.setBackgroundRes(
                                R.id.tv_role_count,
                                R.drawable.bg_stroke_43495b_2dp_r8
                            )
                        }
                    }
                }

            binding.rvScriptRoleCount.adapter = mUserCountAdapter
            mUserCountAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as ScriptRoleListModel
                mSelRoleCount = item.player
                // A full rebind repaints both the old and the new selection backgrounds.
                adapter.notifyDataSetChanged()
            }
        }
        // 设置请客
        if (mScriptInfo.currency == 0) {
            binding.llQingke.setVisible(false)
        } else {
            binding.rbQingke.isChecked = false
            binding.rbQingkeNo.isChecked = true
        }
        // 设置主持
        when (mScriptInfo.hostType) {
            0 -> {
                // 无主持
                binding.rbNoNeedHost.visibility = View.INVISIBLE
                binding.rbNoNeedHost.isEnabled = false
                binding.rbNeedHost.text = "无主持"
                binding.rbNeedHost.isChecked = true
            }
            1 -> {
                // 可选主持或无主持，默认无主持
                binding.rbNeedHost.isChecked = false
                binding.rbNoNeedHost.isChecked = true
            }
            2 -> {
                // 需主持
                binding.rbNoNeedHost.visibility = View.INVISIBLE
                binding.rbNoNeedHost.isEnabled = false
            }
        }
    }

    fun createRoom() {
        // A time is required only when times can be set and this is not the detail page. In all
        // other cases an unset time falls back to 0 below.
        if (currentTime == -1L && canSetTime && !isDetailPage) {
            ToastUtils.show("请选择预约时间")
            return
        }
        if (currentTime == -1L) {
            // The fallback is written into the field, so later calls also see 0 instead of -1.
            currentTime = 0L
        }

        val map = mutableMapOf<String, Any?>()
        // Script, player count and host fields are sent only when a script was given.
        mScriptInfo?.let {
            map["script_id"] = it.id
            map["player_num"] = mSelRoleCount
            // 选择主持
            when (it.hostType) {
                0 -> {
                    // 无主持
                    map["need_host"] = false
                }

                1 -> {
                    map["need_host"] = binding.rbNeedHost.isChecked
                }

                2 -> {
                    // 需主持
                    map["need_host"] = true
                }
            }
        }
        map["allow_reverse"] = binding.rbFanchuan.isChecked
        // The Long seconds value is sent as an Int.
        map["reserve_time"] = currentTime.toInt()
        // An empty title sends the hint text instead, which initView may have replaced depending
        // on the page.
        if (binding.etRoomTitle.text.toString() == "") {
            map["name"] = binding.etRoomTitle.hint.toString()
        } else {
            map["name"] = binding.etRoomTitle.text.toString()
        }
        val pwd = binding.etPwd.text.toString()
        // A public room sends an empty password, because switching to public clears the field.
        map["password"] = pwd
        // Only a non-null result reports success and dismisses. Otherwise the dialog stays open,
        // and the listener is not called.
        ApiManager.request(null, scriptRoomService.createRoom(map), context, true) {
            it?.let {
                createResult.onCreate(true, it.roomId, pwd)
                dismiss()
            }
        }
    }

    interface OnCreateResultListener {
        /**
         * From createRoom, suc is always true, and pwd is the text sent in the request.
         */
        fun onCreate(suc: Boolean, roomId: Long, pwd: String)
    }
}
