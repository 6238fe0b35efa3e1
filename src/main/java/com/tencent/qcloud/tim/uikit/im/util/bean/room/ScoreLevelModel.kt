/*
 * Holds a level and its count, filled from JSON by Gson and passed between Android components as a
 * Parcel; the write and read sides must keep the same field order.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 评分等级
 */
data class ScoreLevelModel(
    @SerializedName("level")
    val level: Int,
    @SerializedName("num")
    val num: Int,

    ) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(level)
        out.writeInt(num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScoreLevelModel> {
        override fun createFromParcel(parcel: Parcel): ScoreLevelModel {
            // Reads level first and then num, matching writeToParcel, because constructor
            // arguments are taken in call order.
            return ScoreLevelModel(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ScoreLevelModel?> {
            return arrayOfNulls(size)
        }
    }
}
