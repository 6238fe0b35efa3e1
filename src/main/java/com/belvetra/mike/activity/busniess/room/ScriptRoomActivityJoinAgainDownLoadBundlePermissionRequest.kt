/*
 * Holds a permission request for the audio and storage permissions while a bundle download waits
 * for the result. grant() passes the stored model to joinAgainDownLoadBundle, and cancel() does
 * nothing. The activity is held only weakly.
 */
package com.belvetra.mike.activity.busniess.room

import androidx.core.app.ActivityCompat
import com.belvetra.lib.http.download.DownloadModel
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class ScriptRoomActivityJoinAgainDownLoadBundlePermissionRequest(
    target: ScriptRoomActivity,
    private val model: DownloadModel
) : GrantableRequest {
    private val weakTarget: WeakReference<ScriptRoomActivity> = WeakReference(target)
    override fun proceed() {
        // A collected activity makes proceed and grant no-ops.
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_JOINAGAINDOWNLOADBUNDLE, 3)
    }
    override fun grant() {
        val target = weakTarget.get() ?: return
        target.joinAgainDownLoadBundle(model)
    }
    override fun cancel() {
    }
}
