// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): part of a small in-process IM, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    private String userID, nickName, faceUrl;
    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
}
