/*
 * Shows the members of one group, whose ID comes from getParam(), in a paged, pull-to-refresh
 * list, and lets the group owner transfer ownership or remove a member. initPageBusiness builds
 * the adapter and wires the refresh layout. getData then fetches pages through TIMGroupUtil,
 * appends them to userList, sorts the owner to the top and works out isOwner for the signed-in
 * user. The row binder reads isOwner and mHasShowMemberFlag, so both are set before
 * notifyDataSetChanged is called. memberOp chains a choice sheet, a confirmation dialog and the IM
 * calls, then either reloads userList or trims it.
 */
package com.belvetra.mike.activity.busniess.msg

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil
import com.belvetra.lib.load
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.user.UserDetailActivity
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.databinding.ActivityMessageGroupMemberBinding
import com.belvetra.mike.dialog.SheetDialog
import com.belvetra.mike.dialog.TipsDialog
import java.util.Collections

/**
 *描述: 展示群成员列表
 */
class MessageGroupMembersActivity : BaseTitleActivity() {

    lateinit var mBinding: ActivityMessageGroupMemberBinding
    //群成员列表获取下一页的标识
     var mPageStep:Long = 0
    /**
     * userList is the adapter's backing list; every fetch, sort and removal changes it in place
     * and then notifies the adapter.
     */
    private  val userList:MutableList<V2TIMGroupMemberFullInfo> = ArrayList()

    lateinit var mAdapter:BaseQuickAdapter<V2TIMGroupMemberFullInfo,BaseViewHolder>
    //是否显示过成员的标识
    private var mHasShowMemberFlag=false
    //是否是群主
    var isOwner = false

    /**
     * 获取view
     */
    override fun contentLayoutBinding(): ViewBinding {
        mBinding = ActivityMessageGroupMemberBinding.inflate(layoutInflater)
        return mBinding
    }

    /**
     * 初始化页面业务
     */
    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)
        // Binds one member row with avatar, nickname, an action button and a section subtitle; the
        // signature, follow, gender and age views are hidden in this list.
        mAdapter = getAdapter(R.layout.item_message_user,userList,object :BaseActivity.AdapterConvert<V2TIMGroupMemberFullInfo>{
            override fun onConvert(helper: BaseViewHolder, item: V2TIMGroupMemberFullInfo?, position: Int) {
                helper.getView<ImageView>(R.id.group_icon).load(item!!.faceUrl,isCircle = true)
                helper.getView<TextView>(R.id.tv_name).text = item.nickName
                helper.getView<TextView>(R.id.tv_sign).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.ll_followed).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_follow).visibility = View.GONE
                helper.getView<ImageView>(R.id.iv_sex).visibility = View.INVISIBLE
                helper.getView<TextView>(R.id.tv_age).visibility = View.INVISIBLE

                //只有群主才可以对成员做操作,角色为V2TIM_GROUP_MEMBER_ROLE_OWNER的群成员为群主
                if(isOwner){
                    // The action button shows only when the viewer owns the group and the row is
                    // not the owner, so the owner never gets actions on their own row.
                    if(item.role== V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER){
                        //当前这个人是群主,隐藏按钮
                        helper.getView<LinearLayout>(R.id.ic_point).visibility= View.GONE
                    }else{
                        //显示按钮,设置点击事件
                        helper.getView<LinearLayout>(R.id.ic_point).visibility= View.VISIBLE
                        helper.getView<LinearLayout>(R.id.ic_point).setOnClickListener {
                            // position is captured when the row is bound, and memberOp uses it as
                            // an index into userList.
                            memberOp(position)
                        }
                    }
                }else{
                    helper.getView<LinearLayout>(R.id.ic_point).visibility= View.GONE
                }
                //点击头像进入用户详情
                helper.getView<ImageView>(R.id.group_icon).setOnClickListener {
                    pushPage(UserDetailActivity::class.java,item.userID)
                }
                // The owner row gets the owner title. Among the other rows, only the first one
                // bound after the flag was reset gets the member title, and later rows hide it.
                // For the sorted list [owner, A, B], the owner shows the owner title, A shows the
                // member title and B shows none.
                if (item.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER){
                    helper.getView<TextView>(R.id.tv_subtitle).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.tv_subtitle).text = getString(R.string.msg_group_owner_title)
                }else{
                    if(!mHasShowMemberFlag){
                        helper.getView<TextView>(R.id.tv_subtitle).visibility = View.VISIBLE
                        helper.getView<TextView>(R.id.tv_subtitle).text = getString(R.string.msg_group_member_title)
                        mHasShowMemberFlag=true
                    }else{
                        helper.getView<TextView>(R.id.tv_subtitle).visibility = View.GONE
                    }
                }
            }
        })
        mBinding.rvGroup.adapter = mAdapter

        // Refresh resets the cursor to 0 and empties the list before fetching, which lets getData
        // pass its guard.
        mBinding.srl.setOnRefreshListener {
            mPageStep=0
            userList.clear()
            mAdapter.notifyDataSetChanged()
            getData()
        }
        // Load-more fetches from the current cursor in mPageStep.
        mBinding.srl.setOnLoadMoreListener {
            getData()
        }
        getData()

    }

    /**
     * 获取数据
     */
    private fun getData(){
        // Refresh and owner transfer clear the list whenever they reset the cursor. So a zero
        // cursor with a non-empty list means the last fetch returned nextSeq 0. In that case no
        // request is made and only the spinners are stopped.
        if(mPageStep==0L&&userList.size>0){
            mBinding.srl.finishRefresh()
            mBinding.srl.finishLoadMore()
            return
        }

        // A missing group ID is passed as an empty string. Both spinners are stopped on success
        // and on error, because either refresh or load-more may have started the call.
        TIMGroupUtil.getMemberList(getParam()?:"",mPageStep,object :V2TIMValueCallback<V2TIMGroupMemberInfoResult>{
            override fun onSuccess(t: V2TIMGroupMemberInfoResult?) {

                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()

                t?.let {
                    // nextSeq becomes the cursor for the next load-more.
                    mPageStep=it.nextSeq
                    it.memberInfoList?.let {
                        userList.addAll(it)

                        // The whole accumulated list is sorted, not just the new page, so the
                        // owner moves to the top even when it arrives on a later page.
                        // Collections.sort is stable, so members keep their fetch order: [A,
                        // owner, C] becomes [owner, A, C].
                        Collections.sort(userList,object :Comparator<V2TIMGroupMemberFullInfo>{
                            override fun compare(o1: V2TIMGroupMemberFullInfo?, o2: V2TIMGroupMemberFullInfo?): Int {
                               val r1 = if(o1?.role==V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) 0 else 1
                               val r2 = if(o2?.role==V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) 0 else 1
                               return r1 - r2
                            }
                        })
                        //判断自己是否是群主
                        for(item in userList) {
                            // Finds the signed-in user among the loaded members; if they are not
                            // loaded yet, isOwner keeps its previous value. mUserInfo must be
                            // non-null here.
                            if(item.userID==UserUtil.mUserInfo!!.user_id){
                                isOwner = item.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                                break
                            }
                        }
                        // Reset so the next bind pass puts the member subtitle on the first
                        // non-owner row.
                        mHasShowMemberFlag=false
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onError(code: Int, desc: String?) {
                mBinding.srl.finishRefresh()
                mBinding.srl.finishLoadMore()
            }
        })
    }

    /**
     * 群成员操作:移交群主或移除成员
     */
    fun memberOp(index:Int){
        // Option 0 in the sheet transfers ownership; any other choice removes the member.
        val dataList:MutableList<String> = ArrayList()
        dataList.add("移交群主身份")
        dataList.add("移除成员")
        SheetDialog(this,dataList,1){
            if(it==0){
                // The dialog callback gets true when the user confirms; nothing happens otherwise.
                TipsDialog(this@MessageGroupMembersActivity,"是否设置此用户为新群主",""){
                    if(it){
                        //取出选中的成员
                        val item = userList[index]
                        //将群主转让给该成员
                        TIMGroupUtil.changeOwner(getParam()?:"",item.userID,object :V2TIMCallback{
                            override fun onSuccess() {
                                // A transfer changes roles, so the list is reloaded from the first
                                // page. Clearing it first lets getData pass its zero-cursor guard.
                                // isOwner is then recomputed from the reloaded members, which
                                // hides the action buttons once the viewer is no longer the owner.
                                mHasShowMemberFlag=false
                                mPageStep=0
                                userList.clear()
                                getData()
                            }

                            override fun onError(code: Int, desc: String?) {
                                // On failure the list is left unchanged and the SDK's error
                                // description is shown.
                                ToastUtils.show(desc)
                            }
                        })
                    }
                }.showDialog()
            }else{
                TipsDialog(this@MessageGroupMembersActivity,"是否将该用户踢出群",""){
                    if(it){
                        // Removal takes two steps. First a system message naming the member is
                        // sent to the group, and the kick runs only after that message is sent. If
                        // sending fails, the member stays and a failure toast appears. Both user
                        // IDs must parse as Long, or toLong throws.
                        val item= userList[index]
                        //将被踢出的成员昵称\成员id发送到群中
                        TIMGroupUtil.sendGroupSystemMessage(getParam()?:"",
                            "群主",item.nickName,"将${item.nickName}移出了本群",
                            UserUtil.mUserInfo!!.user_id.toLong(),item!!.userID.toLong(),
                            object :V2TIMValueCallback<V2TIMMessage>{
                                override fun onSuccess(t: V2TIMMessage?) {
                                    TIMGroupUtil.kickGroupMember(getParam()?:"",item.userID,object :V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>{
                                        override fun onSuccess(t: List<V2TIMGroupMemberOperationResult>?) {
                                            mHasShowMemberFlag=false
                                            // Only the local row is dropped instead of reloading.
                                            // mPageStep is kept, so load-more continues with the
                                            // remaining pages.
                                            userList.remove(item)
                                            ToastUtils.show("成功将此用户移除")
                                            mAdapter.notifyDataSetChanged()
                                        }

                                        override fun onError(code: Int, desc: String?) {
                                            // If the kick fails after the message was sent, the
                                            // list is left unchanged and only the SDK description
                                            // is shown.
                                            ToastUtils.show(desc)
                                        }
                                    })
                                }
                                override fun onError(code: Int, desc: String?) {
                                    ToastUtils.show("退群失败")
                                }
                            })

                    }
                }.showDialog()

            }
        }.showDialog()
    }

}
