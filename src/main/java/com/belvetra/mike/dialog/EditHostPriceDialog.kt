/*
 * Shows a dialog where a whole-number price is typed and checked against maxValue before being
 * passed to callBack. initAfterShow fills the field from defaultValue, uses isPlayed, maxValue and
 * rate to lock the field or show a warning, and wires the confirm button, which validates the
 * text, calls callBack only on a change, then dismisses. dismiss and dispatchTouchEvent both clear
 * focus and hide the soft keyboard after a 100 ms delay. isClearFocus stores the focused EditText
 * in editText so that a touch outside it can clear that focus.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.databinding.DialogEditHostPriceBinding

class EditHostPriceDialog(
    val myContext: Activity,
    var defaultValue: String = "",
    var maxValue: Int,
    var rate: Int,
    var hostCreditScore: Int,
    var isPlayed: Boolean,
    val callBack: (Long) -> Unit
) :
    BaseDialog(myContext) {

    private lateinit var mBinding: DialogEditHostPriceBinding

    override fun initLayout(): ViewBinding {
        mBinding = DialogEditHostPriceBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        setCanceledOnTouchOutside(true)
        mBinding.etContent.requestFocus()
        var isCanEdit = true;

        // "-1" becomes an empty field, so the confirm button starts disabled; the confirm handler
        // later compares against this rewritten defaultValue.
        if (defaultValue == "-1") {
            defaultValue = ""
        }
        mBinding.etContent.hint = "请设置0-$maxValue" + "范围内的主持券"
        mBinding.etContent.text = Editable.Factory.getInstance().newEditable(defaultValue)
        mBinding.btnSure.isEnabled = mBinding.etContent.text.toString() != ""
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // When isSpecial flags the text, the last character is dropped with setText, which
                // fires this watcher again on the shorter text; the button state is updated only
                // on a pass that isSpecial does not flag.
                if (OtherUtil.isSpecial(s.toString())) {
                    mBinding.etContent.setText(
                        if (mBinding.etContent.text.toString()
                                .contains("-")
                        ) {
                            mBinding.etContent.text.toString()
                                .substring(0, mBinding.etContent.text.length - 1)
                        } else mBinding.etContent.text.toString()
                            .substring(0, mBinding.etContent.text.length - 1)
                    )
                } else {
                    mBinding.btnSure.isEnabled = mBinding.etContent.text.toString() != ""
                }
            }

        })
        // The checks run in order: not played, then maxValue 0, then a rate below 100. The first
        // two force "0", lock the field and clear isCanEdit so the keyboard is not opened.
        // Example: isPlayed true, maxValue 50, rate 80 keeps the field editable and shows the 80%
        // warning.
        if (!isPlayed) {
            // Setting "0" fires the watcher and enables the button, so confirming sends 0 when
            // defaultValue held another value.
            mBinding.etContent.text = Editable.Factory.getInstance().newEditable("0")
            mBinding.etContent.isEnabled = false
            mBinding.llMoneyWarning.setVisible(true)
            mBinding.tvMoneyWarning.text = "由于您未玩过当前剧本，不可设置服务价格"
            isCanEdit = false
        } else if (maxValue == 0) {
            mBinding.etContent.text = Editable.Factory.getInstance().newEditable("0")
            mBinding.etContent.isEnabled = false
            mBinding.llMoneyWarning.setVisible(true)
            mBinding.tvMoneyWarning.text = "由于您当前的主持分不足以主持当前剧本，不可设置服务价格"
            isCanEdit = false
        } else if (maxValue > 0 && rate != 100) {
            mBinding.llMoneyWarning.setVisible(true)
            mBinding.tvMoneyWarning.text = "由于您当前的主持分不足，当前仅能设置最高价格的$rate%"
        }
        mBinding.btnSure.setOnClickListener {
            // An empty field is ignored without a message and the dialog stays open.
            if ((mBinding.etContent.text.isNullOrEmpty())) {
                return@setOnClickListener
            }
            if (!OtherUtil.isNumber(mBinding.etContent.text.toString())) {
                ToastUtils.show("价格只能设置为整数")
                return@setOnClickListener
            }
            // The value is bounded only from above. Example: with maxValue 200, "250" shows a
            // toast and leaves the dialog open.
            val jg =  mBinding.etContent.text.toString().toLong()
            if (jg > maxValue) {
                ToastUtils.show("不能超过可设置的最大金额")
                return@setOnClickListener
            }
            // The comparison is on strings, so "05" against a default of "5" counts as a change
            // and calls callBack with 5.
            if (defaultValue != mBinding.etContent.text.toString()) {
                callBack(mBinding.etContent.text.toString().toLong())
            }
            dismiss()
        }
        if (isCanEdit) {
            mBinding.etContent.requestFocus()
            mBinding.etContent.setSelection(mBinding.etContent.length())
            // The keyboard is toggled 100 ms later, and any exception from the service lookup or
            // the post is swallowed.
            try {
                val imm = myContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                Handler().postDelayed({
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }, 100)
            } catch (_: Exception) {
            }
        }

    }

    override fun dismiss() {
        // The hide uses the activity's decorView token, not the dialog's window.
        mBinding.etContent.clearFocus()
        try {
            val imm = myContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            Handler().postDelayed({
                imm.hideSoftInputFromWindow(
                    myContext.window.decorView.windowToken,
                    0
                )
            }, 100)
        } catch (_: Exception) {}
        super.dismiss()
    }

    /**
     * Only isClearFocus sets this, so it holds the last focused EditText it saw.
     */
    private var editText: EditText? = null

    /**
     * On ACTION_DOWN, a touch outside the focused EditText clears its focus and hides the keyboard
     * before normal dispatch. Other actions go to the window first and fall back to onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            if (isClearFocus(view, ev)) {
                editText?.clearFocus()
                try {
                    val imm = myContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    Handler().postDelayed({
                        imm.hideSoftInputFromWindow(
                            view!!.windowToken,
                            0
                        )
                    }, 100)
                } catch (_: Exception) {}
            }
            return super.dispatchTouchEvent(ev)
        } else if (window!!.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    /**
     * The bounds are exclusive. Example: a field at left 40, top 300, size 600x100 counts a touch
     * as inside only when 40<x<640 and 300<y<400, so y=450 returns true. A null or non-EditText
     * view returns false.
     */
    private fun isClearFocus(view: View?, ev: MotionEvent?): Boolean {
        var isClearFocus = false
        if (view != null && view is EditText) {
            editText = view
            val leftTop: IntArray = intArrayOf(0, 0)
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop)
            val left: Int = leftTop.get(0)
            val top: Int = leftTop.get(1)
            val bottom: Int = top + view.getHeight()
            val right: Int = left + view.getWidth()
            isClearFocus = !(ev!!.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return isClearFocus
    }
}
