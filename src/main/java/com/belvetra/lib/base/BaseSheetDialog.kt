/*
 * A base Dialog that sits at the bottom of the screen. onCreate takes the content view from
 * initLayout. It then sets the window's animation, transparent background, bottom gravity, zero
 * offsets and size (full width and wrap height by default), and applies the outside-touch cancel
 * flag, which is false by default. showDialog wraps show() between the initBeforShow and
 * initAfterShow hooks. A touch while a view has focus hides the soft keyboard.
 */
package com.belvetra.lib.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.R
import com.belvetra.lib.tools.OtherUtil

abstract class BaseSheetDialog(context: Context) : Dialog(context) {

    open fun layoutView(): View? {
        return null
    }

    open fun initLayout(): ViewBinding? {
        return null
    }

    /**
     * 在展示dialog之前初始化一些东西
     */
    open fun initBeforShow() {}

    /**
     * 展示dialog之后初始化一些东西
     */
    open fun initAfterShow() {}

    open fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initLayout returns null by default, so every subclass must override it or onCreate fails
        // here. layoutView is not consulted.
        val binding: ViewBinding = initLayout()!!
        setContentView(binding.root)
        setWindowAttributes()
        // The no-argument overload supplies the value passed to Dialog's own setter.
        setCanceledOnTouchOutside(setCanceledOnTouchOutside())
    }

    /**
     * On the first call, Dialog runs onCreate inside show(). So initBeforShow runs before the
     * content view is set, and initAfterShow runs after it.
     */
    open fun showDialog() {
        initBeforShow()
        show()
        initAfterShow()
    }

    /**
     * Applies the same animation, background and zero offsets as setWindowAttributes, but sets no
     * gravity or size. onCreate does not call it.
     */
    open fun windowDeploy() {
        val window = window
        if (window != null) {
            window.setWindowAnimations(R.style.baseSheetDialog) // 添加动画

            window.setBackgroundDrawableResource(R.color.dialogTransparent)
            val wl = window.attributes
            if (wl != null) {
                wl.x = 0
                wl.y = 0
            }
            val window1 = getWindow()
            if (window1 != null) {
                window1.attributes = wl
            }
        }
    }

    open fun setWindowAttributes() {
        val window = window
        if (window != null) {
            window.setWindowAnimations(R.style.baseSheetDialog)
            window.setBackgroundDrawableResource(R.color.dialogTransparent)
            window.setGravity(Gravity.BOTTOM)
            val attributes = window.attributes
            attributes.x = 0
            attributes.y = 0
            // Subclasses change the size by overriding setWidthAndHeight. The change only takes
            // effect because the attributes are assigned back on the next line.
            setWidthAndHeight(attributes)
            window.attributes = attributes
        }
    }

    open fun setWidthAndHeight(lp: WindowManager.LayoutParams) { //宽度铺满，高度自适应
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Sets the decor view's left and right padding to dip2px of 0 dp. Nothing in this class calls
     * it.
     */
    open fun setWindowPadding(window: Window) {
        window.decorView
            .setPadding(OtherUtil.dip2px(context, 0f), 0, OtherUtil.dip2px(context, 0f), 0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns the result of hiding the keyboard and skips super, so Dialog's own touch
        // handling does not run while any view has focus.
        if (currentFocus != null) {
            return (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        }
        return super.onTouchEvent(event)
    }
}
