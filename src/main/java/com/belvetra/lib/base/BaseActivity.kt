/*
 * Base screen for the library's activities: onCreate sets the orientation, inflates the subclass's
 * ViewBinding and styles the status bar, then calls initEarlyPage, initPageUI and initPageBusiness
 * in that order. A global-layout listener on the decor view passes the keyboard height to
 * onKeyboardHeight from creation until onDestroy. dispatchTouchEvent hides the keyboard when a
 * touch lands outside the focused EditText. onPause and onResume share the isBackground flag, so
 * PointParseUtils.lanuchApp gets "pause" when another app's activity takes the top of the task and
 * "resume" only on the next return. The remaining helpers cover navigation with a "param" string
 * extra, fragment transactions, the soft keyboard and adapters.
 */
package com.belvetra.lib.base

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.belvetra.lib.R
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.tools.KeyboardHelper
import com.belvetra.lib.tools.PointParseUtils
import org.json.JSONArray
import org.json.JSONObject

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Kept from onCreate; it is the same bundle that is passed to the three init hooks.
     */
    private var mSavedInstanceState // 保存基本状态
            : Bundle? = null

    /**
     * Wall-clock time in ms, set in onCreate after super. viewTime subtracts it from the current
     * time, so a page created at 10000 and read at 12500 gives 2500 ms.
     */
    private var createTime: Long = 0
    /**
     * When true, onPause skips the background check, so that pause sets neither isBackground nor
     * the "pause" report.
     */
    var mianbackpress = false

    /**
     * 初始化布局
     */
    abstract fun initLayout(): ViewBinding


    /**
     * Read once in onCreate. True locks the page to portrait. False requests landscape in either
     * direction, subject to the user's rotation setting.
     */
    open fun canSetOri(): Boolean {
        return true
    }

    // 获取页面展示使用时间
    val viewTime: Long
        get() = System.currentTimeMillis() - createTime

    /**
     * 在初始化页面之前执行操作
     *
     * @param savedInstanceState
     */
    open fun initEarlyPage(savedInstanceState: Bundle?) {}

    /**
     * 初始化页面UI
     *
     * @param savedInstanceState
     */
    open fun initPageUI(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化页面实际业务
     *
     * @param savedInstanceState
     */
    open fun initPageBusiness(savedInstanceState: Bundle?) {}


    /**
     * Set only in onPause when the app's task has lost the top. onResume reads it to decide
     * whether to send "resume" and then always clears it, so one background pause yields at most
     * one resume report.
     */
    private var isBackground = false
    /**
     * The enter animation is set before super.onCreate. initEarlyPage runs before setContentView,
     * so it sees no content views yet. initPageUI and initPageBusiness run after the binding is
     * set and the keyboard listener is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置页面进入动画
        overridePendingTransition(
            R.anim.anim_activity_in_left,
            R.anim.anim_activity_out_left
        )
        super.onCreate(savedInstanceState)
        mSavedInstanceState = savedInstanceState
        createTime = System.currentTimeMillis()

        //固定屏幕方向
        if (canSetOri()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        }
        initEarlyPage(savedInstanceState)

        // initLayout is called only this once, and its root becomes the content view.
        setContentView(initLayout().root)
        //设置状态栏文字颜色
        setStatusBarTextColor(window, true)

        initStatusBar()

        // Registered on the decor view's observer, so every layout pass recomputes the keyboard
        // height. onDestroy removes this same listener instance.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        initPageUI(savedInstanceState)
        initPageBusiness(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (isBackground)
            PointParseUtils.lanuchApp(this, "resume")
        isBackground = false
    }



    override fun onPause() {
        super.onPause()
        // Reports "pause" only when an activity from another package is on top of the running task
        // and mianbackpress is false. Moving to another screen of this app leaves isBackground
        // false.
        if (isApplicationBroughtToBackground() && !mianbackpress) {
            isBackground = true
            PointParseUtils.lanuchApp(this, "pause")
        }
    }

    /**
     * 初始化标题
     *
     * @param title 中间标题
     * @param icon 左边图标
     * @param onClick 左边图标点击事件，为空时关闭页面
     *
     */
    open fun initTitleBar(
        title: String,
        icon: Int =R.mipmap.toolbar_back_light,
        onClick: View.OnClickListener?=null

    ):Button ?{
        // Works only when the content has a Toolbar with id toolbar; otherwise nothing changes and
        // null is returned. The title is written only if a view with id title exists inside it. A
        // null onClick makes the navigation icon call finish. The result is whatever has id
        // btn_right inside the toolbar, or null.
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar?
        if (toolbar != null) {
            if (toolbar.findViewById<View?>(R.id.title) != null) (toolbar.findViewById<View?>(R.id.title) as TextView).text =
                title
            toolbar.setNavigationIcon(icon)
            if (onClick==null){
                toolbar.setNavigationOnClickListener { finish() }
            }else{
                toolbar.setNavigationOnClickListener(onClick)
            }
            return toolbar.findViewById(R.id.btn_right)
        }else{
            return null
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish so that it applies to this closing
        // transition. Every finish uses it, including the title bar's default back action.
        overridePendingTransition(
            R.anim.anim_activity_in_right, R.anim.anim_activity_out_right
        )
    }


    /**
     * 启动新的activity
     */
    fun pushPage(className: Class<*>, params: String="") {
        val intent = Intent(this, className)
        // An empty params string adds no extra, so getParam on the started page returns null
        // rather than an empty string.
        if (params != ""){
            intent.putExtra("param", params)
        }
        startActivity(intent)
    }

    /**
     * 启动新的activity并返回参数
     */
    fun pushPage(className: Class<*>, params: String="",requestCode:Int) {
        // Same as pushPage above, but the result comes back to onActivityResult with requestCode.
        val intent = Intent(this, className)
        if (params != ""){
            intent.putExtra("param", params)
        }
        startActivityForResult(intent,requestCode)
    }

    fun getParam(): String? {
        // Reads the "param" string extra set by pushPage; it is null when the page was started
        // without one.
        return intent.getStringExtra("param")
    }

    /**
     * 设置全局状态栏颜色
     */
    protected open fun initStatusBar() {

        // Runs after setStatusBarTextColor in onCreate. It turns light mode off and paints the
        // status bar a fixed colour; subclasses override it to change that.
        BarUtils.setStatusBarLightMode(this,false)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.A4_212531))

    }

    /**
     * 隐藏状态栏
     */
    fun hideStatusBar() {
        // FLAG_FULLSCREEN hides the status bar until showStatusBar clears the same flag.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * 显示状态栏
     */
    fun showStatusBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * 设置点击页面空白处隐藏键盘操作
     *
     * @return 返回true需要手动干预键盘隐藏
     */
    open fun setCurrentPageNeedHideKeyBoard(): Boolean {
        // dispatchTouchEvent reads this on every touch; returning false turns off tap-outside
        // keyboard hiding for the page.
        return true
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        //当前页面需要进行键盘点击隐藏的需求，默认都需要进行隐藏
        if (setCurrentPageNeedHideKeyBoard()) {
            // Only ACTION_DOWN is checked, so the keyboard hides at the start of a tap. The event
            // is still passed to super below, so the tapped view also receives it.
            if (me.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (isShouldHideKeyboard(v, me)) { // 隐藏键盘
                    KeyboardHelper.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(me)
    }

    /**
     * 防止暴力点击录入到控件中
     *
     * @param view 需要处理的view
     */
    open fun preventQuickClick(view: View) {
        // Disables the view for 800 ms, so clicks during that time are ignored. The posted
        // runnable re-enables it when the time is up, whatever enabled state the view has then.
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 800)
    }

    /**
     * 是否应该隐藏键盘，焦点在EditText上且点击位置在EditText之外时隐藏，否则不隐藏
     *
     * @param view
     * @param event
     * @return
     */
    open fun isShouldHideKeyboard(view: View?, event: MotionEvent): Boolean {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // rectangle in window coordinates. Edges count as outside. For an EditText at (100, 200)
        // sized 300 by 80, x must lie strictly between 100 and 400 and y strictly between 200 and
        // 280, so a touch at (50, 250), or exactly at x 100, hides the keyboard.
        if (view == null) return false

        if (view is EditText) {
            val l = intArrayOf(0, 0)
            view.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + view.getHeight()
            val right = left + view.getWidth()
            // 保留点击EditText的事件
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    open fun replaceFragment(
        containerId: Int, fragment: Fragment
    ) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        // replace removes every fragment currently in the container. commitNowAllowingStateLoss
        // runs it synchronously, so the new fragment is attached when this returns. No tag is
        // given, so addFragment's tag lookup will not find this fragment.
        fragmentTransaction.replace(containerId, fragment)
            .commitNowAllowingStateLoss()
    }


    /**
     * 在指定位置添加fragment，以类名作为标记
     *
     * @param containerId    容器ID
     * @param fragment       需要添加的fragment
     */
    open fun addFragment(containerId: Int, fragment: Fragment) {
        // The simple class name is the tag, so a second instance of the same class passed here is
        // ignored in favour of the one already registered under that tag.
        val tag = fragment::class.java.getSimpleName()
        addFragment(containerId, fragment, tag)
    }

    /**
     * 添加fragment的具体实现,在指定位置添加fragment，已添加但隐藏时显示出来
     *
     * @param containerId    容器ID
     * @param fragment       需要添加的fragment
     * @param tag            fragment的标记
     */
    open fun addFragment(containerId: Int, fragment: Fragment, tag: String? = null) {
        // A fragment already registered under tag wins over the argument. If that fragment is not
        // added, it replaces the container's contents under tag. If it is added and hidden, it is
        // shown. If it is added and visible, nothing happens.
        var current: Fragment? = fragment
        val tagFragment: Fragment? = supportFragmentManager.findFragmentByTag(tag)
        if (tagFragment != null) {
            current = tagFragment
        }
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        if (!current!!.isAdded) {
            // commitAllowingStateLoss queues this transaction instead of running it now, unlike
            // the hide, show and remove helpers below, which use commitNowAllowingStateLoss.
            fragmentTransaction.replace(
                containerId, current, tag
            )
                .commitAllowingStateLoss()
        } else {
            if (current.isHidden()) {
                fragmentTransaction.show(current)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * 隐藏已经显示的Fragment
     *
     * @param fragment
     */
    open fun hideFragment(fragment: Fragment) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Committed synchronously, so the fragment reports isHidden as soon as this returns.
        fragmentTransaction.hide(fragment)
            .commitNowAllowingStateLoss()
    }

    /**
     * 把隐藏的Fragment显示出来
     *
     * @param fragment
     */
    open fun showFragment(fragment: Fragment) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.show(fragment)
            .commitNowAllowingStateLoss()
    }

    /**
     * 把Fragment从当前页面移除
     *
     * @param fragment
     */
    open fun removeFragment(fragment: Fragment) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Runs synchronously, and a removed fragment no longer answers tag lookups, so a later
        // addFragment for the same class adds the passed instance afresh.
        fragmentTransaction.remove(fragment)
            .commitNowAllowingStateLoss()
    }


    /**
     * 获取屏幕高度变化事件
     *
     * @param keyboardHeight 键盘高度
     */
    open fun onKeyboardHeight(keyboardHeight: Int) {}


    /**
     * Starts from the decor view's current flags and adds LAYOUT_STABLE. On API 23 and up, true
     * sets LIGHT_STATUS_BAR for dark status-bar icons, and false clears it by masking with its
     * inverse. Below 23 only LAYOUT_STABLE is applied. It acts on the window parameter, which need
     * not be this activity's window.
     */
    open fun setStatusBarTextColor(window: Window, lightStatusBar: Boolean) {
        var decorView = window.getDecorView();
        var systemUiVisibility = decorView.getSystemUiVisibility();
        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (lightStatusBar) {
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv();
            }
        }
        decorView.setSystemUiVisibility(systemUiVisibility);
    }

    /**
     * Runs on every global layout pass of the decor view, so onKeyboardHeight can be called many
     * times with an unchanged value.
     */
    private val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { //获取键盘高度
            keyBoardHeight = KeyboardHelper.getKeyboardHeight(window)
            onKeyboardHeight(keyBoardHeight)
        }


    /**
     * Holds the latest value from KeyboardHelper.getKeyboardHeight; only layoutListener writes it.
     */
    private var keyBoardHeight = 0

    override fun onDestroy() {
        super.onDestroy()
        //移除
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)

    }


    private fun getStatusBarHeight(): Int {
        val resources = getResources()
        // Looks up the framework's status_bar_height dimension by name. getIdentifier returns 0
        // when the dimension is absent, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }


    //调起软键盘的方法
    fun openKeyBorad() {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the current state, so if the keyboard is already up this call
        // hides it. HIDE_NOT_ALWAYS keeps the keyboard up if it was shown with SHOW_FORCED.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    //关闭软键盘
    fun closeKeyBorad(editText: EditText) {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the EditText's window token. If the view is not attached, the token is null and
        // nothing is hidden.
        imm.hideSoftInputFromWindow(editText.windowToken,0)
    }


    typealias AdapterConvert<T> = com.belvetra.lib.base.AdapterConvert<T>

    /**
     * Builds an anonymous BaseQuickAdapter over list. Its convert forwards each bound row to
     * ac.onConvert with the holder, the item and the holder's adapter position.
     */
    fun<T> getAdapter(layout:Int,list:MutableList<T>,ac:AdapterConvert<T>): BaseQuickAdapter<T, BaseViewHolder> {
        var adapter = object : BaseQuickAdapter<T, BaseViewHolder>(layout,list) {

            override fun convert(helper: BaseViewHolder, item: T) {
                ac.onConvert(helper, item, helper.getAdapterPosition())
            }
        }
        return adapter;
    }


    /**
     * JSONArray转list
     */
    fun JSONArray.toMutableList(): MutableList<JSONObject> {
        // Declared inside the class, so this extension can only be called within BaseActivity and
        // its subclasses. getJSONObject throws JSONException when an element is not an object, so
        // a single non-object element fails the whole conversion.
        val size = this.length()
        val list = ArrayList<JSONObject>(size)
        for (idx in 0 until  size) {
            list.add(this.getJSONObject(idx))
        }
        return list

    }

    override fun getResources(): Resources {
        // Every call builds a fresh default Configuration with fontScale 1.05 and pushes it into
        // the Resources, so sp text renders 5 percent larger whatever the system font-size setting
        // is: 20sp comes out as 21sp. getStatusBarHeight and every other resource read in this
        // activity go through here.
        var resource: Resources = super.getResources();
        var fontScale = 1.05f;               //1.5 means 1.5x font size, default to 1.0
        var configuration =  Configuration();
        configuration.setToDefaults();
        configuration.fontScale = fontScale;
        resource.updateConfiguration(configuration, resource.getDisplayMetrics());
        return resource;
    }



    /**
     * 检查应用是否后台
     * @return  true：切到后台，false：在前台
     */
    fun isApplicationBroughtToBackground(): Boolean {
        // Asks only for the top running task and compares its top activity's package with this
        // app's. An empty task list or a null top activity counts as foreground and returns false.
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.getRunningTasks(1)
        if (!tasks.isEmpty()) {
            val topActivity = tasks[0].topActivity
            if (topActivity != null) {
                if (topActivity.packageName != packageName) {
                    return true
                }
            }
        }
        return false
    }

}
