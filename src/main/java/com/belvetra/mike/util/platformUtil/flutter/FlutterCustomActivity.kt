/*
 * Hosts Flutter pages with slide transitions on entry and exit, registers the generated plugins
 * and the OpenApi channels on its engine, and pins the font scale.
 */
package com.belvetra.mike.util.platformUtil.flutter

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.belvetra.mike.R
import io.flutter.plugins.GeneratedPluginRegistrant

class FlutterCustomActivity : FlutterBoostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.anim_activity_in_left, R.anim.anim_activity_out_left)
        super.onCreate(savedInstanceState)
        // Placed after super.onCreate because flutterEngine is dereferenced with !! and would
        // throw if it were still null.
        GeneratedPluginRegistrant.registerWith(flutterEngine!!)
        FlutterChannelManager.initChannels(flutterEngine!!.dartExecutor, this)
    }


    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_activity_in_right, R.anim.anim_activity_out_right)
    }

//固定字体缩放为正常字体大小的1.05倍，不跟随系统设置
override fun getResources(): Resources {
    val res: Resources = super.getResources()
    val newConfig: Configuration = Configuration()
    newConfig.setToDefaults() //设置默认
    newConfig.fontScale=1.05f
    // Runs on every getResources call. It resets every other configuration field to its default
    // before applying the scale.
    res.updateConfiguration(newConfig, res.displayMetrics)
    return res
}
}
