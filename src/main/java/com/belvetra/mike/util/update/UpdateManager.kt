/*
 * A singleton that manages app updates. It builds the cached APK path that DownloadApk writes to,
 * rewrites a download URL for the current channel before showing the download dialog, and builds
 * intents that open a URL or install a downloaded APK. Each method returns an Intent rather than
 * starting it, so the caller must launch it.
 */
package com.belvetra.mike.util.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.mike.dialog.DownloadProgressDialog
import java.io.File
import java.util.Date
import java.util.Locale

/**
 * apk更新管理
 */
class UpdateManager private constructor(){

    companion object {
        /**
         * The getter is renamed because its default JVM name would clash with the getInstance()
         * function below. SYNCHRONIZED lazy means only one instance is created, even across
         * threads.
         */
        @get:JvmName("lazyInstance") private val instance: UpdateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UpdateManager() }

        fun getInstance(): UpdateManager {
            return instance
        }
    }

    var onCheckComplete: ((Boolean) -> Unit) ?= null

    /**
     * Computed once on first access, combining the hour stamp "yyyyMMddHH" with the version code.
     * The name therefore stays fixed for the life of the process.
     */
    private val apkFile: String by lazy {
        "mike" + TimeUtils.date2String(Date(System.currentTimeMillis()), "yyyyMMddHH") + "_" + AppUtils.getAppVersionCode() + ".apk"
    }

    val apkPath: String by lazy {
        "${Utils.getApp().externalCacheDir?.absolutePath}/$apkFile"
    }

    fun webLauncher(downloadUrl: String): Intent {
        val uri = Uri.parse(downloadUrl)
        return Intent(Intent.ACTION_VIEW, uri).apply {
            // NEW_TASK lets the returned intent be started from a non-activity context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    fun downloadApk(context: Context, status: Int, url: String, force: Boolean = false, content: String, version: String) {
        // Only forced updates continue. Otherwise the method returns without doing anything.
        if (!force) return
        val topActivity = ActivityUtils.getTopActivity()

        val urlSplit = url.split("/")
        // For example, a url ending in "def_x.apk" gives defChannel "def", and channel "abc" turns
        // the name into "abc_x.apk". replace swaps every occurrence, both within the name and
        // within the url.
        val fileName = urlSplit[urlSplit.size - 1]

        // 将文件名中的默认渠道替换为当前渠道
        val defChannel = fileName.split("_")[0]
        val channelName = ChannelUtil.getChannelName(context).lowercase(Locale.getDefault())
        val downloadUrl: String = url.replace(fileName, fileName.replace(defChannel, channelName))

        // Throws if no activity is currently on top.
        DownloadProgressDialog(topActivity!!, status, version, content, downloadUrl).showDialog()
    }

    fun install(context: Context, file: File): Intent {
        // Must equal the authorities value declared for the FileProvider. Otherwise getUriForFile
        // throws IllegalArgumentException.
        val authority = context.packageName + ".fileprovider" // 清单文件中provider的authorities
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0 及以上需通过 FileProvider 提供 content:// Uri
            val contentUri = FileProvider.getUriForFile(context, authority, file)
            // Grants the installer read access to the content URI. Without it, the installer
            // cannot open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        return intent
    }
}
