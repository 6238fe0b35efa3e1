// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): part of a small in-process IM, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200, V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300,
            V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;
    private int role;
    private long joinTime;
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public long getJoinTime() { return joinTime; }
    public void setJoinTime(long joinTime) { this.joinTime = joinTime; }
}
