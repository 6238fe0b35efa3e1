/*
 * Lets a host change the days and hours they accept orders, from a bottom sheet. Tapping either
 * button opens a picker dialog whose result overwrites the matching working fields, and then
 * editHostTime sends the raw days and hours to the server. The button labels are refreshed, and
 * onCallback receives all four values, only inside that request's final lambda. The raw values
 * (mDays, mTime) feed the server and the pickers, while the display values (mShowDays, mShowTime)
 * only label the buttons.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.toast
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.mike.R
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.DialogHostTimeSettingBinding

class HostTimeSettingDialog(
    val mContext: Context,
    val serviceDays: String,
    val serviceTime: String,
    val showWeekdays: String,
    val showTime: String,
    val onCallback: ((String, String, String, String) -> Unit)? = null
) :
    BaseSheetDialog(mContext) {
    private lateinit var mBinding: DialogHostTimeSettingBinding
    /**
     * These working copies start from the constructor arguments. Each picker result replaces them
     * before the request is sent, so a second edit starts from the last choice.
     */
    var mDays = serviceDays
    var mTime = serviceTime
    var mShowDays = showWeekdays
    var mShowTime = showTime
    private val userService: UserService by lazy {
        ApiManager.initService(UserService::class.java)
    }

    override fun initLayout(): ViewBinding {
        mBinding = DialogHostTimeSettingBinding.inflate(LayoutInflater.from(mContext))
        return mBinding
    }

    override fun initAfterShow() {
        // The first labels come from the display strings passed in, not from the raw values.
        mBinding.btnSelectWeek.text = showWeekdays
        mBinding.btnSelectTime.text = mShowTime
        mBinding.btnClose.setOnClickDelay {
            dismiss()
        }
        mBinding.btnSelectWeek.setOnClickDelay {
            HostSelectWeekdayDialog(mContext, mDays) { selectedWeekdays, selectedShowWeekdays ->
                mDays = selectedWeekdays
                mShowDays = selectedShowWeekdays
                editHostTime()
            }.showDialog()
        }
        mBinding.btnSelectTime.setOnClickDelay {
            HostSelectTimeDialog(mContext, mTime) { selectedStartTime, selectedEndTime ->
                mShowTime =
                    "${selectedStartTime}-${if (TimeUtils.compareDate(selectedStartTime, selectedEndTime, "HH:mm")) "" else "次日"}${selectedEndTime}"
                mTime = "${selectedStartTime}-${selectedEndTime}"
                editHostTime()
            }.showDialog()
        }
    }

    /**
     * Pins the sheet to the bottom at full width and content height, with its position offsets
     * reset to zero.
     */
    override fun setWindowAttributes() {
        window?.run {
            setWindowAnimations(R.style.baseSheetDialog)
            setBackgroundDrawableResource(R.color.dialogTransparent)
            setGravity(Gravity.BOTTOM)
            setWindowPadding(this)
            val params = attributes
            params.x = 0
            params.y = 0
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }

    /**
     * Adds a 16dp inset on the left, right and bottom and none on top, so the sheet sits off the
     * screen edges.
     */
    override fun setWindowPadding(window: Window) {
        window.decorView.setPadding(
            OtherUtil.dip2px(context, 16f),
            0,
            OtherUtil.dip2px(context, 16f),
            OtherUtil.dip2px(context, 16f)
        )
    }

    //编辑接单时间
    fun editHostTime() {
        // The keys service_days and service_hours carry the raw values, without the next-day
        // marker.
        val map: MutableMap<String, Any> = mutableMapOf(
            "service_days" to mDays,
            "service_hours" to mTime
        )
        // The label updates and onCallback run only inside the final lambda, so the caller hears
        // about an edit once per completed request.
        ApiManager.request(null, userService.editHostTime(map), mContext, true, {}, {
            toast("编辑成功")
            mBinding.btnSelectWeek.text = mShowDays
            mBinding.btnSelectTime.text = mShowTime
            onCallback?.invoke(mDays, mTime, mShowDays, mShowTime)
        })
    }


}
