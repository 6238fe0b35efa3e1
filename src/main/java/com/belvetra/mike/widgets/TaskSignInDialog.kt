/*
 * Shows a full-screen dialog for a staged daily sign-in task. initAfterShow writes a streak
 * summary from taskModel.finishStage, lays the rewards out in a 4-column grid whose last cell
 * spans two columns, and binds each Reward to a TaskSignView. The sign button posts id and
 * category through TaskService. On code 200 it changes the shared taskModel in place (stage,
 * status, last sign-in date), refreshes the grid and dismisses. initLayout assigns binding, and
 * both initAfterShow and the click handlers read it, so initLayout has to run first.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.bean.task.Reward
import com.belvetra.mike.api.bean.task.TaskModel
import com.belvetra.mike.api.service.TaskService
import com.belvetra.mike.databinding.DialogSiginTaskBinding
import java.util.Date

class TaskSignInDialog(val mContext: Context, val taskModel: TaskModel) : BaseDialog(mContext) {
     private lateinit var binding: DialogSiginTaskBinding
    /**
     * Created on first access, so no service instance exists until the sign button is tapped.
     */
    private val taskService: TaskService by lazy {
        ApiManager.initService(TaskService::class.java)
    }
    /**
     * Assigned only in initAfterShow, which is why the success callback checks isInitialized
     * before using it.
     */
    lateinit var adapter : TaskSignAdapter

    inner class TaskSignAdapter: BaseQuickAdapter<Reward,BaseViewHolder>(R.layout.task_sign_view){

        /**
         * The item!! throws if the adapter ever holds a null entry. Every cell gets the same
         * taskModel so it can compare its own stage with finishStage.
         */
        override fun convert(helper: BaseViewHolder, item: Reward?) {
            val signView = helper.itemView.findViewById<TaskSignView>(R.id.task_sign_view)
            signView.updateView(taskModel,item!!)
        }

    }
    /**
     * Zero x/y offsets plus MATCH_PARENT width and height make the window cover the screen. The
     * transparent background lets the layout draw its own backdrop.
     */
    override fun setWindowAttributes() {
        window?.apply {
            setWindowAnimations(setDialogAnimation())
            setBackgroundDrawableResource(R.color.dialogTransparent)
            setGravity(setDialogGravity())
            setWindowPadding(this)
            val attributes: WindowManager.LayoutParams = attributes
            attributes.x = 0
            attributes.y = 0
            attributes.width =  ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            setAttributes(attributes)
        }
    }

    override fun initLayout(): ViewBinding {
        binding = DialogSiginTaskBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    /**
     * Horizontal padding comes from a 0 dp conversion and vertical padding is 0, so the decor view
     * adds no inset around the content.
     */
    override fun setWindowPadding(window: Window) {
        window.decorView.setPadding(OtherUtil.dip2px(context, 0f), 0, OtherUtil.dip2px(context, 0f), 0)
    }

    override fun initAfterShow() {
        initClicks()
        // A finishStage of 0 means no sign-in yet and blanks the day fields. For example,
        // finishStage 3 reads "您已经连续签到" "3" "天啦~".
        if (taskModel.finishStage==0){
            binding.tvSignDes.text = "还未进行签到哦~"
            binding.tvSignDays.text = ""
            binding.tvSignDesEnd.text = ""
        }else{
            binding.tvSignDes.text = "您已经连续签到"
            binding.tvSignDays.text = taskModel.finishStage.toString()
            binding.tvSignDesEnd.text = "天啦~"
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        adapter = TaskSignAdapter()
        val gridLayoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        // The lookup keeps a reference to the same rewards list that the adapter receives below.
        gridLayoutManager.spanSizeLookup = SpecialSpanSizeLookup(taskModel.rewards)
        binding.recyclerTaskDialogView.layoutManager = gridLayoutManager
        binding.recyclerTaskDialogView.adapter = adapter
        adapter.setNewData(taskModel.rewards)
    }

    private fun initClicks(){
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnSign.setOnClickDelay {
            // If pre_date (yyyyMMdd) is today, the tap only shows a toast and sends no request.
            if (TimeUtils.isToday(taskModel.pre_date, TimeUtils.getSafeDateFormat("yyyyMMdd"))){
                    ToastUtils.show("今日已经签到")
                    return@setOnClickDelay
            }
            // The request body carries just the task id and category.
            val map = mutableMapOf<String, Any?>()
            map["id"] = taskModel.id
            map["category"] = taskModel.category
            ApiManager.request(
                null,
                taskService.signTask(map),
                mContext,
                true,
                {
                    ToastUtils.show("签到失败${it?.errMsg}")
                },
                { taskData: EmptyModel? ->
                    taskData?.let {
                        // Only code 200 counts as success, and any other code shows the server
                        // msg. A null body does nothing at all.
                        if (taskData.code == 200) {
                            //完成签到
                            ToastUtils.show("完成签到")
                            // This changes the caller's TaskModel object directly. For example,
                            // finishStage 2 becomes 3 and pre_date becomes today's yyyyMMdd, so a
                            // later tap hits the isToday guard above and a rebind marks stage 3 as
                            // claimed.
                            taskModel.apply {
                                this.finishStage += 1
                                this.finishStatus = 3
                                this.pre_date = TimeUtils.getSafeDateFormat("yyyyMMdd").format(Date())
                            }
                            if (::adapter.isInitialized) {
                                adapter.notifyDataSetChanged()
                            }
                            dismiss()
                        } else {
                            ToastUtils.show("签到失败:${taskData.msg}")
                        }
                    }
                })
        }
    }

    /**
     * Nothing is prepared before the dialog is shown, and all setup happens in initAfterShow.
     */
    override fun initBeforeShow() {

    }


    //设置自定义spanCount
    class SpecialSpanSizeLookup(rewards : List<Reward>) : GridLayoutManager.SpanSizeLookup() {

        /**
         * Holds the list given at construction, and getSpanSize reads its current size on every
         * call.
         */
        val list : List<Reward> = rewards

        /**
         * The last position takes 2 of the 4 spans and every other position takes 1. With 7
         * rewards, row one has 4 cells and row two has 1+1+2, which fills the row.
         */
        override fun getSpanSize(position: Int): Int {
            return if (position == list.size - 1) 2 else 1
        }

    }
}
