/*
 * Looks up a script room by the ID typed into the search view, shows the result in a list and lets
 * the user join it. Each submitted search stores the query in roomId, records a click event, then
 * getData requests the room and either puts it in listRoom or clears the list and shows the empty
 * view. Tapping a row joins the room directly, or first asks for a password if the room is
 * encrypted. Tapping the cover opens the script's detail page.
 */
package com.belvetra.mike.activity.busniess.room

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.adapter.ScriptRoomAdapter
import com.belvetra.mike.api.bean.scriptroom.ScriptRoomListModel
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.databinding.ActivityRoomSearchBinding
import com.belvetra.mike.databinding.DialogJoinRoomInputPwdBinding

class ScriptRoomSearchActivity : BaseTitleActivity() {
    lateinit var binding : ActivityRoomSearchBinding
    private var mRoomAdapter: ScriptRoomAdapter? = null
    /**
     * Holds the last submitted query; getData sends whatever value is here, so it must be set
     * before each request.
     */
    var roomId = ""
    /**
     * Backing list handed to the adapter. It holds at most one room, because each response clears
     * it before adding.
     */
    val listRoom = mutableListOf<ScriptRoomListModel>()


    private val scriptRoomService: ScriptRoomApi by lazy { ApiManager.initService(ScriptRoomApi::class.java) }

    override fun contentLayoutBinding(): ViewBinding {
        binding = ActivityRoomSearchBinding.inflate(layoutInflater)
        return binding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        setTitleText("搜索剧本房间")
        // This callback runs on every submitted search, so a new query replaces the previous
        // result.
        binding.cs.initSearchView("请输入房间ID搜索") {
            roomId = it
            BuriedPointUtil.initClickAction(
                this,
                viewTime,
                this.javaClass.simpleName,
                "",
                BuriedPointAction.ACTION_SEARCH_ROOM
            )
            getData()
        }
        initAdapter()
    }


    fun getData() {
        ApiManager.request(
            lifecycleScope,
            scriptRoomService.searchRoomDetail(roomId),
            this,
            true,
            { model ->
                run {
                    // The callback that receives a model with errMsg shows that message, shows the
                    // empty view and empties the list so an earlier result does not stay on
                    // screen.
                    ToastUtils.show(model!!.errMsg)
                    binding.etv.visibility = View.VISIBLE
                    listRoom.clear()
                    mRoomAdapter?.setNewData(listRoom)
                }
            },
            {
                // A call that returns no room is treated like the error path: it shows a toast and
                // clears the list.
                if (it != null) {
                    listRoom.clear()
                    listRoom.add(it)
                    mRoomAdapter?.setNewData(listRoom)
                    binding.etv.visibility = View.GONE
                } else {
                    ToastUtils.show("查询失败")
                    binding.etv.visibility = View.VISIBLE
                    listRoom.clear()
                    mRoomAdapter?.setNewData(listRoom)
                }
            }
        )
    }


    private fun initAdapter() {
        mRoomAdapter = ScriptRoomAdapter()
        mRoomAdapter?.setOnItemClickListener { adapter, _, position ->
            val scriptRoomModel = adapter.getItem(position) as ScriptRoomListModel
            // isEncrypt is nullable, so only an explicit true asks for a password; false or null
            // joins without one.
            if (scriptRoomModel.isEncrypt == true) {
                showInputPwdRoom(scriptRoomModel)
            } else {
                ScriptRoomActivity.joinRoom(this, lifecycleScope, scriptRoomModel.id)
            }
        }

        mRoomAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val scriptRoomModel = adapter.getItem(position) as ScriptRoomListModel
            when(view.id){
                // Only the cover view is handled, and nothing happens when the room has no
                // scriptInfo.
                R.id.layout_cover ->
                    scriptRoomModel.scriptInfo?.let {
                        ActivityBuilder.startScriptDetailActivity(
                            this,
                            it.id
                        )
                    }
            }
        }
        binding.rv.adapter = mRoomAdapter
        mRoomAdapter?.openLoadAnimation()
    }

    fun showInputPwdRoom(model: ScriptRoomListModel) {
        val dialog = Dialog(this, R.style.NormalDialog)
        // This local binding shadows the activity's binding field, so the dialog's views are
        // reached only through it.
        val binding = DialogJoinRoomInputPwdBinding.inflate(layoutInflater, null, false)
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Confirm is enabled only once the input has four or more characters; "abc"
                // disables it and "abcd" enables it.
                binding.btnConfirm.isEnabled = (s?.length ?: 0) >= 4
            }
        })
        OtherUtil.showKeyboard(binding.etPwd)
        binding.btnConfirm.setOnClickDelay {
            val pwd = binding.etPwd.text.toString()
            ScriptRoomActivity.joinRoom(
                this,
                lifecycleScope,
                model.id,
                pwd
            ) { isSuccess ->
                if (isSuccess) {
                    // On a failed join the dialog stays open so the password can be typed again.
                    dialog.dismiss()
                }
            }
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }

}
