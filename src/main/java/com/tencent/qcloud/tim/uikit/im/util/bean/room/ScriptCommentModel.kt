/*
 * Holds one script comment, with its scores, like and reply counts, time and author, read by Gson
 * from the JSON keys named in SerializedName, and moves it between Android components through a
 * Parcel. writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads them
 * back in that same order, so any field added, removed or reordered must change in both places.
 * contentExpend has no SerializedName, but it is still written to and read from the parcel.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScriptCommentModel(
    @SerializedName("is_spoiler")
    val isSpoiler: Boolean,
    @SerializedName("content")
    var content: String,
    @SerializedName("entertainment_level")
    var entertainmentLevel: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_like")
    var isLike: Boolean,
    @SerializedName("like_num")
    var likeNum: Int,
    @SerializedName("logic_level")
    var logicLevel: Int,
    @SerializedName("reply_num")
    var replyNum: Int,
    @SerializedName("story_level")
    var storyLevel: Int,
    @SerializedName("total_level")
    var totalLevel: Int,
    @SerializedName("update_time")
    val updateTime: Long,
    @SerializedName("user_info")
    val userInfo: UserInfoModel,
    var contentExpend: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as ints and are read back with != 0, so 1 becomes true and 0 becomes
        // false.
        parcel.writeInt(if (isSpoiler) 1 else 0)
        parcel.writeString(content)
        parcel.writeInt(entertainmentLevel)
        parcel.writeString(id)
        parcel.writeInt(if (isLike) 1 else 0)
        parcel.writeInt(likeNum)
        parcel.writeInt(logicLevel)
        parcel.writeInt(replyNum)
        parcel.writeInt(storyLevel)
        parcel.writeInt(totalLevel)
        parcel.writeLong(updateTime)
        // The author is written inline rather than through writeParcelable, so the reader must
        // call UserInfoModel.CREATOR at exactly this position.
        userInfo.writeToParcel(parcel, flags)
        parcel.writeInt(if (contentExpend) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScriptCommentModel> {
        override fun createFromParcel(parcel: Parcel): ScriptCommentModel {
            // The arguments follow the write order, and readString()!! throws if content or id was
            // written as null.
            return ScriptCommentModel(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                UserInfoModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ScriptCommentModel?> {
            return arrayOfNulls(size)
        }
    }
}
