// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): part of a small in-process IM, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    private String userID;
    private V2TIMUserFullInfo userProfile;
    public V2TIMFriendInfo(String userID, V2TIMUserFullInfo profile) { this.userID = userID; this.userProfile = profile; }
    public String getUserID() { return userID; }
    public V2TIMUserFullInfo getUserProfile() { return userProfile; }
}
