/*
 * Holds one gift event as Gson parses it, with JSON keys set by the SerializedName annotations.
 * The getThe/setThe overrides expose it to BaseGiftEntity code, and they read and write the same
 * fields as the plain accessors: gift id, sender id as the user id, giftCount as the send size,
 * and PlayDayle as the stay. equals treats two events as the same when gift, sender and single
 * receiver match, and ignores count and stay. UserlistBean is the element type of the userlist
 * array.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftLeftAnimationModel extends BaseGiftEntity implements Serializable {
    /**
     * Stays 3000 when neither the JSON nor a setter supplies a value. Having no SerializedName,
     * Gson reads it under the key PlayDayle. getTheGiftStay and setTheGiftStay share this field.
     */
    private long PlayDayle = 3000;
    /**
     * No SerializedName, so the JSON key is the field name exactly as spelled; equals counts two
     * nulls here as a match.
     */
    private String recicverSingle;
    @SerializedName("giftCount")
    private int gift_count;
    @SerializedName("senderName")
    private String senderName;
    @SerializedName("senderHeader")
    private String senderHeader;
    @SerializedName("senderId")
    private int senderId;
    @SerializedName("type")
    private String type;
    /**
     * Public and also settable through setImJson; Gson fills it from an imJson key when the JSON
     * has one.
     */
    public String imJson;
    @SerializedName("giftName")
    private String giftName;
    @SerializedName("giftId")
    private int giftId;
    @SerializedName("giftIconUrl")
    private String giftIconUrl;
    @SerializedName("giftAnimation")
    private String giftAnimation;
    @SerializedName("userlist")
    private List<UserlistBean> userlist;

    public String getImJson() {
        return imJson;
    }

    public void setImJson(String imJson) {
        this.imJson = imJson;
    }

    public void setRecicverSingle(String singleGift) {
        this.recicverSingle = singleGift;
    }

    public String getRecicverSingle() {
        return recicverSingle;
    }

    public void setGiftCount(int gift_count) {
        this.gift_count = gift_count;
    }

    public int getGiftCount() {
        return gift_count;
    }

    public void setSenderHeader(String senderHeader) {
        this.senderHeader = senderHeader;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getSenderHeader() {
        return senderHeader;
    }

    public void setPlayDayle(long PlayDayle) {
        this.PlayDayle = PlayDayle;
    }

    public long getPlayDayle() {
        return PlayDayle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftIconUrl() {
        return giftIconUrl;
    }

    public void setGiftIconUrl(String giftIconUrl) {
        this.giftIconUrl = giftIconUrl;
    }

    public String getGiftAnimation() {
        return giftAnimation;
    }

    public void setGiftAnimation(String giftAnimation) {
        this.giftAnimation = giftAnimation;
    }

    public List<UserlistBean> getUserlist() {
        return userlist;
    }

    public void setUserlist(List<UserlistBean> userlist) {
        this.userlist = userlist;
    }


    /**
     * Each override below aliases a field above, so a change made through either accessor is seen
     * by the other; for example setTheSendGiftSize(5) makes getGiftCount() return 5.
     */
    @Override
    public int getTheGiftId() {
        return giftId;
    }

    @Override
    public void setTheGiftId(int giftId) {
        this.giftId = giftId;
    }

    @Override
    public int getTheUserId() {
        return senderId;
    }

    @Override
    public void setTheUserId(int userId) {
        senderId = userId;
    }

    @Override
    public int getTheSendGiftSize() {
        return gift_count;
    }

    @Override
    public void setTheSendGiftSize(int sendGiftSize) {
        gift_count = sendGiftSize;
    }

    @Override
    public long getTheGiftStay() {
        return PlayDayle;
    }

    @Override
    public void setTheGiftStay(long stay) {
        PlayDayle = stay;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GiftLeftAnimationModel)) {
            return false;
        }
        GiftLeftAnimationModel other = (GiftLeftAnimationModel) obj;
        // Count and stay play no part, so gift 7 from sender 12 to receiver X with count 1 equals
        // the same gift with count 10. A null or other-typed argument fails the instanceof check
        // above and gives false.
        return giftId == other.getGiftId()
                && senderId == other.getSenderId()
                && (recicverSingle == null ? other.getRecicverSingle() == null
                        : recicverSingle.equals(other.getRecicverSingle()));
    }

    /**
     * Element of userlist; the JSON nickname key lands in userName.
     */
    public static class UserlistBean {
        @SerializedName("userId")
        private int userId;
        @SerializedName("nickname")
        private String userName;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
