/*
 * Shows a list of text choices above a cancel button in a sheet dialog and reports the tapped
 * choice's index to a callback. initLayout stores the inflated binding in mBinding, and
 * initAfterShow later uses it to add rows and dividers to llContent. Tapping a row calls callBack
 * and then dismisses, while cancel only dismisses.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.mike.R
import com.belvetra.mike.databinding.DialogSheetBinding

/**
 * Receives the index in strList of the row the user tapped.
 */
typealias ItemCallBack = ((position: Int) -> Unit)

class SheetDialog(
    val myContext: Context,
    val strList: List<String>,
    val redPosition: Int = -1,
    val callBack: ItemCallBack
) : BaseSheetDialog(myContext) {

    private lateinit var mBinding: DialogSheetBinding

    override fun initLayout(): ViewBinding {
        mBinding = DialogSheetBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        // Items take the cancel button's height, so build them once it has been measured
        mBinding.btnCancle.post {
            // Reading measuredHeight inside post waits until the button has been laid out; read
            // any earlier, the height could still be 0.
            val height = mBinding.btnCancle.measuredHeight
            for (i in strList.indices) {
                val textView = TextView(context)
                val params = WindowManager.LayoutParams()
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = height
                textView.layoutParams = params
                textView.text = strList[i]
                textView.textSize = 15f
                textView.gravity = Gravity.CENTER
                // Only the row whose index equals redPosition gets the G1 color; the default of -1
                // matches no row.
                if (i == redPosition) {
                    textView.setTextColor(
                        myContext.resources.getColor(
                            R.color.G1_START_COLOR_FB5E76
                        )
                    )
                } else {
                    textView.setTextColor(myContext.resources.getColor(R.color.T2_E4E6EC))
                }
                mBinding.llContent.addView(textView)
                // Dividers go only between rows, so three items give two dividers.
                if (i != strList.size - 1) {
                    val line = View(context)
                    val lineParam = WindowManager.LayoutParams()
                    lineParam.width = WindowManager.LayoutParams.MATCH_PARENT
                    lineParam.height = 2
                    line.layoutParams = lineParam
                    line.setBackgroundColor(myContext.resources.getColor(R.color.A1_43495B))
                    mBinding.llContent.addView(line)
                }
                // Each listener captures its own i, so every row reports its own position before
                // the dialog closes.
                textView.setOnClickListener {
                    callBack(i)
                    dismiss()
                }
            }
        }
        mBinding.btnCancle.setOnClickListener { dismiss() }
    }
}
