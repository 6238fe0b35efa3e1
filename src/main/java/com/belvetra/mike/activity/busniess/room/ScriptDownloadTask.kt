/*
 * Downloads a script bundle with FileDownLoad and drives ScriptRoomActivity from the listener.
 * Progress moves a bar and a percentage label. Completion hides the bar and clears
 * isDownLoadScripting. A downloaded file is used only while its md5 matches the room's
 * resourceMd5, and then leads to openUnity or ready. downloadBundle reuses this with the ready
 * layout's width.
 */
package com.belvetra.mike.activity.busniess.room

import com.belvetra.lib.http.download.DownloadModel
import com.belvetra.lib.http.download.FileDownLoad
import com.belvetra.lib.http.download.FileDownloadListener
import com.belvetra.lib.setVisible
import com.belvetra.lib.toast
import com.belvetra.mike.R
import java.io.File

/**
 * 封装下载剧本的逻辑
 */
suspend fun downloadScriptTask(
    downLoadModel: DownloadModel,
    downloadWidth: Int,
    activity: ScriptRoomActivity
) {
    FileDownLoad.downloadScript(downLoadModel, object : FileDownloadListener {
        override fun onProgress(downloaded: Long, total: Long) {
            val num = downloaded.toFloat() / total
            val progress = num * downloadWidth
            val progressText = "%.0f".format(num * 100)
            // View changes go through runOnUiThread. Each checkReverseAndReadyButton(false) call
            // here is paired with the true call on completion.
            activity.runOnUiThread {
                activity.checkReverseAndReadyButton(false)
                activity.binding.layoutDownload.setVisible(true)
                // With width 400 and 50 of 200 done, the fraction 0.25 gives progress 100 and
                // translationX −300. The bar therefore slides from −width to 0 as the download
                // finishes.
                activity.binding.ivDownloadProgress.translationX =
                    (progress - downloadWidth).toFloat()
                activity.binding.tvDownloadProgress.text = "下载中  $progressText%"
            }
        }

        override fun onComplete(success: Boolean, localFilePath: File?) {
            activity.isDownLoadScripting = false
            activity.runOnUiThread {
                activity.checkReverseAndReadyButton(true)
                activity.binding.layoutDownload.setVisible(false)
            }
            if (success) {
                // The path is stored before the md5 check, so it is kept even when the script has
                // changed.
                activity.mBundlePath = localFilePath?.path
                if (downLoadModel.md5.equals(activity.mRoomModel?.scriptInfo?.resourceMd5)) {
                    if (downLoadModel.autoEnterUnity) {
                        activity.openUnity()
                    } else {
                        activity.ready()
                    }
                } else {
                    toast(R.string.script_already_change)
                    activity.refreshBtn()
                }
            } else {
                // A failed download only toasts and leaves mBundlePath as it was.
                toast(R.string.download_fail)
            }
            println("下载onComplete--->success:$success filePath:${localFilePath?.path}")
        }
    })
}

/**
 * Fetches the bundle again when a game in progress is rejoined; the same download, progress and
 * completion handling as a ready download, with the model's autoEnterUnity deciding what follows.
 */
suspend fun downloadBundle(downLoadModel: DownloadModel, activity: ScriptRoomActivity) =
    downloadScriptTask(downLoadModel, activity.binding.layoutReady.width, activity)
