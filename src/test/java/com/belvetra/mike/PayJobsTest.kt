/*
 * Drives the wallet and task-center screens by taps under Robolectric against the in-process
 * AppServer, checking both what the screens show and the server's state. Each test logs a phone
 * number in, opens the me tab through meTab, follows each started screen with AppRun.followTo, and
 * waits on asynchronous results with AppRun.idle. The wallet test seeds diamonds and then replaces
 * PayHelper's cached service before opening the pay page. The task test seeds a task status before
 * opening the task center.
 */
package com.belvetra.mike

import android.view.View
import android.widget.TextView
import appserver.AppServer
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.mike.api.service.CommonService
import com.belvetra.mike.widgets.PayHelper
import com.belvetra.mike.Screen.dialog
import com.belvetra.mike.Screen.seen
import com.belvetra.mike.Screen.text
import com.belvetra.mike.Screen.toast
import com.belvetra.mike.activity.busniess.room.ScriptRoomCenterActivity
import com.belvetra.mike.activity.busniess.task.TaskCenterActivity
import com.belvetra.mike.activity.busniess.user.pay.MonthlyCardRuleActivity
import com.belvetra.mike.activity.busniess.user.pay.PayActivity
import com.belvetra.mike.activity.busniess.user.pay.PayOrderActivity
import com.belvetra.mike.dialog.DiamondExchangeDialog
import com.belvetra.mike.dialog.PayDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The wallet's jobs (recharge, exchange, bills) and the task center, from the me tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PayJobsTest {
    /**
     * single throws unless exactly one user has this phone, so each test uses its own number.
     */
    private fun user(phone: String) = AppServer.state.users.values.single { it.phone == phone }

    /** A new process builds PayHelper's service for the server it was given; Robolectric keeps the one an earlier test built. */
    private fun freshPayService() {
        // Reads the static backing Lazy of the delegated commonService property by its generated
        // field name; get(null) works because the field is static.
        val lazy = PayHelper::class.java.getDeclaredField("commonService\$delegate").apply { isAccessible = true }.get(null)
        // Overwrites whatever the lazy already cached with a service built now, so pay requests
        // reach this run's server.
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, ApiManager.initService(CommonService::class.java))
    }

    private fun meTab(phone: String) = LoggedIn.launch(phone).also { AppRun.tap(it.findViewById(R.id.layout_tab_me)) }

    @Test
    fun rechargeOrdersExchangeWithinTheBalanceAndBillsByKind() {
        val phone = "13800019004"
        // Waits until the server address is known, because the login and later requests need it.
        AppRun.idle(AppRun.WAIT) { ConfigInfo.ip.isNotEmpty() }
        LoggedIn.login(phone)
        // 150 diamonds allows one 100-diamond exchange (150 - 100 = 50), and a second exchange
        // then exceeds the 50 left.
        user(phone).diamond = 150
        val main = meTab(phone)
        // Must come before the charge tap, since the pay page's requests go through PayHelper's
        // service.
        freshPayService()
        AppRun.tap(seen(main.findViewById(R.id.ll_charge)))
        val pay = AppRun.followTo<PayActivity>() as PayActivity
        assertEquals("150", pay.mBinding.tvMyDiamond.text.toString())
        assertEquals("100", pay.mBinding.tvMyGold.text.toString())

        // A grade and Alipay: an order on the server, and the app's answer to an Alipay it can't find.
        AppRun.idle(AppRun.WAIT) { runCatching { text(pay, "¥6") }.isSuccess }
        AppRun.tap(text(pay, "¥6"))
        assertTrue(ShadowDialog.getLatestDialog() is PayDialog)
        AppRun.tap(dialog.findViewById(R.id.btn_ali))
        // No Alipay app is present in the test environment, so the app reports 应用未安装 after the
        // order is placed.
        AppRun.idle(AppRun.WAIT) { toast == "应用未安装" }
        assertEquals("应用未安装", toast)
        // The server's order map holds the buyer's user id as its value, so this proves an order
        // was created.
        assertTrue(user(phone).id in AppServer.state.orders.values)

        // 100 diamonds for 1000 gold: both figures change; a second time is over the balance and offers a recharge.
        AppRun.tap(text(pay, "金币"))
        AppRun.idle(AppRun.WAIT) { runCatching { text(pay, "100个") }.isSuccess }
        AppRun.tap(text(pay, "100个"))
        assertTrue(ShadowDialog.getLatestDialog() is DiamondExchangeDialog)
        AppRun.tap(text(dialog, "确认兑换"))
        // 100 gold plus 1000 from the exchange gives 1100; the wait is needed because the exchange
        // completes asynchronously.
        AppRun.idle(AppRun.WAIT) { pay.mBinding.tvMyGold.text.toString() == "1100" }
        assertEquals("50", pay.mBinding.tvMyDiamond.text.toString())
        assertEquals(50 to 1100, user(phone).diamond to user(phone).gold)
        Thread.sleep(700)
        AppRun.tap(text(pay, "100个"))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_diamond_warning).visibility)
        AppRun.tap(text(dialog, "前往充值"))
        // 前往充值 switches the pager back to page 0, and the balance stays at 50 because no exchange
        // ran.
        AppRun.idle(AppRun.WAIT) { pay.mBinding.vp.currentItem == 0 }
        assertEquals(0, pay.mBinding.vp.currentItem)
        assertEquals(50, user(phone).diamond)

        // The bills: the diamond debit under 钻石, the gold credit under 金币, each with a readable time.
        AppRun.tap(text(pay, "我的账单"))
        val bills = AppRun.followTo<PayOrderActivity>() as PayOrderActivity
        AppRun.idle(AppRun.WAIT) { runCatching { text(bills, "兑换金币") }.isSuccess }
        // Matches times such as 2024-01-31 09:05, which proves that at least one bill row shows a
        // formatted time.
        val time = Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")
        assertTrue(Screen.texts(bills.window.decorView).containsAll(listOf("兑换金币", "-100")))
        // The credit row 钻石兑换 appears only under the 金币 tab, so it must be absent here.
        assertTrue(Screen.texts(bills.window.decorView).none { it == "钻石兑换" })
        assertTrue(Screen.texts(bills.window.decorView).any { time.matches(it) })
        AppRun.tap(text(bills, "金币"))
        AppRun.idle(AppRun.WAIT) { runCatching { text(bills, "钻石兑换") }.isSuccess }
        assertTrue(Screen.texts(bills.window.decorView).containsAll(listOf("钻石兑换", "+1000")))
        bills.finish()
        // Finishing the bills page and following brings PayActivity back to the front before its
        // rule icon is tapped.
        AppRun.follow()

        AppRun.tap(pay.mBinding.ivMonthlyCardRule)
        val rule = AppRun.followTo<MonthlyCardRuleActivity>() as MonthlyCardRuleActivity
        assertEquals("小侦探", rule.findViewById<TextView>(R.id.tv_nickname).text.toString())
    }

    @Test
    fun tasksClaimOnceGoAndSignIn() {
        val phone = "13800019005"
        val main = meTab(phone)
        // Marks the task with key 2 as done on the server, so that its reward can be claimed.
        user(phone).taskStatus[2] = 1 // the app's opening done (as the home tab reports it)
        AppRun.tap(seen(main.findViewById(R.id.li_task_center)))
        val center = AppRun.followTo<TaskCenterActivity>() as TaskCenterActivity
        AppRun.idle(AppRun.WAIT) { runCatching { text(center, "领取奖励") }.isSuccess }
        val gold = user(phone).gold
        AppRun.tap(seen(text(center, "领取奖励")))
        AppRun.idle(AppRun.WAIT) { toast == "领取成功" }
        // A claim adds 10 gold; tapping the button again, now showing 明日再来, leaves gold unchanged,
        // so the reward can be claimed only once.
        assertEquals(gold + 10, user(phone).gold)
        val claimed = text(center, "明日再来")
        Thread.sleep(700)
        AppRun.tap(claimed)
        AppRun.idle(1000)
        assertEquals(gold + 10, user(phone).gold)

        // The sign-in timeline: seven stages, the first signed today.
        val line = center.binding.timeLine
        assertEquals(7, line.adapter!!.data.size)
        AppRun.tap(seen(line.binding.btnCommit))
        AppRun.idle(AppRun.WAIT) { line.binding.btnCommit.text.toString() == "明天再来吧" }
        assertEquals("已领取", line.adapter!!.data[0].BottomText())
        // One sign-in raises the server's signDays from 0 to 1.
        assertEquals(1, user(phone).signDays)

        // A task's go button opens its page.
        AppRun.tap(seen(text(center, "去完成")))
        assertTrue(AppRun.followTo<ScriptRoomCenterActivity>() is ScriptRoomCenterActivity)
    }
}
