/*
 * Applies status and credit styling to TextViews and formats weekday, time and credit labels for
 * display. The view setters read a code or score and pick one band, then set the text color, left
 * drawable and background together; the string helpers are pure functions. handleWeekday does the
 * most work: it marks the selected days against a fixed weekday array, splits them into runs of
 * consecutive selected days, and prints any run longer than two as a range. No state is kept
 * between calls.
 */
package com.belvetra.mike.util

import android.content.Context
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.belvetra.lib.getColorInt
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.user.SelectWeekdayModel

object StatusUtils {

    fun setHostStatus(mContext: Context, view: TextView, status: Int) {

        // Every branch sets the text, color, left icon and background, so a reused view keeps
        // nothing from an earlier status. An unknown code reuses the offline styling with a
        // different label.
        when (status) {
            //设置主播状态，0为离线，1为空闲，2为剧本中
            0 -> {
                view.text = "离线中"
                view.setTextColor(mContext.getColorInt(R.color.T4_5C6070))
                view.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_status_offline,
                    0, 0, 0
                )
                view.setBackgroundResource(R.drawable.bg_5c6070_alpha10_lb_tr_r8)
            }

            1 -> {
                view.text = "空闲中"
                view.setTextColor(mContext.getColorInt(R.color.B4_8BD750))
                view.setBackgroundResource(R.drawable.bg_8bd750_alpha20_lb_tr_r8)
                view.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_status_free,
                    0, 0, 0
                )
            }

            2 -> {
                view.text = "剧本中"
                view.setTextColor(mContext.getColorInt(R.color.B6_A081FF))
                view.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_status_in_script,
                    0, 0, 0
                )
                view.setBackgroundResource(R.drawable.bg_a081ff_alpha10_lb_tr_r8)
            }

            else -> {
                view.text = "未知类型"
                view.setTextColor(mContext.getColorInt(R.color.T4_5C6070))
                view.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_status_offline,
                    0, 0, 0
                )
                view.setBackgroundResource(R.drawable.bg_5c6070_alpha10_lb_tr_r8)
            }
        }
    }

    /** 主播信誉分数 */
    fun setHostCredit(mContext: Context, view: TextView, creditScore: Int) {
        // Only the color, icon and background change here, never the text. Scores from 80 to 100
        // share one style and 60 to 79 share another, while anything below 60 or above 100 gets
        // the lowest style.
        when (creditScore) {
            in 90..100 -> {
                view.setTextColor(mContext.getColorInt(R.color.B4_8BD750))
                view.setBackgroundResource(R.drawable.bg_8bd750_alpha10_r4)
                view.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_credit_perfect,
                    0, 0, 0
                )
            }

            in 80..89 -> {
                view.setTextColor(mContext.getColorInt(R.color.B4_8BD750))
                view.setBackgroundResource(R.drawable.bg_8bd750_alpha10_r4)
                view.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_credit_perfect,
                    0, 0, 0
                )
            }

            in 70..79 -> {
                view.setTextColor(mContext.getColorInt(R.color.B5_5BB1F0))
                view.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_credit_good,
                    0, 0, 0
                )
                view.setBackgroundResource(R.drawable.bg_b5_5bb1f0_alpha10_r4)
            }

            in 60..69 -> {
                view.setTextColor(mContext.getColorInt(R.color.B5_5BB1F0))
                view.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_credit_good,
                    0, 0, 0
                )
                view.setBackgroundResource(R.drawable.bg_b5_5bb1f0_alpha10_r4)
            }

            in 0..59 -> {
                view.setTextColor(mContext.getColorInt(R.color.B3_FFCD4D))
                view.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_credit_poor,
                    0, 0, 0
                )
                view.setBackgroundResource(R.drawable.bg_ffcd4d_alpha10_r4)
            }

            else -> {
                view.setTextColor(mContext.getColorInt(R.color.B3_FFCD4D))
                view.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_credit_poor,
                    0, 0, 0
                )
                view.setBackgroundResource(R.drawable.bg_ffcd4d_alpha10_r4)
            }
        }
    }

    /** 部分内容置为颜色 */
    fun getSpannableString(
        indexStart: Int, indexEnd: Int, text: String, textColor: Int, textSize: Int = 0, zoomText: Boolean = false
    ): SpannableStringBuilder {
        val spannableStringBuilder =
            SpannableStringBuilder(text)
        // The indices follow span rules: indexEnd is exclusive and both must lie within text, so
        // (0, 3) on "12345" colors "123".
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(textColor),
            indexStart,
            indexEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The size span is added only when zoomText is true; otherwise textSize is ignored. With
        // this one-argument AbsoluteSizeSpan form, textSize is in pixels.
        if (zoomText) {
            //设置文字大小
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(textSize),
                indexStart,
                indexEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    /**
     * 拼接星期显示
     * 传值方式 1：weekdaysList 2：weekdays
     */
    fun handleWeekday(mContext: Context, weekdays: String = "", weekdaysList: List<SelectWeekdayModel>? = null): String {
        // Either input may be used. When both are given, the parsed weekdays entries come first in
        // layoutList and weekdaysList is appended after them.
        if (weekdays.isBlank() && weekdaysList.isNullOrEmpty()) return ""
        val layoutList = mutableListOf<SelectWeekdayModel>()
        //传值方式 2：weekdays
        if (!weekdays.isBlank()) {
            val weekdayStringArray = weekdays.split(",")
            // Strings of one or two days, and strings of exactly seven, return early without
            // checking names or order; seven entries print as first至last.
            if (weekdayStringArray.size < 3) {
                return weekdays
            }
            if (weekdayStringArray.size == 7) {
                return weekdayStringArray.first() + "至" + weekdayStringArray.last()
            }
            // One model is built per entry of the weekday1 array, so run detection follows that
            // array's order rather than the order of the input.
            mContext.resources.getStringArray(R.array.weekday1).toList().forEach { menu ->
                val weekday = SelectWeekdayModel(weekday = menu)
                layoutList.add(weekday)
            }
            // Names are matched by exact string, so an entry not found in the array marks nothing.
            weekdayStringArray.forEach { s ->
                layoutList.forEach {
                    if (it.weekday == s) {
                        it.select = true
                    }
                }
            }
        }
        //传值方式 1：weekdaysList
        if (!weekdaysList.isNullOrEmpty()) {
            layoutList.addAll(weekdaysList)
        }

        //找出未选中的天数
        val unSelectList = mutableListOf<Int>()
        // Unselected positions act as separators, and the selected days between them form the
        // runs.
        layoutList.forEachIndexed { index, model ->
            if (!model.select) unSelectList.add(index)
        }
        //根据未选中天数分列
        val daysList = mutableListOf<List<SelectWeekdayModel>>()
        if (unSelectList.isEmpty()) {
            //全部选中，整体作为一组
            daysList.add(layoutList)
        } else {
            // The separators are walked in order, and after each one the run up to the next
            // separator or the list end is added. Example with seven days and unselected [2, 5]:
            // d=2 adds [0,2) and [3,5), then d=5 adds [6,7), giving runs of indices 0-1, 3-4 and
            // 6. Adjacent separators such as 2 and 3 add no empty run.
            var unSelectNum = 0
            unSelectList.forEach { d ->
                if (unSelectNum == 0 && d != 0) {
                    daysList.add(layoutList.subList(0, d))  //起始时间到第一个空位
                    // A single separator splits the list into at most two runs; a separator at the
                    // last index leaves only the leading run.
                    if (unSelectList.size == 1) {
                        if (d != (layoutList.size - 1)) {
                            daysList.add(layoutList.subList(d + 1, layoutList.size))   //只有一个空位，空位到结束日期
                        }
                    } else {
                        //多于一个空位
                        if ((d + 1) != unSelectList[unSelectNum + 1]) {
                            //前后不连续，正常处理
                            daysList.add(layoutList.subList(d + 1, unSelectList[unSelectNum + 1]))
                        }
                    }
                } else if (unSelectNum == unSelectList.size - 1) {
                    //末尾一个空位，返回空位到结束日期
                    if (d != layoutList.size - 1) {
                        daysList.add(layoutList.subList(d + 1, layoutList.size))
                    }
                } else {
                    //中间空位
                    if ((d + 1) != unSelectList[unSelectNum + 1]) {
                        //前后不连续，正常处理
                        daysList.add(layoutList.subList(d + 1, unSelectList[unSelectNum + 1]))
                    }
                }
                // The counter indexes unSelectList so that each step can look ahead to the next
                // separator.
                unSelectNum++
            }
        }

        //日期转换
        val weekdayBuild = StringBuilder()
        daysList.forEach {
            // Runs of three or more collapse to first至last, while runs of one or two list each
            // day, so days 0-1 print as two names. Every piece ends with a comma, which the final
            // step drops.
            if (it.size > 2) {
                weekdayBuild.append(it.first().weekday + "至" + it.last().weekday)
                weekdayBuild.append(",")
            } else {
                it.forEach { s ->
                    weekdayBuild.append(s.weekday)
                    weekdayBuild.append(",")
                }
            }
        }
        // The result is empty when every day is unselected, since no run was added.
        return if (weekdayBuild.isEmpty()) {
            ""
        } else {
            weekdayBuild.toString().dropLast(1)
        }
    }

    /** 处理时间格式 */
    fun handleTime(time: String): String {
        // A range containing "~" is split on it, otherwise on "-", and the output always uses "-".
        // A single value becomes both ends, and three or more parts leave both ends empty.
        if (time.isBlank())return ""
        val timeArray = if (time.contains("~")) {
            time.split("~")
        } else {
            time.split("-")
        }
        var startTime = ""
        var endTime = ""
        when (timeArray.size) {
            1 -> {
                startTime = timeArray[0]
                endTime = timeArray[0]
            }
            2 -> {
                startTime = timeArray[0]
                endTime = timeArray[1]
            }
        }
        // When TimeUtils.compareDate returns false for the start and end times in HH:mm, the
        // next-day marker is inserted before the end time.
        return "$startTime-${if (!TimeUtils.compareDate(startTime, endTime, "HH:mm")){
            "次日"
        } else ""}$endTime"
    }

    fun getFileDir(context: Context): String {
        var path: String? = null
        // App-specific external storage is used when it is mounted or not removable; otherwise the
        // internal files directory is used.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            path = context.getExternalFilesDir(null)!!.path
        } else {
            path = context.filesDir.path
        }
        return path
    }

    /** 信用分描述 */
    fun getHostCredit(creditScore: Int): String {
        // This uses the same bands as setHostCredit, with separate labels for 90-100, 80-89,
        // 70-79, 60-69 and 0-59. Scores below 0 or above 100 get the unknown label.
        return when (creditScore) {
            in 90..100 -> {
                "信用完美"
            }

            in 80..89 -> {
                "信用优秀"
            }

            in 70..79 -> {
                "信用良好"
            }

            in 60..69 -> {
                "信用合格"
            }

            in 0..59 -> {
                "信用较差"
            }

            else -> {
                "未知类型"
            }
        }
    }

    /**
     * 主播状态
     * 设置主播状态，0为离线，1为空闲，2为剧本中
     */
    fun getHostStatus(status: Int): String {
        // The label for 0 differs from the one setHostStatus shows for the same code.
        return when (status) {
            0 -> "不在线"
            1 -> "空闲"
            2 -> "剧本中"
            else -> "未知类型"
        }
    }

    /** 获取用户等级icon */
    fun getUserLevel(level: Int): Int {
        // Each band of roughly fifteen levels maps to one icon, with 0-15 mapping to the first.
        // Levels above 60 or below 0 fall back to the first icon.
        return when (level) {
            in 0..15 -> {
                R.mipmap.ic_user_level_1
            }
            in 16..30 -> {
                R.mipmap.ic_user_level_2
            }
            in 31..45 -> {
                R.mipmap.ic_user_level_3
            }
            in 46..60 -> {
                R.mipmap.ic_user_level_4
            }
            else -> {
                R.mipmap.ic_user_level_1
            }
        }
    }
}
