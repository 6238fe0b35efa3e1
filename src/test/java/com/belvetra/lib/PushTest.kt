/*
 * Checks two push receivers by calling their SDK callbacks directly with hand-built messages and
 * then reading the static state left behind. The Xiaomi test registers successfully and expects
 * PushManager to report that push type. The vivo test reads OfflineMessageDispatcher with an empty
 * Intent, in the order the splash screen uses, so its results can only come from state kept
 * outside the intent.
 */
package com.belvetra.lib

import android.content.Intent
import com.belvetra.lib.base.BaseApplication
import com.belvetra.libpush.OfflineMessageDispatcher
import com.belvetra.libpush.PushManager
import com.belvetra.libpush.miui.MiuiPushReceiver
import com.belvetra.libpush.vivo.receiver.VivoReceiver
import com.vivo.push.model.UPSNotificationMessage
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PushTest {

    @Test
    fun xiaomiRegisterResultEnablesTheImBinding() {
        // Reset first, so the assertion cannot pass on a value left behind by an earlier test.
        PushManager.initSuccess = false
        MiuiPushReceiver().onReceiveRegisterResult(RuntimeEnvironment.getApplication(), MiPushCommandMessage().apply {
            command = MiPushClient.COMMAND_REGISTER
            resultCode = 0
        })
        assertTrue(PushManager.initSuccess)
        assertEquals(PushManager.TYPE_XIAOMI, PushManager.pushType)
    }

    /** The splash screen reads a vivo click first as a chat message, then as an action. */
    @Test
    fun vivoClickActionSurvivesTheChatRead() {
        val app = RuntimeEnvironment.getApplication()
        VivoReceiver().onNotificationMessageClicked(app, UPSNotificationMessage().apply {
            params = mapOf("ext" to "room_list")
        })
        val intent = Intent()
        assertNull(OfflineMessageDispatcher.parseOfflineMessage(app, intent))
        assertEquals("room_list", OfflineMessageDispatcher.parseOfflineAction(app, intent))
        // A second read returns null, so the stored action is handed out only once.
        assertNull(OfflineMessageDispatcher.parseOfflineAction(app, intent))
    }
}
