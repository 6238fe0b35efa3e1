/*
 * Keeps the room's user list as LiveData, and each method changes the current list in place, then
 * posts that same list again so observers redraw.
 */
package com.belvetra.mike.viewmodel.popgift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel

class GiftSelectViewModel : ViewModel() {

    var userList: MutableLiveData<MutableList<ScriptRoomUserModel>> = MutableLiveData()
    var isMeDm: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 用户进入房间
     */
    fun userRoomIn(it: ScriptRoomUserModel) {
        // A list must already be set, or the !! throws, and contains uses the model's equals.
        if (!userList.value!!.contains(it)) {
            userList.value!!.add(it)
        }
        userList.postValue(userList.value)
    }

    /**
     * 用户离开房间，仅重新推送当前列表
     */
    fun userLeave(userId: Long) {
        userList.postValue(userList.value)
    }

    /**
     * 设置DM
     */
    fun addDm(user: ScriptRoomUserModel) {
        if (userList.value != null) {
            for (i in userList.value!!) {
                // Matching is by id, so every entry sharing that id is flagged.
                if (user.id == i.id) {
                    i.isDm = true
                }
            }
        }
        userList.postValue(userList.value)
    }
}
