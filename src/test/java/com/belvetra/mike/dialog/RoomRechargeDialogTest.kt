/*
 * Walks a logged-in user from the home list to a script's detail screen, taps buy and then the
 * recharge option, and checks the recharge dialog that opens. AppRun.idle waits in turn for the
 * list items, the detail model and finally the dialog to replace the loading dialog. The test then
 * checks the shortfall message and that the recharge list has three grades.
 */
package com.belvetra.mike.dialog

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvetra.mike.AppRun
import com.belvetra.mike.LoggedIn
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.script.ScriptDetailActivity
import com.belvetra.mike.fragment.TabHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RoomRechargeDialogTest {
    @Test
    fun tooFewDiamondsForAScriptOpenTheRechargeGradesWithTheShortfall() {
        val main = LoggedIn.launch("13800007001")
        val list = main.supportFragmentManager.fragments.filterIsInstance<TabHomeFragment>().single().binding.rv
        AppRun.idle(AppRun.WAIT) { list.adapter!!.itemCount == 4 } // the header and the 3 scripts
        list.scrollToPosition(3) // a swipe up to the last one: 星海来信, 200 diamonds (a new user has none)
        AppRun.idle()
        // Only rows currently attached to the RecyclerView are searched, which is why the list is
        // scrolled first; single fails if the script's row is missing or matches twice.
        AppRun.tap((0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_script_name)?.text == "星海来信" })
        val detail = AppRun.followTo<ScriptDetailActivity>() as ScriptDetailActivity
        AppRun.idle(AppRun.WAIT) { detail.mScriptDetailModel != null }
        AppRun.tap(detail.findViewById(R.id.layout_buy))
        val buy = ShadowDialog.getLatestDialog()
        AppRun.tap(buy.findViewById(R.id.layout_normal_buy)) // "充值"
        AppRun.idle(AppRun.WAIT) { ShadowDialog.getLatestDialog() is RoomRechargeDialog } // a loading dialog shows while the grades are fetched
        val recharge = ShadowDialog.getLatestDialog()
        // With a price of 200 and a balance of 0 the shortfall is 200 − 0 = 200, which is why both
        // numbers in the message are 200.
        assertEquals("购买剧本需要 200 钻石，余额不足，还差200 钻石", recharge.findViewById<TextView>(R.id.tv_difference).text.toString())
        assertEquals(3, recharge.findViewById<RecyclerView>(R.id.list_recharge).adapter!!.itemCount)
    }
}
