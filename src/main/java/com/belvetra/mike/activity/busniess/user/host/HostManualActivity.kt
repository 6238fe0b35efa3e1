/*
 * Shows a host manual as a list of images, one string per row, and lets a three-button radio group
 * switch the list between the manual's process, ending and truth entries. The manual comes from
 * the launching intent. The binding is created in contentLayoutBinding and must exist before
 * initPageBusiness attaches the list.
 */
package com.belvetra.mike.activity.busniess.user.host

import android.os.Bundle
import android.widget.ImageView

import androidx.viewbinding.ViewBinding

import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptHostManualModel
import com.belvetra.lib.load
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.databinding.ActivityHostManualBinding

/**
 * 主持人手册 Activity
 */
class HostManualActivity : BaseTitleActivity() {

    private lateinit var mBinding: ActivityHostManualBinding
    private lateinit var adapterManual :BaseQuickAdapter<String,BaseViewHolder>

    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivityHostManualBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        setTitleText("主持人手册")
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        // The intent must carry a ScriptHostManualModel under "hostManual"; a missing or
        // other-typed extra makes this cast throw.
        val manual = intent.getSerializableExtra("hostManual") as ScriptHostManualModel
        adapterManual = getAdapter<String>(R.layout.item_host_manual, arrayListOf()) { helper, item, position ->
            if (item != null) {
                // Each string is passed to the load extension to fill the row's image; a null item
                // leaves the image as it was.
                helper.getView<ImageView>(R.id.iv_content).load(item)
            }
        }
        mBinding.listManual.adapter = adapterManual
        mBinding.rgManual.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.rb_manual1 ->{
                   adapterManual.setNewData(manual.process)
                }
                R.id.rb_manual2 -> {
                    adapterManual.setNewData(manual.ending)
                }
                R.id.rb_manual3 ->{
                    adapterManual.setNewData(manual.truth)
                }
            }
        }
        // Fills the list with the process entries up front, because the checked-change listener
        // only runs when the selection changes.
        adapterManual.setNewData(manual.process)
    }
}
