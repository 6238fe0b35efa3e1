// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): part of a small in-process IM, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    private String groupID, groupType, groupName, faceUrl = "", introduction = "", notification = "", owner; // unset texts read as empty, as the SDK gives them
    private int memberCount, recvOpt, role;
    private long createTime;
    public String getGroupID() { return groupID; }
    public void setGroupID(String groupID) { this.groupID = groupID; }
    public String getGroupType() { return groupType; }
    public void setGroupType(String groupType) { this.groupType = groupType; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
    public String getIntroduction() { return introduction; }
    public void setIntroduction(String introduction) { this.introduction = introduction; }
    public String getNotification() { return notification; }
    public void setNotification(String notification) { this.notification = notification; }
    public String getOwner() { return owner; }
    public int getMemberCount() { return memberCount; }
    public int getRecvOpt() { return recvOpt; }
    public int getRole() { return role; }
    public long getCreateTime() { return createTime; }

    /** A copy as seen by one user (their role and receive option filled in). */
    V2TIMGroupInfo view(String owner, int memberCount, int role, int recvOpt, long createTime) {
        V2TIMGroupInfo g = new V2TIMGroupInfo();
        g.groupID = groupID; g.groupType = groupType; g.groupName = groupName; g.faceUrl = faceUrl;
        g.introduction = introduction; g.notification = notification; g.owner = owner;
        g.memberCount = memberCount; g.role = role; g.recvOpt = recvOpt; g.createTime = createTime;
        return g;
    }
}
