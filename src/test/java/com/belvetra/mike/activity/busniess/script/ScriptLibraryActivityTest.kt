/*
 * Starts the script library screen through its full lifecycle under Robolectric and checks that
 * its tab row holds exactly two text labels, in a fixed order.
 */
package com.belvetra.mike.activity.busniess.script

import android.widget.LinearLayout
import android.widget.TextView
import com.belvetra.lib.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScriptLibraryActivityTest {

    @Test
    fun opensWithItsTwoTabs() {
        val activity = Robolectric.buildActivity(ScriptLibraryActivity::class.java).setup().get()
        val tabs = activity.findViewById<LinearLayout>(R.id.ll_tabs)
        // Each child of the tab row is cast to TextView, so a child of another view class fails
        // with a ClassCastException rather than a list mismatch.
        assertEquals(listOf("剧本库", "我的剧本"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
    }
}
