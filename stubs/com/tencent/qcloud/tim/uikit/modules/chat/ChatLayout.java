// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the chat screen's body: the message list
// (MessageLayout) over an input bar that sends text through the IM. setChatInfo loads the last 20
// messages, then new ones of this chat arrive through the IM's message listener (and are marked
// read); setOnMessageListRefreshLayout (this app's fork's) is told (list, index of the last row)
// after every change.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

public class ChatLayout extends LinearLayout {
    public interface OnMessageListRefreshListener { void onRefresh(List<MessageInfo> list, int position); }

    private final ChatManagerKit chatManager = new ChatManagerKit();
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final MessageListAdapter adapter;
    private ChatInfo chatInfo;
    private OnMessageListRefreshListener refreshListener;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (!inThisChat(msg)) return;
            MessageInfo info = MessageInfoUtil.convertTIMMessage(msg);
            if (info == null) return;
            info.setFocusStatue(chatInfo.getFocusStatue());
            if (!chatManager.getProvider().addMessageInfo(info)) return;
            if (!msg.isSelf()) markRead();
            listChanged();
        }

        @Override
        public void onRecvMessageRevoked(String msgID) { chatManager.getProvider().updateMessageRevoked(msgID); }
    };

    public ChatLayout(Context context) { this(context, null); }

    public ChatLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public ChatLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        messageLayout = new MessageLayout(context);
        adapter = new MessageListAdapter(chatManager.getProvider(), messageLayout);
        messageLayout.setAdapter(adapter);
        inputLayout = new InputLayout(context, this::sendText);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The kit sets up its default panels here; this one's list and input are ready from the start. */
    public void initDefault() {
        inputLayout.setVisibility(VISIBLE);
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        chatManager.setCurrentChatInfo(info);
        adapter.setFocusStatue(info.getFocusStatue());
        inputLayout.setChatInfo(info);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        // Only this one page of 20 is fetched. Nothing here loads older messages when the list is
        // scrolled up, which the kit's chat list does.
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setCount(20);
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);
        if (info.isGroup()) option.setGroupID(info.getId()); else option.setUserID(info.getId());
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> newestFirst) {
                List<MessageInfo> rows = MessageInfoUtil.convertTIMMessages(newestFirst);
                Collections.reverse(rows);
                for (MessageInfo m : rows) m.setFocusStatue(info.getFocusStatue());
                chatManager.getProvider().mDataSource.clear();
                chatManager.getProvider().addOlder(rows);
                listChanged();
            }

            @Override
            public void onError(int code, String desc) { ToastUtil.toastLongMessage("加载消息失败"); }
        });
    }

    public ChatInfo getChatInfo() { return chatInfo; }
    public MessageLayout getMessageLayout() { return messageLayout; }
    public ChatManagerKit getChatManager() { return chatManager; }
    public InputLayout getInputLayout() { return inputLayout; }

    public void setOnMessageListRefreshLayout(OnMessageListRefreshListener listener) { refreshListener = listener; }

    private boolean inThisChat(V2TIMMessage msg) {
        if (chatInfo == null || chatInfo.getId() == null) return false;
        return chatInfo.isGroup() ? chatInfo.getId().equals(msg.getGroupID())
                : msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID());
    }

    private void markRead() {
        if (chatInfo.isGroup()) V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
        else V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }

    private void listChanged() {
        messageLayout.scrollToEnd();
        List<MessageInfo> list = chatManager.getProvider().mDataSource;
        if (refreshListener != null) refreshListener.onRefresh(list, list.size() - 1);
    }

    private void sendText(String text) {
        if (chatInfo == null) return;
        MessageInfo info = MessageInfoUtil.buildTextMessage(text);
        info.setFocusStatue(chatInfo.getFocusStatue());
        chatManager.sendMessage(info, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                MessageLayout.OnMessageSendListener l = messageLayout.getOnMessageSendListener();
                if (l != null) l.setOnMessageSendListener(info, chatManager.getProvider().mDataSource);
                listChanged();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) { ToastUtil.toastLongMessage("发送失败: " + errMsg); }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (chatInfo != null) V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDetachedFromWindow();
    }
}
