package com.belvetra.mike.util.update

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.File

/**
 * Downloads the apk given in the "downloadUrl" extra with DownloadApk and reports it as local
 * broadcasts ACTION with "status" (0 running, 1 done, -1 failed) and "progress" (0..100), which
 * DownloadProgressDialog shows. A finished download opens the installer.
 */
class UpdateService : Service() {

    companion object {
        const val ACTION = "com.belvetra.UPDATE_APP"
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("downloadUrl")
        if (url.isNullOrEmpty()) {
            error()
        } else {
            DownloadApk(this).execute(url)
        }
        return START_NOT_STICKY
    }

    fun start() = send(0, 0)

    fun update(progress: Int) = send(0, progress)

    fun success(path: String) {
        send(1, 100)
        startActivity(UpdateManager.getInstance().install(this, File(path)))
        stopSelf()
    }

    fun error() {
        send(-1, 0)
        stopSelf()
    }

    private fun send(status: Int, progress: Int) {
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent(ACTION).putExtra("status", status).putExtra("progress", progress))
    }
}
