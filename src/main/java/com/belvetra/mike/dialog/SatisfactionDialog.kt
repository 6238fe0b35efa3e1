/*
 * Collects a satisfaction rating for the script `sid` and posts it as feedback. `showDialog` wires
 * the UI and reads a stored host id. If that id is present, the host section is shown and the
 * stored value is cleared, so it is used only once. The host and poor-rating label lists are
 * fetched by `evaLabels` and cached in `hostRates` and `badRates`. Item clicks flip each label's
 * `checked` flag, and `send` later gathers the checked ids from those same lists. On a non-null
 * response, the dialog closes and `SatisfactionResultDialog` opens.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.im.util.bean.room.LabelModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.model.Constants
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.DialogSatisfactionBinding

/**
 * `sid` is sent as `script_id` and handed on to the result dialog.
 */
class SatisfactionDialog(val myContext: Activity, val sid: String) : BaseSheetDialog(myContext) {
    private lateinit var binding: DialogSatisfactionBinding
    override fun initLayout(): ViewBinding {
        binding = DialogSatisfactionBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    private var hasHost = false
    /**
     * A value of 0 means no host; `send` adds the host fields only when this is non-zero.
     */
    private var hostId = 0
    private var rateLevel = 1//选项评价 1满意 2一般 3不满意

    private val scriptService: ScriptApi by lazy {
        ApiManager.initService(ScriptApi::class.java)
    }
    /**
     * If either list is already non-empty, its fetch and its adapter setup are both skipped.
     */
    var hostRates: List<LabelModel> = emptyList()
    var badRates: List<LabelModel> = emptyList()

    override fun showDialog() {
        super.showDialog()
        setHostAdapter()
        setBadRateAdapter()
        // The stored value is parsed with `toInt`, so a non-numeric string throws
        // NumberFormatException here.
        DataStoreUtil.get(null, DataStoreKey.HAS_HOST, "") {
            if (it.isNotEmpty()) {
                hostId = it.toInt()
                binding.llHost.setVisible(true)
                // Clearing the key means the next dialog shows no host section unless the key is
                // saved again.
                DataStoreUtil.save(DataStoreKey.HAS_HOST, "")
                // Submit stays disabled until the rating bar listener below reports a rate.
                binding.tvSubmit.isEnabled = false
                hasHost = true
            } else {
                hasHost = false
                binding.llHost.setVisible(false)
                binding.tvSubmit.isEnabled = true
            }
        }
        binding.layoutClose.setOnClickDelay {
            dismiss()
            if (Constants.HASQUESTIONADDR != "") {
                QuestionnaireDialog(myContext).showDialog()
            }
        }
        binding.rt.addRateListener {
            binding.tvSubmit.isEnabled = true
        }
        binding.tvSubmit.setOnClickDelay {
            send()
        }
        binding.rg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_bad -> {
                    rateLevel = 3
                    binding.llBad.setVisible(true)
                    // This call fetches again only if `badRates` is still empty, for example when
                    // the first request returned nothing.
                    setBadRateAdapter()
                }
                R.id.rb_good -> {
                    rateLevel = 1
                    binding.llBad.setVisible(false)
                }
                R.id.rb_normal -> {
                    rateLevel = 2
                    binding.llBad.setVisible(false)
                }
            }
        }
    }

    private fun send() {
        val map = HashMap<String, Any>()
        map["script_id"] = sid
        map["options"] = rateLevel
        val poor: MutableList<Int> = mutableListOf()
        if (hostId != 0) {
            map["host_id"] = hostId
            // `host_level` is read from the rating bar at send time; `host_label` holds the ids of
            // the checked host labels.
            map["host_level"] = binding.rt.rateValue
            val host: MutableList<Int> = mutableListOf()
            hostRates.forEach {
                if (it.checked)
                    host.add(it.id)
            }
            map["host_label"] = host
        }
        // Poor labels are sent only for level 3. Choosing good or normal hides them but keeps
        // their checked flags, and they are then left out of the map.
        if (rateLevel == 3) {
            badRates.forEach {
                if (it.checked)
                    poor.add(it.id)
            }
            map["option_label"] = poor
        }
        // When the result is null, nothing happens and the dialog stays open for another try.
        ApiManager.request(null, scriptService.scriptFeedback(map),
            suc = {
                if (it != null) {
                    ToastUtils.show("感谢您的反馈")
                    dismiss()
                    // `binding.rt.rateValue` is passed even when `hasHost` is false.
                    SatisfactionResultDialog(myContext, sid, hasHost, rateLevel, binding.rt.rateValue).showDialog()
                }
            })
    }

    private fun setHostAdapter() {
        if (hostRates.isNotEmpty())
            return
        ApiManager.request(null, scriptService.evaLabels("host"),
            suc = {
                if (it != null) {
                    hostRates = it.list
                    // The adapter is bound to the same list instance that `send` reads, so
                    // toggling `checked` here changes what is submitted.
                    val adapter = object : BaseQuickAdapter<LabelModel, BaseViewHolder>(R.layout.item_rate_script, hostRates) {
                        override fun convert(helper: BaseViewHolder, data: LabelModel) {
                            helper.setText(R.id.tv_role_count, data.name)
                            // `checked` is read through `adapterPosition` in the list, not from
                            // `data`.
                            if (hostRates[helper.adapterPosition].checked)
                                helper.setBackgroundRes(R.id.rl_item, R.drawable.bg_create_room_role_count_sel)
                            else
                                helper.setBackgroundRes(R.id.rl_item, R.drawable.bg_stroke_43495b_2dp_r8)
                        }
                    }
                    adapter.setOnItemClickListener { adapter, view, position ->
                        hostRates[position].checked = !hostRates[position].checked
                        // A full refresh redraws every background after one toggle.
                        adapter.notifyDataSetChanged()
                    }
                    binding.rvRate.adapter = adapter
                }
            })
    }

    private fun setBadRateAdapter() {
        if (badRates.isNotEmpty())
            return
        ApiManager.request(null, scriptService.evaLabels("script_poor"),
            suc = {
                if (it != null) {
                    badRates = it.list
                    val adapter = object : BaseQuickAdapter<LabelModel, BaseViewHolder>(R.layout.item_rate_script, badRates) {
                        override fun convert(helper: BaseViewHolder, data: LabelModel) {
                            helper.setText(R.id.tv_role_count, data.name)
                            if (badRates[helper.adapterPosition].checked)
                                helper.setBackgroundRes(R.id.rl_item, R.drawable.bg_create_room_role_count_sel)
                            else
                                helper.setBackgroundRes(R.id.rl_item, R.drawable.bg_stroke_43495b_2dp_r8)
                        }
                    }
                    adapter.setOnItemClickListener { adapter, view, position ->
                        badRates[position].checked = !badRates[position].checked
                        adapter.notifyDataSetChanged()
                    }
                    binding.rvBadRate.adapter = adapter
                }
            })
    }

    /**
     * This returns false for every key and never calls super, so the base dialog's key handling is
     * bypassed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }
}
