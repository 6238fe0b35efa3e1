/*
 * Dialog that converts part of the held host income (holdHostIncomeNumber) into diamonds. An input
 * filter keeps the typed amount within the holding, and a text watcher previews the result and
 * enables confirm only for a nonzero number. Confirm posts the amount through ApiManager.request,
 * which toasts the outcome and calls onConfirm(true) on code 0. Touch dispatch and dismiss both
 * hide the soft keyboard. mBinding is lateinit and assigned only in initLayout, so initAfterShow
 * and the filter throw if they run before it.
 */
package com.belvetra.mike.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.toast
import com.belvetra.mike.api.service.CommonService
import com.belvetra.mike.databinding.DialogHostIncomeExchangeDiamondBinding

@SuppressLint("SetTextI18n")
class HostIncomeExchangeDiamondDialog constructor(
    val mContext: Activity,
    val lifecycleScope: LifecycleCoroutineScope,
    val holdHostIncomeNumber: Int,
    val onConfirm: ((Boolean) -> Unit)? = null,
) : BaseDialog(mContext) {
    /**
     * Created lazily, so the service is built on the first confirmed exchange.
     */
    private val commonService by lazy {
        ApiManager.initService(CommonService::class.java)
    }
    /**
     * Holds the last focused EditText seen by isClearFocus, so dispatchTouchEvent can clear its
     * focus.
     */
    private var editText: EditText? = null
    private lateinit var mBinding: DialogHostIncomeExchangeDiamondBinding

    override fun initLayout(): ViewBinding = DialogHostIncomeExchangeDiamondBinding.inflate(
        LayoutInflater.from(mContext)
    ).also { mBinding = it }

    override fun setCanceledOnTouchOutside(): Boolean = true

    override fun initAfterShow() {
        mBinding.btnConfirmExchange.apply {
            // The button starts disabled and dimmed until the watcher sees a nonzero amount.
            isEnabled = false
            alpha = 0.4f
            setOnClickDelay {
                // 表单验证
                if (mBinding.etHostCoinNum.text.toString().trim().isBlank()) {
                    toast("请输入兑换数额")
                    return@setOnClickDelay
                }
                // Second guard after the filter: with 100 held, an entry of 150 is rejected with a
                // toast and nothing is sent.
                if (mBinding.etHostCoinNum.text.toString().trim().toLong() > holdHostIncomeNumber) {
                    toast("输入数额大于您已有的主持券收益，请重新输入")
                    return@setOnClickDelay
                }
                // The request is started and the dialog hidden at once; its callbacks later call
                // dismiss.
                hostIncomeExchangeDiamond(mBinding.etHostCoinNum.text.toString().trim().toLong())
                hide()
            }
        }
        //输入框内容改变事件
        mBinding.etHostCoinNum.apply {
            requestFocus()
            // 设置输入过滤器
            filters = arrayOf(mInputFilter)
            inputType = InputType.TYPE_CLASS_NUMBER
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Empty text or a lone "0" resets the preview to "-" and disables confirm.
                    if (s.isNullOrBlank() || s.toString() == "0") {
                        mBinding.tvDiamondNumber.text = "-"
                        mBinding.btnConfirmExchange.apply {
                            isEnabled = false
                            alpha = 0.4f
                        }
                    } else {
                        // A null result means the text does not fit an Int, so the field is reset
                        // to the full holding; that setText fires this watcher again with a valid
                        // value.
                        val amount = s.toString().toIntOrNull()
                        if (amount == null) {
                            mBinding.etHostCoinNum.setText(holdHostIncomeNumber.toString())
                            mBinding.etHostCoinNum.setSelection(holdHostIncomeNumber.toString().length)
                            return
                        }
                        // The preview is ten times the amount, e.g. typing 25 shows 250.
                        mBinding.tvDiamondNumber.text =
                            (amount * 10).toString()
                        mBinding.btnConfirmExchange.apply {
                            isEnabled = true
                            alpha = 1f
                        }
                    }
                }
            })
        }
        try {
            val imm =
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Shows the keyboard 100 ms later on the current thread's looper; any exception from
            // the lookup is swallowed.
            Handler().postDelayed({
                imm.toggleSoftInput(
                    0,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }, 100)
        } catch (e: Exception) {
        }
    }

    /**
     * 主持币兑换钻石
     */
    private fun hostIncomeExchangeDiamond(income: Long) {
        // The first callback only dismisses. The second toasts a message only when a response
        // object is present, and dismisses in either case.
        ApiManager.request(
            lifecycleScope,
            commonService.hostCoinExchangeDiamond(
                mapOf("income" to income)
            ), mContext, true, {
                dismiss()
            }, {
                if (it != null) {
                    // Code 0 calls onConfirm(true) and toasts success, and 50000 toasts
                    // insufficient balance. Every other code toasts failure, and onConfirm is
                    // never called with false.
                    val text = when (it.code) {
                        0 -> {
                            onConfirm?.invoke(true)
                            "兑换成功"
                        }

                        50_000 -> "余额不足"
                        else -> "兑换失败"
                    }
                    toast(text)
                }
                dismiss()
            }
        )

    }

    /**
     * dest is the text before the edit and null keeps the edit. When the field holds "0", another
     * "0" or blank input is dropped, and a digit such as 5 replaces it so the field shows "5".
     * With an empty field any input passes, including a first "0", which the watcher treats as
     * empty.
     */
    private val mInputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val content = dest.toString()
        if (content.isNotBlank()) {
            // 首位不能为0
            if (content == "0") {
                if (source.isNullOrBlank() || source == "0") {
                    return@InputFilter ""
                } else {
                    mBinding.etHostCoinNum.setText(source.toString())
                    mBinding.etHostCoinNum.setSelection(1)
                    return@InputFilter ""
                }
            } else {
                // Treats the input as appended after the current text. With 300 held, "35" plus
                // "0" gives 350, so the field is clamped to "300" and the keystroke discarded.
                if (("" + dest + source).toInt() > holdHostIncomeNumber) {
                    mBinding.etHostCoinNum.setText(holdHostIncomeNumber.toString())
                    mBinding.etHostCoinNum.setSelection(holdHostIncomeNumber.toString().length)
                    return@InputFilter ""
                }
            }
        }
        null
    }

    /**
     * On ACTION_DOWN, a touch outside the focused EditText clears its focus and hides the keyboard
     * 100 ms later, and the event then goes to super. Other actions go straight to the window,
     * falling back to onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            val view = currentFocus
            if (isClearFocus(view, ev)) {
                editText?.clearFocus()
                // 隐藏软键盘
                try {
                    val imm =
                        mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    Handler().postDelayed({
                        imm.hideSoftInputFromWindow(
                            view!!.windowToken,
                            0
                        )
                    }, 100)
                } catch (e: Exception) {
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        if (window?.superDispatchTouchEvent(ev)!!) {
            return true
        }
        return onTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the raw touch point lies outside
     * its window rectangle. Edges count as outside, and a null or non-EditText view gives false.
     */
    private fun isClearFocus(v: View?, ev: MotionEvent): Boolean {
        if (v is EditText) {
            editText = v
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            if (ev.x > left && ev.x < right && ev.y > top && ev.y < bottom) {
                // 保留点击EditText的事件
                return false
            } else {
                return true
            }
        }
        return false
    }

    override fun dismiss() {
        // Hides the keyboard against the activity's decor window before dismissing, and ignores
        // any failure.
        try {
            val imm =
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            Handler().postDelayed({
                imm.hideSoftInputFromWindow(
                    mContext.window.decorView.windowToken,
                    0
                )
            }, 100)
        } catch (e: Exception) {
        }
        super.dismiss()
    }
}
