/*
 * Shows a bottom sheet summing up a finished rating: one of three rate icons picked by rateLevel,
 * an optional host score, and a row that opens the script detail screen for sid. The constructor
 * only stores values. initLayout inflates the binding that initAfterShow then wires up. Touching
 * outside a focused EditText drops its focus and hides the keyboard, and each dismissal may go on
 * to show QuestionnaireDialog.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.model.Constants
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.databinding.DialogSatisfactionResultBinding
import androidx.viewbinding.ViewBinding

class SatisfactionResultDialog : BaseSheetDialog {
    val myContext: Activity

    val sid: String
    val rateLevel: Int
    val hasHost: Boolean
    val hostRateLevel: Int
    /**
     * Set by initLayout and read by initAfterShow, so initLayout has to run first or the access
     * throws.
     */
    private lateinit var binding: DialogSatisfactionResultBinding

    constructor(
        myContext: Activity,
        sid: String,
        hasHost: Boolean,
        rateLevel: Int,
        hostRateLevel: Int
    ) : super(myContext) {
        this.myContext = myContext
        this.sid = sid
        this.hasHost = hasHost
        this.rateLevel = rateLevel
        this.hostRateLevel = hostRateLevel
    }


    override fun initLayout(): ViewBinding {
        binding = DialogSatisfactionResultBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        setCanceledOnTouchOutside(true) //点击外部关闭弹窗
        //拦截点击，避免穿透到下层
        binding.sticView.setOnClickDelay {

        }

        binding.viewDismiss.setOnClickDelay {
            dismiss()
        }

        // One icon shows for 1 (rbGood), 2 (rbNormal) or 3 (rbBad); any other value leaves all
        // three as the layout declares them.
        when(rateLevel){
            1-> {
                binding.rbBad.setVisible(false)
                binding.rbGood.setVisible(true)
                binding.rbNormal.setVisible(false)
            }
            2-> {
                binding.rbBad.setVisible(false)
                binding.rbGood.setVisible(false)
                binding.rbNormal.setVisible(true)
            }
            3-> {
                binding.rbBad.setVisible(true)
                binding.rbGood.setVisible(false)
                binding.rbNormal.setVisible(false)
            }
        }
        // Without a host, the host row keeps its layout visibility and hostRateLevel is ignored.
        if (hasHost){
            binding.llHost.setVisible(true)
            binding.rt.setScore(hostRateLevel)
        }

        // dismiss runs first, so the overridden dismiss and any questionnaire it shows come before
        // the detail screen starts.
        binding.llRate.setOnClickDelay {
            dismiss()
            ActivityBuilder.startScriptDetailActivity(context, sid,6)
        }
    }


    /**
     * Only ACTION_DOWN checks focus; other actions go to the window first and fall back to
     * onTouchEvent when nothing consumes them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusView = currentFocus
            if (focusView != null) {
                if (isClearFocus(focusView, ev)) {
                    if (editText != null) {
                        editText!!.clearFocus()
                    }
                    // The keyboard is hidden 100 ms later, using the window token of the view that
                    // had focus at touch time.
                    try {
                        val imm = myContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        val handler = Handler()
                        handler.postDelayed(
                            Runnable { imm.hideSoftInputFromWindow(focusView.windowToken, 0) },
                            100
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            //必不可少，否则所有的组件都不会有TouchEvent了
            return super.dispatchTouchEvent(ev)
        } else {
            return if (window!!.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
        }
    }

    private var editText: EditText? = null
    /**
     * Returns true only when v is an EditText and the touch lies outside its window bounds, and it
     * remembers any such v in editText. Edges count as outside: for an EditText at left 40, top
     * 200 and size 300×100, (100, 250) gives false and (100, 300) gives true.
     */
    private fun isClearFocus(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            editText = v
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }


    /**
     * Each dismissal, including the button paths and an outside tap, shows QuestionnaireDialog on
     * myContext when Constants.HASQUESTIONADDR is non-empty.
     */
    override fun dismiss() {
        super.dismiss()
        if (Constants.HASQUESTIONADDR != ""){
            QuestionnaireDialog(myContext).showDialog()
        }
    }
}
