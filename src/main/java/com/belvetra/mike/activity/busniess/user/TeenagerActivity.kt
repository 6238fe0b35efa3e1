/*
 * Shows whether teenager mode is on, which holds exactly when the stored TEENAGER_PASS value is
 * non-empty, and lets the user switch it. onResume reads that value each time the screen comes
 * forward, then updates the flag, the texts and the button style. The button leads either to a
 * close confirmation or to TeenagerPassWordActivity to set a password. While the mode is on, back
 * navigation finishes all activities instead of returning.
 */
package com.belvetra.mike.activity.busniess.user

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.login.guide.BeginnerGuideActivity
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.activity.other.MainActivity
import com.belvetra.mike.databinding.ActivityTeenagerBinding
import com.belvetra.mike.dialog.TipsDialog

/*
 * MIKE 项目青少年模式
 */
class TeenagerActivity : BaseTitleActivity() {

    lateinit var binding: ActivityTeenagerBinding
    /**
     * Set only from the stored password in onResume. Both back paths read it to choose between
     * ending every activity and a normal back.
     */
    var isTeenagerModeOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun contentLayoutBinding(): ViewBinding {
        binding = ActivityTeenagerBinding.inflate(layoutInflater)
        return binding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {

        // Mirrors the onKeyDown back handling so that the toolbar arrow and the hardware back key
        // behave the same.
        titleBinding.layoutTitle.toolbar.setNavigationOnClickListener {
            if (isTeenagerModeOpen) {
                ActivityUtils.finishAllActivities()
            } else {
                onBackPressed()
            }
        }

        // 点击事件
        binding.btnOpen.setOnClickListener {
            // The value is read at click time, so a password saved or cleared elsewhere is seen. A
            // non-empty value means the mode is on, which starts the close flow; an empty value
            // means a password must be set first.
            DataStoreUtil.get(lifecycleScope, DataStoreKey.TEENAGER_PASS, ""){
                if (it.isNotEmpty()) {
                    closeMode()
                } else {
                    pushPage(TeenagerPassWordActivity::class.java, "", 200)
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()

        // This runs again after TeenagerPassWordActivity finishes, so a password just saved or
        // cleared there updates the screen and isTeenagerModeOpen.
        DataStoreUtil.get(lifecycleScope, DataStoreKey.TEENAGER_PASS, "") {
            if (it.isNotEmpty()) {
                isTeenagerModeOpen = true
                binding.tvTitle.text = getString(R.string.open_teenager_status)
                binding.btnOpen.text = getString(R.string.close_teenager)
                binding.btnOpen.setBackgroundResource(R.drawable.bg_btn_corner_gray_8dp)
            } else {
                isTeenagerModeOpen = false
                binding.tvTitle.text = getString(R.string.close_teenager_status)
                binding.btnOpen.text = getString(R.string.open_teenager)
                binding.btnOpen.setBackgroundResource(R.drawable.selector_btn_corner_purple_8dp)
                // Coming from "splash" with the mode off, continue to the beginner guide when
                // checkGuide() returns 0, otherwise to the main screen, in place of this one.
                if (getParam() == "splash") {
                    if (ActivityBuilder.checkGuide() == 0) {
                        pushPage(BeginnerGuideActivity::class.java)
                    } else {
                        pushPage(MainActivity::class.java)
                    }
                    // Removes this screen so it does not stay under the guide or the main screen.
                    finish()
                }
            }
        }
    }


    // 关闭
    fun closeMode() {
        val dialog = TipsDialog(
            this, "是否关闭青少年模式", ""
        ) {
            // The password screen opens only when the dialog callback passes true. It gets the
            // "close" parameter, which makes it check and clear the password rather than set a new
            // one.
            if (it) {
                pushPage(TeenagerPassWordActivity::class.java, "close")
            }
        }
        dialog.showDialog()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isTeenagerModeOpen) {
                ActivityUtils.finishAllActivities()
            } else {
                onBackPressed()
            }
        }
        return false
    }
}
