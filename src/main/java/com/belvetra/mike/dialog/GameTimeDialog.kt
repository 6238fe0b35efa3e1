/*
 * Lets the user pick a game start time from a snapping vertical list and returns it through call.
 * showDialog builds the list head and the adapter, then getTimes appends the half-hour slots and
 * the tail padding. Scrolling moves the selection, which is always the row three below the first
 * visible one, and the confirm button hands that row back.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.mike.R
import com.belvetra.mike.databinding.DialogGameTimeBinding

class GameTimeDialog(val myContext: Context, val currentPosition: Int,
                     val call:(time:Long, position:Int) ->  Unit):BaseSheetDialog(myContext) {

    private lateinit var binding: DialogGameTimeBinding
    private val times = mutableListOf<Long>()
    /**
     * Index into times of the highlighted row; it stays 0 until the list is scrolled.
     */
    private var chooseIndex = 0;
    private var adapter : BaseQuickAdapter<Long,BaseViewHolder>? = null;
    override fun initLayout(): ViewBinding {
        binding = DialogGameTimeBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    override fun showDialog() {
        super.showDialog()
        setCanceledOnTouchOutside(true)
        binding.btnSurn.setOnClickDelay {
            dismiss()
            // Dismisses before invoking, then reports the stored Unix-seconds value together with
            // its index.
            call.invoke(times[chooseIndex], chooseIndex)
        }
        binding.root.setOnClickDelay {
            dismiss()
        }
        // 前后各留三个空白项，使选中项位于列表中间
        times.add(-1L)
        times.add(-1L)
        times.add(-1L)
        times.add(0L)
        adapter = object : BaseQuickAdapter<Long, BaseViewHolder>(R.layout.item_game_time, times) {
            override fun convert(helper: BaseViewHolder, item: Long) {
                // Items are Unix seconds, so they are scaled to milliseconds for formatting; 0
                // gets the fixed label and the -1 padding rows stay blank.
                helper.getView<TextView>(R.id.tv_time).text = if (item == 0L) "人满即开" else if (
                    item == -1L
                ) "" else
                    ("" + TimeUtils.getDayString(item * 1000) + "  " + TimeUtils.getHhMm(item * 1000))
                if (helper.adapterPosition == chooseIndex) {
                    helper.getView<TextView>(R.id.tv_time).setTextColor(context.resources
                        .getColor(R.color.T2_E4E6EC))
                } else {
                    helper.getView<TextView>(R.id.tv_time).setTextColor(context.resources
                        .getColor(R.color.T3_9397A6))
                }
            }
        }
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvTime)
        binding.rvTime.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Because of the three blank head rows, scrolling to the very top puts the 0 entry
                // (index 3) in the selected spot.
                chooseIndex =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 3
                // Rebinding every row on each scroll event is what recolors both the old and the
                // new selection.
                adapter!!.notifyDataSetChanged()
            }
        })
        binding.rvTime.adapter = adapter
        getTimes()
    }

    fun getTimes() {
        val now = System.currentTimeMillis() / 1000
        // 当前小时内已过的分钟数，用于对齐到下一个整点或半点
        val delta: Long = now / 60 % (60)
        // Jumps 31 to 60 minutes ahead: at 12 minutes past the hour it adds 48 to land on the
        // hour, and at 40 past it adds 50 to land on the half hour.
        var last = now + (if (delta < 30) 60 - delta else 60 + 30 - delta) * 60
        for (i in 0 until 97) {
            times.add(last)
            last += 30 * 60
        }
        times.add(-1L)
        times.add(-1L)
        times.add(-1L)
        adapter!!.notifyDataSetChanged()
        // Making currentPosition - 3 the first visible row puts currentPosition in the selected
        // spot.
        binding.rvTime.scrollToPosition(currentPosition - 3)

    }
}
