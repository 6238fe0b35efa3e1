/*
 * Holds a storage-permission request for a script download until the result arrives. grant() runs
 * the download on the activity, and cancel() does nothing. A weak reference is used so the pending
 * request does not keep the activity alive.
 */
package com.belvetra.mike.activity.busniess.room

import androidx.core.app.ActivityCompat
import com.belvetra.lib.http.download.DownloadModel
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

internal class ScriptRoomActivityDownloadScriptPermissionRequest(
    target: ScriptRoomActivity,
    private val model: DownloadModel
) : GrantableRequest {
    private val weakTarget: WeakReference<ScriptRoomActivity> = WeakReference(target)
    override fun proceed() {
        // If the activity has already been collected, the request is dropped silently.
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADSCRIPT, 2)
    }
    override fun grant() {
        val target = weakTarget.get() ?: return
        target.downloadScript(model)
    }
    override fun cancel() {
    }
}
