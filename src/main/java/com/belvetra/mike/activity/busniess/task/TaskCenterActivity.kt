/*
 * Shows a task center screen: it fetches the task list, puts the first sign-in task into a
 * timeline header, and lists daily and growing tasks as two parent rows, each holding a nested
 * list of tasks with reward icons. Each task button follows finishStatus and either starts the
 * task, claims its reward through the task service, or does nothing. While the screen is resumed,
 * a timer keeps measuring where claimable tasks sit against the screen height and shows or hides a
 * bottom popup that scrolls the page down. mapData is shared state: loadTaskList replaces it, the
 * parent adapter reads it per row, and the popup check walks it.
 */
package com.belvetra.mike.activity.busniess.task

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.belvetra.lib.getResColor
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.task.RewardX
import com.belvetra.mike.api.bean.task.TaskModel
import com.belvetra.mike.api.service.TaskService
import com.belvetra.mike.databinding.ActivityTaskCenterBinding
import com.belvetra.mike.databinding.ItemRewardsBinding
import com.belvetra.mike.databinding.ListTaskChildItemBinding
import com.belvetra.mike.databinding.TaskListItemBinding
import com.belvetra.mike.util.TaskCenter
import com.belvetra.mike.util.getTaskByCat
import com.belvetra.mike.util.getTaskNameByCat
import com.belvetra.mike.widgets.PopTaskRewardsWindow
import com.belvetra.mike.widgets.SeeMoreCompletePopWindow
import java.util.Timer
import java.util.TimerTask

/**
 * The suppression covers the cast of the reward request map, whose values are nullable, to the
 * non-null map type the service expects.
 */
@Suppress("UNCHECKED_CAST")
class TaskCenterActivity : BaseTitleActivity() {

    val taskService: TaskService by lazy {
        ApiManager.initService(TaskService::class.java)
    }

    lateinit var binding: ActivityTaskCenterBinding
    override fun contentLayoutBinding(): ViewBinding {
        binding = ActivityTaskCenterBinding.inflate(LayoutInflater.from(this))
        return binding
    }

    var adapter: BaseQuickAdapter<String, BaseViewHolder>? = null

    /**
     * Tasks grouped by category after a load; it holds only the "daily" and "growing" groups once
     * "sign_in" is removed.
     */
    var mapData: MutableMap<String, List<TaskModel>> = mutableMapOf()

    /**
     * Display height in pixels, used as the threshold beyond which a task row counts as below the
     * visible area.
     */
    var screenHeight = 0


    lateinit var seeMoreCompletePopWindow: SeeMoreCompletePopWindow

    override fun initPageUI(savedInstanceState: Bundle?) {

        setTitleText("任务")
        // Read once here, so later size changes are not picked up.
        screenHeight = windowManager.defaultDisplay.height
        seeMoreCompletePopWindow = SeeMoreCompletePopWindow()
        seeMoreCompletePopWindow.init(this)

        popTaskRewardsWindow = PopTaskRewardsWindow()
        popTaskRewardsWindow.initView(this)

        adapter = TaskParentAdapter()
        adapter!!.setEmptyView(
            LayoutInflater.from(this@TaskCenterActivity)
                .inflate(R.layout.layout_empty_match, null, false)
        )
        binding.recyclerViewTaskList.layoutManager = LinearLayoutManager(this@TaskCenterActivity)
        binding.recyclerViewTaskList.adapter = adapter
        binding.recyclerViewTaskList.setNestedScrollingEnabled(true)
        // Only pull-to-refresh is used; every refresh reloads the whole list.
        binding.srl.setEnableLoadMore(false)


        binding.srl.setOnRefreshListener {
            loadTaskList()
        }


    }

    // Re-checks the popup once the scroll position stops changing after the finger lifts
    private fun initScrollView() {
        binding.nestScorll.setOnTouchListener(object : View.OnTouchListener {
            var lastY = 0
            val touchEventId: Int = -9983761

            var handler: Handler = object : Handler() {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    val obj = msg.obj
                    if (msg.what == touchEventId) {
                        // The scroll position is polled every 5 ms until two readings match. For
                        // example, lastY 0 and scrollY 400 give a repost and store 400; the next
                        // reading of 400 matches, so the scroll is treated as stopped.
                        if (lastY == binding.nestScorll.scrollY) {
                            handleStop(obj)
                        } else {
                            sendMessageDelayed(obtainMessage(touchEventId, obj), 5)
                            lastY = binding.nestScorll.scrollY
                        }
                    }
                }
            }

            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Only a finger lift starts polling, and returning false leaves the event to the
                // scroll view.
                if (event.action == MotionEvent.ACTION_UP) {
                    handler.sendMessageDelayed(
                        handler.obtainMessage(
                            touchEventId,
                            v
                        ), 5
                    )
                }
                return false
            }

            fun handleStop(view: Any) {
                checkIsNeedToShowPop()
            }
        })
    }


    private var listShowPos = mutableListOf<Int>()
    var shownext = 0
    var hasOutView = false
    private var showlist: List<TaskModel>? = null
    /**
     * Maps each nested task RecyclerView to the tasks it has bound, filled by
     * TaskChildListAdapter.convert without duplicates.
     */
    var listoversizeitemview: MutableMap<RecyclerView, MutableList<TaskModel>> = mutableMapOf()
    /**
     * Maps each bound task item view to its task; a rebound view overwrites its entry.
     */
    var mapcomplete: HashMap<View, TaskModel?> = HashMap()
    lateinit var popTaskRewardsWindow: PopTaskRewardsWindow

    /**
     * Decides whether any claimable task (finishStatus 1) lies below the screen and shows or
     * dismisses the bottom popup to match. Exceptions, such as a row not yet laid out or an
     * unknown category leaving itemView unassigned, are caught and ignored, so that check does
     * nothing.
     */
    internal fun checkIsNeedToShowPop() {
        try {
            var needShowPop = false
            var fullHeight = 0
            for (i in mapData.entries.iterator()) {
                lateinit var itemView: View
                // The parent list always holds "daily" at position 0 and "growing" at position 1,
                // so the category picks the row.
                if (i.key == "daily") {
                    itemView =
                        binding.recyclerViewTaskList.layoutManager!!.findViewByPosition(0)!!
                } else if (i.key == "growing") {
                    itemView = binding.recyclerViewTaskList.layoutManager!!.findViewByPosition(1)!!
                }
                val list = i.value

                val recycler = itemView.findViewById<RecyclerView>(R.id.recycler_task_child_list)
                val childCount = recycler.childCount
                // Child position h is paired with list[h], so the nested list's first childCount
                // positions must match the task order.
                for (h in 0 until childCount) {
                    val taskitem =
                        (recycler.layoutManager as LinearLayoutManager).findViewByPosition(h)!!

                    // Keeps the last measured row height; the popup click later scrolls by twice
                    // this value.
                    fullHeight = taskitem.measuredHeight
                    // Estimates the row's bottom in page coordinates. Example: task y 300, row y
                    // 200, timeline 150, 75dp as 225px and height 100 give 300+200+150+225+200 =
                    // 1075; with scrollY 0 and screenHeight 1000, 1075 is greater than 1000, so
                    // the row counts as off screen.
                    val pos = taskitem.y + itemView.y + binding.timeLine.measuredHeight + SizeUtils.dp2px(75f) + fullHeight * 2
                    if (pos - binding.nestScorll.scrollY > screenHeight) {
                        if (list[h].finishStatus == 1) {
                            needShowPop = true
                            break
                        }
                    }
                }
                if (needShowPop) {
                    break
                }
            }


            if (needShowPop) {
                // The click listener is set only when the popup goes from hidden to shown.
                if (!seeMoreCompletePopWindow.isShowing()) {
                    seeMoreCompletePopWindow.showBottom(binding.root.rootView)
                    seeMoreCompletePopWindow.onViewClickListener {
                        binding.nestScorll.smoothScrollBy(0, (fullHeight * 2))
                    }
                }
            } else {
                if (seeMoreCompletePopWindow.isShowing()) {
                    seeMoreCompletePopWindow.dismiss()
                }
            }
        } catch (e: Exception) {

        }
    }


    override fun onResume() {
        super.onResume()
        loadTaskList()

        // A cancelled Timer cannot be rescheduled, so each resume creates a new one after onPause
        // cancels the old.
        timer = Timer()
        // The check first runs after 400 ms, then every 200 ms, on the UI thread because it reads
        // view positions.
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    checkIsNeedToShowPop()
                }
            }
        }, 400, 200)
    }

    /**
     * Runs on every resume and every pull-to-refresh; both outcomes end the refresh animation.
     */
    private fun loadTaskList() {

        ApiManager.request(
            lifecycleScope,
            taskService.getTaskList(),
            fail = { errorModel ->
                binding.srl.finishRefresh()
            },
            suc = { model ->
                binding.srl.finishRefresh()
                if (model?.list != null) {
                    mapData = getTaskByCat(model.list!!.toMutableList()).toMutableMap()
                    // The first sign-in task feeds the timeline header, and the group is then
                    // removed so it never becomes a list row.
                    if (mapData["sign_in"] != null && mapData["sign_in"]!!.size > 0) {
                        binding.timeLine.updateData(mapData["sign_in"]!!.get(0))
                    }

                    mapData.remove("sign_in")

                    val list = mutableListOf<String>()
                    list.add("daily")
                    list.add("growing")

                    // Both rows are always added, even when a category has no tasks; such a row
                    // gets null data.
                    adapter?.setNewData(list)

                    // Waits for the new rows to be laid out before measuring them.
                    Handler().postDelayed({
                        checkIsNeedToShowPop()
                    }, 500)
                }
            })

    }

    override fun onPause() {
        super.onPause()
        timer.cancel()
    }

    /**
     * Replaced in onResume before it is scheduled, so this instance only covers an onPause reached
     * before any resume.
     */
    var timer = Timer()

    inner class TaskParentAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.task_list_item) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            val binding = TaskListItemBinding.bind(helper.itemView)

            binding.tvTaskCatrogy.text = getTaskNameByCat(item!!)

            if (item == "daily") {
                binding.tvTaskCatrogyDesc.text = "奖励24点前不领取会消失"
            } else {
                binding.tvTaskCatrogyDesc.text = "完成任务可获得奖励"
            }
            // A new child adapter is built on each bind and given its RecyclerView, which keys
            // that list in listoversizeitemview.
            val childAdapter = TaskChildListAdapter(binding.recyclerTaskChildList)
            childAdapter.setNewData(mapData[item])

            val layoutManager = LinearLayoutManager(helper.itemView.context)
            binding.recyclerTaskChildList.setNestedScrollingEnabled(true)
            binding.recyclerTaskChildList.adapter = childAdapter
            binding.recyclerTaskChildList.layoutManager = layoutManager
        }

    }

    inner class TaskChildListAdapter(recyclerTaskChildList: RecyclerView) :
        BaseQuickAdapter<TaskModel, BaseViewHolder>(R.layout.list_task_child_item) {

        var recyclerViewnow = recyclerTaskChildList

        override fun convert(helper: BaseViewHolder, item: TaskModel?) {

            val mBinding = ListTaskChildItemBinding.bind(helper.itemView)

            // An absent or empty entry is replaced by a new list with this item; otherwise the
            // item is appended if not already present.
            if (listoversizeitemview[recyclerViewnow] != null && listoversizeitemview[recyclerViewnow]!!.isNotEmpty()) {
                val listnow = listoversizeitemview[recyclerViewnow]
                if (!listnow!!.contains(item)) {
                    listnow.add(item!!)
                }
            } else {
                val list = mutableListOf<TaskModel>()
                list.add(item!!)
                listoversizeitemview.put(recyclerViewnow, list)

            }

            when (item?.finishStatus) {
                0 -> {
                    //进行中
                    mBinding.btnAction.text = "去完成"
                    mBinding.btnAction.setBackgroundResource(R.drawable.task_not_start)
                    mBinding.btnAction.setTextColor(getResColor(R.color.color_normal))

                    // The "submit_suggest" trigger reports the task action and opens a web page;
                    // any other trigger goes to TaskCenter.taskToOffline.
                    mBinding.btnAction.setOnClickDelay {
                        if (item?.triggerType == "submit_suggest") {
                            TaskCenter.taskAction(lifecycleScope, "submit_suggest")
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse("https://www.taptap.com/app/228337")
                            startActivity(intent)
                        } else {
                            TaskCenter.taskToOffline(
                                this@TaskCenterActivity,
                                item?.triggerType
                            )
                        }

                    }

                }
                1 -> {
                    //可领取
                    mBinding.btnAction.text = "领取奖励"
                    mBinding.btnAction.setTextColor(Color.WHITE)
                    mBinding.btnAction.setBackgroundResource(R.drawable.bg_btn_corner_purple_8dp)

                    mBinding.btnAction.setOnClickDelay {

                        val loadDialog = LoadingDialog(this@TaskCenterActivity, "加载中")
                        loadDialog.show()

                        val map = mutableMapOf<String, Any?>()
                        map.put("id", item?.id)
                        map.put("category", item?.category)

                        // Sends the task id and category; the dialog is dismissed on both
                        // outcomes.
                        ApiManager.request(
                            lifecycleScope,
                            taskService.rewardsComplete(map as Map<String, Any>),
                            fail = { errorModel ->
                                loadDialog.dismiss()
                            },
                            suc = { model ->
                                loadDialog.dismiss()
                                if (model!!.code == 200) {
                                    ToastUtils.show("领取成功")
                                    // On a 200 code, only the local model and this button change,
                                    // to the same finished state that case 2 draws, with no
                                    // reload.
                                    item?.finishStatus = 2
                                    if (item?.category == "daily") {
                                        mBinding.btnAction.text = "明日再来"
                                    } else {
                                        mBinding.btnAction.text = "已完成"
                                    }
                                    mBinding.btnAction.setTextColor(getResColor(R.color.text_color_gray))
                                    mBinding.btnAction.setBackgroundResource(R.drawable.task_next_day)
                                    // A finished button gets an empty click handler, replacing the
                                    // claim handler.
                                    mBinding.btnAction.setOnClickDelay {

                                    }

                                } else {
                                    ToastUtils.show("领奖失败")
                                }


                            })

                    }
                }
                2 -> {
                    //已完成&每日任务重置
                    if (item?.category == "daily") {
                        mBinding.btnAction.text = "明日再来"
                    } else {
                        mBinding.btnAction.text = "已完成"
                    }

                    mBinding.btnAction.setTextColor(getResColor(R.color.text_color_gray))
                    mBinding.btnAction.setBackgroundResource(R.drawable.task_next_day)
                    mBinding.btnAction.setOnClickDelay {

                    }
                }
            }

            mBinding.tvTaskName.text = item?.name
            mBinding.imgTaskIcon.load(item?.icon)

            // Status 3 skips the reward list; any other status needs at least one reward group and
            // shows the first group's rewards.
            if (item?.finishStatus != 3) {
                val adapter = TaskRewardsListAdapter()
                adapter.setNewData(item!!.rewards.get(0).rewards)
                mBinding.recyclerTaskGift.layoutManager =
                    LinearLayoutManager(
                        helper.itemView.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                mBinding.recyclerTaskGift.adapter = adapter
            }

            mapcomplete.put(helper.itemView, item)


        }

    }

    inner class TaskRewardsListAdapter :
        BaseQuickAdapter<RewardX, BaseViewHolder>(R.layout.item_rewards) {
        override fun convert(helper: BaseViewHolder, item: RewardX?) {

            val binding = ItemRewardsBinding.bind(helper.itemView)
            // Only goodsType 1 rewards open the detail popup above their icon, and only while it
            // is not already showing.
            binding.imgRewardsIcon.setOnClickDelay {
                if (item!=null) {
                    if(item.goodsType==1){
                        if (!popTaskRewardsWindow.isShowing()) {
                            popTaskRewardsWindow.updateData(item!!)
                            popTaskRewardsWindow.showTop(binding.imgRewardsIcon)
                        }
                    }
                }
            }

            // Each known type draws its icon and an "x" count; other types leave the icon and
            // count as an earlier bind of this holder set them.
            when (item?.goodsType) {
                1 -> {
                    binding.imgRewardsIcon.load(item?.goodsPicUrl)
                    binding.tvRewardsCount.text = "x" + item?.goodsNum
                }
                2 -> {
                    //coin
                    binding.imgRewardsIcon.setImageResource(R.mipmap.ic_coin)
                    binding.tvRewardsCount.text = "x" + item?.goodsNum
                }
                3 -> {
                    //diamond
                    binding.imgRewardsIcon.setImageResource(R.mipmap.ic_diamond)
                    binding.tvRewardsCount.text = "x" + item?.goodsNum
                }

                4 -> {
                    //主持人
                    binding.imgRewardsIcon.setImageResource(R.mipmap.ic_host_small)
                    binding.tvRewardsCount.text = "x" + item?.goodsNum
                }
            }

        }

    }


}
