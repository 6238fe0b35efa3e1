// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): builds MessageInfo rows from new text/custom
// messages and from received V2TIMMessages.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = built(V2TIMManager.getMessageManager().createTextMessage(text));
        info.setExtra(text);
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        return info;
    }

    public static MessageInfo buildCustomMessage(String data) {
        MessageInfo info = built(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8)));
        info.setExtra(data);
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        return info;
    }

    private static MessageInfo built(V2TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    /** Null for element types the chat list doesn't show. */
    public static MessageInfo convertTIMMessage(V2TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(msg);
        info.setSelf(msg.isSelf());
        info.setFromUser(msg.getSender());
        info.setMsgTime(msg.getTimestamp());
        if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) info.setStatus(MessageInfo.MSG_STATUS_REVOKE);
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(msg.getTextElem().getText());
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            byte[] data = msg.getCustomElem().getData();
            info.setExtra(data == null ? "" : new String(data, StandardCharsets.UTF_8));
        } else {
            // Every element type other than text and custom gives null here, so such messages are
            // left out of the list, unlike TUIKit, which also builds rows for image, sound, video,
            // file and face elements.
            return null;
        }
        return info;
    }

    public static List<MessageInfo> convertTIMMessages(List<V2TIMMessage> list) {
        List<MessageInfo> out = new ArrayList<>();
        for (V2TIMMessage m : list) {
            MessageInfo info = convertTIMMessage(m);
            if (info != null) out.add(info);
        }
        return out;
    }
}
