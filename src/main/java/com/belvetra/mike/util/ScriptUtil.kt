/*
 * Turns numeric script codes and role lists into display labels. Each function is a pure lookup
 * with no shared state, and any code that is not listed falls through to that function's own
 * unknown label.
 */
package com.belvetra.mike.util

import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleListModel

object ScriptUtil {

    /** 所需人数 */
    fun getPlayerCount(roles: List<Int>?): String {
        // Only the first and last entries are read as the range bounds, and the list is not
        // sorted, so [4, 5, 6] gives "4-6人" and the middle entries never matter.
        return when {
            roles.isNullOrEmpty() -> "0人"
            roles.size == 1 -> roles[0].toString() + "人"
            else -> roles.first().toString() + "-" + roles.last().toString() + "人"
        }
    }

    /** 所需人数 */
    fun getPlayerCount2(roles: List<ScriptRoleListModel>?): String {
        return when {
            roles.isNullOrEmpty() -> "0人"
            // Follows the same range rule as getPlayerCount, but the bounds come from each model's
            // player field.
            roles.size == 1 -> "${roles[0].player}人"
            else -> "${roles.first().player}-${roles.last().player}人"
        }
    }

    fun getHostType(type: Int): String {
        // Codes are matched exactly, so 3 or -1 yields the unknown label.
        return when (type) {
            0 -> "无主持"
            1 -> "主持可选"
            2 -> "有主持"
            else -> "未知"
        }
    }

    /** 获取剧本难度 */
    fun getScriptLevel(type: Int): String {
        return when (type) {
            0 -> "简单"
            1 -> "中等"
            2 -> "困难"
            3 -> "史诗"
            else -> "未知难度"
        }
    }

    /** 获取剧本题材 */
    fun getScriptTheme(type: Int): String {
        return when (type) {
            0 -> "现实"
            1 -> "魔幻"
            2 -> "奇幻"
            3 -> "科幻"
            4 -> "古风"
            5 -> "惊悚"
            6 -> "灵异"
            else -> "未知题材"
        }
    }

    /** 耗时 */
    fun getScriptTime(time: Int): String {
        return when (time) {
            0 -> "1小时以下"
            1 -> "1-2小时"
            2 -> "2-3小时"
            3 -> "3-5小时"
            4 -> "5小时以上"
            else -> "耗时未知"
        }
    }

    /** 剧本类型 */
    fun getScriptType(type: Int): String {
        return when (type) {
            0 -> "逻辑"
            1 -> "情感"
            2 -> "欢乐"
            else -> "未知类型"
        }
    }
}
