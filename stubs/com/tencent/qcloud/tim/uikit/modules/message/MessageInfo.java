// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): one message row of the chat list, wrapping a
// V2TIMMessage, with this app's fork's fields focusStatue and customInt (e.g. 1 = invite accepted).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0, MSG_TYPE_IMAGE = 0x20, MSG_TYPE_AUDIO = 0x30, MSG_TYPE_VIDEO = 0x40,
            MSG_TYPE_CUSTOM = 0x80, MSG_STATUS_REVOKE = 275;

    private V2TIMMessage timMessage;
    private Object extra;
    private boolean self;
    private String fromUser;
    private int msgType, focusStatue, customInt, status;
    private long msgTime;

    public V2TIMMessage getTimMessage() { return timMessage; }
    public void setTimMessage(V2TIMMessage timMessage) { this.timMessage = timMessage; }
    /** The text of a text message; the JSON string of a custom one. */
    public Object getExtra() { return extra; }
    public void setExtra(Object extra) { this.extra = extra; }
    public boolean isSelf() { return self; }
    public void setSelf(boolean self) { this.self = self; }
    public String getFromUser() { return fromUser; }
    public void setFromUser(String fromUser) { this.fromUser = fromUser; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    /** Seconds. */
    public long getMsgTime() { return msgTime; }
    public void setMsgTime(long msgTime) { this.msgTime = msgTime; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getFocusStatue() { return focusStatue; }
    public void setFocusStatue(int focusStatue) { this.focusStatue = focusStatue; }
    public int getCustomInt() { return customInt; }
    public void setCustomInt(int customInt) { this.customInt = customInt; }
    public String getId() { return timMessage == null ? null : timMessage.getMsgID(); }
}
