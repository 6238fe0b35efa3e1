/*
 * Runs one chat screen, for a direct chat or a group, chosen by the "type" field of the JSON page
 * parameter (2 means a group). initPageUI reads that parameter into userJson, and each onResume
 * reloads state: groups check membership and then page through members to show a count in the
 * title, while direct chats read the blacklist and the other user's follow and online status into
 * userJson. userJson is then handed to TIMConversationUtil.initChat, whose callbacks show or hide
 * the follow bar and may re-run initChatInfo. A broadcast receiver, registered at start and
 * released on finish or destroy, handles taps on invite cards in the message list, including
 * joining a game room once any current room is left.
 */
package com.belvetra.mike.activity.busniess.msg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageInviteGroupHolder
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.getResColor
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.api.service.MessageService
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.ActivityMessageChatBinding
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil
import org.json.JSONObject

class MessageChatActivity : BaseActivity() {
    /**
     * Assigned in initLayout, so every other member may only be used after the base class has
     * called it.
     */
    lateinit var mBinding: ActivityMessageChatBinding
    private var itemActionReceiver: ItemActionReceiver? = null
    val messageService: MessageService by lazy { ApiManager.initService(MessageService::class.java) }
    val userService: UserService by lazy { ApiManager.initService(UserService::class.java) }
    var id: String = ""
    var type: Int = -1
    /**
     * Starts as the page parameter, and gets keys added later (isFriends, focusStatue, isOnline,
     * isBlack) before it is passed on to initChat.
     */
    var userJson = JSONObject();
    var unReadCount = 0
    /**
     * Running total across member-list pages; onPause zeroes it so the next onResume counts from
     * scratch.
     */
    private var mebercount = 0
    private var isMemberLoadFinish = false
    /**
     * Set once a follow request succeeds here; while true, initChat's follow callback is ignored.
     */
    var isFouce = false;
    override fun initLayout(): ViewBinding {
        mBinding = ActivityMessageChatBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)

        // Requires showName, unReadCount, type and id in the parameter; getString and getInt throw
        // JSONException when a key is missing.
        userJson= JSONObject(getParam());
        mBinding.rlBack.setOnClickDelay { finish() }
        mBinding.title.text=userJson.getString("showName")
        unReadCount= userJson.getInt("unReadCount")
        if (userJson.getInt("type")==2){
            mBinding.tvOnlineFlog.visibility=View.INVISIBLE
        }
        // Badge rule: 0 is hidden, 1 to 99 show the number, and anything else (for example 150, or
        // a negative) is hidden.
        if (unReadCount==0){
            mBinding.tvUnreadCount.visibility=View.INVISIBLE
        }else if (unReadCount in 1..99) {
            mBinding.tvUnreadCount.visibility=View.VISIBLE
            mBinding.tvUnreadCount.text= unReadCount.toString()
        }else{

            mBinding.tvUnreadCount.visibility=View.INVISIBLE
        }

        // The listener reads id when it is clicked, so it sees the value assigned a few lines
        // below.
        mBinding.rlOp.setOnClickDelay {
            if(userJson.getInt("type")==2){
                pushPage(MessageSettingGroupActivity::class.java, id)

            }else{
                pushPage(MessageSettingUserActivity::class.java, id)
            }
        }
        id=userJson.getString("id")
        type=userJson.getInt("type")
    }

    private fun loadOtherUserInfo() {
         // Any failure closes the screen after a toast; on success, the flags taken from the reply
         // are written into userJson before initChatInfo runs.
         ApiManager.request(lifecycleScope,userService.getUserInfoById(id),null,false,{
             finish()
             ToastUtils.show("获取用户信息失败!${it?.errMsg}")
        },{
             // A friend means the follow goes both ways; if the reply is null, both checks are
             // false and the user counts as not a friend.
             userJson.put("isFriends",it?.isAttentioned==1&&it.isAttention==1)
             // focusStatue mapping: only isAttention set gives 2, only isAttentioned set gives 1,
             // neither gives 3, both give 4; a null reply matches no branch and leaves any earlier
             // value in place.
             if (it?.isAttention==1&&it.isAttentioned==0){
                 userJson.put("focusStatue",2)
             }
             else if (it?.isAttentioned==1&&it.isAttention==0){
                 userJson.put("focusStatue",1)
             }
             else if (it?.isAttention==0&&it.isAttentioned==0){
                 userJson.put("focusStatue",3)
             }
             else if (it?.isAttentioned==1&&it.isAttention==1){
                 userJson.put("focusStatue",4)
             }

             userJson.put("isOnline",it?.onlineStatus==1)
             if (userJson.getBoolean("isOnline")){
                 mBinding.tvOnlineFlog.visibility=View.VISIBLE
                 mBinding.tvOnlineFlog.setBackgroundResource(R.drawable.bg_corner_online_3dp)
                 mBinding.tvOnlineFlog.text="在线"
                 mBinding.tvOnlineFlog.setTextColor(getResColor(R.color.B4_8BD750))
             }else{
                 mBinding.tvOnlineFlog.visibility=View.INVISIBLE
             }
           // Runs after the online check, so for a non-friend the temporary-chat label and style
           // replace the online label even when the user is online.
           if (!userJson.getBoolean("isFriends")){
               mBinding.tvOnlineFlog.visibility=View.VISIBLE
               mBinding.tvOnlineFlog.text="临时会话"
               mBinding.tvOnlineFlog.setTextColor(Color.WHITE)
               mBinding.tvOnlineFlog.setBackgroundResource(R.drawable.bg_corner_pause_3dp)

           }
             initChatInfo(userJson)
         }
        )
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)

        // Registered once per activity instance; finish or onDestroy undoes it.
        registItemAction()

    }

    override fun onResume() {
        super.onResume()
        // The group path starts the chat at once with the stored userJson, and then checks
        // membership separately.
        if (type==2){
            initChatInfo(userJson)
            TIMGroupUtil.getGroupList(object:V2TIMValueCallback<List<V2TIMGroupInfo>>{
                override fun onSuccess(t: List<V2TIMGroupInfo>?) {
                    // An empty or null group list is handled the same way as a list that lacks
                    // this group.
                    if (!t.isNullOrEmpty()){
                        var hasGroup=false;
                        t.forEach {
                            if (it.groupID==id){
                                hasGroup=true;
                            }
                        }
                        if (!hasGroup){
                            showNoGroupDialog()
                            mBinding.rlOp.setVisible(false)
                            mBinding.tvUnreadCount.visibility=View.INVISIBLE
                        }else{
                            // Only the first result's groupName is used, and it becomes the title
                            // prefix while members are counted.
                            TIMGroupUtil.getGroupInfo(id,object:V2TIMValueCallback<List<V2TIMGroupInfoResult>>{
                                override fun onSuccess(t: List<V2TIMGroupInfoResult>?) {
                                    if (!t.isNullOrEmpty()){
                                        loadMeber(id,0,t!![0].groupInfo.groupName)
                                    }
                                }
                                override fun onError(code: Int, desc: String?) {
                                }
                            }
                            )
                        }
                    }else{
                        showNoGroupDialog()
                        mBinding.rlOp.setVisible(false)
                        mBinding.tvUnreadCount.visibility=View.INVISIBLE
                    }
                }
                override fun onError(code: Int, desc: String?) {
                }
            })
        }else{
           V2TIMManager.getFriendshipManager().getBlackList(object:V2TIMValueCallback<List<V2TIMFriendInfo>>{
               override fun onSuccess(t: List<V2TIMFriendInfo>?) {
                   // isBlack and isFouce are reset on every resume, so a user taken off the
                   // blacklist, or a follow from an earlier visit, does not carry over.
                   userJson.put("isBlack",false)
                   isFouce=false;
                   if (!t.isNullOrEmpty()){
                       t.forEach {
                           if (it.userID==id){
                               userJson.put("isBlack",true)
                           }
                       }
                   }
                   if (type==2){
                       initChatInfo(userJson)
                   }else{
                       loadOtherUserInfo()
                   }
               }
               // When the blacklist cannot be read, isBlack keeps its previous value (none on
               // first entry), and user info still loads.
               override fun onError(code: Int, desc: String?) {
                   loadOtherUserInfo()
               }
           })

        }


    }

    override fun onPause() {
        super.onPause()
        // Without this reset, each return to the screen would add the full member count to the old
        // total.
        mebercount = 0
        isMemberLoadFinish = false
    }

    /**
     * Pages through members recursively: every reply adds its size to mebercount, and a nextSeq
     * other than 0 requests the next page.
     */
    internal fun loadMeber(groupId: String, seq: Long,groupName:String) {
        TIMGroupUtil.getGroupMemberList(groupId, seq, object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {

                override fun onSuccess(t: V2TIMGroupMemberInfoResult?) {
                    if (t != null) {
                        mebercount += t.memberInfoList.size
                        if (t.nextSeq == 0L) {
                            //没有下一页则加载完了
                            isMemberLoadFinish = true
                            // A total of 1 after the last page means the user is the only member.
                            if (mebercount==1){
                                ToastUtils.show("目前只有你一个哦~快去邀请小伙伴!")
                            }
                        } else {
                            loadMeber(groupId, t.nextSeq,groupName)
                        }
                        // Updated after every page, so the title counts up; for example, pages of
                        // 50 and 3 show name(50) and then name(53).
                        mBinding.title.text=groupName+"($mebercount)"

                    }
                }

                override fun onError(code: Int, desc: String?) {
                }
            }
        )
    }
    fun initChatInfo(userJson: JSONObject) {
        // The first callback gets a code from the util: 1 and 3 show the follow bar with an active
        // button, and 2 and 4 hide it.
        TIMConversationUtil.initChat(mBinding.chatLayout,userJson,{
            if (!isFouce){
                when (it){
                    1->{
                        mBinding.liFocusAttention.setVisibility(View.VISIBLE)
                        mBinding.btnFocus.text="+关注"
                        mBinding.btnFocus.setOnClickDelay {
                            val map = mutableMapOf<String, Any>()
                            // user_id is sent as id parsed to Int, so id must be a numeric string
                            // here.
                            map["user_id"]=id.toInt()
                            ApiManager.request(lifecycleScope,messageService.followUser(map),null,false,{},{
                                ToastUtils.show("关注成功")
                                mBinding.btnFocus.text="已关注"
                                isFouce=true;
                                mBinding.liFocusAttention.setVisibility(View.GONE)
                                // The empty handler replaces the follow action, so further taps
                                // send no request.
                                mBinding.btnFocus.setOnClickDelay { }
                            })
                        }
                    }
                    2->{
                        mBinding.liFocusAttention.setVisibility(View.GONE)
                    }
                    3->{
                        mBinding.liFocusAttention.setVisibility(View.VISIBLE)
                        mBinding.btnFocus.text="+关注"
                        mBinding.btnFocus.setOnClickDelay {
                            val map = mutableMapOf<String, Any>()
                            map["user_id"]=id.toInt()
                            ApiManager.request(lifecycleScope,messageService.followUser(map),null,false,{},{
                                ToastUtils.show("关注成功")
                                mBinding.btnFocus.text="已关注"
                                isFouce=true;
                                mBinding.liFocusAttention.setVisibility(View.GONE)
                                mBinding.btnFocus.setOnClickDelay { }
                            })
                        }
                    }
                    4->{
                        mBinding.liFocusAttention.setVisibility(View.GONE)
                    }
                }
            }
        },{
            ActivityBuilder.startUserDetailActivity(this,it)
        })
        // Each call to initChatInfo registers this listener again, replacing the previous one.
        mBinding.chatLayout.setOnMessageListRefreshLayout{
            it,position->
                 when(type){
                  0->{
                      // With type 0, once the list holds any message from the other side,
                      // focusStatue becomes 5 and the chat is set up again with it.
                      if (checkCanChat(it)){
                          userJson.put("focusStatue",5)
                          initChatInfo(userJson)
                      }
                  }
                      3,4->{}

                     1,2,5,7->{}
                    8->{
                     LogUtils.d("有新消息进入list");
                     // With type 8, the handler returns as soon as the list holds a message not
                     // sent by this user.
                     if (checkCanChat(it)){
                         return@setOnMessageListRefreshLayout
                     }
                     if (it.isNotEmpty()&&!it[it.size-1].isSelf){
                         userJson.put("focusStatue",5)
                         initChatInfo(userJson)
                     }

                   }
               }
        }
    }



    override fun onDestroy() {
        // Runs before the receiver is released; if finish has already released it,
        // itemActionReceiver is null and nothing is unregistered twice.
        mBinding.chatLayout.inputLayout.setDraft();
        itemActionReceiver?.let { unregisterReceiver(it) }
        itemActionReceiver = null
        super.onDestroy()
    }

    private fun showNoGroupDialog() {

    }


    /**
     * Returns true only when the list is non-empty and contains at least one message not sent by
     * this user; null or empty gives false.
     */
    private fun checkCanChat(info: List<MessageInfo>?):Boolean {
        var isStart=false
        if (!info.isNullOrEmpty()){
            info.forEach {
                if (!it.isSelf){
                    isStart=true
                }
            }
        }
        return isStart
    }

    /**
     * Passes each received intent to the given lambda, so the actions are handled in the
     * activity's own scope.
     */
    class ItemActionReceiver(val call:(intent:Intent)->Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            call(intent)
        }
    }
    fun registItemAction() {
        itemActionReceiver = ItemActionReceiver() {
            // Each action needs its extra: a null scriptId or roomId makes that action do nothing.
            when(it.action){
                MessageInviteGroupHolder.BROADCAST_OPEN_SCRIPTINFO->{
                    //跳转剧本详情
                    it.getStringExtra("scriptId")?.let {
                        ActivityBuilder.startScriptDetailActivity(this@MessageChatActivity, it);
                    }
                }
                MessageInviteGroupHolder.BROADCAST_OPEN_GAMEROOM->{
                    //跳转游戏房间，先检测是否有未退出的房间
                    it.getStringExtra("roomId")?.let { targetRoomId ->
                        checkUnFinishedGame(targetRoomId)
                    }

                }
                MessageInviteGroupHolder.BROADCAST_GET_GIVE_MALL->{
                    //跳转到商城领取
                      FlutterUtil.openFlutterView("dressUp", mapOf())
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction(MessageInviteGroupHolder.BROADCAST_OPEN_SCRIPTINFO)
            addAction(MessageInviteGroupHolder.BROADCAST_OPEN_GAMEROOM)
            addAction(MessageInviteGroupHolder.BROADCAST_GET_GIVE_MALL)
        }
        // RECEIVER_NOT_EXPORTED means only broadcasts from inside this app reach the receiver.
        registerReceiver(itemActionReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * The receiver from registItemAction is released in finish, or in onDestroy if finish was not called.
     */
    override fun finish() {
        // Unregistering and clearing the field here stops onDestroy from unregistering the same
        // receiver a second time.
        super.finish()
        itemActionReceiver?.let { unregisterReceiver(it) }
        itemActionReceiver = null
    }
    fun checkUnFinishedGame(roomId: String){
        // Looks for an open ScriptRoomActivity in the app's activity stack; if there are several,
        // the last one found sets both ids.
        val activityList = ActivityUtils.getActivityList()
        //检测是否进入过房间还未退出的情况
        var myCurrentRoomId = ""
        var myCurrentGroupId = ""
        activityList.forEach {
            if (it.javaClass == ScriptRoomActivity::class.java) {
                val activity = it as ScriptRoomActivity
                myCurrentRoomId = activity.mRoomId.toString()
                // Uses !!, so it throws when the open room activity has no room model.
                myCurrentGroupId = activity.mRoomModel!!.imGroupId
            }
        }
        // Compared as strings: the target id against mRoomId.toString(), with an empty string
        // meaning no room is open.
        if (roomId==myCurrentRoomId){
           ToastUtils.show("您已在此房间")
            return;
        }
        if (myCurrentRoomId != ""){
            // The exit-and-join steps run only when the dialog callback passes true.
            TipsDialog(this,"监测到您有未退出的游戏房间，是否退出后加入新房间？","") { isCancel ->
                if (isCancel) {
                    val requestMap: MutableMap<String, Any> = HashMap()
                    // The room id must parse as a Long, or toLong throws before any request is
                    // sent.
                    requestMap["room_id"] = myCurrentRoomId.toLong()
                    val api = ApiManager.initService(ScriptRoomApi::class.java);
                    // After the exit request succeeds, every open room activity is closed, then
                    // the new room is joined; this chat closes only if the join callback reports
                    // true.
                    ApiManager.request(null, deferred = api.exitScriptRoom(requestMap), suc = {
                        ActivityUtils.getActivityList().forEach {
                            if (it.javaClass == ScriptRoomActivity::class.java) {
                                it.finish();
                            }
                        }
                        ScriptRoomActivity.joinRoom(
                            this,
                            lifecycleScope,
                            roomId.toLong(),
                            "",
                            true
                        ) {if(it)finish()}
                    })
                    // Called right after the exit request is issued, without waiting for its
                    // reply, and its result is not handled.
                    TIMGroupUtil.leaveGroup(myCurrentGroupId,object:V2TIMCallback{
                        override fun onError(code: Int, desc: String?) {
                        }
                        override fun onSuccess() {
                        }
                    })
                }
            }.showDialog()
        }else {
            // With no room open, the join uses false as its flag, and this screen closes whenever
            // the join callback fires, whatever it reports.
            ScriptRoomActivity.joinRoom(this,
                lifecycleScope,
                roomId.toLong(),
                "",
                false
            ){finish()}
        }
    }

}
