// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): part of a small in-process IM, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0, V2TIM_ELEM_TYPE_TEXT = 1, V2TIM_ELEM_TYPE_CUSTOM = 2,
            V2TIM_ELEM_TYPE_IMAGE = 3, V2TIM_ELEM_TYPE_SOUND = 4, V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_PRIORITY_DEFAULT = 0, V2TIM_PRIORITY_HIGH = 1, V2TIM_PRIORITY_NORMAL = 2,
            V2TIM_PRIORITY_LOW = 3;
    public static final int V2TIM_MSG_STATUS_SENDING = 1, V2TIM_MSG_STATUS_SEND_SUCC = 2,
            V2TIM_MSG_STATUS_SEND_FAIL = 3, V2TIM_MSG_STATUS_HAS_DELETED = 4, V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    String msgID, sender, receiver, groupID, nickName, faceUrl;
    long timestamp, seq, order;
    int elemType, status = V2TIM_MSG_STATUS_SENDING, priority;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;

    public String getMsgID() { return msgID; }
    public String getSender() { return sender; }
    public void setSender(String sender) { this.sender = sender; }
    public String getNickName() { return nickName; }
    public String getFaceUrl() { return faceUrl; }
    /** C2C: the other side as seen by the logged-in user; null for group messages. */
    public String getUserID() {
        if (groupID != null) return null;
        return isSelf() ? receiver : sender;
    }
    public String getGroupID() { return groupID; }
    /** Seconds. */
    public long getTimestamp() { return timestamp; }
    public long getSeq() { return seq; }
    public int getElemType() { return elemType; }
    public V2TIMTextElem getTextElem() { return textElem; }
    public V2TIMCustomElem getCustomElem() { return customElem; }
    public int getStatus() { return status; }
    public int getPriority() { return priority; }
    public boolean isSelf() { return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser()); }
}
