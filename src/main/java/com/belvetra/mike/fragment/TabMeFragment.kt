/*
 * Builds the signed-in user's profile tab and routes its taps to other screens. Every onResume
 * fetches the profile, copies it into the shared UserUtil.mUserInfo cache, keeps the response in
 * userInfoBean and redraws through initView. initView reads the header from the cache and the
 * counters, experience bar and host label from userInfoBean. Click handlers are set once in
 * initPageUI and open native activities or Flutter pages, most after a BuriedPointUtil tracking
 * call. The host actions need RECORD_AUDIO, so they go through the PermissionsDispatcher check
 * methods, and onRequestPermissionsResult must forward results for them to run.
 */
package com.belvetra.mike.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.belvetra.lib.getColorInt
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.toast
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.helper.UiHelper
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.task.TaskCenterActivity
import com.belvetra.mike.activity.busniess.user.MyScriptsActivity
import com.belvetra.mike.activity.busniess.user.MyWantPlayActivity
import com.belvetra.mike.activity.busniess.user.SettingActivity
import com.belvetra.mike.activity.busniess.user.UserDetailActivity
import com.belvetra.mike.activity.busniess.user.UserScoreActivity
import com.belvetra.mike.activity.busniess.user.gamerecord.GameRecordListActivity
import com.belvetra.mike.activity.busniess.user.host.HostCenterActivity
import com.belvetra.mike.activity.busniess.user.pay.PayActivity
import com.belvetra.mike.api.bean.user.OtherUserModel
import com.belvetra.mike.api.service.DecorationService
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.FragmentTabMeBinding
import com.belvetra.mike.dialog.RecordCardDialog
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.util.PropUtil
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class TabMeFragment : BaseFragment() {
    /**
     * Assigned in initLayout; initPageUI, onResume and every click handler read it, so initLayout
     * must run before any of them.
     */
    private lateinit var binding: FragmentTabMeBinding
    private val decorationService by lazy {
        ApiManager.initService(DecorationService::class.java)
    }
    private val userService by lazy {
        ApiManager.initService(UserService::class.java)
    }
    /**
     * Latest getUserInfo response, null until the first successful fetch. While it is null,
     * initView leaves the counters unchanged and the status-0 branch of the host button does
     * nothing.
     */
    private var userInfoBean:OtherUserModel? = null
    private val PERMISSION_REQ_ID_RECORD_AUDIO = 22

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = FragmentTabMeBinding.inflate(inflater, container, false)
        return binding
    }

    override fun lazyLoad() {
    }

    /**
     * The top panel gets a top margin equal to the status bar height because onResume makes the
     * status bar colour 0, which is fully transparent, so content would otherwise draw under it.
     */
    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.layoutTopPannel)
        initClicks()
    }

    /**
     * The profile is fetched on every resume, not just once, so values changed on pages opened
     * from this tab show up when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        BarUtils.setStatusBarColor(requireActivity(), 0)
        ApiManager.request(lifecycleScope, userService.getUserInfo(2),fail = {
            ToastUtils.show(it?.errMsg ?: "获取用户信息失败")
        }) {
            // An empty body returns without touching the cache, userInfoBean or the views.
            it?:return@request
            // Assumes a logged-in user whose cache object already exists. Only the listed fields
            // are overwritten, so others such as level_id and user_id keep their cached values.
            UserUtil.mUserInfo!!.apply {
                nickname = it.nickname
                avatar =it. avatar
                birthday = it.birthday
                gender = it.gender
                gold = it.gold
                diamond = it.diamond
                host_coin = it.hostCoin
                // Both dress fields are cleared first and refilled from decorationList below.
                dress_avatar_frame = ""
                dress_chat_pop = ""
                // parseProp turns the decoration list into the three URLs stored below. dress_car
                // is assigned only here, not cleared above.
                val decorationMap =PropUtil.parseProp( it.decorationList)
                dress_avatar_frame = decorationMap.avatarFrameUrl
                dress_chat_pop = decorationMap.chatPopUrl
                dress_car = decorationMap.carUrl
                host_auth_status = it.hostAuthStatus
                credit_score = it.credit_score
                user_certification_status = it.userCertificationStatus
                play_script_num = it.play_script_num
                task_num = it.taskNum
            }
            // The cache is updated before initView runs because initView reads the header from
            // mUserInfo and everything else from userInfoBean.
            userInfoBean = it
            UserUtil.updataUserInfo {}
            initView()
        }
        // HOST_SIGN_STATUS is a one-shot flag. When it reads "2" it is reset to "" before the
        // dialog opens, so the prompt appears once. Confirming goes through the RECORD_AUDIO
        // check.
        DataStoreUtil.get(lifecycleScope, DataStoreKey.HOST_SIGN_STATUS,""){
            if(it=="2"){
                DataStoreUtil.save(DataStoreKey.HOST_SIGN_STATUS,"")
                context?.let { ctx ->
                    TipsDialog(ctx,"恭喜您已签约成功，是否继续完善主持人信息？", sureText = "是", cancelText = "否"){status->
                        if(status){
                            openHostEditInfoWithPermissionCheck()
                        }
                    }.showDialog()
                }
            }
        }
    }

    /**
     * Header views come from the cache and always update; the rest needs userInfoBean and is
     * skipped while it is null.
     */
    private fun initView() {
        binding.tvNickname.text = UserUtil.mUserInfo!!.nickname
        binding.sav.setSexAndAge(
            UserUtil.mUserInfo!!.gender,
            TimeUtils.getAge(UserUtil.mUserInfo!!.birthday)
        )
        binding.levelView.setLevel(UserUtil.mUserInfo!!.level_id)
        binding.idView.setUserId(UserUtil.mUserInfo!!.user_id.toLong())
        binding.ivAvatar.setAvatar(true)
        if (userInfoBean != null) {
            userInfoBean?.apply {
                // The played count stays in the default colour and "/owned" is greyed, e.g. play 3
                // and own 10 show as "3/10" with "/10" grey.
                val spriteTitle = "${this.play_script_num}<span style=\"color:#5C6070\">/${this.own_script_num}</span>"
                binding.tvSpriteCount.text = Html.fromHtml(spriteTitle)
                binding.tvWantCount.text = this.collect_script_num.toString()
                binding.tvGameCount.text = this.start_num.toString()
                binding.tvCreditCount.text = this.credit_score.toString()
                binding.tvCoin.text = this.gold.toString()
                binding.tvDiamond.text = this.diamond.toString()
                // Max is set before progress because ProgressBar clamps progress to the current
                // max. For example, with an old max of 100, progress 300 would stick at 100 before
                // max rose to 500.
                binding.pb.max = this.next_level_experience
                binding.pb.progress = this.experience
                binding.tvLv.text = "LV.${this.levelId}"
                binding.levelView.setLevel(this.levelId)
                val experience = this.experience//低位基数
                val nextLevelExperience = this.next_level_experience  //高位基数
                binding.tvExperience.text = getString(R.string.experience_d_d,experience,nextLevelExperience)
                // Restyles the part of the text that matches the current experience number.
                UiHelper.setTextHighLight(binding.tvExperience,experience.toString(),R.style.text_t2_d5d7de)
                // Any non-zero task count shows the red dot and an "N pending" label; zero hides
                // both and clears the text.
                if(this.taskNum!=0){
                    binding.redPoint.setVisible(true)
                    binding.tvPendingRewards.setVisible(true)
                    binding.tvPendingRewards.text = "${this.taskNum}个待领取"
                }else{
                    binding.redPoint.setVisible(false)
                    binding.tvPendingRewards.setVisible(false)
                    binding.tvPendingRewards.text = ""
                }
                // Statuses 0 and 1 both show the plain apply label, 3 switches to the host-centre
                // label, and 2, 4 and 5 also show a coloured status tag. A value outside 0 to 5
                // leaves the labels as they were.
                when (this.hostAuthStatus) {
                    0,1 -> {
                        //未申请
                        binding.tvDm.text = "成为主持人"
                        binding.tvHostStatus.setVisible(false)
                    }
                    2 -> {
                        //审核中
                        binding.tvDm.text = "成为主持人"
                        binding.tvHostStatus.setVisible(true)
                        binding.tvHostStatus.text = "审核中"
                        binding.tvHostStatus.context?.let {
                            binding.tvHostStatus.setTextColor(
                                it.getColorInt(R.color.G8_START_COLOR_EECD88)
                            )
                        }
                    }
                    3 -> {
                        //审核通过
                        binding.tvDm.text = "主持人中心"
                        binding.tvHostStatus.setVisible(false)

                    }
                    4 -> {
                        binding.tvDm.text = "成为主持人"
                        binding.tvHostStatus.setVisible(true)
                        binding.tvHostStatus.text = "审核被拒"
                        binding.tvHostStatus.context?.let {
                            binding.tvHostStatus.setTextColor(
                                it.getColorInt(R.color.G1_START_COLOR_FB5E76)
                            )
                        }
                    }
                    5 -> {
                        binding.tvDm.text = "成为主持人"
                        binding.tvHostStatus.setVisible(true)
                        binding.tvHostStatus.text = "被封禁"
                        binding.tvHostStatus.context?.let {
                            binding.tvHostStatus.setTextColor(
                                it.getColorInt(R.color.G1_START_COLOR_FB5E76)
                            )
                        }
                    }

                }

            }
        }

    }

    /**
     * Called once from initPageUI. The handlers read the cache and userInfoBean when tapped, not
     * when set, so they see the latest fetch.
     */
    private fun initClicks() {
        binding.tvRecord.setOnClickDelay{
            // The record-card dialog's own close view is wired here to dismiss it.
            RecordCardDialog(requireActivity(), UserUtil.mUserInfo!!.user_id, true){view,dialog->
                view.findViewById<View>(R.id.view_close).setOnClickDelay {
                    dialog.dismiss()
                }
            }.showDialog()
        }
        binding.liTaskCenter.setOnClickListener {
            BuriedPointUtil.initClickAction(
                requireActivity(),
                null,
                "MainActivity",
                "TaskCenterActivity",
                getString(R.string.mission_center)
            )
            startActivity(Intent(context, TaskCenterActivity::class.java))
        }
        binding.llScore.setOnClickListener {
            BuriedPointUtil.initClickAction(
                requireActivity(),
                null,
                "MainActivity",
                "UserScoreActivity",
                "信用分"
            )
            val intent = Intent(context, UserScoreActivity::class.java)
            // Opens the score page with param_type 0.
            intent.putExtra("param_type", 0)
            startActivity(intent)
        }
        binding.llMyScript.setOnClickDelay {
            pushPage(MyScriptsActivity::class.java)
        }
        binding.llWant.setOnClickDelay {
            // Before the profile fetch completes userInfoBean is null; the page then opens without a count.
            pushPage(MyWantPlayActivity::class.java,userInfoBean?.collect_script_num?.toString() ?: "")
        }

        binding.llRecord.setOnClickDelay {
            pushPage(GameRecordListActivity::class.java)
        }

        binding.layoutSetting.setOnClickDelay {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }

        binding.tvEdit.setOnClickDelay {
            //用户编辑
            FlutterUtil.openFlutterView("userSetting", emptyMap())
        }


        // Opens the user's detail page only when the cache exists, unlike most other handlers,
        // which use !! on it.
        binding.llUserinfo.setOnClickListener {
            if(UserUtil.mUserInfo!=null){
                pushPage(UserDetailActivity::class.java, UserUtil.mUserInfo!!.user_id)
            }
        }

        binding.llMall.setOnClickListener {
            BuriedPointUtil.initClickAction(
                requireActivity(),
                null,
                "MainActivity",
                "flutter--shopmall",
                BuriedPointAction.ACTION_ME_MALL
            )
            FlutterUtil.openFlutterView("shopMall", emptyMap())
        }

        binding.llDressUp.setOnClickListener {
            BuriedPointUtil.initClickAction(
                requireActivity(),
                null,
                "MainActivity",
                "flutter--shopmall",
                BuriedPointAction.ACTION_ME_DRESS
            )
            FlutterUtil.openFlutterView("dressUp", emptyMap())
        }

        binding.llKnapsack.setOnClickListener {
            BuriedPointUtil.initClickAction(
                requireActivity(),
                null,
                "MainActivity",
                "flutter--shopmall",
                BuriedPointAction.ACTION_ME_BACKUP
            )
            FlutterUtil.openFlutterView("knapsack", emptyMap())
        }

        binding.llHelp.setOnClickListener {
            FlutterUtil.openFlutterView("helpCenter", emptyMap())
        }

        binding.llFeed.setOnClickListener {
            FlutterUtil.openFlutterView("feedBack", emptyMap())
        }

        // This tracking call runs once, when initClicks runs, and its result is passed to
        // setOnClickDelay; the rows above call initClickAction inside the click lambda instead.
        binding.llCharge.setOnClickDelay(BuriedPointUtil.initClickActionNoUpdate(
            requireActivity(),
            null,
            "MainActivity",
            "PayActivity",
            BuriedPointAction.ACTION_CHARGE_PAGE
        )) {
          pushPage(PayActivity::class.java)
        }


        // Branches on the cached host_auth_status, not userInfoBean. Status 0 applies only when
        // userCertificationStatus is 2, otherwise a dialog offers the userAuth page. Statuses 1, 2
        // and 4 open the edit page, 3 opens the host centre and 5 shows a toast. For example,
        // status 0 with certification 1 shows the real-name dialog.
        binding.llDm.setOnClickListener {
            when(UserUtil.mUserInfo!!.host_auth_status){
                0->{
                    // Does nothing until the first profile fetch has filled userInfoBean.
                    userInfoBean?.let { model ->
                        if(model.userCertificationStatus==2){
                            applyHostWithPermissionCheck()
                        }else{
                            TipsDialog(requireContext(),"根据《互联网跟帖服务管理规定》，为保护网络评论环境，请先完成实名信息提交", "实名认证"){
                                if(it){
                                    FlutterUtil.openFlutterView("userAuth", emptyMap())
                                }
                            }.showDialog()
                        }
                    }
                }
                1,2,4->{
                    openHostEditInfoWithPermissionCheck()
                }
                3->{
                    pushPage(HostCenterActivity::class.java)
                }
                5->{
                    toast("你已被封禁")
                }
            }
        }
    }

    /**
     * Returns true only when the permission is granted. Otherwise it asks for it through the
     * attached activity and returns false; with no activity it returns false without asking.
     */
    fun  checkSelfPermission(permission: String, requestCode: Int): Boolean {
        if (activity == null || ContextCompat.checkSelfPermission(
                requireActivity(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            activity?.let {
                ActivityCompat.requestPermissions(
                    it,
                    arrayOf(permission),
                    requestCode
                )
            }
            return false
        }
        return true
    }

    /**
     * The two-argument overload from PermissionsDispatcher matches the result to a pending check.
     * A grant runs applyHost or openHostEditInfo, and a denial runs refuseAudioPermission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Runs only after RECORD_AUDIO is granted. It opens the "leaflet" Flutter page with the cached
     * host status and two fixed ids, in insertion order through LinkedHashMap.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    fun applyHost() {
        val arg = LinkedHashMap<String,Any>()
        arg["host_auth_status"] = UserUtil.mUserInfo!!.host_auth_status
        arg["id"] = "61b6b861a7b4874d736a11bf"
        arg["argumentId"] = "61b0583f78cbe468d6bdfbd6"
        FlutterUtil.openFlutterView("leaflet",arg)
    }

    /**
     * Runs only after RECORD_AUDIO is granted. It logs the tap and opens "hosterApply" with the
     * cached host status so that page can show the matching stage.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    fun openHostEditInfo() {
        BuriedPointUtil.initClickAction(
            requireActivity(),
            null,
            "MainActivity",
            "flutter--shopmall",
            BuriedPointAction.ACTION_ME_DM
        )
        val arg = LinkedHashMap<String,Any>()
        arg["host_auth_status"] = UserUtil.mUserInfo!!.host_auth_status
        FlutterUtil.openFlutterView("hosterApply",arg)
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    fun refuseAudioPermission() {
    }
}
