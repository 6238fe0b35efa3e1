// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): part of a small in-process IM, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMMessageListGetOption {
    public static final int V2TIM_GET_CLOUD_OLDER_MSG = 1, V2TIM_GET_CLOUD_NEWER_MSG = 2,
            V2TIM_GET_LOCAL_OLDER_MSG = 3, V2TIM_GET_LOCAL_NEWER_MSG = 4;
    private int getType = V2TIM_GET_CLOUD_OLDER_MSG, count;
    private String userID, groupID;
    private V2TIMMessage lastMsg;
    private long getTimeBegin, getTimePeriod;
    public int getGetType() { return getType; }
    public void setGetType(int getType) { this.getType = getType; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getGroupID() { return groupID; }
    public void setGroupID(String groupID) { this.groupID = groupID; }
    public V2TIMMessage getLastMsg() { return lastMsg; }
    public void setLastMsg(V2TIMMessage lastMsg) { this.lastMsg = lastMsg; }
    /** Seconds; 0 means now. */
    public long getGetTimeBegin() { return getTimeBegin; }
    public void setGetTimeBegin(long t) { this.getTimeBegin = t; }
    /** Seconds back (older) or forward (newer) from getTimeBegin; 0 means no limit. */
    public long getGetTimePeriod() { return getTimePeriod; }
    public void setGetTimePeriod(long p) { this.getTimePeriod = p; }
}
