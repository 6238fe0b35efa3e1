/*
 * Shows a bottom sheet with a three-column grid of weekday names, lets the user toggle any of
 * them, and reports the choice on confirm. initAfterShow turns the weekday1 string array into
 * SelectWeekdayModel items and marks those named in the comma-separated mServiceDays. It then
 * hands the list to HostSelectWeekdayAdapter. Clicks flip each item's select flag, and
 * getSelectedItem and StatusUtils.handleWeekday read those flags when confirm is pressed.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.getColorInt
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.mike.R
import com.belvetra.mike.adapter.HostSelectWeekdayAdapter
import com.belvetra.mike.api.bean.user.SelectWeekdayModel
import com.belvetra.mike.databinding.DialogHostSelectWeekdayBinding
import com.belvetra.mike.util.StatusUtils
import com.belvetra.mike.widgets.GridDividerItemDecoration

class HostSelectWeekdayDialog(
    val mContext: Context,
    val mServiceDays: String,
    val onCallback: ((String, String) -> Unit)? = null
) : BaseSheetDialog(mContext) {

    private lateinit var mBinding: DialogHostSelectWeekdayBinding

    override fun initLayout(): ViewBinding {
        mBinding = DialogHostSelectWeekdayBinding.inflate(LayoutInflater.from(mContext))
        return mBinding
    }

    override fun initAfterShow() {
        // The array order fixes both the grid order and the order of the returned string.
        val weekdayArray = mContext.resources.getStringArray(R.array.weekday1).toList()

        val dataList: MutableList<SelectWeekdayModel> = mutableListOf()

        weekdayArray.forEach { value ->
            dataList.add(SelectWeekdayModel(value))
        }

        // Each part is matched by exact string equality, so "A,C" selects the items whose weekday
        // is "A" or "C". Names not in the array are ignored, and a repeated name just sets the
        // same flag again.
        if (mServiceDays.isNotBlank()) {
            val split = mServiceDays.split(",")
            split.forEach { value ->
                dataList.forEach {
                    if (it.weekday == value) {
                        it.select = true
                    }
                }
            }
        }

        val adapter = HostSelectWeekdayAdapter(dataList)
        // Toggles the tapped item in place and redraws only that cell, so adapter.data always
        // holds the current selection.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].select = !adapter.data[position].select
            adapter.notifyItemChanged(position)
        }

        // The 15 dp transparent divider spaces out the grid cells.
        mBinding.listWeekday.addItemDecoration(GridDividerItemDecoration().apply {
            gridDividerItemDecoration(
                SizeUtils.dp2px(15f),
                color = mContext.getColorInt(R.color.transparent)
            )
        })
        mBinding.listWeekday.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.listWeekday.adapter = adapter
        mBinding.listWeekday.adapter = adapter


        mBinding.btnBack.setOnClickDelay {
            dismiss()
        }

        mBinding.btnSure.setOnClickDelay {
            // The first argument is the comma-joined list of selected weekdays. The second is what
            // StatusUtils.handleWeekday derives from the same item list.
            onCallback?.invoke(
                getSelectedItem(adapter.data),
                StatusUtils.handleWeekday(mContext, weekdaysList = adapter.data)
            )
            dismiss()
        }
    }

    /**
     * Joins the selected weekdays with commas in list order and drops the trailing comma. For
     * example, selecting "A" and "C" gives "A,C". With nothing selected the builder stays empty
     * and the result is "".
     */
    private fun getSelectedItem(dataList: List<SelectWeekdayModel>): String {
        val stringBuilder = StringBuilder()
        dataList.forEach {
            if (it.select) {
                stringBuilder.append(it.weekday).append(",")
            }
        }

        val selectStr: String = if (stringBuilder.isNotEmpty()) {
            stringBuilder.toString().dropLast(1)
        } else {
            ""
        }
        return selectStr
    }

    private fun getWeekdayStr(weekday: String): String {
        return when (weekday) {
            "星期一" -> "周一"
            "星期二" -> "周二"
            "星期三" -> "周三"
            "星期四" -> "周四"
            "星期五" -> "周五"
            "星期六" -> "周六"
            "星期天" -> "周日"
            else -> ""
        }
    }

    /**
     * Anchors the window to the bottom at full width and content height, with the sheet animation
     * and a transparent background.
     */
    override fun setWindowAttributes() {
        // 获取 Dialog 窗口的参数
        val window = window
        window?.let {
            it.setWindowAnimations(R.style.baseSheetDialog)
            it.setBackgroundDrawableResource(R.color.dialogTransparent)
            it.setGravity(Gravity.BOTTOM)
            setWindowPadding(it) // 设置窗口的开始padding和结束padding

            // 设置 Dialog x y坐标以及宽高
            val attributes: WindowManager.LayoutParams = it.attributes
            attributes.x = 0
            attributes.y = 0
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
        }
    }

    // 设置窗口的开始padding和结束padding
    override fun setWindowPadding(window: Window) {
        // Insets the content by 16 dp at the left, right and bottom, with no top inset.
        window.decorView.setPadding(
            OtherUtil.dip2px(context, 16F), 0, OtherUtil.dip2px(context, 16F), OtherUtil.dip2px(context, 16F)
        )
    }

}
