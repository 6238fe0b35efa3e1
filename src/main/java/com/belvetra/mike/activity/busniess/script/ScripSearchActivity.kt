/*
 * A script search screen. Each query submitted in the search view is stored in scriptName and
 * passed to getData. getData requests one page of matches and replaces listScripts with the
 * result. It then hands that list to the adapter and shows etv only when nothing matched. Tapping
 * an item opens the detail screen for that script's id. showInputPwdRoom builds a separate
 * password dialog that joins a room and closes only when the join succeeds.
 */
package com.belvetra.mike.activity.busniess.script

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.adapter.ScriptAdapter
import com.belvetra.mike.api.bean.scriptroom.ScriptRoomListModel
import com.belvetra.mike.api.service.ScriptApi
import com.belvetra.mike.databinding.ActivityScriptSearchBinding
import com.belvetra.mike.databinding.DialogJoinRoomInputPwdBinding

class ScripSearchActivity : BaseTitleActivity() {
    lateinit var binding: ActivityScriptSearchBinding
    /**
     * Stays empty until the user submits a search; getData sends whatever value it holds at that
     * moment.
     */
    var scriptName = ""
    /**
     * Neither limit nor page is changed in this class, so every search asks for page 1 with at
     * most 50 scripts.
     */
    var limit = 50
    var page = 1
    val listScripts = mutableListOf<ScriptInfo>()
    private var mScriptAdapter: ScriptAdapter? = null

    private val scriptService: ScriptApi by lazy {
        ApiManager.initService(ScriptApi::class.java)
    }

    override fun contentLayoutBinding(): ViewBinding {
        binding = ActivityScriptSearchBinding.inflate(layoutInflater)
        return binding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        setTitle("剧本搜索")
        // Every submitted query overwrites scriptName and starts a fresh request, whose results
        // replace the current list.
        binding.cs.initSearchView("请输入剧本名称搜索", false, action = {
            scriptName = it
            getData()
        })

        initAdapter()
    }

    fun getData() {
        ApiManager.request(
            lifecycleScope,
            scriptService.searchScript(page, limit, scriptName),
            this,
            true,
            {
                // Request errors only show the server's message; the list and the empty view keep
                // their current state.
                ToastUtils.show(it!!.errMsg)
            }) { value ->
            if (value != null) {
                // Clearing before adding makes each search replace the earlier results instead of
                // appending to them. The adapter is then given this same list object.
                listScripts.clear()
                listScripts.addAll(value.list)
                mScriptAdapter?.setNewData(listScripts)
                if (value.list.isNotEmpty()) {
                    binding.etv.visibility = View.GONE
                } else {
                    binding.etv.visibility = View.VISIBLE
                }
            } else {
                // A call that succeeds but returns a null body is reported to the user as a failed
                // search.
                ToastUtils.show("查询失败")
            }
        }
    }

    private fun initAdapter() {
        mScriptAdapter = ScriptAdapter().apply {
            setContext(this@ScripSearchActivity)
            // The click looks up the script in listScripts by position, so it relies on that list
            // matching what the adapter shows.
            setOnItemClickListener { adapter, view, position ->
                ActivityBuilder.startScriptDetailActivity(
                    this@ScripSearchActivity,
                    listScripts[position].id
                )
            }
        }
        binding.rv.adapter = mScriptAdapter
        mScriptAdapter?.openLoadAnimation()
    }

    fun showInputPwdRoom(model: ScriptRoomListModel) {
        // Each call builds a new dialog. Only the confirm handler keeps a reference to it, which
        // it uses to dismiss the dialog.
        val dialog = Dialog(this, R.style.NormalDialog)
        val binding1 = DialogJoinRoomInputPwdBinding.inflate(layoutInflater, null, false)
        // The confirm button is enabled once at least 4 characters are entered
        binding1.etPwd.addTextChangedListener(afterTextChanged = {
            binding1.btnConfirm.isEnabled = (it?.length ?: 0) >= 4
        })
        OtherUtil.showKeyboard(binding1.etPwd)
        binding1.btnConfirm.setOnClickDelay {
            val pwd = binding1.etPwd.text.toString()
            // The room id and the typed password are sent to joinRoom. If the join fails, the
            // dialog stays open so the user can correct the password and try again.
            ScriptRoomActivity.joinRoom(
                this,
                lifecycleScope,
                model.id,
                pwd) { success ->
                if (success) {
                    dialog.dismiss()
                }
            }
        }
        dialog.setContentView(binding1.root)
        dialog.show()
    }
}
