/*
 * Shows the host help screen: a title and a list of nine fixed question labels. The labels are
 * built locally with no request and bound through the shared getAdapter helper into listHelp.
 */
package com.belvetra.mike.activity.busniess.user.host

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.databinding.ActivityHostHelpBinding
import java.util.ArrayList

/**
 * 主持帮助
 */
class HostHelpActivity : BaseTitleActivity() {

    /**
     * lateinit: it is set in contentLayoutBinding, which must run before initPageBusiness reads
     * listHelp.
     */
    private lateinit var mBinding: ActivityHostHelpBinding

    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivityHostHelpBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        setTitleText("主持帮助")
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        val list = ArrayList<String>()
        // The repeat index runs from 0 to 8, and adding 1 gives labels numbered 1 to 9.
        repeat(9) {
            list.add("主持相关问题${it + 1}")
        }
        val mAdapter = getAdapter(R.layout.item_host_help, list, object : BaseActivity.AdapterConvert<String> {
            override fun onConvert(helper: BaseViewHolder, data: String?, position: Int) {
                // A null item leaves its row unbound.
                data ?: return

                helper.setText(R.id.tv_problem, data)
            }
        })

        mAdapter.setOnItemClickListener { adapter, view, position ->
        }

        mBinding.listHelp.adapter = mAdapter
    }
}
