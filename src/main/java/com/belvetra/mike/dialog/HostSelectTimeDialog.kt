/*
 * Shows a bottom sheet with two wheels for picking a start and end time from half-hour slots, and
 * reports the pair on confirm. initAfterShow builds the slot list, parses mServiceTime into the
 * starting selections, styles both wheels through initWheelView and wires the buttons. The wheel
 * listeners and the confirm button share mStartTime and mEndTime.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.getColorInt
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.mike.R
import com.belvetra.mike.databinding.DialogHostSelectTimeBinding

class HostSelectTimeDialog(
    val mContext: Context,
    val mServiceTime: String,
    val onCallback: ((String, String) -> Unit)? = null,
) : BaseSheetDialog(mContext) {

    private lateinit var mBinding: DialogHostSelectTimeBinding
    /**
     * These hold the current selections and change only through the parsing in initAfterShow or
     * the wheel listeners. Confirming without scrolling therefore returns the parsed values, or
     * empty strings when mServiceTime is blank.
     */
    private var mStartTime: String = ""
    private var mEndTime: String = ""

    override fun initLayout(): ViewBinding {
        mBinding = DialogHostSelectTimeBinding.inflate(LayoutInflater.from(mContext))
        return mBinding
    }

    override fun initAfterShow() {
        mBinding.btnBack.setOnClickDelay {
            dismiss()
        }

        mBinding.btnSure.setOnClickDelay {
            onCallback?.invoke(mStartTime, mEndTime)
            dismiss()
        }

        val timeList: List<String> = getTimeList()

        var startPosition = 0
        var endPosition = 0

        // The expected input is "start-end". For example, "09:00-18:30" gives start "09:00" at
        // index 18 and end "18:30" at index 37. A single value such as "09:00" sets both wheels to
        // it.
        if (mServiceTime.isNotBlank()) {
            val split = mServiceTime.split("-")
            // Any other number of parts leaves both selections empty and both wheels at position
            // 0.
            when (split.size) {
                1 -> {
                    mStartTime = split[0]
                    mEndTime = split[0]
                    startPosition = timeList.indexOf(split[0])
                    endPosition = timeList.indexOf(split[0])
                }
                2 -> {
                    mStartTime = split[0]
                    mEndTime = split[1]
                    startPosition = timeList.indexOf(split[0])
                    endPosition = timeList.indexOf(split[1])
                }
            }
        }
        initWheelView(mBinding.startTime, timeList, startPosition)
        initWheelView(mBinding.endTime, timeList, endPosition)
        // Each listener maps the wheel index back to its slot string, so index 3 becomes "01:30".
        mBinding.startTime.setOnItemSelectedListener {
            mStartTime = timeList[it]
        }
        mBinding.endTime.setOnItemSelectedListener {
            mEndTime = timeList[it]
        }
    }

    /**
     * The adapter is set before currentItem, so curItem indexes into timeList.
     */
    private fun initWheelView(wheelView: WheelView, timeList: List<String>, curItem: Int = 0) {
        wheelView.apply {
            setCyclic(false) // 不循环滚动
            setDividerColor(mContext.getColorInt(R.color.transparent))
            setTextColorCenter(mContext.getColorInt(R.color.T2_E4E6EC))
            setAlphaGradient(true) // 设置为true 透明度渐变
            setTextSize(21f)
            adapter = ArrayWheelAdapter(timeList) // 必须设置才能显示数据
            currentItem = curItem // 初始化时显示的数据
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
        // Insets the content by 16 dp, converted with OtherUtil.dip2px, at the left, right and
        // bottom, with none at the top.
        window.decorView.setPadding(
            OtherUtil.dip2px(context, 16F), 0, OtherUtil.dip2px(context, 16F), OtherUtil.dip2px(context, 16F)
        )
    }

    /**
     * Each hour is added twice, giving 48 entries, and the loop below rewrites every odd index to
     * the half hour. For example, i = 1 adds "01:00" at indices 2 and 3, and index 3 becomes
     * "01:30", so the list runs from "00:00" to "23:30".
     */
    private fun getTimeList(): List<String> {
        val list: MutableList<String> = ArrayList()
        for (i in 0 until 24) {
            list.add(String.format("%02d", i) + ":00")
            list.add(String.format("%02d", i) + ":00")
        }
        list.forEachIndexed { index, value ->
            if ((index + 1) % 2 == 0) {
                // 每隔一个替换值
                list[index] = value.replace(":00", ":30")
            }
        }
        return list
    }

}
