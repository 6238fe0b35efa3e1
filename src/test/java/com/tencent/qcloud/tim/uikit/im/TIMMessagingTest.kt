/*
 * Exercises the app's IM helpers through V2TIMManager, whose rest methods create groups and
 * deliver messages as another user. setUp clears that state, initialises utilcode and the IM
 * layer, and creates one chat room before each test. Callbacks are delivered on the main looper,
 * so each step is followed by idle before its result is checked. The three tests cover message
 * delivery with unread counts, joining a group from an invite card, and deleting a message from
 * the long-press panel of a ChatLayout.
 */
package com.tencent.qcloud.tim.uikit.im

import android.app.Activity
import android.os.Looper
import android.view.View
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.db.entity.UserInfoBean
import com.belvetra.lib.tools.UserUtil
import com.blankj.utilcode.util.Utils
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.util.TIMCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageInviteGroupHolder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TIMMessagingTest {
    /**
     * Send callback shared by all sends: any error fails the test at once with the error text.
     */
    private val sent = object : IUIKitCallBack {
        override fun onSuccess(data: Any?) {}
        override fun onError(module: String?, errCode: Int, errMsg: String?) = throw AssertionError(errMsg)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The signature is built as "sig-" followed by the id; one idle must be enough for the login
     * callback to run.
     */
    private fun login(userId: String) {
        var ok = false
        TIMLoginUtil.login(userId, "sig-$userId", object : TIMCallBack {
            override fun onSuccess() { ok = true }
            override fun onError(code: Int, desc: String) {}
        })
        idle()
        assertTrue(ok)
    }

    /**
     * Builds a ChatLayout inside a bare Activity and points it at peer through initChat; idle runs
     * queued callbacks so the message list is filled before the caller inspects its rows.
     */
    private fun openChat(peer: String): ChatLayout {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val chat = ChatLayout(activity)
        activity.setContentView(chat)
        TIMConversationUtil.initChat(chat, JSONObject("""{"type":1,"id":"$peer","cid":"","showName":"$peer",
            "isFriends":true,"focusStatue":4,"isOnline":true}""")) {}
        idle()
        return chat
    }

    @Before
    fun setUp() {
        // V2TIMManager is reached statically, so its state would otherwise carry over from an
        // earlier test.
        V2TIMManager.reset()
        Utils.init(RuntimeEnvironment.getApplication())
        TIMLoginUtil.initTIM(RuntimeEnvironment.getApplication(), 0, object : TIMCallBack {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String) {}
        })
        // Each test starts with this chat room already existing, which joinScriptRoom relies on.
        V2TIMManager.restCreateGroup("@TGS#room1", "AVChatRoom", "room 1", null)
    }

    @Test
    fun messagesReachTheAppsListenersAndTheReceiverSeesItsUnreadConversation() {
        login("1001")
        assertTrue(TIMLoginUtil.setTime > 0)
        var joined = false
        TIMScriptRoomUtil.joinScriptRoom("@TGS#room1", object : com.tencent.imsdk.v2.V2TIMCallback {
            override fun onSuccess() { joined = true }
            override fun onError(code: Int, desc: String?) {}
        })
        idle()
        assertTrue(joined)
        val c2c = mutableListOf<V2TIMMessage>()
        val room = mutableListOf<V2TIMMessage>()
        TIMMsgUtil.addCustomMsgListener(object : V2TIMAdvancedMsgListener() {
            // Only messages without a group ID are kept, so room traffic seen by the same listener
            // stays out of c2c.
            override fun onRecvNewMessage(msg: V2TIMMessage) { if (msg.groupID == null) c2c += msg }
        })
        TIMScriptRoomUtil.addRoomPlayerChatListener("@TGS#room1") { room += it }

        TIMMsgUtil.sendTextMsg("hello", "1002", false, sent)
        TIMMsgUtil.sendCustomGroupMsg("""{"cmd":"chat","text":"hi"}""", "@TGS#room1", sent) // own: not handed back
        val manager = V2TIMManager.getMessageManager()
        // Both messages are delivered as if user 1002 sent them: one text directly to 1001 and one
        // custom message to the room.
        V2TIMManager.restSendMessage("1002", "1001", null, manager.createTextMessage("hello back"))
        V2TIMManager.restSendMessage("1002", null, "@TGS#room1", manager.createCustomMessage("""{"cmd":"chat","text":"hi all"}""".toByteArray()))
        idle()

        // single() also shows that only one message arrived in each list, so the user's own sends
        // above were not handed back.
        assertEquals("hello back", c2c.single().textElem.text)
        assertEquals("""{"cmd":"chat","text":"hi all"}""", String(room.single().customElem.data))

        // As 1002 there is one conversation, with 1001: its unread count of 1 is the "hello" that
        // 1001 sent, while its last message is the later reply that 1002 sent.
        login("1002")
        var list: List<V2TIMConversation> = emptyList()
        TIMConversationUtil.getConversationList(20, 0, object : V2TIMValueCallback<V2TIMConversationResult?> {
            override fun onSuccess(t: V2TIMConversationResult?) { list = t!!.conversationList }
            override fun onError(code: Int, desc: String?) {}
        })
        var total = -1L
        TIMConversationUtil.getUnReadCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(t: Long) { total = t }
            override fun onError(code: Int, desc: String?) {}
        })
        idle()
        assertEquals("1001", list.single().userID)
        assertEquals(1, list.single().unreadCount)
        assertEquals("hello back", TIMMsgAnalysisUtil.analysisLastMessageShowText(list.single().lastMessage))
        assertEquals(1L, total)
    }

    /** The invitee joins from the invite card in the chat; the group notice names the inviter as operator. */
    @Test
    fun joiningFromAnInviteCardSendsANoticeWithTheInviterAsOperator() {
        login("1001")
        var groupId = ""
        // createdGroup passes the new group's id to onSuccess; the invite and the history query
        // below both use it.
        TIMGroupUtil.createdGroup("Fans", "", null, object : V2TIMValueCallback<String> {
            override fun onSuccess(t: String) { groupId = t }
            override fun onError(code: Int, desc: String?) {}
        })
        idle()
        // 1001 sends 1002 an invite card for the group just created, naming itself as the inviter.
        TIMMsgUtil.sendCustomInviteGroupMsg(1001, "Ann", "", "Fans", groupId, "1002", sent)
        idle()

        login("1002")
        // UserUtil.mUserInfo is set to the joining user by hand, as a login through the app would
        // leave it.
        UserUtil.mUserInfo = UserInfoBean("1002").apply { nickname = "Bob" }
        val chat = openChat("1001")
        // Row 1 of the message list is expected to hold the invite card; the cast fails if another
        // kind of row is there.
        val card = chat.messageLayout.findViewHolderForAdapterPosition(1) as MessageInviteGroupHolder
        card.rootView.findViewById<View>(com.tencent.qcloud.tim.uikit.R.id.btn_join).performClick()
        idle()
        // tv_sure confirms the join in the dialog that the card's join button opened.
        ShadowDialog.getLatestDialog().findViewById<View>(com.belvetra.lib.R.id.tv_sure).performClick()
        // Then goGroupRoom opens MessageChatActivity by name (Class.forName throws while the activities
        // part is not in the build); the notice is sent before that.
        runCatching { idle() }

        // A count of 1 asks for only the newest group message, which is expected to be the join
        // notice.
        val option = V2TIMMessageListGetOption().apply { groupID = groupId; count = 1 }
        var notice: JSONObject? = null
        V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { notice = JSONObject(String(t.single().customElem.data)).getJSONObject("param") }
            override fun onError(code: Int, desc: String?) {}
        })
        idle()
        // operation_id carries the inviter and action_id the user who joined, matching the two ids
        // used above.
        assertEquals(1001L, notice!!.getLong("operation_id"))
        assertEquals(1002L, notice!!.getLong("action_id"))
        assertEquals("Ann邀请你加入群聊", TIMMsgAnalysisUtil.getGroupMessage(
            com.google.gson.Gson().fromJson(notice.toString(), com.tencent.qcloud.tim.uikit.bean.GroupMessageBeanParam::class.java)))
    }

    /** Long-press panel of the chat (the app's PopChatPanpelWindow listeners): delete removes the pressed message. */
    @Test
    fun deletingFromTheLongPressPanelRemovesThePressedMessage() {
        login("1001")
        TIMMsgUtil.sendTextMsg("first", "1002", false, sent)
        TIMMsgUtil.sendTextMsg("second", "1002", false, sent)
        idle()
        val chat = openChat("1002")
        val row = chat.messageLayout.findViewHolderForAdapterPosition(1)!!
        // Calls the long-click listener directly for adapter row 1 with the first message in the
        // provider's data source, as a long press would.
        chat.messageLayout.onItemClickListener.onMessageLongClick(row.itemView, 1, chat.chatManager.provider.mDataSource[0])
        idle()
        // The panel is a PopupWindow, so it is found through the application shadow's latest popup
        // rather than among the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(com.tencent.qcloud.tim.uikit.R.id.li_panpel_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.belvetra.lib.R.id.tv_sure).performClick()
        idle()

        // The on-screen data now holds only the second message, read from each item's extra.
        assertEquals(listOf("second"), chat.chatManager.provider.mDataSource.map { it.extra })
        var history: List<V2TIMMessage> = emptyList()
        // History is fetched again from the IM layer, so the deletion is checked there as well as
        // in the on-screen list.
        TIMMsgUtil.getMessageList("1002", 1, 20, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { history = t }
            override fun onError(code: Int, desc: String?) {}
        })
        idle()
        assertEquals(listOf("second"), history.map { it.textElem.text })
    }
}
