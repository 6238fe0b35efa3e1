/*
 * Receives byte progress and the final result together with the saved file.
 */
package com.belvetra.lib.http.download

import java.io.File

interface FileDownloadListener {
    fun onProgress(progress: Long, total: Long)
    fun onComplete(success: Boolean, file: File?)
}
