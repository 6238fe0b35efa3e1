/*
 * Shows a user's profile page, either another user's or the signed-in user's own, and lets the
 * viewer follow, chat, report, block or join that user's room. initPageUI decides isSelf from the
 * id returned by getParam(). initPageBusiness wires the click handlers and requests the profile. A
 * successful response is stored in userInfoModel, and initUserView then renders it and calls
 * setButton. The follow button's listener alternates between setClick and setUnFollow after each
 * server change, and userInfoModel's status fields are patched locally to match. Room entry runs
 * through followRoom, then checkUnFinishedGame, then joinAction, which either joins directly or
 * shows the password dialog.
 */
package com.belvetra.mike.activity.busniess.user

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.helper.UiHelper
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.msg.MessageChatActivity
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.adapter.UserPicsAdapter
import com.belvetra.mike.api.bean.user.OtherUserModel
import com.belvetra.mike.api.bean.user.UserPicModel
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.ActivityUserDetailBinding
import com.belvetra.mike.databinding.DialogJoinRoomInputPwdBinding
import com.belvetra.mike.databinding.PopUserTipBinding
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil
import java.util.ArrayList
import java.util.HashMap

class UserDetailActivity : BaseActivity() {

    /**
     * Assigned in initLayout; every other method reads it, so initLayout must run before any of
     * them.
     */
    lateinit var mBinding: ActivityUserDetailBinding
    /**
     * Assigned only when a profile request succeeds with a non-null body; setClick and the chat
     * click test isInitialized before reading it.
     */
    lateinit var userInfoModel: OtherUserModel
    /**
     * True when the viewed id equals the signed-in user's id; it hides the follow and chat bars
     * and skips setButton.
     */
    private var isSelf: Boolean = false
    /**
     * The follow and unfollow calls go through messageService, while msgService is used only by
     * addBlank and removeBlank; both are separate lazy instances of the same service.
     */
    private val userService: UserService by lazy{ ApiManager.initService(UserService::class.java) }
    private val msgService: MessageService by lazy{ ApiManager.initService(MessageService::class.java) }
    private var loadingDialog: LoadingDialog? = null

    private val messageService: MessageService by lazy { ApiManager.initService(MessageService::class.java) }


    override fun initLayout(): ViewBinding {
        mBinding = ActivityUserDetailBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(bundle: Bundle?) {
        super.initPageUI(bundle)
        // Both sides use !!, so a missing param or a signed-in user without info throws here.
        if(getParam()!! == UserUtil.mUserInfo!!.user_id){
            isSelf = true
            mBinding.llFollow.visibility = View.GONE
            mBinding.llFollowChat.visibility = View.GONE
        }
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        mBinding.toolbarLight.apply {
            setNavigationIcon(R.mipmap.toolbar_back_light)
            setNavigationOnClickListener {
                finish()
            }
        }
    }

    /**
     * Installs the follow listener, which acts only while the profile is loaded and status is 0.
     * On success it sets status to 1, switches the label to followed, widens the chat button to
     * weight 2, and hands the button to setUnFollow, which replaces this listener.
     */
    fun setClick(){
        mBinding.llFollowUser.setOnClickListener {
            if(::userInfoModel.isInitialized && userInfoModel!!.status == 0){
                var map = mutableMapOf<String, Any>()
                // toInt throws if the param is not numeric.
                map["user_id"] = getParam()!!.toInt()
                ApiManager.request(lifecycleScope, messageService.followUser(map),
                    fail = {

                    },
                    suc = {

                        ToastUtils.show("关注成功")
                        userInfoModel!!.status = 1

                        mBinding.llFollowUser.visibility = View.VISIBLE
                        mBinding.ivFollowIcon.visibility = View.GONE
                        mBinding.tvFollowText.text = "已关注"
                        var params: LinearLayout.LayoutParams = mBinding.llChatUser.layoutParams as LinearLayout.LayoutParams
                        params.weight = 2f
                        mBinding.llChatUser.layoutParams = params
                        setUnFollow()
                    }
                )
            }
        }
    }

    /**
     * Replaces the follow button's listener with a confirm-then-unfollow action. On success it
     * clears status and isAttention, restores the icon and label, and calls setClick so the next
     * tap follows again.
     */
    fun setUnFollow(){
        mBinding.llFollowUser.setOnClickDelay {
            TipsDialog(this, "是否要取消关注对方", "", callBack = {
                if (it) {
                    var map = mutableMapOf<String, Any>()
                    map["user_id"] = getParam()!!.toInt()
                    ApiManager.request(lifecycleScope, messageService.unFollowUser(map),
                        fail = {

                        },
                        suc = {
                            userInfoModel!!.status = 0
                            userInfoModel!!.isAttention = 0

                            mBinding.llFollowUser.visibility = View.VISIBLE
                            mBinding.ivFollowIcon.visibility = View.VISIBLE
                            mBinding.tvFollowText.text = "关注"
                            setClick()
                        }
                    )
                }
            }).showDialog()
        }
    }

    /**
     * Click handlers are wired before the profile arrives, which is why they either guard on
     * userInfoModel or only read getParam().
     */
    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)
        loadingDialog = LoadingDialog(this, "请稍等")
        mBinding.btnRight.root.setOnClickDelay{
            showTipPop(mBinding.btnRight.root)
        }
        setClick()
        // Needs the nickname, so taps before the profile loads do nothing.
        mBinding.llChatUser.setOnClickListener {
            // 跳转到聊天页面
            if (::userInfoModel.isInitialized) TIMConversationUtil.pushChatRoom(this, userInfoModel.nickname, 1, getParam()!!, MessageChatActivity::class.java)
        }

        // Other users are fetched by id and the signed-in user through getUserInfo. Both paths end
        // in initUserView, and a null body leaves userInfoModel unset.
        if (getParam()!! != UserUtil.mUserInfo!!.user_id) {
            ApiManager.request(lifecycleScope, userService.getUserInfoById(getParam()!!),
                fail = {
                    ToastUtils.show(it?.errMsg ?: "获取用户信息失败")
                },
                suc = {
                    if (it != null) {
                        userInfoModel = it
                        initUserView()
                    }
                })
        } else {
            // 本人
            ApiManager.request(lifecycleScope, userService.getUserInfo(),
                fail = {
                    ToastUtils.show(it?.errMsg ?: "获取用户信息失败")
                },
                suc = {
                    if (it != null) {
                        userInfoModel = it
                        initUserView()
                    }
                })
        }
    }

    fun initUserView(){
        // The room banner appears only for another user who has a positive room_id. INVISIBLE
        // rather than GONE keeps its space in the layout.
        if(userInfoModel.room_id > 0 && !isSelf){
            mBinding.llFollow.visibility = View.VISIBLE
            mBinding.llFollowAction.setOnClickListener {
                BuriedPointUtil.initClickAction(context = this, null  ,this.javaClass.simpleName, "ScriptRoomActivity",
                    BuriedPointAction.ACTION_FOLLOW_ROOM)
                followRoom()
            }
        }else{
            mBinding.llFollow.visibility = View.INVISIBLE
        }


        val tabs = ArrayList<String>()
        tabs.add("资料")
        tabs.add("动态")

        // The tab callback is empty, so switching tabs runs no code here.
        mBinding.ctvTab.setTabs(tabs) { }

        // Resets the voice animation to its first frame before playing it.
        mBinding.lavVoice.progress=0f
        mBinding.lavVoice.playAnimation()


        // Tapping the banner hides it for the rest of this page's life.
        mBinding.rlFollow.setOnClickListener {
            mBinding.llFollow.visibility = View.GONE
        }

        // backgroundImages is comma-separated, so "a.jpg,b.jpg" gives two banner pages. The length
        // check is needed because splitting an empty string still yields one empty item; in that
        // case the avatar becomes the only page.
        val arr = userInfoModel.backgroundImages.split(",")
            var tempList = mutableListOf<UserPicModel>()
            if (userInfoModel.backgroundImages.length == 0) {
                tempList.add(UserPicModel(url = userInfoModel.avatar))
            } else {
                for (item in arr) {
                    tempList.add(UserPicModel(url = item))
                }
            }
            val adapter = UserPicsAdapter(tempList)
            mBinding.icUser1.tvWealth.text = userInfoModel.wealth.toString()
            mBinding.icUser1.tvCharm.text = userInfoModel.charm.toString()
            mBinding.icUser1.banner.setIndicator(mBinding.icUser1.customIndicator, false)
                .setAdapter(adapter)
                .addBannerLifecycleObserver(this)

            // Age is derived from the birthday rather than taken from the server.
            mBinding.icUser1.sav.setSexAndAge(userInfoModel.gender, TimeUtils.getAge(userInfoModel.birthday))

            // Hides the report/block menu button on one's own profile.
            if(UserUtil.mUserInfo!!.user_id == getParam()){
                mBinding.btnRight.root.visibility = View.INVISIBLE
            }

            mBinding.icUser1.levelView.setLevel(userInfoModel.levelId)
            // Falls back to 0 when there is no param; a non-numeric param makes toLong throw.
            mBinding.icUser1.idView.setUserId((getParam()?:"0").toLong())
            mBinding.icUser1.tvUsername.text = userInfoModel.nickname

            var avatarBorder = ""

            // Each matching decoration overwrites avatarBorder, so the last entry with cat 3 and
            // childCat 30001 supplies the frame, and with no match it stays empty.
            for (item in userInfoModel.decorationList) {
                if (item.cat == 3 && item.childCat == 30001) {
                    avatarBorder = item.animationUrl
                }
            }

            mBinding.icUser1.ivUserinfoAvatar.setAvatar(false, faceUrl = userInfoModel.avatar, frameUrl = avatarBorder )
            mBinding.icUser1.tvConstellation.apply {
                // An empty constellation hides the view instead of leaving it blank.
                if (userInfoModel.constellation.length > 0) {
                    UiHelper.setConstellation(this, userInfoModel.constellation)
                }else{
                    mBinding.icUser1.tvConstellation.visibility = View.GONE
                }
            }

            if (userInfoModel.cityName.length > 0) {
                mBinding.icUser1.tvLocation.text = userInfoModel.cityName
            }else{
                mBinding.icUser1.tvLocation.visibility = View.GONE
            }
            // INVISIBLE keeps the online dot's space reserved when offline.
            if (userInfoModel.onlineStatus == 1) {
                mBinding.icUser1.ivUserinfoOnline.visibility = View.VISIBLE
            } else {
                mBinding.icUser1.ivUserinfoOnline.visibility = View.INVISIBLE
            }
            // An empty sign leaves whatever text the layout already holds.
            if (userInfoModel.sign != "") {
                mBinding.icUser1.tvSign.text = userInfoModel.sign
            }

        if(!isSelf) {
            setButton()
        }
    }

    /**
     * Sets the follow button from isAttention. With 0 it shows the follow state and keeps the
     * current listener. With 1 both inner branches do the same thing whatever isAttentioned is,
     * showing the followed state and switching to setUnFollow. Any other value changes nothing.
     */
    fun setButton(){
        when(userInfoModel.isAttention){
            0->{
                mBinding.llFollowUser.visibility = View.VISIBLE
                mBinding.ivFollowIcon.visibility = View.VISIBLE
                mBinding.tvFollowText.text = "关注"
            }
            1->{
                when(userInfoModel.isAttentioned){
                    1->{
                        mBinding.llFollowUser.visibility = View.VISIBLE
                        mBinding.ivFollowIcon.visibility = View.GONE
                        mBinding.tvFollowText.text = "已关注"
                        var params: LinearLayout.LayoutParams = mBinding.llChatUser.layoutParams as LinearLayout.LayoutParams
                        params.weight = 2f
                        mBinding.llChatUser.layoutParams = params
                        setUnFollow()
                    }
                    else->{
                        mBinding.llFollowUser.visibility = View.VISIBLE
                        mBinding.ivFollowIcon.visibility = View.GONE
                        mBinding.tvFollowText.text = "已关注"
                        var params:LinearLayout.LayoutParams = mBinding.llChatUser.layoutParams as LinearLayout.LayoutParams
                        params.weight = 2f
                        mBinding.llChatUser.layoutParams = params
                        setUnFollow()
                    }
                }
            }
        }
    }

    fun followRoom(){
        // Room ids are compared as strings, so the Long is converted here.
        checkUnFinishedGame(userInfoModel.room_id.toString())
    }


    /**
     * 检查是否由未完成的游戏
     */
    fun checkUnFinishedGame(roomId:String){
        // Scans every open activity for a ScriptRoomActivity; if several exist, the last one
        // scanned supplies the ids, and a null mRoomModel throws.
        var myCurrentRoomId = ""
        var myCurreentGroupId = ""
        for (activity in ActivityUtils.getActivityList()) {
            if (activity.javaClass.equals(ScriptRoomActivity::class.java)) {
                // 获取当前房间id和群id
                myCurrentRoomId = (activity as ScriptRoomActivity).mRoomId.toString()
                myCurreentGroupId = activity.mRoomModel!!.imGroupId
            }
        }
        // Matching ids, for example "1024" against "1024", mean the viewer is already in this
        // room, so no join is attempted.
        if (roomId.equals(myCurrentRoomId)) {
            ToastUtils.show("您已在此房间")
        } else {
            // 不是同一个房间
            if (!myCurrentRoomId.equals("")) {
                TipsDialog(
                    this,
                    "监测到您有未退出的游戏房间，是否退出后加入新房间？",
                    "",
                    callBack = {
                        if (it) {
                            var map: MutableMap<String, Any> = HashMap<String, Any>()
                            map.put("room_id", myCurrentRoomId.toLong())
                            val api = ApiManager.initService(ScriptRoomApi::class.java)
                            // The exit request passes null instead of lifecycleScope. Only on
                            // success are open room screens finished and joinAction called.
                            ApiManager.request(null,
                                api.exitScriptRoom(map),
                                suc = {
                                    for (activity in ActivityUtils.getActivityList()) {
                                        if (activity.javaClass.equals(ScriptRoomActivity::class.java)) {
                                            activity.finish()
                                        }
                                    }
                                    joinAction()
                                })

                            // 离开群聊
                            TIMGroupUtil.leaveGroup(myCurreentGroupId, object : V2TIMCallback {
                                override fun onError(code: Int, desc: String?) {
                                }

                                override fun onSuccess() {
                                }
                            })
                        }
                    }).showDialog()
            } else {
                // No room screen is open, so the join proceeds straight away.
                joinAction()
            }
        }
    }

    fun joinAction(){
        // A value of 1 means a password is required; any other value joins without one, and the
        // join callback is empty.
        if (userInfoModel.roomHasPassword == 1) {
            //先判断是否设置密码，没有密码直接加入，有密码需要弹窗输入密码
            showInputPwdRoom(userInfoModel.room_id)
        } else {
                //  没有密码直接加入
                ScriptRoomActivity.joinRoom(
                    this,
                    lifecycleScope,
                    userInfoModel.room_id,
                    callBack = {

                    })
        }
    }

    /**
     * Builds the report/block popup, 150dp wide and dropped below the anchor shifted 58dp left.
     * Report opens the Flutter "userReport" view with the viewed user's id.
     */
    private fun showTipPop(view: View) {
        //用于PopupWindow的View
        val inflaPop: View = PopUserTipBinding.inflate(layoutInflater).root
        inflaPop.findViewById<View>(R.id.ll_tip_report).setOnClickDelay {
            FlutterUtil.openFlutterView("userReport", mapOf("user_id" to (getParam()?:"")))
        }
        val popupWindow = PopupWindow(inflaPop, SizeUtils.dp2px(150f), ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = inflaPop
        //设置点击窗口外边窗口消失
        popupWindow.isOutsideTouchable = true
        //设置此参数获得焦点，否则无法点击
        popupWindow.isFocusable = true
        //透明背景
        val dw = ColorDrawable(0x00)
        popupWindow.setBackgroundDrawable(dw)
        //显示在view下方，水平向左偏移58dp
        popupWindow.showAsDropDown(view, -SizeUtils.dp2px(58f), 0);
        // 检测是否在黑名单里
        TIMConversationUtil.checkBlankList(getParam()?:""){
            if(it){
                inflaPop.findViewById<TextView>(R.id.tv_blank).text = "解除拉黑"

            }else{
                inflaPop.findViewById<TextView>(R.id.tv_blank).text = "拉黑        "
            }
        }

        inflaPop.findViewById<View>(R.id.ll_tip_blank).setOnClickDelay {

            // The blacklist is checked again at click time instead of reusing the label's answer,
            // so the action matches the current state. The popup closes before the confirmation
            // dialog is answered.
            TIMConversationUtil.checkBlankList(getParam()?:""){
                if(it){
                    // 解除拉黑的方法
                    removeBlank()
                    popupWindow.dismiss()

                }else{
                    // 添加拉黑的方法
                    addBlank()
                    popupWindow.dismiss()
                }
            }

        }

    }

    /**
     * After confirmation, blocks the user and, on success, clears all three follow flags locally.
     * setButton then shows the follow state and setClick restores the follow listener. Every
     * failure shows the already-blacklisted message, whatever its cause.
     */
    fun addBlank(){
        TipsDialog(this, "是否将该用户拉入黑名单", "", callBack = {
            if (it) {
                ApiManager.request(lifecycleScope, msgService.addBlankUser(mapOf("user_id" to (getParam()?:"0").toInt())),
                    fail = {
                        ToastUtils.show("用户已经在您的黑名单中")
                    },
                    suc = {
                        userInfoModel!!.isAttention = 0
                        userInfoModel!!.isAttentioned = 0
                        userInfoModel!!.status = 0

                        setButton()
                        setClick()


                        ToastUtils.show("已将用户加入黑名单")
                        }
                )
            }
        }).showDialog()
    }

    /**
     * On success only a toast is shown; the follow flags cleared by blocking stay cleared.
     */
    fun removeBlank(){
        TipsDialog(this, "是否将该用户移出黑名单", "", callBack = {
            if (it) {
                ApiManager.request(lifecycleScope, msgService.removeBlankUser(mapOf("user_id" to (getParam()?:"0").toInt())),
                    fail = {
                        ToastUtils.show("移除失败")
                    },
                    suc = {
                        ToastUtils.show("用户已从黑名单中移除")
                        }
                )
            }
        }).showDialog()
    }

    /**
     * Shows the room password dialog with the keyboard already open.
     */
    fun showInputPwdRoom(rid: Long) {
        val dialog = Dialog(this, R.style.NormalDialog)
        val rootBinding = DialogJoinRoomInputPwdBinding.inflate(layoutInflater, null, false)
        rootBinding.run {
            rootBinding.etPwd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(txt: Editable?) {
                    // The elvis binds tighter than >=, so a null text counts as length 0. "123"
                    // leaves confirm disabled and "1234" enables it.
                    btnConfirm.isEnabled = txt?.length ?: 0 >= 4
                }

            })
            OtherUtil.showKeyboard(etPwd)
            btnConfirm.setOnClickListener {
                val pwdStr = etPwd.text.toString()
                // The dialog closes only when joinRoom's callback reports true; otherwise it stays
                // open for another attempt.
                ScriptRoomActivity.joinRoom(
                    this@UserDetailActivity,
                    lifecycleScope,
                    rid,
                    pwdStr,
                    callBack = {
                        if (it) {
                            dialog.dismiss()
                        }
                    })
            }
        }
        dialog.setContentView(rootBinding.root)
        dialog.show()
    }
}
