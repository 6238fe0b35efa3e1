/*
 * Settings screen for a one-to-one chat with a single user, whose id arrives as the page
 * parameter. On start it loads the user's profile and the conversation's pin state. Each time the
 * screen resumes it also refreshes the blacklist state. The pin and blacklist switches write their
 * changes straight back through TIMConversationUtil or MessageService, while clearing history and
 * reporting are started from clickable rows. The blacklist switch's listener is detached while its
 * state is loaded and attached again afterwards, so only user taps send blacklist requests.
 */
package com.belvetra.mike.activity.busniess.msg

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.user.UserDetailActivity
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.ActivityMessageSettingUserBinding
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil

/**
 * 消息设置
 */
class MessageSettingUserActivity : BaseTitleActivity() {

    private val userService by lazy {
        ApiManager.initService(UserService::class.java)
    }
    val msgService by lazy {
        ApiManager.initService(MessageService::class.java)
    }

    var userId = ""

    /**
     * Every later access to mBinding depends on this assignment having run first.
     */
    override fun contentLayoutBinding(): ViewBinding = ActivityMessageSettingUserBinding.inflate(layoutInflater).also {
        mBinding = it
    }

    lateinit var mBinding: ActivityMessageSettingUserBinding

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        // Falls back to an empty id when no parameter is passed; the blacklist requests call toInt
        // on it, so there it must hold a number.
        userId = getParam() ?: ""
        //用户详情
        mBinding.llGroupName.setOnClickDelay {
            pushPage(UserDetailActivity::class.java, userId)
        }

        //设置置顶
        mBinding.swPin.setOnCheckedChangeListener { _, isChecked ->
            pinUser(isChecked)
        }
        //删除聊天记录
        mBinding.btnCreate.setOnClickDelay {
            TipsDialog(
                this,
                getString(R.string.msg_history_delete_text),
                getString(R.string.dialog_loginout_title)) {
                if (it) {
                    // The history is only deleted after the user confirms in the dialog; on
                    // success the screen closes right after updating the button.
                    TIMConversationUtil.deleteNowMessages(userId, object : V2TIMCallback {
                        override fun onSuccess() {
                            ToastUtils.show(getString(R.string.msg_history_delete))
                            mBinding.btnCreate.text = getString(R.string.cleared)
                            mBinding.btnCreate.isEnabled = false
                            finish()
                        }

                        override fun onError(code: Int, desc: String?) {
                            ToastUtils.show(desc ?: code.toString())
                        }

                    })
                }
            }.showDialog()
        }
        //举报
        mBinding.llGroupMsgRemind.setOnClickDelay {
            FlutterUtil.openFlutterView(
                "userReport",
                mapOf(
                    "user_id" to userId
                )
            )
        }
        getUserData()
        getConversation()
    }

    override fun onResume() {
        super.onResume()
        isInBlankList()
    }

    /**
     * Meant to be attached only by isInBlankList, after the switch already shows the loaded state.
     */
    fun addBlankSwitchListening() {
        //黑名单
        mBinding.swBlank.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                TipsDialog(
                    this,
                    "是否将该用户拉入黑名单",
                    ""
                ) {
                    if (it) {
                        ApiManager.request(
                            lifecycleScope, msgService.addBlankUser(
                                mapOf(
                                    "user_id" to userId.toInt()
                                )
                            ),
                            fail = {
                                isInBlankList()
                            }
                        ) {
                        }
                    } else {
                        // Unchecking the switch here fires this same listener with false, which
                        // goes to the remove branch below.
                        mBinding.swBlank.isChecked = false
                    }
                }.showDialog()
            } else {
                // If either blacklist request fails, isInBlankList reloads the real state and
                // resets the switch without triggering a request.
                ApiManager.request(
                    lifecycleScope, msgService.removeBlankUser(
                        mapOf(
                            "user_id" to userId.toInt()
                        )
                    ),
                    fail = {
                        isInBlankList()
                    }
                ) {
                }
            }
        }
    }

    fun getUserData() {
        ApiManager.request(lifecycleScope, userService.getUserInfoById(userId),
            fail = {
                val msg = it?.errMsg ?: getString(R.string.user_info_error)
                ToastUtils.show(msg)
            }, suc = {
                it?.let {
                    mBinding.groupIcon.load(it.avatar, isCircle = true)
                    mBinding.sav.setSexAndAge(it.gender, TimeUtils.getAge(it.birthday))
                    mBinding.tvName.text = it.nickname
                    // An empty signature shows the placeholder text instead of a blank line.
                    if (it.sign.isEmpty()) {
                        mBinding.tvSign.text = getString(R.string.user_info_nosing)
                    } else {
                        mBinding.tvSign.text = it.sign
                    }
                }
            })
    }

    fun pinUser(isPin: Boolean) {
        // Builds the same "c2c_" plus userId conversation id that getConversation uses; for
        // example, user 42 gives c2c_42.
        val conversationId = "c2c_%s".format(userId)
        TIMConversationUtil.pinConversation(conversationId, isPin)
    }

    fun getConversation() {
        TIMConversationUtil.getConversation("c2c_" + userId, object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(conversation: V2TIMConversation?) {
                conversation?.let {
                    // The pin listener is already attached when this runs, so setting the switch
                    // calls pinUser with the value just loaded.
                    mBinding.swPin.isChecked = it.isPinned
                }
            }

            // On failure the pin switch keeps whatever state it already has.
            override fun onError(code: Int, desc: String?) {

            }
        })
    }

    /**
     * The order matters here: detach the listener, set the switch from the check result, then
     * reattach. If the listener stayed attached, setting the switch would send an add or remove
     * request, and the add case would also open the confirmation dialog.
     */
    fun isInBlankList() {
        mBinding.swBlank.setOnCheckedChangeListener(null)
        TIMConversationUtil.checkBlankList(userId) {
            mBinding.swBlank.isChecked = it
            addBlankSwitchListening()
        }
    }


}
