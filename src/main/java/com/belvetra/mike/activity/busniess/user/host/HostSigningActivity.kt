package com.belvetra.mike.activity.busniess.user.host

import android.content.pm.ApplicationInfo
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.belvetra.lib.base.BaseActivity
import com.belvetra.mike.databinding.ActivityHostSigningBinding

import wendu.dsbridge.DWebView

/**
 * 主持人签字 Activity
 */
class HostSigningActivity : BaseActivity() {
    private val mBinding by lazy { ActivityHostSigningBinding.inflate(layoutInflater) }

    override fun initLayout(): ViewBinding {
        return mBinding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        // This call is static and, in debuggable builds, turns on remote debugging for every WebView
        // in the process, not just this one.
        DWebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        // Without a URL parameter the page stays blank.
        getParam()?.let {
            mBinding.webView.loadUrl(it)
        }
    }
}
