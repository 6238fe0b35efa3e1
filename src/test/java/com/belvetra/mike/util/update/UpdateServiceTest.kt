/*
 * Registers a local receiver for UpdateService.ACTION, starts the service with a download address
 * nothing answers on, and checks the exact sequence of statuses it broadcasts: a 0 and then a -1,
 * with nothing in between. The wait loop ends as soon as -1 arrives or AppRun.WAIT runs out, and
 * one more idle delivers anything posted after it.
 */
package com.belvetra.mike.util.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import com.belvetra.mike.AppRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdateServiceTest {

    @Test
    fun aFailedDownloadIsReportedAsAFailureOnly() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        val statuses = mutableListOf<Int>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // 9 marks a broadcast that carried no status; it would end up in the list and fail
                // the comparison.
                statuses.add(intent.getIntExtra("status", 9))
            }
        }, IntentFilter(UpdateService.ACTION))

        val service = Robolectric.buildService(UpdateService::class.java).create().get()
        // Nothing listens on port 1, so the connection is refused.
        service.onStartCommand(Intent().putExtra("downloadUrl", "http://localhost:1/mike_1.apk"), 0, 1)

        val end = System.currentTimeMillis() + AppRun.WAIT
        while (-1 !in statuses && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, -1), statuses)
    }
}
