/*
 * Application entry point: it publishes applicationContext through the companion's application
 * property and registers global SmartRefreshLayout header and footer factories.
 */
package com.belvetra.lib.base

import android.app.Application
import android.content.Context
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belvetra.lib.R
import com.belvetra.lib.view.refresh.CustomRefreshFooter
import com.belvetra.lib.view.refresh.CustomRefreshHeader

open class BaseApplication : Application() {

    companion object {
        /**
         * Set in onCreate; reading it any earlier throws UninitializedPropertyAccessException.
         */
        lateinit var application: Context

    }

    override fun onCreate() {
        super.onCreate()
        application = applicationContext

        // The factories registered here serve every SmartRefreshLayout that has no header or
        // footer of its own. Each one sets white primary colours before returning the custom view.
        initRefresh()
    }

    /**
     * 初始化刷新的样式
     */
    private fun initRefresh() {
        //设置全局的刷新头和加载尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.white, android.R.color.white)
            CustomRefreshHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.white, android.R.color.white)
            CustomRefreshFooter(context)
        }
    }
}
