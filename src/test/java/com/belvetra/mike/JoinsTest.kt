/*
 * Tests entry points that the app's screens do not reach, each called directly on a bare
 * AppCompatActivity that Robolectric builds. Each test checks one of two results: the dialog that
 * ShadowDialog recorded last, or the intent that the activity's shadow recorded as started. Those
 * started activities are only recorded and never run. UnityUtil.context is shared static state; it
 * is cleared before and after every test, and only the Unity test sets it.
 */
package com.belvetra.mike

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belvetra.mike.activity.busniess.room.ScriptRoomCenterActivity
import com.belvetra.mike.activity.busniess.user.accountManager.BindAccountChangePhoneActivity
import com.belvetra.mike.api.bean.user.RechargeModel
import com.belvetra.mike.broadcast.AppBroadcast
import com.belvetra.mike.dialog.ChooseHostDialog
import com.belvetra.mike.dialog.PayDialog
import com.belvetra.mike.dialog.ShareDialog
import com.belvetra.mike.util.OfflinePushUtils
import com.belvetra.mike.util.platformUtil.unity.UnityUtil
import com.belvetra.mike.widgets.PayHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Parts that nothing reached, joined where the code names them. */
@RunWith(RobolectricTestRunner::class)
class JoinsTest {
    /**
     * A plain AppCompatActivity, not one of the app's screens; it only hosts the dialogs and
     * records the intents the code under test starts.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // Cleared first so that an activity left in UnityUtil by an earlier test cannot receive
        // this test's calls.
        UnityUtil.context = null
        // setup() takes the activity through create, start and resume, so dialogs shown on it can
        // show.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        UnityUtil.context = null
    }

    @Test
    fun payTypeDialogOffersThePayTypes() {
        // A recharge of 6 is expected to come out as the price text "¥ 6" on the PayDialog that
        // opens.
        PayHelper.showPayTypeDialog(activity, activity.lifecycleScope, RechargeModel(rechargeAmount = 6))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PayDialog)
        assertEquals("¥ 6", dialog.findViewById<TextView>(R.id.tv_price).text.toString())
    }

    @Test
    fun bindPhonePushOpensThePhoneBinding() {
        // The push payload is JSON whose jump_params is itself a JSON string; "bingPhone" is the
        // jump path exactly as the code expects it.
        OfflinePushUtils().gotoPage(activity, """{"jump_path":"bingPhone","jump_params":"{\"id\":\"\"}"}""")
        assertEquals(BindAccountChangePhoneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun goHostOpensTheGameCenterOnItsHostTab() {
        // The dialog is built with 1 and an empty list, and its callback does nothing; the test
        // only needs its go-host button.
        ChooseHostDialog(activity, 1, emptyList()) {}.showDialog()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_go_host).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ScriptRoomCenterActivity::class.java.name, intent.component!!.className)
        // getIntExtra defaults to 0 here, so a missing param_position fails the check instead of
        // passing.
        assertEquals(2, intent.getIntExtra("param_position", 0))
    }

    @Test
    fun unitySharePicOpensTheShareDialog() {
        // callAndroid needs UnityUtil.context to show its share dialog on; tearDown clears it
        // afterwards.
        UnityUtil.context = activity
        AppBroadcast().callAndroid(arrayOf("apiSharePic", """{"title":"t","desc":"d","path":"/p.png"}"""))
        assertTrue(ShadowDialog.getLatestDialog() is ShareDialog)
    }
}
