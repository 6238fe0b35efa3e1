/*
 * Downloads an APK on a background thread to UpdateManager's apkPath and reports to an
 * UpdateService. onPreExecute calls start, doInBackground returns the file path or null, and
 * onPostExecute calls success(path) or error() depending on that result. Progress is pushed by
 * calling update directly inside the download loop, so those calls run on the worker thread.
 */
package com.belvetra.mike.util.update

import android.os.AsyncTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 下载apk
 */
class DownloadApk(service: UpdateService) : AsyncTask<String, Int, String>() {

    /**
     * A soft reference, so the service can be reclaimed under memory pressure. Every callback goes
     * through get()?, which skips the callback once the service is gone.
     */
    private val updateServiceWeakReference: SoftReference<UpdateService> = SoftReference(service)

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().build()
    }

    // 任务开始
    override fun onPreExecute() {
        super.onPreExecute()
        updateServiceWeakReference.get()?.start()
    }

    // 任务进度
    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        updateServiceWeakReference.get()?.update(values[0]!!)
    }

    // 任务结果
    override fun onPostExecute(s: String?) {
        super.onPostExecute(s)
        updateServiceWeakReference.get()?.apply {
            // A non-null path means success. A null result, from any failure path in
            // doInBackground, becomes error().
            s?.let { success(it) } ?: error()
        }
    }

    // 开始执行
    override fun doInBackground(vararg params: String?): String? {
        val updateService = updateServiceWeakReference.get()
        // A missing URL returns null, which onPostExecute reports as an error.
        val url = params[0] ?: return null

        val destination = UpdateManager.getInstance().apkPath

        var `is`: InputStream ?= null
        var fos: FileOutputStream ?= null

        try {
            val request: Request = Request.Builder().url(url).build()
            val response: Response = okHttpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                response.close()
                return null //服务器返回错误状态，onPostExecute 提示下载错误
            }
            `is` = response.body!!.byteStream() //获取下载输入流
            val responseLength: Long = response.body!!.contentLength() //获取文件大小

            val file = File(destination)
            // Reuses an already downloaded file when its length equals the reported size. When the
            // size is unknown, contentLength is -1, so this check never matches and the file is
            // downloaded again.
            if (file.exists() && file.length() == responseLength) {
                return file.absolutePath
            }

            fos = FileOutputStream(file)
            val buffer = ByteArray(2048)
            var hasRead: Int
            var cumulativeLength: Long = 0

            while (`is`.read(buffer).also { hasRead = it } != -1) {
                fos.write(buffer, 0, hasRead) //下载并写入文件
                cumulativeLength += hasRead
                // Progress is a percentage, scaled by 1.0f to avoid integer division. For example,
                // 3072 of 4096 bytes gives 0.75 × 100 = 75.
                val progress: Int = (1.0f * cumulativeLength / responseLength * 100).toInt()
                updateService?.update(progress)
            }
            fos.flush()
        } catch (e: Exception) {
            // Network, I/O and parsing exceptions all collapse to null. A partially written file
            // may remain at the destination.
            return null //出现异常，onPostExecute 提示下载错误
        } finally {
            try {
                `is`?.close() //关闭输入流
            } catch (ignored: IOException) {}
            try {
                fos?.close() //关闭输出流
            } catch (ignored: IOException) {}
        }

        return destination
    }
}
