// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): part of a small in-process IM, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0, V2TIM_GENDER_MALE = 1, V2TIM_GENDER_FEMALE = 2;
    private String userID, nickName, faceUrl, selfSignature;
    private int gender, role;
    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getNickName() { return nickName; }
    public void setNickname(String nickName) { this.nickName = nickName; }
    /**
     * The stub has both setNickname and setNickName writing the same field, while the SDK's setter
     * is spelled setNickname.
     */
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
    public String getSelfSignature() { return selfSignature; }
    public void setSelfSignature(String s) { this.selfSignature = s; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
}
