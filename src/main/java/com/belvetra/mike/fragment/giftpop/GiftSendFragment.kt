/*
 * Runs a room gift panel: a hot-gift tab and a backpack tab, each a pager of four-column grids
 * holding up to eight items per page, above a horizontal strip of room users who can be picked as
 * recipients. initBussiness wires the recipient strip and starts loadGiftList, whose two chained
 * requests end in updateBackUpGiftList; that method splits both lists into pages and installs the
 * nested pager adapters. Selection state lives on the models' isSelect flags, in
 * giftSelectModel.selectEntity and in listUserSelect, and the grid adapters collected in
 * adapterlist and listBackupadapterList are refreshed whenever that state changes. A tap on
 * roomGiveView checks recipients, balance or stock and cooldown, shows the message locally through
 * onMessageLocal, and then posts the request, whose result object receives this fragment.
 */
package com.belvetra.mike.fragment.giftpop

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.toast
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.model.Constants
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.tools.getResColor
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.backup.BackModel
import com.belvetra.mike.api.bean.gift.GiftListModel
import com.belvetra.mike.api.bean.gift.GiftModel
import com.belvetra.mike.api.bean.gift.GiftSelectModel
import com.belvetra.mike.api.service.BackUpService
import com.belvetra.mike.api.service.MallService
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.GiftSvgaItemBinding
import com.belvetra.mike.databinding.PopRoomGiftBinding
import com.belvetra.mike.util.ScriptGiftUserlist
import com.belvetra.mike.util.ScriptRoomGiftMsg
import com.belvetra.mike.util.ScriptRoomGiftParam
import com.belvetra.mike.util.ascRemove
import com.belvetra.mike.util.checkRoomIsMe
import com.belvetra.mike.util.removeById
import com.belvetra.mike.viewmodel.popgift.GiftSelectViewModel
import com.belvetra.mike.widgets.AlwaysMarqueeTextView
import com.belvetra.mike.widgets.BannerIndicator
import com.belvetra.mike.widgets.BoardWidthImageView
import com.belvetra.mike.widgets.GiftUserListItemDirection
import com.belvetra.mike.widgets.PayHelper
import com.belvetra.mike.widgets.RoomGiveGiftView
import com.belvetra.mike.widgets.WrapContentHeightViewPager
import java.util.concurrent.TimeUnit

/**
 * initPageUI and initPageBusiness both read binding, so both depend on initLayout having stored it
 * first.
 */
class GiftSendFragment : BaseFragment() {

    /**
     * Optional: the backpack-info click checks isInitialized and does nothing if this was never
     * set.
     */
    lateinit var onBackInfoClickListener: OnBackInfoClickListener
    lateinit var binding: PopRoomGiftBinding

    var showCoins = false

    lateinit var giftSelectViewModel :GiftSelectViewModel
    /**
     * Optional: sendCallBack forwards only when this has been assigned.
     */
    lateinit var onMessageSend: OnMessageSend
    /**
     * Unlike the other listeners, this is called without an isInitialized check, so it must be
     * assigned before the user taps send.
     */
    lateinit var onMessageLocal: OnMessageLocal

    /**
     * Written by GiftItemAdapter when a selected gift cell binds: true when that gift's currency
     * is 2, which showCoins renders as a gold balance.
     */
    var dimenshow = true
    /**
     * Room users offered as recipients; updateUserList replaces this reference with the caller's
     * list, and userLeave, addDm and changeMeToDm edit it in place.
     */
    var user_list_datas: MutableList<ScriptRoomUserModel> = ArrayList()
    lateinit var adapterUserList: BaseQuickAdapter<ScriptRoomUserModel,BaseViewHolder>
    /**
     * initUi appends both tab labels each time it runs.
     */
    val titles= mutableListOf<String>()
    /**
     * Flat hot-gift list; a page that holds eight items or fewer binds a copy of this list
     * directly instead of a slice.
     */
    var listGift = mutableListOf<GiftModel>()

    /**
     * listGift cut into consecutive pages of eight by averageAssign; the child pager's page count
     * is this size when in gift mode.
     */
    var listGiftList = mutableListOf<MutableList<GiftModel>>()

    var listBackUp = mutableListOf<BackModel>()

    /**
     * Backpack pages of eight; in backpack mode the child pager's page count is this size, so an
     * empty backpack produces no pages and no empty view.
     */
    var listBackUpList = mutableListOf<MutableList<BackModel>>()
    /**
     * Every grid adapter built for a backpack page, appended each time such a page is configured;
     * subBackupCounts updates stock through all of them.
     */
    var listBackupadapterList = mutableListOf<GiftItemAdapter>()

    /**
     * Created only when the outer pager has no adapter yet, then reused by later list updates.
     */
    var giftViewPagerAdapter:GiftViewPagerAdapter?=null
    /**
     * Retrofit services are built through ApiManager the first time each is used.
     */
    private val mallService: MallService by lazy { ApiManager.initService(MallService::class.java) }
    private val backUpService: BackUpService by lazy { ApiManager.initService(BackUpService::class.java) }
    private val userService: UserService by lazy { ApiManager.initService(UserService::class.java) }

    /**
     * Every gift and backpack model ever loaded; loads only append to it, and exceptSelect walks
     * it to clear every selection flag.
     */
    var giftListdata = mutableListOf<Any>()
    /**
     * Every grid adapter created by the child pager, gift and backpack alike; the refresh helpers
     * and updateCountDownIfNeed iterate it.
     */
    var adapterlist = mutableListOf<GiftItemAdapter>()
    /**
     * Only selectEntity is used here: the chosen GiftModel or BackModel, or null when nothing is
     * selected.
     */
    var giftSelectModel= GiftSelectModel(null, 0, null)
    /**
     * Chosen recipients; the toggle handlers and setAllCheck compare userId before adding, so each
     * user is listed at most once.
     */
    var listUserSelect= mutableListOf<ScriptGiftUserlist>()
    /**
     * Sent as room_id; a null value is sent as 0.
     */
    var mRoomId : Long? = 0
    var enterRoomTime : Long = 0
    /**
     * A free gift in cooldown shows its overlay and timer only when this is true.
     */
    var isAutoCountDown = false
    override fun initLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // The view is not attached here (attachToParent is false); the fragment base class returns
        // it as the root.
        binding = PopRoomGiftBinding.inflate(layoutInflater,container,false)
        return binding
    }

    override fun lazyLoad() {

    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        initUi()
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        initBussiness()
    }

    /**
     * true shows the coin icon with the user's gold, false the diamond icon with diamonds; both
     * branches require UserUtil.mUserInfo to be non-null.
     */
    fun showCoins(show:Boolean){
        if (show){
            binding.imgGiftBottomPriceType.setImageResource(R.mipmap.ic_coin)
            binding.tvGiftBottomPrice.setText(UserUtil.mUserInfo!!.gold.toString())
        }else {
            binding.imgGiftBottomPriceType.setImageResource(R.mipmap.ic_pay_unit_diamond7)
            binding.tvGiftBottomPrice.setText(UserUtil.mUserInfo!!.diamond.toString())
        }
    }
    /**
     * Builds the tabs, the send handler and the page-change handling, and ends by showing the
     * diamond balance as the default.
     */
    private fun initUi() {
        titles.add("热门")
        titles.add("背包")
        // A tab tap moves the pager to the same index, so tab order must match pager page order: 0
        // hot, 1 backpack.
        binding.tabGift.setTabs(titles!!) { index ->
            binding.viewGiftPager.setCurrentItem(index)
        }
        binding.tabGift.bindVp(binding.viewGiftPager)

        // Central send path; send is the entity that roomGiveView received from showSendButton,
        // and count is the quantity chosen there.
        binding.roomGiveView.onBtnClickListener = (object : RoomGiveGiftView.OnBtnClickListener {
            override fun onClick(count: Int, send: Any?) {
                // With no recipient chosen nothing is checked or sent.
                if (listUserSelect.size == 0){
                    ToastUtils.show("请选择送礼的小伙伴")
                    return
                }
                if (send is GiftModel){

                    // Currency 1 is checked against diamonds and 2 against gold. The cost is price
                    // × count × recipients: price 10, count 3 and 2 recipients need 60. Missing
                    // user info counts as a balance of 0, and any other currency value skips the
                    // balance check.
                    if (send.currency==1){

                        val userInfo = UserUtil.mUserInfo
                        if ((send.price*count*listUserSelect.size)>(userInfo?.diamond?:0)){
                            toast("余额不足")
                            // The success callback redraws the diamond balance once the recharge
                            // dialog finishes its work.
                            PayHelper.showRechargeDiamondDialog(
                                requireActivity(),
                                lifecycleScope,
                                Constants.RECHARGE_TYPE.DIAMOND,
                                send.price * count * listUserSelect.size,
                                "购买礼物需要",
                                { showCoins(false) })
                            return
                        }

                    }else if(send.currency==2){

                        if ((send.price*count*listUserSelect.size)>(UserUtil.mUserInfo?.gold?:0)){
                            toast("余额不足")
                            // Same check for gold; the exchange dialog's callback switches the
                            // display back to the gold balance.
                            PayHelper.showExchangeGoldDialog(
                                requireActivity(),
                                lifecycleScope,
                                send.price * count * listUserSelect.size,
                                "购买礼物需要",
                                { showCoins(true) })
                            return
                        }
                    }

                    // The cooldown check runs after the balance checks, so a short balance is
                    // reported before a cooldown.
                    if (send.startCountDown){
                        ToastUtils.show("礼物冷却中~")
                        return
                    }

                    // Message for the room broadcast; the gift fields come from the selected model
                    // and the recipients from listUserSelect.
                    val scriptRoomGiftMsg = ScriptRoomGiftMsg()
                    scriptRoomGiftMsg.type = "custom_msg_send_gift"
                    var scriptRoomChatParam = ScriptRoomGiftParam()
                    scriptRoomChatParam.senderId = UserUtil.mUserInfo!!.user_id.toLong()
                    scriptRoomChatParam.senderName = UserUtil.mUserInfo!!.nickname.orEmpty()
                    scriptRoomChatParam.giftAnimation = send.propAnimationUrl
                    scriptRoomChatParam.giftIconUrl = send.propPicUrl
                    scriptRoomChatParam.giftCount = count
                    scriptRoomChatParam.giftId = send.propId
                    scriptRoomChatParam.giftName = send.propName
                    scriptRoomChatParam.userlist = listUserSelect
                    scriptRoomChatParam.senderName = UserUtil.mUserInfo!!.nickname.orEmpty()
                    scriptRoomChatParam.senderId = UserUtil.mUserInfo!!.user_id.toLong()
                    scriptRoomChatParam.senderHeader = UserUtil.mUserInfo!!.avatar.orEmpty()
                    scriptRoomGiftMsg.param = scriptRoomChatParam
                    //给我自己立即展示
                    onMessageLocal.onLocal(scriptRoomGiftMsg)
                    // Runs before the request, so a free gift enters cooldown at once; it changes
                    // nothing for gifts whose price is not 0.
                    updateCountDownIfNeed(send)
                    sendService(count, send, listUserSelect)
                }else if(send is BackModel){
                    // Stock must cover every recipient: 5 in stock with 3 recipients × 2 each
                    // needs 6 and is refused.
                    if (send.number<listUserSelect.size*count) {
                        ToastUtils.show("此礼物数量不足")
                        return
                    }
                    val scriptRoomGiftMsg = ScriptRoomGiftMsg()
                    scriptRoomGiftMsg.type = "custom_msg_send_gift"
                    var scriptRoomChatParam = ScriptRoomGiftParam()
                    scriptRoomChatParam.senderId = UserUtil.mUserInfo!!.user_id.toLong()
                    scriptRoomChatParam.senderName = UserUtil.mUserInfo!!.nickname.orEmpty()
                    scriptRoomChatParam.giftAnimation = send.propAnimationUrl
                    scriptRoomChatParam.giftIconUrl = send.propPicUrl
                    scriptRoomChatParam.giftCount = count
                    scriptRoomChatParam.giftId = send.propId
                    scriptRoomChatParam.giftName = send.propName
                    scriptRoomChatParam.userlist = listUserSelect
                    scriptRoomChatParam.senderName = UserUtil.mUserInfo!!.nickname.orEmpty()
                    scriptRoomChatParam.senderId = UserUtil.mUserInfo!!.user_id.toLong()
                    scriptRoomChatParam.senderHeader = UserUtil.mUserInfo!!.avatar.orEmpty()
                    scriptRoomGiftMsg.param = scriptRoomChatParam
                    //给我自己立即展示
                    onMessageLocal.onLocal(scriptRoomGiftMsg)
                    // Local stock is reduced before the server answers.
                    subBackupCounts(send, count, listUserSelect)
                    sendService(count, send, listUserSelect)
                }
            }

        })


        // -1 is MATCH_PARENT for both width and height.
        val layoutParams = binding.viewGiftPager.layoutParams
        layoutParams.width = -1
        layoutParams.height = -1
        binding.viewGiftPager.layoutParams = layoutParams
        binding.viewGiftPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            // Page 0 (hot gifts) shows the recharge entry; any other page (the backpack) shows the
            // backpack info link instead.
            override fun onPageSelected(position: Int) {

                if (position == 0) {
                    binding.liCharge.setVisible(true)
                    binding.tvBackInfo.setVisible(false)
                } else {
                    binding.liCharge.setVisible(false)
                    binding.tvBackInfo.setVisible(true)
                }
            }
        })
        binding.tvBackInfo.setOnClickListener {
            if (this::onBackInfoClickListener.isInitialized){
                // The link always reports false to the listener.
                onBackInfoClickListener.backClick(false)
            }
        }
        binding.tvGiftBottomPrice.setText(UserUtil.mUserInfo!!.diamond.toString())
    }

    /**
     * Searches every grid for models with the sent gift's id. Only free ones (price 0) are
     * deselected, put into cooldown and redrawn, and for each of these the send button is hidden.
     * Paid gifts are left untouched.
     */
    private fun updateCountDownIfNeed(send: GiftModel) {
        adapterlist.forEach {
            val adapter = it as BaseQuickAdapter<Any, BaseViewHolder>
            adapter.data.forEach {
                if (it is GiftModel){
                    if (send.id==(it as GiftModel).id){
                        if ((it as GiftModel).price==0){
                            (it as GiftModel).isSelect = false
                            (it as GiftModel).startCountDown = true
                            adapter.notifyItemChanged(adapter.data.indexOf(it as GiftModel))
                            showSendButton(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * For each backpack grid, subtracts recipients × count from the entry with the same
     * backpackId. Stock 6 sent as 3 each to 2 users reaches 0, so the entry leaves that grid;
     * stock 5 sent as 1 to 1 user becomes 4 and stays. Every backpack grid is then redrawn.
     */
    private fun subBackupCounts(send:BackModel,count:Int,listSelectUser:MutableList<ScriptGiftUserlist>){
            listBackupadapterList.forEach {
                var removeIndex:Any? = null
                it.data.forEach {
                    if (send.backpackId== (it as BackModel).backpackId){
                        (it as BackModel).number = (it as BackModel).number- (if (listSelectUser.isNotEmpty()) listSelectUser.size*count else 0)
                        if ((it as BackModel).number==0) {
                            removeIndex = it as BackModel
                        }
                    }
                }
                // removeIndex stays null when no entry matched or none reached 0.
                it.data.remove(removeIndex)
            }
        listBackupadapterList.forEach {
            it.notifyDataSetChanged()
        }
    }

    /**
     * Deducts price × count × userCount from diamonds (currency 1) or gold (currency 2), pushes
     * the change through UserUtil.updataUserInfo and updates the label; any other currency changes
     * nothing.
     */
    fun subCoins(send:GiftModel,count:Int,userCount:Int){
        when (send.currency) {
            1 -> {
                UserUtil.mUserInfo!!.diamond =UserUtil.mUserInfo!!.diamond - send.price*count*userCount
                UserUtil.updataUserInfo {}
                binding.tvGiftBottomPrice.setText(UserUtil.mUserInfo!!.diamond.toString())
            }
            2 -> {
                UserUtil.mUserInfo!!.gold =UserUtil.mUserInfo!!.gold - send.price*count*userCount
                UserUtil.updataUserInfo {}
                binding.tvGiftBottomPrice.setText(UserUtil.mUserInfo!!.gold.toString())
            }
        }
    }


    /**
     * Dispatches on the runtime type of the selected entity; null or any other type sends nothing.
     */
    private fun sendService(count: Int, send: Any?, listSelectUser: MutableList<ScriptGiftUserlist>) {
        if (send!=null){
            if (send is GiftModel){
                startSendGift(send,listSelectUser,count)
            }else if (send is BackModel){
                startSendBackUp(send,listSelectUser,count)
            }
        }
    }

    /**
     * give_number is the per-recipient count, and the recipients go as a list of their userIds.
     * The result object gets the model, count, recipients and this fragment.
     */
    private fun startSendBackUp(backModel: BackModel,listSelectUser:MutableList<ScriptGiftUserlist>,selectCount:Int) {
        val ids = mutableListOf<Any>()
        listSelectUser.forEach {
            ids.add(it.userId)
        }
        val map = mutableMapOf<String, Any>()
        map["to_user_ids"] = ids
        map["give_backpack_id"] = backModel.backpackId
        map["give_number"] = selectCount
        map["room_id"] = mRoomId?:0L
        map["room_type"] = 1

        ApiManager.request(lifecycleScope, backUpService.sendUserBack(map), null, false, {}, StartSendBackUpResult(backModel, selectCount, listSelectUser, this))
    }

    /**
     * A message is silently dropped when no send listener has been assigned.
     */
    fun sendCallBack(scriptRoomMsg: ScriptRoomGiftMsg) {

        if (this::onMessageSend.isInitialized) {
            onMessageSend.onSend(scriptRoomMsg)
        }
    }

    /**
     * Same request body as startSendBackUp, except that the gift is named by give_prop_id and it
     * goes to the buy-and-send endpoint.
     */
    private fun startSendGift(giftModel: GiftModel,listSelectUser:MutableList<ScriptGiftUserlist>,selectCount:Int) {
        val map = mutableMapOf<String,Any>()
        val ids = mutableListOf<Any>()
        listSelectUser.forEach {
            ids.add(it.userId)
        }
        map["to_user_ids"] = ids
        map["give_prop_id"] = giftModel.propId
        map["give_number"] = selectCount
        map["room_id"] = mRoomId?:0L
        map["room_type"] = 1
        // The balance is deducted only after the server accepts the purchase (code 200), after the
        // broadcast message.
        ApiManager.request(lifecycleScope, backUpService.buyAndSendBack(map), null, false, {}, StartSendGiftResult(giftModel, selectCount, listSelectUser, this))
    }

    fun removeUser(removeIndex:ScriptRoomUserModel){
    }

    /**
     * Takes the given list as the new recipient source. When isselect is false every user's
     * selected flag is cleared. If checkRoomIsMe matches, the index of the last match is removed
     * so the current user cannot gift themselves. Finally the adapter is given the list.
     */
    fun updateUserList(users: MutableList<ScriptRoomUserModel>,isselect:Boolean) {
        user_list_datas = users
        ascRemove(user_list_datas)
        // 删除自己
        var removeMe = -1

        user_list_datas.forEach {
            if (!isselect)it.isSelect = false
            if (checkRoomIsMe(it)){
                removeMe = user_list_datas.indexOf(it)
            }
        }
        if (removeMe != -1){
            user_list_datas.removeAt(removeMe)
        }
        adapterUserList.setNewData(user_list_datas)
    }

    /**
     * The switch turns on only when the list is non-empty and every user is selected; an empty
     * list turns it off.
     */
    fun isAllChecked(){
        var ischeck = false
        var z = true
        for (listUser in user_list_datas){
            if (!listUser.isSelect){
                z = false
            }
        }
        ischeck = if (user_list_datas.size!=0) z else false
        binding.switchButton.setCheckedNoEvent(ischeck)
    }

    /**
     * Sets up the select-all switch and the horizontal recipient list, then starts the gift load.
     */
    private fun initBussiness() {
        binding!!.switchButton.setmOnTextColor(-0x1)
        binding!!.switchButton.setmOffTextColor(Color.parseColor("#818695"))
        // Switch toggles select or deselect every user through setAllCheck.
        binding!!.switchButton.setOnCheckedChangeListener { compoundButton, b ->
            if (b){
                setAllCheck(true)
            }else{
                setAllCheck(false)
            }
        }

        adapterUserList = UserListAdapter()
        adapterUserList.setNewData(user_list_datas)
        binding.recyclerGiftUserList.setAdapter(adapterUserList)
        binding!!.recyclerGiftUserList.setLayoutManager(
            LinearLayoutManager(
                binding!!.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        binding!!.recyclerGiftUserList.addItemDecoration(GiftUserListItemDirection())

        loadGiftList()


    }

    /**
     * Requests the gift list and then, inside that success callback, the backpack with scene 3 and
     * prop_cat 2. Both results reach updateBackUpGiftList together, so the grids appear only after
     * both requests succeed.
     */
    private fun loadGiftList() {
        ApiManager.request(
            lifecycleScope,
            mallService.mallGiftlist(3, 1, 50),
            null,
            false,
            LoadGiftListErrorLog,
            { giftInfo: GiftListModel? ->
                val giftlist = giftInfo?.list

                val map = mutableMapOf<String, Any>()
                map["scene"] = 3
                map["prop_cat"] = 2
                ApiManager.request(lifecycleScope, backUpService.getUserBack(map), null, false, BackUpPackErrorLog, { backInfo ->
                    updateBackUpGiftList(backInfo?.list, giftlist)
                })
            })


    }

    /**
     * Selecting adds each missing user to listUserSelect. Deselecting clears listUserSelect inside
     * the loop, so with an empty adapter the recipients are left as they were.
     */
    private fun setAllCheck(ischeck:Boolean) {
        adapterUserList.getData().forEach {
            it.isSelect = ischeck
            if (ischeck && listUserSelect.none { selected -> selected.userId == it.id }) listUserSelect.add(ScriptGiftUserlist(it.id,it.nickname))
            if (!ischeck) listUserSelect.clear()
        }
        adapterUserList.notifyDataSetChanged()
    }

    /**
     * Appends without checking for duplicates, then resyncs the select-all switch.
     */
    fun addUser(waitUser: ScriptRoomUserModel) {
        adapterUserList.addData(waitUser)
        isAllChecked()
    }

    /**
     * Removes the last user with a matching id, drops them from the recipients, reloads the
     * adapter and resyncs the switch.
     */
    fun userLeave(userId: Long) {
        var index = -1
        user_list_datas.forEach {
            if (userId==it.id){
                index = user_list_datas.indexOf(it)
            }
        }
        if (index!=-1){
            user_list_datas.removeAt(index)
        }
        listUserSelect.removeById(userId.toLong())
        adapterUserList.setNewData(user_list_datas)
        isAllChecked()
    }

    /**
     * Duplicates are detected by ScriptRoomUserModel equality rather than by id, and the switch is
     * not resynced here, unlike in addUser.
     */
    fun userRoomIn(waitUser: ScriptRoomUserModel) {
        if (!user_list_datas.contains(waitUser)) {
            adapterUserList.addData(waitUser)
        }
    }

    /**
     * Flags every user with the same id; the switch is rechecked afterwards.
     */
    fun addDm(user: ScriptRoomUserModel) {
        user_list_datas.forEach {
            if (user.id==it.id){
                it.isDm = true
            }
        }
        adapterUserList.notifyDataSetChanged()
        isAllChecked()
    }

    fun changeMeToDm(b: Boolean) {
        if (user_list_datas!=null){
            user_list_datas.forEach {
                // The logged-in user's id is a string, so it is compared with the room user's id
                // converted to a string.
                if (UserUtil.mUserInfo!=null&&UserUtil.mUserInfo?.user_id.equals(it.id.toString())){
                    it!!.isDm = b
                }
            }
        }
        adapterUserList!!.notifyDataSetChanged()
    }


    /**
     * Binds one recipient cell: a selected user gets a 1dp border in #a081ff and white text on the
     * selected background; others get no border and dark text.
     */
    inner class UserListAdapter : BaseQuickAdapter<ScriptRoomUserModel,BaseViewHolder>(
        R.layout.item_room_gift_user
    ) {
        override fun convert(helper: BaseViewHolder, item: ScriptRoomUserModel?) {
            if (item!=null){
                helper.getView<BoardWidthImageView>(R.id.img_gift_user_icon).load(item.avatar,isCircle = true,placeholderResId = R.mipmap.ic_avater_default)
                helper.getView<AlwaysMarqueeTextView>(R.id.tv_gift_user_name).setText(item.nickname)

                if (item.isSelect){
                    helper.getView<AlwaysMarqueeTextView>(R.id.tv_gift_user_name).setBackgroundResource(R.drawable.gift_user_select_true)
                    helper.getView<BoardWidthImageView>(R.id.img_gift_user_icon)
                        .setBorderWidth(SizeUtils.dp2px(1f))
                    helper.getView<BoardWidthImageView>(R.id.img_gift_user_icon)
                        .setBorderColor(Color.parseColor("#a081ff"))
                    helper.getView<AlwaysMarqueeTextView>(R.id.tv_gift_user_name).setTextColor(getResColor(R.color.white))
                }else{
                    helper.getView<AlwaysMarqueeTextView>(R.id.tv_gift_user_name).setTextColor(getResColor(R.color.text_color_black))
                    helper.getView<AlwaysMarqueeTextView>(R.id.tv_gift_user_name).setBackgroundResource(R.drawable.gift_user_select_false)
                    helper.getView<BoardWidthImageView>(R.id.img_gift_user_icon)
                        .setBorderWidth(SizeUtils.dp2px(0f))
                }

            }
            // The listener is set again on every bind and captures this cell's item. Deselecting
            // forces the switch off and removes the user from listUserSelect; selecting adds them
            // unless their userId is already there.
            helper.getView<FrameLayout>(R.id.fl_user_content).setOnClickListener {
                var isexcept = false
                if (item != null) {
                    item.isSelect = !item.isSelect
                    if (!item.isSelect){
                        binding!!.switchButton.setCheckedNoEvent(false)
                        var indexremove = -1
                        listUserSelect.forEach {
                            if (it.userId==item.id){
                                indexremove = listUserSelect.indexOf(it)
                            }
                        }
                        if (indexremove!=-1){
                            listUserSelect.removeAt(indexremove)
                        }
                    }else {
                        listUserSelect.forEach {
                            if (it.userId==item.id){
                                isexcept = true
                            }
                        }
                        if (!isexcept) listUserSelect.add(ScriptGiftUserlist(item.id,item.nickname))
                    }
                }

                // The switch is only turned on here, after every user is selected; turning it off
                // is handled by the deselect branch above.
                if (isAllCheck()) {
                    binding!!.switchButton.setCheckedNoEvent(true)
                }
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Null entries are skipped, and an empty list returns true, unlike isAllChecked, which treats
     * an empty list as not all checked.
     */
    private fun isAllCheck() :Boolean{
        var isAllCheck = true
        adapterUserList.data.forEach {
            if (it!=null&&!it!!.isSelect){
                isAllCheck = false
            }
        }
        return isAllCheck
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the layout does not shift. The current selection,
     * or null, is handed over either way and becomes the send argument of the click handler.
     */
    fun showSendButton(b: Boolean) {
        if (b){
            binding!!.roomGiveView.setVisible(b)
        }else{
            binding!!.roomGiveView.visibility = View.INVISIBLE
        }
        if (giftSelectModel.selectEntity!=null){
            binding!!.roomGiveView.saveSendEntity(giftSelectModel.selectEntity!!)
        }else{
            binding!!.roomGiveView.saveSendEntity(null)
        }

    }

    /**
     * Outer pager with exactly two pages, hot gifts at 0 and the backpack at 1, each holding a
     * nested pager and its page indicator.
     */
    inner class GiftViewPagerAdapter : PagerAdapter() {
        var viewCaches: MutableList<View> = mutableListOf()
        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view == o
        }

        /**
         * The holder is kept in the view's tag so that a reused view can be reconfigured without
         * another findViewById.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var nowViewHolder: NowViewHolder
            var view: View
            if (viewCaches.size == 0) {
                view = LayoutInflater.from(container.context)
                    .inflate(R.layout.item_gift_view_pager, null, false)
                nowViewHolder = NowViewHolder(view)
                view.tag = nowViewHolder
                configView(nowViewHolder, position)
            } else {
                view = viewCaches.removeFirst()
                nowViewHolder = view.tag as NowViewHolder
                configView(nowViewHolder, position)
            }
            container.addView(nowViewHolder.viewroot)
            return view
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun configView(nowViewHolder: NowViewHolder, position: Int) {
            val viewPager = GiftChilViewPager()
            if (position == 0) {
                viewPager.data = listGift.toMutableList()
                viewPager.modeGift = true
            } else {
                viewPager.data = listBackUp.toMutableList()
                viewPager.modeGift = false
            }

            viewPager.notifyDataSetChanged()
            val adapter = nowViewHolder.childAdapter
            nowViewHolder.viewpagerChild.setAdapter(viewPager)
            nowViewHolder.viewpagerChild.setOffscreenPageLimit(viewPager.count)
            nowViewHolder.bannerIndicator.setUpWidthViewPager(nowViewHolder.viewpagerChild)
            nowViewHolder.bannerIndicator.setVisible(if (viewPager.data.size <= 8) false else true)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return 2
        }

        inner class NowViewHolder(var viewroot: View) {
            var bannerIndicator = viewroot.findViewById<BannerIndicator>(R.id.banner_indicator)
            var viewpagerChild =
                viewroot.findViewById<WrapContentHeightViewPager>(R.id.view_gift_child_pager)
            var childAdapter: GiftChilViewPager? = null

        }
    }

    /**
     * Child pager: its page count comes from the fragment's paged lists, while data is only the
     * flat list used when everything fits on one page.
     */
    inner class GiftChilViewPager : PagerAdapter() {
        var data: MutableList<Any> = mutableListOf()
        var viewCaches: MutableList<View> = mutableListOf()

        var modeGift = true
        override fun getCount(): Int {
            return if (modeGift) listGiftList.size else listBackUpList.size
        }

        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view == o
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var nowChildViewHolder: NowChildViewHolder
            var view: View
            if (viewCaches.size == 0) {
                view =
                    LayoutInflater.from(container.context)
                        .inflate(R.layout.recycler_normal_match_view, null, false)
                nowChildViewHolder = NowChildViewHolder(view)
                view.tag = nowChildViewHolder
                configView(nowChildViewHolder, position, container)
            } else {
                view = viewCaches.removeFirst()
                nowChildViewHolder = view.tag as NowChildViewHolder
                configView(nowChildViewHolder, position, container)
            }
            container.addView(view)
            return view
        }

        /**
         * Builds a fresh four-column grid adapter with a centered empty view for one page. With
         * more than eight items it binds that page's slice, otherwise the whole flat list.
         * Backpack adapters are also recorded for stock updates.
         */
        private fun configView(
            nowViewHolder: NowChildViewHolder,
            position: Int,
            container: ViewGroup
        ) {
            val adapter = GiftItemAdapter()
            val view =
                LayoutInflater.from(container.context).inflate(R.layout.layout_empty_match, null)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.gravity = Gravity.CENTER
            view.layoutParams = layoutParams
            adapter.setEmptyView(view)
            if (modeGift) {
                if (data.size > 8) adapter.setNewData(listGiftList[position] as List<Any>)
                else adapter.setNewData(data)
            } else {
                if (data.size > 8) adapter.setNewData(listBackUpList[position] as List<Any>)
                else adapter.setNewData(data)
                listBackupadapterList.add(adapter)
            }
            (nowViewHolder.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                false
            nowViewHolder.recyclerView.layoutManager =
                GridLayoutManager(nowViewHolder.rootview.context, 4, LinearLayoutManager.VERTICAL, false)
            nowViewHolder.recyclerView.adapter = adapter
            if (!adapterlist.contains(adapter)) {
                adapterlist.add(adapter)
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        inner class NowChildViewHolder(var rootview: View) {
            var recyclerView =
                rootview.findViewById<RecyclerView>(R.id.recycler_normal_view)
        }
    }

    /**
     * Binds one gift or backpack cell. The binding field is overwritten on each convert, so it
     * only refers to the cell that was bound last.
     */
    inner class GiftItemAdapter : BaseQuickAdapter<Any,BaseViewHolder>(R.layout.gift_svga_item){
        lateinit var binding:GiftSvgaItemBinding
        override fun convert(helper: BaseViewHolder, item: Any) {
            binding = GiftSvgaItemBinding.bind(helper.itemView)
            // Cells are recycled, so the old image and background are cleared before the new item
            // loads.
            binding.imgGiftContent.setImageResource(0)
            binding.imgGiftContent.setBackgroundResource(0)
            if (item is GiftModel){
                binding.flGiftLayout.foreground = null
                // Binding a selected gift also switches the bottom balance: currency 2 shows gold,
                // anything else diamonds.
                if (item.isSelect){
                    binding.liGiftLayout.setBackgroundResource(R.drawable.gift_select_true)
                    dimenshow = item.currency==2
                    showCoins(dimenshow)
                }else{
                    binding.liGiftLayout.setBackgroundResource(0)
                }

                binding.imgGiftContent.load(item.propPicUrl)

                binding.tvGiftPrice.setText(item.price.toString())
                binding.tvGiftName.setText(item.propName)


                // Paid gift: price row instead of the type label. A tap toggles selection, and
                // exceptSelect first clears every other model, so at most one item is selected
                // across both tabs.
                if (item.price>0){
                    binding.tvGiftType.setVisible(false)
                    binding.liGiftPrice.setVisible(true)
                    binding.liGiftLayout.setOnClickListener {
                        if ((item as GiftModel).isSelect){
                            item.isSelect = false
                            giftSelectModel.selectEntity  = null
                            showSendButton(false)
                        }else{
                            exceptSelect()
                            (item as GiftModel).isSelect  = true
                            giftSelectModel.selectEntity = item
                            showSendButton(true)
                        }
                        fittlerCountdown()
                    }
                }else{
                    binding.tvGiftType.setVisible(true)
                    binding.liGiftPrice.setVisible(false)
                    // In cooldown the cell is dimmed and counts down giveIntervar seconds, or 10
                    // when that is 0; 30 counts 30 seconds. When it ends the flag is cleared and
                    // the cell is rebound.
                    if (item.startCountDown && isAutoCountDown){
                        binding.flGiftLayout!!.setForeground(helper.itemView.getContext().getDrawable(R.drawable.half_translate_round));
                        binding.tvCountDownView.setCountDownText("", "").setShowFormatTime(true).setCloseKeepCountDown(false).startCountDown(if (item.giveIntervar == 0) 10.toLong() else item.giveIntervar.toLong(), TimeUnit.SECONDS)
                        binding.tvCountDownView.setOnCountDownFinishListener {
                            (item as GiftModel).startCountDown = false
                            // Rebinds from helper.itemView because by the time the timer ends the
                            // binding field may refer to another cell.
                            GiftSvgaItemBinding.bind(helper.itemView).liGiftLayout.setClickable(true)
                            notifyItemChanged(data.indexOf(item))
                        }
                    }else{
                        binding.flGiftLayout.setBackgroundResource(0)
                        binding.flGiftLayout.foreground = null
                        // The tap handler is only wired when the countdown view reports finished;
                        // otherwise taps do nothing.
                        if (binding.tvCountDownView.isDownFinis){
                            binding.liGiftLayout.setOnClickDelay {
                                if ((item as GiftModel).isSelect){
                                    item.isSelect = false
                                    giftSelectModel.selectEntity  = null
                                    showSendButton(false)
                                }else{
                                    exceptSelect()
                                    (item as GiftModel).isSelect  = true
                                    giftSelectModel.selectEntity = item
                                    showSendButton(true)
                                }
                                fittlerCountdown()
                            }
                        }else{
                            binding.liGiftLayout.setOnClickDelay {
                            }
                        }
                    }
                }
                // Currency 1 shows the diamond icon; every other value shows the coin icon.
                when (item.currency) {
                    1 -> {
                        binding.imgGiftPriceType.setImageResource(R.mipmap.ic_diamond)
                    }
                    else -> {
                        binding.imgGiftPriceType.setImageResource(R.mipmap.ic_coin)
                    }
                }

            }else if (item is BackModel){
                // Backpack cell: the stock appears as x followed by the number, and no currency
                // icon is shown.
                if (item.isSelect) binding.liGiftLayout.setBackgroundResource(R.drawable.gift_select_true) else binding.liGiftLayout.setBackgroundResource(0)
                binding.imgGiftContent.load(item.propPicUrl)
                binding.imgGiftPriceType.setVisible(false)
                binding.tvGiftName.setText(item.propName)
                binding.tvGiftPrice.setText("x"+item.number)
                binding.tvGiftType.setVisible(false)
                binding.liGiftLayout.setOnClickListener{
                    if ((item as BackModel).isSelect){
                        item.isSelect = false
                        giftSelectModel.selectEntity = null
                        showSendButton(false)
                    }else{
                        exceptSelect()
                        (item as BackModel).isSelect  = true
                        giftSelectModel.selectEntity = item
                        showSendButton(true)
                    }
                    // Selection can move between pages and tabs, so every grid is refreshed,
                    // except cells that are counting down.
                    dataRefresh()
                }
            }
        }
    }

    /**
     * Redraws every cell in every grid except gifts in cooldown, because rebinding those would run
     * startCountDown again and restart their timer.
     */
    private fun dataRefresh() {
        adapterlist.forEach {
            val adapter = it as BaseQuickAdapter<Any, BaseViewHolder>
            adapter.data.forEachIndexed { index, entity ->
                if (!(entity is GiftModel && entity.startCountDown)) adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Same skip of cooldown cells, but it redraws only GiftModel entries, so backpack cells keep
     * their old selection state.
     */
    fun fittlerCountdown(){
        adapterlist.forEach {
            val adapter = it as BaseQuickAdapter<Any, BaseViewHolder>
            adapter.data.forEach {
                if (it is GiftModel){
                    if (!(it as GiftModel).startCountDown){
                        adapter.notifyItemChanged(adapter.data.indexOf(it as GiftModel))
                    }
                }
            }
        }
    }

    /**
     * Clears isSelect on every loaded model but leaves giftSelectModel alone; the callers set it
     * right afterwards.
     */
    fun exceptSelect() {
        giftListdata.forEach {
            if (it is GiftModel){
                (it as GiftModel).isSelect = false
            }else if (it is BackModel){
                (it as BackModel).isSelect = false
            }

        }

    }

    /**
     * Splits a list into consecutive chunks of quantity, the last one shorter: 19 items in chunks
     * of 8 give sizes 8, 8 and 3. Each chunk is a separate list that holds the same model objects.
     * An empty list returns null, which is why callers check emptiness before using !!.
     */
    fun <T> averageAssign(list: MutableList<T>, quantity: Int): MutableList<MutableList<T>>? {
        if (list.size==0) return null
        if (quantity <= 0) throw IllegalArgumentException("Wrong quantity.")
        val result: MutableList<MutableList<T>> = mutableListOf()
        for (i in list.indices step quantity) {
            result.add(list.subList(i, if (i + quantity > list.size) list.size else i + quantity).toMutableList())
        }
        return result
    }

    /**
     * A null or empty list returns early and keeps the previous gifts. Otherwise the models are
     * appended to giftListdata, repaged, and the outer adapter is created if needed and notified.
     */
    fun updateHotGiftList(hotGifts: List<GiftModel>?) {
        if (hotGifts==null||hotGifts.size==0)return
        listGift = hotGifts.toMutableList()
        giftListdata.addAll(listGift)
        listGiftList = averageAssign(listGift, 8)!!
        binding.raLoading.setVisibility(View.GONE)
        if (binding!!.viewGiftPager.adapter == null) {
            giftViewPagerAdapter = GiftViewPagerAdapter()
            binding!!.viewGiftPager.setAdapter(giftViewPagerAdapter)
        }
        giftViewPagerAdapter!!.notifyDataSetChanged()
    }

    /**
     * Each list is replaced only when non-empty, so an empty response keeps whatever was there.
     * The loading view is hidden and the pager notified in every case.
     */
    fun updateBackUpGiftList(ubList: List<BackModel>?, giftlist: List<GiftModel>?) {
        if (ubList!=null&&ubList.size!=0) {
            listBackUp = ubList.toMutableList()
            giftListdata.addAll(listBackUp)
            listBackUpList = averageAssign(listBackUp, 8)!!
        }

        if (giftlist!=null&&giftlist.size!=0){
            listGift = giftlist.toMutableList()
            giftListdata.addAll(listGift)
            listGiftList = averageAssign(listGift, 8)!!
            // Free gifts start in cooldown as soon as they are loaded.
            initCountDownIfNeed(giftlist)
        }

        binding.raLoading.setVisibility(View.GONE)
        if (binding!!.viewGiftPager.adapter == null) {
            giftViewPagerAdapter = GiftViewPagerAdapter()
            binding!!.viewGiftPager.setAdapter(giftViewPagerAdapter)
        }
        giftViewPagerAdapter!!.notifyDataSetChanged()
    }

    /**
     * Marks every gift with price 0 as counting down; whether a timer is shown depends on
     * isAutoCountDown when the cell binds.
     */
    private fun initCountDownIfNeed(giftlist: List<GiftModel>) {
        giftlist.forEach {
            if (it is GiftModel&&it.price==0) it.startCountDown = true
        }
    }

    interface OnBackInfoClickListener{
        fun backClick(isback:Boolean)
    }

    /**
     * Receives the message through sendCallBack, which is public so that a send result handler can
     * reach it with this fragment.
     */
    interface OnMessageSend{
        fun onSend(message: ScriptRoomGiftMsg)
    }

    /**
     * Called synchronously from the send click, before the server request, so the sender sees
     * their gift at once.
     */
    interface OnMessageLocal{
        fun onLocal(message: ScriptRoomGiftMsg)
    }

}
