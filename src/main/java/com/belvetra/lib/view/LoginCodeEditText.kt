package com.belvetra.lib.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 验证码/密码输入框：只收数字，默认 4 位；每次输入回调当前内容和长度
 */
class LoginCodeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private var onTextFinish: ((String, Int) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        if (filters.isEmpty()) {
            filters = arrayOf(InputFilter.LengthFilter(4))
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val content = s?.toString() ?: ""
                onTextFinish?.invoke(content, content.length)
            }
        })
    }

    fun setOnTextFinishListener(listener: (content: String, length: Int) -> Unit) {
        onTextFinish = listener
    }
}
