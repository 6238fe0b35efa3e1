package com.belvetra.mike.activity.other

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseActivity
import com.belvetra.mike.databinding.ActivityCustomWebBinding

/**
 * h5页面: shows the URL passed as "param" (ActivityBuilder.startWebView, QuestionnaireDialog).
 */
class CustomWebActivity : BaseActivity() {
    private val mBinding by lazy { ActivityCustomWebBinding.inflate(layoutInflater) }

    override fun initLayout(): ViewBinding {
        return mBinding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        mBinding.dwWeb.settings.javaScriptEnabled = true
        // Links open inside this page rather than in a browser.
        mBinding.dwWeb.webViewClient = WebViewClient()
        // Without a URL parameter the page stays blank.
        getParam()?.let {
            mBinding.dwWeb.loadUrl(it)
        }
    }

    override fun onBackPressed() {
        if (mBinding.dwWeb.canGoBack()) {
            mBinding.dwWeb.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
