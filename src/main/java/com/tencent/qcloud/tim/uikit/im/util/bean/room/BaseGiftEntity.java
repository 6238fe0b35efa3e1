package com.tencent.qcloud.tim.uikit.im.util.bean.room;

/**
 * What the gift animation queue needs of a gift: which gift, from which user, how many were sent,
 * how many the combo shows so far, and how long (ms) it stays on screen. Entries are cloned when
 * queued.
 */
public abstract class BaseGiftEntity implements Cloneable {
    private int theGiftCount;

    public int getTheGiftCount() {
        return theGiftCount;
    }

    public void setTheGiftCount(int giftCount) {
        theGiftCount = giftCount;
    }

    public abstract int getTheGiftId();

    public abstract void setTheGiftId(int giftId);

    public abstract int getTheUserId();

    public abstract void setTheUserId(int userId);

    public abstract int getTheSendGiftSize();

    public abstract void setTheSendGiftSize(int sendGiftSize);

    public abstract long getTheGiftStay();

    public abstract void setTheGiftStay(long stay);

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
