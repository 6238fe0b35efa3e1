/*
 * Shows whether app notifications are enabled and offers buttons that open system settings pages.
 * The device ROM label is set in initPageUI, and onResume sets it again whenever notifications are
 * off. onResume rechecks the status each time the screen comes back, for example after the user
 * returns from a settings page.
 */
package com.belvetra.mike.activity.busniess.user

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.RomUtils
import com.belvetra.lib.setOnClickDelay
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.databinding.ActivityNotifyAttentionBinding
import com.belvetra.mike.util.SettingUtils

//消息通知
class NotifyAttentionActivity : BaseTitleActivity() {
    /**
     * Set in contentLayoutBinding; it must be inflated before any other method here runs.
     */
    lateinit  var binding: ActivityNotifyAttentionBinding
    override fun contentLayoutBinding(): ViewBinding {
        binding = ActivityNotifyAttentionBinding.inflate(layoutInflater)
         return binding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        setTitleText("提醒通知设置")
        initPhoneVersion()

    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so changes made in system settings show up when the user
        // returns.
        loadNotfiyStatue()
    }

    private fun loadNotfiyStatue() {
        if (SettingUtils.isNotfiyEnable(this)) {
            // When notifications are enabled, both settings buttons are hidden and only the
            // confirmation text remains.
            binding.btnSettingPermisson.visibility= View.GONE
            binding.btnSetting.visibility=View.GONE
            binding.tvSettingAttention.visibility=View.VISIBLE
        } else {
            //通知没打开
            initPhoneVersion()
            // btnSettingPermisson is not touched here; only initPhoneVersion makes it visible, and
            // only on Xiaomi.
            binding.btnSetting.visibility=View.VISIBLE
            binding.tvSettingAttention.visibility=View.GONE

        }
    }

    private fun initPhoneVersion() {
                //手机类型
       binding. tvPhoneVersion.text=RomUtils.getRomInfo().getName()
        // The label starts as the ROM name from RomUtils and is then replaced with a fixed label
        // for four brands; only Xiaomi also shows the permission button.
        if (RomUtils.isXiaomi()) {//是小米
           binding. tvPhoneVersion.text="小米"
            binding.btnSettingPermisson.visibility= View.VISIBLE
        }else if (RomUtils.isHuawei()) {//是华为
        binding. tvPhoneVersion.text="华为"
        }else if (RomUtils.isOppo()) {//是OPPO
        binding. tvPhoneVersion.text="OPPO"
        }else if (RomUtils.isVivo()) {//是vivo
        binding. tvPhoneVersion.text="vivo"
        }
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        //授权通知
        binding.btnSetting.setOnClickDelay {
            SettingUtils.toSelfSetting(this)
        }
        //授权，管理您的通知展示方式
        binding.btnSettingPermisson.setOnClickDelay {
            SettingUtils.toSelfPermisson(this)
        }
    }
}
