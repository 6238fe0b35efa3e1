/*
 * Drives the home tab: a pull-to-refresh list of scripts, with a header holding a banner, an isb
 * script banner, feature shortcuts and a task red dot, plus the user's avatar, level and balances.
 * initLayout creates the binding, then initPageUI wires listeners, adapters and the guide stage.
 * lazyLoad and pull-to-refresh run loadData and checkUnFinishedGame, and onResume reloads the
 * profile each time. checkUnFinishedGame picks one path after login: a re-login prompt, a return
 * to an unfinished room, the beginner script room, or the pending share and push jumps in
 * checkShare. Guide overlays advance the beginner guide stage, and the last one hands off to the
 * version check, which can lead to the daily sign-in dialog.
 */
package com.belvetra.mike.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.im.TIMFriendUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.DeviceHelper
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.LiveDataBusKey
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.activity.busniess.room.ScriptRoomCenterActivity
import com.belvetra.mike.activity.busniess.script.ScriptLibraryActivity
import com.belvetra.mike.activity.busniess.task.TaskCenterActivity
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.activity.other.guidechild.HomeGuideBottomView3
import com.belvetra.mike.activity.other.guidechild.HomeGuideView
import com.belvetra.mike.adapter.HomeBannerAdapter
import com.belvetra.mike.adapter.ScriptAdapter
import com.belvetra.mike.api.bean.home.BannerModel
import com.belvetra.mike.api.service.CommonService
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.api.service.TaskService
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.FragmentTabHomeBinding
import com.belvetra.mike.databinding.LayoutTabHomeHeaderBinding
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.util.OfflinePushUtils
import com.belvetra.mike.util.PropUtil
import com.belvetra.mike.util.RerverseBarEasyUtil
import com.belvetra.mike.util.TaskCenter
import com.belvetra.mike.util.update.UpdateManager
import com.belvetra.mike.widgets.TaskSignInDialog
import com.belvetra.mike.widgets.guideview.GuideBuilder
import java.util.Timer
import java.util.TimerTask

/**
 * 探索页
 */
class TabHomeFragment : BaseFragment() {
    /**
     * Y position of the bottom bar, set from outside through bottomBarY(y) and passed to both
     * guide views; if it is not set before a guide opens, they receive 0.
     */
    private var bottomBarY: Int = 0
    private var loading: LoadingDialog? = null
    private var mAdapter: ScriptAdapter? = null
    /**
     * Assigned in initLayout; nearly every other method reads it, so none of them may run before
     * the view is created.
     */
    internal lateinit var binding: FragmentTabHomeBinding
    /**
     * Inflated at the start of initPageUI and attached as the list header by initAdapter;
     * initReadPoint, initClicks and initBannerAdapter all read it, which is why it is inflated
     * before they run.
     */
    internal lateinit var headerBinding: LayoutTabHomeHeaderBinding
    private val userService by lazy {
        ApiManager.initService(UserService::class.java)
    }
    private val commonService by lazy {
        ApiManager.initService(CommonService::class.java)
    }
    private val taskService by lazy {
        ApiManager.initService(TaskService::class.java)
    }

    /**
     * Scripts for the header's isb banner, filled once from the first response that arrives while
     * this list is empty, so later refreshes and pages leave that banner unchanged.
     */
    private val scriptsStickList = ArrayList<ScriptInfo>()

    private var mTimer: Timer? = null
    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = FragmentTabHomeBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initPageUI(bundle: Bundle?) {
        headerBinding = LayoutTabHomeHeaderBinding.inflate(layoutInflater)
        binding.tvNickname.text = ""
        binding.levelView.setLevel(1)
        binding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadRoomList(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
                checkUnFinishedGame()
                // Ends the refresh indicator after 100 ms. loadRoomList calls finishRefresh only
                // on success, so without this a failed request
                // would leave the indicator spinning.
                Handler().postDelayed({ finishLoad() }, 100)
            }
        })
        initReadPoint()
        initAdapter()
        initClicks()
        initBannerAdapter()
        // Picks the startup step by guide stage. Stages 1 and 2 wait for the beginner script flow
        // in checkUnFinishedGame and initLiveDataBus. Stage 3 shows the second guide and leaves
        // the version check to its end callback. Any other value checks the version at once.
        when (ActivityBuilder.checkGuide()) {
            1, 2 -> {

            }

            // Posted so the guide targets llFeatures only after it has been laid out and has a
            // real size and position.
            3 -> headerBinding.llFeatures.post {
                showGuideView2()
            }

            else -> {
                initVersion()
            }
        }

        initLiveDataBus()
    }

    fun bottomBarY(y: Int) {
        bottomBarY = y
    }

    /**
     * 判断任务中心是否有新任务 ，如果有就显示红点反之不显示
     */
    private fun initReadPoint() {
        // The red dot shows only when a user is loaded and has at least one pending task;
        // loadUserDetail calls this again after refreshing task_num.
        if (UserUtil.mUserInfo != null && UserUtil.mUserInfo!!.task_num > 0) {
            headerBinding.redPoint.visibility = View.VISIBLE
        } else {
            headerBinding.redPoint.visibility = View.GONE
        }
    }

    /**
     * 每日首次登录任务签到
     */
    private fun initTask() {
        // Reached only when showTeenager found no marker for this user and day.
        ApiManager.request(lifecycleScope, taskService.getTaskDetals("sign_in"), null, false, SignInPanelErrorToast) { data ->
            if (data != null && !data.rewards.isNullOrEmpty()) {
                // The dialog opens only when pre_date, read as yyyyMMdd, is not today; a pre_date
                // equal to today's date in that format skips it.
                if (!TimeUtils.isToday(data.pre_date, TimeUtils.getSafeDateFormat("yyyyMMdd"))) {
                    TaskSignInDialog(requireActivity(), data).showDialog()
                }
                // The user,day marker is saved whenever rewards exist, even when the dialog was
                // skipped, so showTeenager will not call initTask again for this user on the same
                // day.
                DataStoreUtil.save(
                    DataStoreKey.EVERYDAY_FIRST_LOGIN,
                    "${UserUtil.mUserInfo?.user_id},${TimeUtils.getToday()}"
                )
            }
        }
    }

    //检查更新
    fun initVersion() {
        // Sends the current app version name. Status 2 is the only one that skips UpdateManager
        // and goes on to showTeenager; any other status is passed along with the download URL,
        // description and version.
        ApiManager.request(lifecycleScope, commonService.checkVersion(AppUtils.getAppVersionName())) { data ->
            if (data != null) {
                if (data.status != 2) {
                    UpdateManager.getInstance().downloadApk(
                        requireActivity(),
                        data.status,
                        data.app_download_url,
                        true,
                        data.description,
                        data.app_version
                    )
                } else {
                    // When the fragment has no activity, this call is skipped and neither the
                    // sign-in check nor the open_app report runs.
                    this.activity?.showTeenager()
                }
            }
        }
    }

    /**
     * Reports the open_app action, then reads the EVERYDAY_FIRST_LOGIN marker written by initTask
     * to decide whether the daily sign-in check still has to run.
     */
    fun Activity.showTeenager() {
        TaskCenter.taskAction(null, "open_app")

        DataStoreUtil.get(
            lifecycleScope,
            DataStoreKey.EVERYDAY_FIRST_LOGIN, ""
        ) { str ->
            var isHasFetchFirstLogin = false
            if (str.isNotBlank()) {
                // The marker is a user id, a comma and a day; for example "u1,D" splits into
                // ["u1", "D"] and counts as done only if u1 is the current user id and D equals
                // TimeUtils.getToday(). A blank marker, or one with no comma, falls through to
                // initTask.
                val split = str.split(",")
                if (split.size > 1) {
                    val userId = split[0]
                    val date = split[1]
                    if(userId == UserUtil.mUserInfo?.user_id && date == TimeUtils.getToday()){
                        isHasFetchFirstLogin = true
                    }
                }
            }
            if(!isHasFetchFirstLogin) {
                this@TabHomeFragment.initTask()
            }
        }
    }

    private fun initClicks() {
        // The rank and store shortcuts both open startGameCenterPage, passing 1 and 2 respectively
        // as the page argument.
        headerBinding.layoutRank.setOnClickDelay {
            ActivityBuilder.startGameCenterPage(it.context, 1)
        }
        headerBinding.layoutMission.setOnClickDelay(
            BuriedPointUtil.initClickActionNoUpdate(
                requireContext(),
                null,
                "MainActivity",
                "TaskCenterActivity",
                BuriedPointAction.ACTION_TASK
            )
        ) {
            startActivity(
                Intent(
                    requireActivity(),
                    TaskCenterActivity::class.java
                )
            )
        }
        headerBinding.layoutStore.setOnClickDelay(
            BuriedPointUtil.initClickActionNoUpdate(
                requireContext(),
                null,
                "MainActivity",
                "flutter-shapmall",
                BuriedPointAction.ACTION_MALL
            )
        ) {
            ActivityBuilder.startGameCenterPage(requireContext(), 2)
        }
        headerBinding.layoutRoomCenter.setOnClickDelay(
            BuriedPointUtil.initClickActionNoUpdate(
                requireContext(),
                null,
                "MainActivity",
                "ScriptRoomCenterActivity",
                BuriedPointAction.ACTION_ROOM_CENTER
            )
        ) {
            startActivity(
                Intent(
                    requireActivity(),
                    ScriptRoomCenterActivity::class.java
                )
            )
        }
        // The script library and more-games shortcuts open the same ScriptLibraryActivity; only
        // the library shortcut records a tracking action.
        headerBinding.layoutScriptLibrary.setOnClickDelay(
            BuriedPointUtil.initClickActionNoUpdate(
                requireContext(),
                null,
                "MainActivity",
                "ScriptRoomCenterActivity",
                BuriedPointAction.ACTION_SCRIPTE_LIBIBRY
            )
        ) {
            startActivity(
                Intent(
                    requireActivity(),
                    ScriptLibraryActivity::class.java
                )
            )
        }
        headerBinding.layoutMoreGame.setOnClickDelay {
            startActivity(
                Intent(
                    requireActivity(),
                    ScriptLibraryActivity::class.java
                )
            )
        }
    }

    /**
     * First guide overlay, reached from initLiveDataBus after the beginner script finishes at
     * stage 2. It writes stage 3 to UserUtil before showing and highlights the given view. Because
     * auto dismiss is off, it closes only when HomeGuideView reports that playback has ended.
     */
    private fun showGuideView1(view: View) {
        UserUtil.updateUserGuide(3)
        val guideView = HomeGuideView(bottomBarY)
        val builder = GuideBuilder()
        builder.setTargetView(view)
            .setAlpha(200)
            .setAutoDismiss(false)
            .setOnVisibilityChangedListener(GuideView1VisibilityListener(guideView, this))
            .addComponent(guideView)
        val height1 = binding.placeHolder
        val guide = builder.createGuide()
        guideView.setPlayEndCallback { guide.dismiss() }
        guide.show(requireActivity())
    }

    /**
     * Second guide overlay over the feature shortcuts, shown from the stage 3 branch of
     * initPageUI. It writes stage 4 and rounds the highlight corners by 20. When playback ends, it
     * dismisses and runs initVersion, which the stage 3 branch otherwise never calls.
     */
    fun showGuideView2() {
        UserUtil.updateUserGuide(4)
        val guideView = HomeGuideBottomView3(bottomBarY)
        val builder = GuideBuilder()
        builder.setTargetView(headerBinding.llFeatures)
            .setAlpha(200)
            .setHighTargetCorner(20)
            .setAutoDismiss(false)
            .setOnVisibilityChangedListener(GuideView2VisibilityListener(guideView, this)).addComponent(guideView)
        val guide = builder.createGuide()
        guideView.setPlayEndCallback {
            guide.dismiss()
            initVersion()
        }
        guide.show(requireActivity())
    }

    /**
     * Builds the script list adapter and places the header binding above the items, so the banners
     * and shortcuts scroll with the list, then binds it to rv.
     */
    private fun initAdapter() {
        mAdapter = ScriptAdapter()
        mAdapter!!.setContext(requireActivity())
        // Tapping a script records the click and opens its detail page by scriptInfo.id.
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val scriptInfo = adapter.getItem(position) as ScriptInfo
            BuriedPointUtil.initClickAction(
                requireContext(),
                null,
                "MainActivity",
                "ScriptDetailActivity",
                BuriedPointAction.ACTION_MIAN_SCRPIT_INFO
            )
            ActivityBuilder.startScriptDetailActivity(requireContext(), scriptInfo.id)
        }
        mAdapter?.apply {
            openLoadAnimation()
            addHeaderView(headerBinding.root)
            binding.rv.adapter = this
            bindToRecyclerView(binding.rv)
        }
    }

    /**
     * Handed to HomeBannerAdapter while still empty; loadBanner later fills the banner through
     * setDatas rather than through this list.
     */
    private var mBannerList = ArrayList<BannerModel>()
    private fun initBannerAdapter() {
        val adapter = HomeBannerAdapter(requireContext(), mBannerList)
        headerBinding.bannerView.setIndicator(headerBinding.customIndicator, false)
        headerBinding.bannerView.setAdapter(adapter)
        // Registers the fragment as the banner's lifecycle owner, so the banner follows the
        // fragment's lifecycle.
        headerBinding.bannerView.addBannerLifecycleObserver(this)
    }

    private fun initSwitcher() {
        headerBinding.ts.setFactory {
            View.inflate(requireContext(), R.layout.item_home_notify, null)
        }
        val list = mutableListOf<String>()
        list.add("【广播】今天有人吗?")
        list.add("【广播】今天没有人")
        list.add("【广播】老弟来玩啊~")

        setTsData(list)
    }

    //设置轮播消息
    private fun setTsData(list: List<String>) {
        val tag = "【广播】"
        try {
            var index = 0
            mTimer?.cancel()
            mTimer = Timer()
            mTimer?.schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        val content = if (list.size == 1) list[0] else {
                            list[(index++ % list.size).toInt()]
                        }
                        val textB7ecd7aBold = getTsText(content, tag)
                        headerBinding.ts.setText(textB7ecd7aBold)
                    }
                }
            }, 500, 3000)
        } catch (e: Exception) {

        }
    }

    /**
     * Styles only the first occurrence of keyword with text_b7_ecd7a0_bold. For example, content
     * "【广播】老弟来玩啊~" with keyword "【广播】" gives index 0 and a span from 0 to 4. Without a match, the
     * text is returned unstyled.
     */
    fun getTsText(content: String, keyword: String): SpannableStringBuilder {
        val mSpannableStringBuilder = SpannableStringBuilder(content)
        val textB7ecd7aBold = TextAppearanceSpan(context, R.style.text_b7_ecd7a0_bold)
        val index = content.indexOf(keyword)
        if (index >= 0) {
            mSpannableStringBuilder.setSpan(textB7ecd7aBold, index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return mSpannableStringBuilder
    }

    /**
     * Runs on every return to the tab, so balances, level and the red dot follow changes made on
     * other screens.
     */
    override fun onResume() {
        super.onResume()
        loadUserDetail()
        BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
        RerverseBarEasyUtil.checkNewReserveGame(requireActivity(), binding.rlMove, binding.ic.root)
    }

    override fun onPause() {
        // Stops any audio still playing from this tab before it leaves the foreground.
        AudioPlayer.getInstance().stopPlay()
        super.onPause()
    }

    /**
     * First load when the tab becomes visible, running the same pair of calls as pull-to-refresh.
     */
    override fun lazyLoad() {
        loadData()
        checkUnFinishedGame()
    }

    /**
     * Next page to request; loadData resets it to 1, and loadRoomList advances it only while the
     * server reports more data.
     */
    var page = 1

    private fun loadData() {
        page = 1
        loadRoomList(true)
        loadBanner()
    }

    private fun loadBanner() {
        ApiManager.request(
            lifecycleScope,
            commonService.getBanner(1)
        ) { data ->
            if (data != null) {
                data.list?.let {
                    headerBinding.bannerView.setDatas(it)
                }
            }
        }
    }

    private val scriptService by lazy {
        ApiManager.initService(ScriptApi::class.java)
    }

    /**
     * Fetches one page of 10 scripts; refresh replaces the list, otherwise the page is appended.
     */
    private fun loadRoomList(refresh: Boolean) {
        val map = HashMap<String, Any>().apply {
            put("page", page)
            put("limit", "10")
        }
        // On a request error, only a load-more is finished here; a failed refresh is ended by the
        // delayed finishLoad in onRefresh.
        ApiManager.request(
            lifecycleScope,
            scriptService.getScriptList(map),
            null,
            false,
            { if (!refresh) binding.srl.finishLoadMore() }
        ) { data ->
            if (data == null) {
                // A null body ends both indicators, because it cannot tell which one is running.
                binding.srl.finishRefresh()
                binding.srl.finishLoadMore()
            }
            if (data != null) {
                // Paging example: a refresh sends page 1, and with hasMore true page becomes 2, so
                // the next load-more sends page 2 and appends it. Once hasMore is false, page
                // stays put and setNoMoreData(true) stops further load-more.
                if (data.hasMore) {
                    page++
                }
                // Only an empty list gets filled, so the isb banner keeps the first page it was
                // given; an empty first result leaves it empty and lets a later response try
                // again.
                if (scriptsStickList.size == 0) {
                    scriptsStickList.addAll(data.list)
                    headerBinding.isb.showBanner(scriptsStickList)
                }
                if (refresh) {
                    binding.srl.finishRefresh()
                    mAdapter?.setNewData(data.list)
                } else {
                    binding.srl.finishLoadMore()
                    mAdapter?.addData(data.list)
                }
                binding.srl.setNoMoreData(!data.hasMore)
            }
        }
    }

    /**
     * 处理缓存的分享、推送等待跳转数据
     */
    fun checkShare() {
        // Runs only from checkUnFinishedGame, when there is neither a login problem nor an
        // unfinished room. The share and push keys are cleared before they are acted on, so each
        // jump fires once.
        DataStoreUtil.get(lifecycleScope,DataStoreKey.SHARE_SCRIPT_ID,""){
            if(it.isNotEmpty()){
                DataStoreUtil.save(DataStoreKey.SHARE_SCRIPT_ID,"")
                activity?.let { activity->
                    ActivityBuilder.startScriptDetailActivity(activity, it)
                }
            }
        }
        DataStoreUtil.get(lifecycleScope,DataStoreKey.SHARE_ROOM_ID,""){
            if(it.isNotEmpty()){
                DataStoreUtil.save(DataStoreKey.SHARE_ROOM_ID,"")
                ScriptRoomActivity.joinRoom(requireActivity(), lifecycleScope, it.toLong(), "", true)
            }
        }
        // Any non-empty host sign status switches MainActivity to the me tab.
        DataStoreUtil.get(lifecycleScope,DataStoreKey.HOST_SIGN_STATUS,""){
            if(it.isNotEmpty()){
                (activity as MainActivity).toTabMeFragment()
            }
        }

        DataStoreUtil.get(lifecycleScope,DataStoreKey.PUSH_MODEL,""){
            if(it.isNotEmpty()){
                DataStoreUtil.save(DataStoreKey.PUSH_MODEL,"")
                OfflinePushUtils().gotoPage(requireContext(),it)
            }
        }

        DataStoreUtil.get(lifecycleScope,DataStoreKey.PUSH_CHAT,""){
            if(it.isNotEmpty()){
                val uids = mutableListOf<String>()
                // PUSH_CHAT holds an OfflineMessageBean as JSON; its sender is the user id of the
                // chat to open.
                val message = GsonUtils.fromJson(it, OfflineMessageBean::class.java)
                DataStoreUtil.save(DataStoreKey.PUSH_CHAT,"")
                uids.add(message.sender!!)//用户id:message.sender
                TIMFriendUtil.getUserInfo(uids, object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                    override fun onSuccess(result: List<V2TIMUserFullInfo>?) {
                        // Uses the first profile's nickname, falling back to the sender id when
                        // the lookup returns no profile or no nickname.
                        val nickname = result?.firstOrNull()?.nickName ?: message.sender
                        ActivityBuilder.startChatActivity(requireContext(), message.sender, nickname)
                    }

                    override fun onError(code: Int, desc: String?) {
                    }
                })
            }
        }
    }

    private fun finishLoad() {
        binding.srl.finishRefresh()
        binding.srl.finishLoadMore()
    }

    /**
     * Asks the server, by device id, about the user's game state and follows one path only.
     * need_login 1 shows a re-login prompt on the top activity, and a non-zero room_id prompts
     * according to game_status. Otherwise the beginner check and checkShare run.
     */
    fun checkUnFinishedGame() {
        ApiManager.request(lifecycleScope,userService.getUserGameInfo(DeviceHelper.getDeviceId(requireActivity()))) { response->
            if(response != null){
                if(response.need_login==1){
                    TipsDialog(
                        ActivityUtils.getTopActivity(),
                        "登录信息已过期，请重新登录", "", null, "", false, { confirm: Boolean ->
                            if (confirm) {
                                ActivityBuilder.startLoginActivity(requireContext())
                            }
                        }
                    ).showDialog()
                }else if(response.room_id != 0){
                    // Status 1 offers to rejoin, and 2 or 3 ask the user to go back in with a
                    // cancel button; any other status shows nothing, and checkShare does not run.
                    when(response.game_status){
                        1->{
                            activity?.let {
                                TipsDialog(it,"监测到你异常退出房间,是否重新进入", "", null, null, false,
                                    UnfinishedGameJoinResult(this, response)
                                ).showDialog()
                            }
                        }
                        2 , 3 ->{
                            activity?.let {
                                TipsDialog(it,"您有未结束的游戏，为了不影响他人的游戏体验，请重新进入游戏",
                                    "", null, "取消", false,
                                    UnfinishedGameLeaveResult(this, response)
                                ).showDialog()
                            }
                        }
                    }
                }else{
                    //检查新手引导
                    if (UserUtil.mUserInfo != null && UserUtil.mUserInfo!!.play_script_num <= 0 && ActivityBuilder.checkGuide() == 1) {
                        // Beginner path: a user at stage 1 who has played no scripts sees this
                        // loading dialog, and 1000 ms later queryBeginnerGuideScriptRoom runs and
                        // dismisses it on both success and error.
                        loading = LoadingDialog(requireContext(),"正在启动新手剧本...")
                        loading?.show()
                        Handler().postDelayed({
                            queryBeginnerGuideScriptRoom()
                        }, 1000)
                    }

                    checkShare()
                }
            }
        }
    }

    /**
     * Refreshes the profile and copies each returned field into the shared UserUtil.mUserInfo,
     * which must already be set because every copy asserts it is non-null. It then saves the
     * profile through updataUserInfo and redraws the red dot, avatar, nickname, level, gold and
     * diamond.
     */
    private fun loadUserDetail() {
        ApiManager.request(lifecycleScope,
            userService.getUserInfo(2),
            null,
            false,
            { }
        ) { data ->
            if (data != null) {
                UserUtil.mUserInfo!!.nickname = data.nickname
                UserUtil.mUserInfo!!.avatar = data.avatar
                UserUtil.mUserInfo!!.birthday = data.birthday
                UserUtil.mUserInfo!!.gender = data.gender
                UserUtil.mUserInfo!!.gold = data.gold
                UserUtil.mUserInfo!!.diamond = data.diamond
                UserUtil.mUserInfo!!.host_coin = data.hostCoin
                UserUtil.mUserInfo!!.dress_avatar_frame = ""
                UserUtil.mUserInfo!!.dress_chat_pop = ""
                UserUtil.mUserInfo!!.create_time = data.create_time
                // The decoration list is parsed into the avatar frame, chat bubble and car URLs
                // stored just below.
                val propUrl = PropUtil.parseProp(data.decorationList)
                UserUtil.mUserInfo!!.dress_avatar_frame = propUrl.avatarFrameUrl
                UserUtil.mUserInfo!!.dress_chat_pop = propUrl.chatPopUrl
                UserUtil.mUserInfo!!.dress_car = propUrl.carUrl
                UserUtil.mUserInfo!!.host_auth_status = data.hostAuthStatus
                UserUtil.mUserInfo!!.credit_score = data.credit_score
                UserUtil.mUserInfo!!.user_certification_status = data.userCertificationStatus
                UserUtil.mUserInfo!!.play_script_num = data.play_script_num
                UserUtil.mUserInfo!!.task_num = data.taskNum
                UserUtil.updataUserInfo { }
                initReadPoint()
                binding.ivAvatar.setAvatar(true, uid = UserUtil.mUserInfo?.user_id ?: "")
                binding.tvNickname.text = UserUtil.mUserInfo?.nickname ?: ""
                binding.levelView.setLevel(data.levelId)
                binding.tvCoin.text = data.gold.toString()
                binding.tvDiamond.text = data.diamond.toString()
            }
        }
    }

    /**
     * Clears the header's isb banner and cancels mTimer together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        headerBinding.isb.clearAll()
        mTimer?.cancel()
    }

    private val roomApi by lazy {
        ApiManager.initService(ScriptRoomApi::class.java)
    }

    /**
     * 查询新手引导剧本房间
     */
    private fun queryBeginnerGuideScriptRoom() {
        // Error and success both dismiss the loading dialog opened in checkUnFinishedGame; only a
        // non-null result is joined, by its roomId.
        ApiManager.request(
            lifecycleScope,
            roomApi.queryBeginnerGuideScriptRoom(),
            null,
            false,
            { error: HttpErrorModel? ->
                loading?.dismiss()
            }
        ) { data ->
            loading?.dismiss()
            if (data != null) {
                ScriptRoomActivity.joinRoom(requireActivity(), lifecycleScope, data.roomId, null, false, false, "", false, true)
            }
        }
    }


    /**
     * Observed with the fragment as owner, so events are delivered only while it is at least
     * started.
     */
    private fun initLiveDataBus(){
        LiveDataBus.with(LiveDataBusKey.BEGINNER_SCRIPT_FINISH, Boolean::class.java)
            .observe(this) {
                //新手剧本结束且处于对应引导阶段时弹出引导气泡
                if (it && ActivityBuilder.checkGuide() == 2) {
                    binding.placeHolder.setVisible(true)
                    // The placeholder is made visible first and the guide is posted, so the target
                    // view is laid out before showGuideView1 highlights it.
                    binding.placeHolder.post {
                        binding.placeHolder.let {
                            showGuideView1(it)
                        }
                    }
                }
            }
    }
}
