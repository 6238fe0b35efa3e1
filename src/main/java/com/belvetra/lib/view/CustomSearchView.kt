/*
 * Wraps an inflated search layout that holds an input field and a close button, and wires them up
 * in initSearchView. The view does not react to input until that method has run. Typing shows or
 * hides the close button. Tapping the button or emptying the text calls the optional clearAction,
 * and the keyboard's search key passes the current text to action. clearSearchText empties the
 * field, so it goes through the same empty-text path in the watcher.
 */
package com.belvetra.lib.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvetra.lib.R
import com.belvetra.lib.setOnClickDelay

class CustomSearchView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    init {
        inflate(context, R.layout.layout_custom_search, this)
    }

    /**
     * @param isNumber 输入类型是否为数字
     * @param isFocus 初始化后是否让输入框获取焦点
     * @param clearAction 清除按钮点击时执行 clearSearchText() 会执行一次
     * @param action 输入法功能键更新
     */
    fun initSearchView(
        hintStr: String,
        isNumber: Boolean = true,
        isFocus: Boolean = true,
        clearAction: (() -> Unit)? = null,
        action: (String) -> Unit
    ) {
        // When isNumber is true, the field keeps whatever input type the layout gives it.
        if (!isNumber) {
            findViewById<TextView>(R.id.et_content).inputType =
                InputType.TYPE_CLASS_TEXT
        }
        if (isFocus) {
            findViewById<TextView>(R.id.et_content).requestFocus()
        }
        findViewById<TextView>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The close button stays hidden while the field is empty. clearAction runs every time
            // the text becomes empty, whether by typing, the close button or clearSearchText.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() == "") {
                    findViewById<TextView>(R.id.tv_close).visibility = View.INVISIBLE;
                    clearAction?.invoke()
                } else {
                    findViewById<TextView>(R.id.tv_close).visibility = View.VISIBLE;
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        findViewById<TextView>(R.id.et_content).hint = hintStr
        // If the field held text, assigning empty text first triggers afterTextChanged, which
        // calls clearAction. The line below then calls it a second time.
        findViewById<TextView>(R.id.tv_close).setOnClickDelay {
            findViewById<TextView>(R.id.et_content).text = ""
            findViewById<TextView>(R.id.et_content).requestFocus()
            clearAction?.invoke()
        }

        findViewById<TextView>(R.id.et_content).setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    action.invoke(findViewById<TextView>(R.id.et_content).text.toString())
                }
                // Returning true consumes every editor action, not only search, so the IME's
                // default handling is skipped for all of them.
                return@OnEditorActionListener true
            })
    }

    fun clearSearchText(){
        findViewById<TextView>(R.id.et_content).text = ""
    }

}
