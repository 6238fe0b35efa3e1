/*
 * Holds a script's score summary and optional comment list, read by Gson from the JSON keys named
 * in SerializedName, and passes it through a Parcel. Scores are typed Number, so they go through
 * writeSerializable and are cast back on reading. Both lists are written as a count followed by
 * each element's own inline writeToParcel. The nullable comment list also gets a presence flag in
 * front of its count. createFromParcel must consume the values in exactly the order writeToParcel
 * produces them.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ScriptDetailCommentModel(
    @SerializedName("entertainment_score")
    val entertainmentScore: Number,
    @SerializedName("logic_score")
    val logicScore: Number,
    @SerializedName("score_level_list")
    val scoreLevelList: List<ScoreLevelModel>,
    @SerializedName("script_comment_list")
    val scriptCommentList: List<ScriptCommentModel>?,
    @SerializedName("story_score")
    val storyScore: Number,
    @SerializedName("total_num")
    val totalNum: Int,
    @SerializedName("total_score")
    val totalScore: Number,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // java.lang.Number implements Serializable, so this cast cannot fail, and readSerializable
        // returns an object of the same concrete subclass.
        parcel.writeSerializable(entertainmentScore as Serializable)
        parcel.writeSerializable(logicScore as Serializable)

        // Count prefix: for example, two levels write 2 and then each level's fields, and the
        // reader loops twice.
        parcel.writeInt(scoreLevelList.size)
        for (value in scoreLevelList) {
            value.writeToParcel(parcel, flags)
        }

        // A flag of 0 means null with no count after it, while a flag of 1 is followed by the size
        // and the elements, so an empty list, written as 1 then 0, reads back as empty rather than
        // null.
        if (scriptCommentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scriptCommentList.size)
            for (value in scriptCommentList) {
                value.writeToParcel(parcel, flags)
            }
        }

        // These last three values come after the variable-length lists, so they are read only
        // after both loops have consumed their elements.
        parcel.writeSerializable(storyScore as Serializable)
        parcel.writeInt(totalNum)
        parcel.writeSerializable(totalScore as Serializable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScriptDetailCommentModel> {
        override fun createFromParcel(parcel: Parcel): ScriptDetailCommentModel {
            return ScriptDetailCommentModel(
                parcel.readSerializable() as Number,
                parcel.readSerializable() as Number,
                arrayListOf<ScoreLevelModel>().also {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // Each element is read with ScoreLevelModel.CREATOR directly, matching the
                        // inline writeToParcel calls.
                        it.add(ScoreLevelModel.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else arrayListOf<ScriptCommentModel>().also {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        it.add(ScriptCommentModel.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readSerializable() as Number,
                parcel.readInt(),
                parcel.readSerializable() as Number,
            )
        }

        override fun newArray(size: Int): Array<ScriptDetailCommentModel?> {
            return arrayOfNulls(size)
        }
    }
}
