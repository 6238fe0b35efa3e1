// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): part of a small in-process IM, see V2TIMManager.
package com.tencent.imsdk.v2;

/** A snapshot of one conversation as the logged-in user sees it. */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1, V2TIM_GROUP = 2;
    String conversationID, userID, groupID, groupType, showName, faceUrl, draftText;
    int type, unreadCount, recvOpt;
    long draftTimestamp;
    boolean pinned;
    V2TIMMessage lastMessage;

    public int getType() { return type; }
    public String getConversationID() { return conversationID; }
    public String getUserID() { return userID; }
    public String getGroupID() { return groupID; }
    public String getGroupType() { return groupType; }
    public String getShowName() { return showName; }
    public String getFaceUrl() { return faceUrl; }
    public int getRecvOpt() { return recvOpt; }
    public int getUnreadCount() { return unreadCount; }
    public V2TIMMessage getLastMessage() { return lastMessage; }
    public String getDraftText() { return draftText; }
    /** Seconds. */
    public long getDraftTimestamp() { return draftTimestamp; }
    public boolean isPinned() { return pinned; }
}
