/*
 * Shows a tab that has no function yet: a tap anywhere on its root shows a notice, nothing is
 * loaded, and the status bar is made transparent each time it resumes.
 */
package com.belvetra.mike.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.toast
import com.belvetra.mike.R
import com.belvetra.mike.databinding.FragmentTabFunBinding

class TabFunFragment:BaseFragment() {

    private lateinit var mBinding:FragmentTabFunBinding

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing false keeps the view unattached, so the container only supplies layout
        // parameters.
        mBinding = FragmentTabFunBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        super.initPageUI(savedInstanceState)

        mBinding.layoutRoot.setOnClickListener { toast(R.string.no_function) }

    }

    override fun lazyLoad() {}

    override fun onResume() {
        super.onResume()
        // This is set in onResume so the status bar becomes transparent again whenever the tab
        // returns to the foreground.
        BarUtils.setStatusBarColor(requireActivity(), Color.TRANSPARENT)
    }

}
