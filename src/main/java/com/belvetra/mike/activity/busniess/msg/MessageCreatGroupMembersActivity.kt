/*
 * Shows a group's members, received as a JSON page parameter, lets the user remove members from
 * that local list, and returns the edited list when the screen closes. getData parses the JSON
 * into userList and binds it through a quick adapter. The same list object backs the adapter,
 * memberOp's removals and the result built in finish, so all three share one state. Nothing is
 * fetched from a server here.
 */
package com.belvetra.mike.activity.busniess.msg

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.user.UserDetailActivity
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.mike.databinding.ActivityMessageGroupMemberBinding
import com.belvetra.mike.dialog.SheetDialog
import com.belvetra.mike.dialog.TipsDialog

class MessageCreatGroupMembersActivity : BaseTitleActivity() {
    private var mHasShowMemberFlag: Boolean = false
    lateinit var mBinding: ActivityMessageGroupMemberBinding
    private lateinit var mAdapter: BaseQuickAdapter<User, BaseViewHolder>
    private var mPageStep: Long = 0L
    var isOwner:Boolean=false
    private var userList = mutableListOf<User>()
    override fun contentLayoutBinding(): ViewBinding {
        return ActivityMessageGroupMemberBinding.inflate(layoutInflater).apply {
            mBinding = this
        }
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        // Refresh and load-more are switched off because the whole list arrives at once through
        // the parameter, so there is nothing to page.
        mBinding.srl.setEnableLoadMore(false)
        mBinding.srl.setEnableRefresh(false)
        getData()

    }

    // The member list is passed in as JSON through the page param.
    private  fun getData() {
        var jsonStr=getParam()
        userList=getFriendList(jsonStr ?: "")
        // The adapter holds the same userList instance, so a removal in memberOp only needs
        // notifyDataSetChanged to show.
        mAdapter = getAdapter(R.layout.item_message_user, userList, object : BaseActivity.AdapterConvert<User> {
            override fun onConvert(helper: BaseViewHolder, data: User?, position:Int) {
                helper.getView<ImageView>(R.id.group_icon).apply {
                    load(data!!.avatar, isCircle = true)
                }
                helper.getView<TextView>(R.id.tv_name).apply {
                    text=data!!.nickname
                }

                helper.getView<TextView>(R.id.tv_sign).apply {
                    visibility=View.GONE
                }
                helper.getView<LinearLayout>(R.id.ll_followed).apply { visibility=View.GONE }
                helper.getView<TextView>(R.id.tv_follow).apply {  visibility=View.GONE }
                // INVISIBLE rather than GONE keeps the space of the sex and age views in each row.
                helper.getView<ImageView>(R.id.iv_sex).apply {  visibility=View.INVISIBLE }
                helper.getView<TextView>(R.id.tv_age).apply {  visibility= View.INVISIBLE }

                helper.getView<LinearLayout>(R.id.ic_point).apply {
                    visibility=View.VISIBLE
                }
                helper.getView<View>(R.id.group_icon).setOnClickDelay {
                    // Tapping the avatar opens the user's detail page, passing user_id as a string
                    // parameter.
                    pushPage(UserDetailActivity::class.java,data!!.user_id.toString())
                }
                helper.getView<View>(R.id.ic_point).setOnClickDelay {
                        // position is captured at bind time; notifyDataSetChanged rebinds rows, so
                        // later taps use current indices.
                        memberOp(position)
                }


            }
        })
        mBinding.rvGroup.adapter = mAdapter

        // Checked only once after loading; removing the last member afterwards leaves the empty
        // list showing rather than the empty view.
        if (userList.isEmpty()) {
            mBinding.evEmpty.visibility = View.VISIBLE
            mBinding.srl.visibility = View.GONE
        }




    }

    fun memberOp(index:Int){
        var list= mutableListOf<String>()
        list.add("移除成员")
        SheetDialog(this,list,1) { which ->
            if (which==0){
                TipsDialog(this@MessageCreatGroupMembersActivity,
                    "是否移除此用户","",callBack= {
                        if (it){
                            userList.removeAt(index)
                            mAdapter.notifyDataSetChanged()

                        }
                    }).showDialog()
            }
        }.showDialog()
    }

    fun  getFriendList(jsonStr:String):MutableList<User>{
        // The anonymous TypeToken carries the generic List<User> type, which a plain class literal
        // would lose to erasure.
        return Gson().fromJson(jsonStr, object : TypeToken<List<User>>() {}.type)
    }

    override fun finish() {
        var intent=Intent()
        // Runs on every finish, including back, so the caller always receives the current list
        // under "inviteMember" with result code 300, even when nothing was removed.
        intent.putExtra("inviteMember", Gson().toJson(userList))
        setResult(300,intent)
        super.finish()

    }
}
