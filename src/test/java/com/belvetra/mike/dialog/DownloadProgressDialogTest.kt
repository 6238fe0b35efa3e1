/*
 * Shows a DownloadProgressDialog, taps its start button, then sends the UpdateService progress
 * broadcast by hand with status 1 at 100 percent and checks whether the dialog is still showing.
 * The status given to the constructor decides the outcome: 0 ends with the dialog closed, 1 with
 * it still open.
 */
package com.belvetra.mike.dialog

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belvetra.mike.util.update.UpdateService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = com.belvetra.lib.base.BaseApplication::class)
class DownloadProgressDialogTest {

    private fun downloadFinished(status: Int): DownloadProgressDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DownloadProgressDialog(activity, status, "1.0.1", "新版本", "http://localhost/mike_1.apk")
        dialog.showDialog()
        dialog.mBinding.tvStart.performClick()
        LocalBroadcastManager.getInstance(activity)
            .sendBroadcast(Intent(UpdateService.ACTION).putExtra("status", 1).putExtra("progress", 100))
        // Running the main looper is needed because LocalBroadcastManager delivers through a
        // handler on the main thread, not inside sendBroadcast.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun anOptionalUpdateClosesWhenTheDownloadIsDone() {
        assertFalse(downloadFinished(0).isShowing)
    }

    @Test
    fun aForcedUpdateStaysOpenForTheInstall() {
        assertTrue(downloadFinished(1).isShowing)
    }
}
