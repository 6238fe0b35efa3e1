package com.tencent.qcloud.tim.uikit.im.util.bean.room;

/**
 * What the gift animation queue needs of a gift: which gift, from which user, how many, and how
 * long (ms) it stays on screen.
 */
public abstract class BaseGiftEntity {
    public abstract int getTheGiftId();

    public abstract void setTheGiftId(int giftId);

    public abstract int getTheUserId();

    public abstract void setTheUserId(int userId);

    public abstract int getTheSendGiftSize();

    public abstract void setTheSendGiftSize(int sendGiftSize);

    public abstract long getTheGiftStay();

    public abstract void setTheGiftStay(long stay);
}
