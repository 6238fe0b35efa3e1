// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the chat's message actions over the IM (send,
// delete, revoke), keeping its ChatProvider in step.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Collections;

public class ChatManagerKit {
    private static final String TAG = "ChatManagerKit";
    private final ChatProvider provider = new ChatProvider();
    private ChatInfo chatInfo;

    public ChatProvider getProvider() { return provider; }
    public ChatInfo getCurrentChatInfo() { return chatInfo; }
    public void setCurrentChatInfo(ChatInfo info) { chatInfo = info; }

    public void sendMessage(MessageInfo info, IUIKitCallBack callBack) {
        boolean group = chatInfo.isGroup();
        V2TIMManager.getMessageManager().sendMessage(info.getTimMessage(), group ? null : chatInfo.getId(),
                group ? chatInfo.getId() : null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override public void onProgress(int progress) {}
                    // The row is added only after the IM confirms the send, so a failed send
                    // leaves no row. The kit adds the message at once with a sending status and
                    // marks it failed on error.
                    @Override public void onSuccess(V2TIMMessage m) {
                        info.setMsgTime(m.getTimestamp());
                        provider.addMessageInfo(info);
                        callBack.onSuccess(info);
                    }
                    @Override public void onError(int code, String desc) { callBack.onError(TAG, code, desc); }
                });
    }

    /** position: index in the provider's list (the list row minus the header). */
    public void deleteMessage(int position, MessageInfo info) {
        V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(info.getTimMessage()), new V2TIMCallback() {
            @Override public void onSuccess() {
                boolean same = position >= 0 && position < provider.mDataSource.size() && provider.mDataSource.get(position) == info;
                provider.remove(same ? position : provider.indexOf(info.getId()));
            }
            @Override public void onError(int code, String desc) { ToastUtil.toastLongMessage("删除失败"); }
        });
    }

    public void revokeMessage(int position, MessageInfo info) {
        V2TIMManager.getMessageManager().revokeMessage(info.getTimMessage(), new V2TIMCallback() {
            @Override public void onSuccess() { provider.updateMessageRevoked(info.getId()); }
            @Override public void onError(int code, String desc) { ToastUtil.toastLongMessage("撤回失败"); }
        });
    }
}
