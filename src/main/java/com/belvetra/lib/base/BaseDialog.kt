/*
 * Base dialog with a transparent window, styled through overridable hooks. Dialog.onCreate runs on
 * the first show: it sets the subclass's binding as content, then setWindowAttributes applies
 * animation, gravity, padding and size, and the outside-touch cancel flag is applied. showDialog
 * wraps show between initBeforeShow and initAfterShow. clearEditTextFocus compares the visible
 * window frame with the screen height to clear an EditText's focus once the keyboard closes.
 */
package com.belvetra.lib.base

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.belvetra.lib.R
import com.belvetra.lib.tools.OtherUtil

abstract class BaseDialog(context: Context) : Dialog(context, R.style.NormalDialog) {
    /**
     * Shared by every listener that clearEditTextFocus adds; it is set when the keyboard is judged
     * open and cleared when it closes.
     */
    private var softKeyBoardIsVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initLayout returns null by default, so a subclass must override it or this line throws.
        setContentView(initLayout()!!.root)
        setWindowAttributes()
        setCanceledOnTouchOutside(setCanceledOnTouchOutside())
    }


    /**
     * 展示Dialog
     */
    open fun showDialog() {
        // On the first showing, onCreate runs inside show, so initBeforeShow runs before the
        // content view is set. initAfterShow always runs with the content in place.
        initBeforeShow()
        show()
        initAfterShow()
    }

     /**
      * 设置布局
      *
      */
     open fun initLayout(): ViewBinding? {
         return null
     }

     open  fun layoutView():View? {
         return null
     }

     /**
      * 初始化展示之前的事情
      *
      */
     open  fun initBeforeShow() {

     }

     /**
      * 初始化展示之后的事情
      *
      */
     open fun initAfterShow() {

     }

    /**
     * 点击外部是否隐藏,默认不会让Dialog消失
     *
     */
    open fun setCanceledOnTouchOutside(): Boolean {
        // onCreate passes this to Dialog.setCanceledOnTouchOutside; false keeps the dialog open on
        // outside taps.
        return false
    }

    /**
     * Applies only the animation, the background and a zero offset; unlike setWindowAttributes, it
     * sets no gravity, padding or size.
     */
    private fun windowDeploy() {
        val window = window //得到对话框
        if (window != null) {
            window.setWindowAnimations(setDialogAnimation()) //设置窗口弹出动画
            window.setBackgroundDrawableResource(R.color.dialogTransparent) //设置对话框背景为透明
            val wl = window.attributes
            if (wl != null) {
                //根据x，y坐标设置窗口需要显示的位置
                wl.x = 0 //x小于0左移，大于0右移
                wl.y = 0 //y小于0上移，大于0下移
            }
            window.attributes = wl
        }
    }

    /**
     * 设置窗口大小，对齐方式，位数
     */
    open fun setWindowAttributes() {
        val window = window //得到对话框
        if (window != null) {
            window.setWindowAnimations(setDialogAnimation()) //设置窗口弹出动画
            window.setBackgroundDrawableResource(R.color.dialogTransparent) //设置对话框背景为透明
            window.setGravity(setDialogGravity())
            setWindowPadding(window)
            val wl = window.attributes
            //根据x，y坐标设置窗口需要显示的位置
            wl.x = 0 //x小于0左移，大于0右移
            wl.y = 0 //y小于0上移，大于0下移
            // Size is set after the offsets and before the attributes are written back, so an
            // override of setWidthAndHeight takes effect.
            setWidthAndHeight(wl)
            window.attributes = wl
        }
    }

    /**
     * 设置动画类型
     */
    open fun setDialogAnimation(): Int {
        return R.style.baseDialog
    }


    /**
     * 设置对其方式，默认居中对齐
     */
    open fun setDialogGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 设置宽高
     */
    open fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * 设置窗口四周边距
     */
    open fun setWindowPadding(window: Window) {
        // Adds 48 dp on both sides of the decor view. With the default MATCH_PARENT width, content
        // on a 360 dp wide screen gets 360 − 96 = 264 dp.
        window.decorView.setPadding(OtherUtil.dip2px(context, 48f), 0, OtherUtil.dip2px(context, 48f), 0)
    }

    /**
     * Reached for touches that no view consumed. While any view has focus, it hides the keyboard
     * and returns that call's result without calling super, so the cancel-on-outside-touch
     * handling in super is skipped in that case.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        //如果当前有焦点控件，就隐藏键盘
        if (this.getCurrentFocus() != null) {
            val manager: InputMethodManager = getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return manager.hideSoftInputFromWindow(getCurrentFocus()!!.getWindowToken(), 0)
        }
        return super.onTouchEvent(event)
    }

     /**
     * 初始化输入框，键盘收起时清除焦点
     */
     fun clearEditTextFocus(ed:EditText){
        // Treats the keyboard as open when screen height minus the visible frame's height exceeds
        // a third of the screen. On a 2400 px screen, a 1400 px frame gives 1000 > 800, so the
        // keyboard counts as open. A later 2300 px frame gives 100, and because the flag was set,
        // the EditText loses focus once. Each call adds another listener, and none is removed.
        val rect = Rect()
        if(window != null && window!!.decorView != null && window!!.decorView.getViewTreeObserver() != null) {
            window!!.decorView.getViewTreeObserver()
                .addOnGlobalLayoutListener {
                    if (window == null) return@addOnGlobalLayoutListener
                    rect.setEmpty()
                    // 获取当前页面窗口的显示范围
                    window!!.decorView
                        .getWindowVisibleDisplayFrame(rect)
                    val screenHeight = ScreenUtils.getScreenHeight()
                    val keyboardHeight = screenHeight - (rect.bottom - rect.top)
                    if (keyboardHeight > screenHeight / 3) {
                        LogUtils.e("键盘弹出")
                        softKeyBoardIsVisible = true
                    } else {
                        if (softKeyBoardIsVisible) {
                            LogUtils.e("键盘隐藏")
                            ed.clearFocus()
                            softKeyBoardIsVisible = false
                        }
                    }
                }
        }
    }




}
