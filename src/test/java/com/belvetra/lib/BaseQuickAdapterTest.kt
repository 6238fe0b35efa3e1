/*
 * Builds a RecyclerView in a Robolectric activity with a two-item BaseQuickAdapter and one header
 * view. In a single run it checks item count, setGone visibility, click position and the empty
 * view. The main looper is idled once so the list lays out before views are read by position.
 */
package com.belvetra.lib

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The 2.x rules the screens rely on: header offset in click positions, setGone(id, true) shows, empty view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseQuickAdapterTest {

    @Test
    fun headerShiftsRowsAndEmptyViewReplacesThem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(rv)
        // convert passes true to setGone only for item b.
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mutableListOf("a", "b")) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText(android.R.id.text1, item).setGone(android.R.id.text1, item == "b")
            }
        }
        var clicked = -1
        adapter.setOnItemClickListener { _, _, position -> clicked = position }
        // The header takes adapter position 0, which moves a to 1 and b to 2.
        adapter.addHeaderView(TextView(activity))
        adapter.bindToRecyclerView(rv)
        shadowOf(Looper.getMainLooper()).idle()

        // 3 = one header plus two items.
        assertEquals(3, adapter.itemCount)
        // Position 2 holds b, whose setGone got true, and its text is expected visible.
        assertEquals(View.VISIBLE, adapter.getViewByPosition(2, android.R.id.text1)!!.visibility)
        rv.findViewHolderForLayoutPosition(2)!!.itemView.performClick()
        // Clicking adapter row 2 reports position 1, so the listener's position leaves the header
        // out.
        assertEquals(1, clicked)
        // Position 1 holds a, whose setGone got false, and its text is expected GONE.
        assertEquals(View.GONE, adapter.getViewByPosition(1, android.R.id.text1)!!.visibility)

        adapter.setEmptyView(TextView(activity))
        // With null data and an empty view set, the adapter reports a single EMPTY_VIEW item.
        adapter.setNewData(null)
        assertEquals(1, adapter.itemCount)
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0))
    }
}
