/*
 * Helpers that match room users, gift users or ids against the logged-in user in UserUtil,
 * deduplicate lists, parse gift JSON with Gson, and label or group tasks by category. They share
 * no state besides reading UserUtil.mUserInfo, and both task helpers know the same three
 * categories.
 */
package com.belvetra.mike.util

import com.blankj.utilcode.util.GsonUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GiftLeftAnimationModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.api.bean.task.TaskModel

// Whether the given room user or role is the logged-in user
fun checkRoomIsMe(it: Any): Boolean {
    if (it is ScriptRoomUserModel) {
        if (it.id != UserUtil.mUserInfo?.user_id?.toLong()) {
            return false
        }
    } else if (it is ScriptRoleItemModel) {
        if (it.scriptRoomUserModel?.id != UserUtil.mUserInfo?.user_id?.toLong()) {
            return false
        }
    } else {
        return false
    }
    return true
}

// Removes the last entry with the given user id; otherwise an entry equal to a default one
fun MutableList<ScriptGiftUserlist>.removeById(id: Long) {
    var userlist = ScriptGiftUserlist()
    forEach {
        if (it.userId == id) {
            userlist = it
        }
    }
    remove(userlist)
}

fun checkIsMe(id: Long): Boolean {
    // Gives false when no user is logged in, because the left side is then null.
    return UserUtil.mUserInfo?.user_id?.toLong() == id
}

/**
 * Keeps each element's first occurrence in order, checked with contains, e.g. [3, 1, 3, 2, 1]
 * gives [3, 1, 2].
 */
fun <T> ascRemove(fromList: List<T>): List<T> {
    val list = arrayListOf<T>()
    fromList.forEach {
        if (!list.contains(it)) {
            list.add(it)
        }
    }
    return list
}

fun changeImGiftToLeftGift(json: String): GiftLeftAnimationModel {
    return GsonUtils.fromJson(json, GiftLeftAnimationModel::class.java)
}

fun getTaskNameByCat(name: String): String {
    // Unknown categories come back unchanged.
    return when (name) {
        "daily" -> "日常任务"
        "growing" -> "个人任务"
        "sign_in" -> "每日签到"
        else -> name
    }
}

fun getTaskByCat(list: List<TaskModel>): Map<String, List<TaskModel>> {

    // Keys follow the order in which each category first appears; other categories are dropped and
    // empty ones get no key, e.g. [growing, x, daily, growing] gives {growing=[1st, 4th],
    // daily=[3rd]}.
    val data = mutableMapOf<String, MutableList<TaskModel>>()

    list.forEach {
        when (it.category) {
            "daily" -> {
                if (!data.containsKey("daily")) {
                    data["daily"] = mutableListOf()
                }
                data["daily"]?.add(it)
            }
            "growing" -> {
                if (!data.containsKey("growing")) {
                    data["growing"] = mutableListOf()
                }
                data["growing"]?.add(it)
            }
            "sign_in" -> {
                if (!data.containsKey("sign_in")) {
                    data["sign_in"] = mutableListOf()
                }
                data["sign_in"]?.add(it)
            }
        }
    }

    return data
}
