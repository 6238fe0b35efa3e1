/*
 * Downloads a file into the app's external documents directory under script/. The file is named by
 * its expected MD5, or by the URL's MD5 when none is given, with the text after the URL's last dot
 * as its extension. A file already on disk is reused when its checksum matches. Otherwise the file
 * is streamed through a new Retrofit client, whose interceptor wraps the response body with the
 * progress listener. When an MD5 is given, downloadScript catches download's completion callback,
 * checks the file against it and deletes a mismatch before reporting once on the Main dispatcher.
 */
package com.belvetra.lib.http.download

import android.os.Environment
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.belvetra.lib.R
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.toast
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object FileDownLoad {
    /**
     * A new client is built on every call so that its interceptor holds this call's listener; the
     * full URL passed to downloadFile takes the place of baseUrl.
     */
    private fun getDownloadRetrofit(listener: FileDownloadListener?): DownloadApi {
        return Retrofit.Builder().baseUrl(ApiFactory.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpDownloadClientBuilder(listener).build()).build()
            .create(DownloadApi::class.java)
    }

    private fun getOkHttpDownloadClientBuilder(progressListener: FileDownloadListener?): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        // OkHttp applies the read timeout to each socket read, so 30 minutes limits a stall, not
        // the whole transfer.
        builder.readTimeout(30, TimeUnit.MINUTES)
        builder.addInterceptor { chain ->
            val request = chain.request()
            val originalResponse = chain.proceed(request)
            // With no listener, the response passes through unchanged.
            if (progressListener == null) {
                return@addInterceptor originalResponse
            }
            val newBuilder = originalResponse.newBuilder()
            newBuilder.body(
                ProgressResponseBody(
                    originalResponse.body,
                    progressListener
                )
            )
            return@addInterceptor newBuilder.build()
        }
        return builder
    }

    suspend fun downloadScript(model: DownloadModel, listener: FileDownloadListener) {
        // Without a given checksum the file is named after the URL's MD5
        val fileMd5 = model.md5.let {
            // An empty checksum is handled the same as null.
            if (it.isNullOrEmpty()){
                val download = EncryptUtils.encryptMD5ToString(model.downloadUrl)
                download
            }else it
        }
        // The directory is created, with any missing parents, when it does not exist yet.
        val scriptPath = BaseApplication.application.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        if (scriptPath != null && !scriptPath.exists()) {
            scriptPath.mkdirs()
        }
        val suffix = model.downloadUrl.split(".")
        val targetFile = File(scriptPath, "/script/${fileMd5}." + suffix[suffix.size -1])
        // A file on disk is reused only when a checksum was given, because a name taken from the
        // URL says nothing about the file's content.
        if (!model.md5.isNullOrEmpty() && FileUtils.isFileExists(targetFile)) {
            val fileMD5 = fileMd5
            if (checkMd5(fileMD5, targetFile)) {
                withContext(Dispatchers.Main) { listener.onComplete(true, targetFile) }
                return
            }
        }
        val expectedMd5 = model.md5
        // Without a checksum, download reports straight to the caller.
        if (expectedMd5.isNullOrEmpty()) {
            download(model.downloadUrl, targetFile, listener)
            return
        }
        var succeeded = false
        var downloaded: File? = null
        // This wrapper passes progress straight through but holds the result back until the
        // checksum is checked; download calls onComplete before it returns on every path that does
        // not throw.
        download(model.downloadUrl, targetFile, object : FileDownloadListener {
            override fun onProgress(progress: Long, total: Long) {
                listener.onProgress(progress, total)
            }

            override fun onComplete(success: Boolean, file: File?) {
                succeeded = success
                downloaded = file
            }
        })
        val file = downloaded
        // The checksum is computed on IO because it reads the whole file; a mismatch is deleted
        // and reported as a failure.
        if (succeeded && file != null && !withContext(Dispatchers.IO) { checkMd5(expectedMd5, file) }) {
            FileUtils.delete(file)
            withContext(Dispatchers.Main) { listener.onComplete(false, null) }
        } else {
            // Reports either a verified file or a failed download as (false, null).
            withContext(Dispatchers.Main) { listener.onComplete(succeeded, file) }
        }
    }

    fun checkMd5(md5: String, filePath: File): Boolean {
        // The comparison ignores case, so upper- and lower-case hex digests match.
        return md5.equals(FileUtils.getFileMD5ToString(filePath), ignoreCase = true)
    }

    suspend fun download(url: String, file: File, listener: FileDownloadListener) {
        // Any old file is deleted and an empty one is created; if that fails, the download is
        // never started.
        if (!FileUtils.createFileByDeleteOldFile(file)) {
            withContext(Dispatchers.Main) { listener.onComplete(false, null) }
            return
        }
        val api = getDownloadRetrofit(listener)
        val response = api.downloadFile(url)
        // A response that is not 2xx shows a toast and reports failure.
        if (!response.isSuccessful) {
            toast(R.string.download_fail)
            withContext(Dispatchers.Main) { listener.onComplete(false, null) }
            return
        }
        val body = response.body() ?: return withContext(Dispatchers.Main) { listener.onComplete(false, null) }
        val inputStream = body.byteStream()
        var os: OutputStream? = null
        // 524288 bytes is 512 × 1024, a 512 KiB buffer.
        val bufferSize = 524288
        try {
            os = file.outputStream().buffered()
            val data = ByteArray(bufferSize)
            var count: Int
            // read returns -1 at the end of the stream, and count is the number of bytes filled on
            // each pass.
            while ((inputStream.read(data).also { count = it }) != -1) {
                os.write(data, 0, count)
            }
            os.flush() // the file is whole before its md5 is checked
            withContext(Dispatchers.Main) {
                listener.onComplete(true, file)
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) { listener.onComplete(false, null) }
            e.printStackTrace()
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
