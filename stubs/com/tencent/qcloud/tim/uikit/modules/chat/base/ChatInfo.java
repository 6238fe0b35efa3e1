// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the chat a ChatLayout shows (C2C user or group), with this app's fork's
// fields (black list, friends, online, focusStatue = TIMConversationUtil.UserFriendsStatue).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.DraftInfo;

public class ChatInfo {
    private String chatName, id;
    private int type = V2TIMConversation.V2TIM_C2C, focusStatue;
    private boolean black, friends, online;
    private DraftInfo draft;

    public String getChatName() { return chatName; }
    public void setChatName(String chatName) { this.chatName = chatName; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public DraftInfo getDraft() { return draft; }
    public void setDraft(DraftInfo draft) { this.draft = draft; }
    public boolean isBlack() { return black; }
    public void setBlack(boolean black) { this.black = black; }
    public boolean isFriends() { return friends; }
    public void setFriends(boolean friends) { this.friends = friends; }
    public boolean isOnline() { return online; }
    public void setOnline(boolean online) { this.online = online; }
    public int getFocusStatue() { return focusStatue; }
    public void setFocusStatue(int focusStatue) { this.focusStatue = focusStatue; }
    public boolean isGroup() { return type == V2TIMConversation.V2TIM_GROUP; }
}
