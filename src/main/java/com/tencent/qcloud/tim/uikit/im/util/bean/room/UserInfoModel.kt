/*
 * Holds a user's avatar, level, nickname and id, mapped from JSON keys by Gson, and passes it
 * between Android components as a Parcelable. writeToParcel writes the four fields in a fixed
 * order, and CREATOR reads them back in that same order.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfoModel(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("level")
    val level: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("user_id")
    val userId: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserInfoModel> {
        override fun createFromParcel(parcel: Parcel): UserInfoModel {
            // Reads must follow the write order string, int, string, int; a null string read
            // throws at the !!.
            return UserInfoModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<UserInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatar)
        out.writeInt(level)
        out.writeString(nickname)
        out.writeInt(userId)
    }
}
