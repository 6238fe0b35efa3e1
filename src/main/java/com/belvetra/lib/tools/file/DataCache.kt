/*
 * Deletes app data and reports its combined size. Targets are the internal cache, files, databases
 * and shared-preference directories, the external cache, the external pictures directory, or
 * custom paths. Every clean method that takes a directory funnels into the recursive
 * deleteFilesByDirectory, which removes files but keeps every directory in place.
 * getAppDiskCacheRoot picks and memoizes a root path in diskCacheRootPath, and the per-type
 * getters create named subfolders beneath it. Sizes are summed recursively by getFileSizes and
 * converted to two-decimal units by formetFileSize.
 */
package com.belvetra.lib.tools.file

import android.content.Context
import android.os.Environment

import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 应用程序缓存管理工具类：可以对整个应用程序的缓存进行清除，还有对数据库、文件、SharedPreference的清除
 */
object DataCache {


    /**
     * Memoized result of getAppDiskCacheRoot; once set, it is returned for every later call, even
     * with another context or a changed storage state.
     */
    private var diskCacheRootPath: String? = null

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     *
     * @param context 上下文对象
     */
    fun cleanInternalCache(context: Context) {
        deleteFilesByDirectory(context.cacheDir)
    }

    /**
     * 清除本应用所有的数据库(/data/data/com.xxx.xxx/databases)
     *
     * @param context 上下文对象
     */
    fun cleanDatabases(context: Context) {
        // Only the files inside the databases directory and its subfolders are deleted; the
        // folders themselves stay.
        deleteFilesByDirectory(File("/data/data/" + context.packageName + "/databases"))
    }

    /**
     * 清除本应用SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     *
     * @param context 上下文对象
     */
    fun cleanSharedPreference(context: Context) {
        deleteFilesByDirectory(File("/data/data/" + context.packageName + "/shared_prefs"))
    }

    /**
     * 按名字清除本应用数据库
     *
     * @param context 上下文对象
     * @param dbName 数据库名称
     */
    fun cleanDatabaseByName(context: Context, dbName: String?) {
        // The boolean returned by deleteDatabase is ignored, so a database that does not exist is
        // silently skipped.
        context.deleteDatabase(dbName)
    }

    /**
     * 清除/data/data/com.xxx.xxx/files下的内容
     *
     * @param context 上下文对象
     */
    fun cleanFiles(context: Context) {
        deleteFilesByDirectory(context.filesDir)
    }

    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     *
     * @param context 上下文对象
     */
    fun cleanExternalCache(context: Context) {
        // When storage is not mounted nothing is deleted; a null externalCacheDir is absorbed by
        // the null check in deleteFilesByDirectory.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteFilesByDirectory(context.externalCacheDir)
        }
    }

    /**
     * 清除自定义路径下的文件，使用需小心，请不要误删。而且只支持目录下的文件删除
     *
     * @param filePath 要删除的目录的文件路径
     */
    fun cleanCustomCache(filePath: String?) {
        deleteFilesByDirectory(File(filePath))
    }

    /**
     * 清除外部图片文件目录
     * @param context 上下文对象
     */
    fun cleanExternalFile(context: Context) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteFilesByDirectory(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        }

    }

    /**
     * 清除应用文件目录
     * @param context 上下文对象
     */
    fun cleanInternalFile(context: Context) {
        deleteFilesByDirectory(context.filesDir)
    }

    /**
     * 清除本应用所有的数据
     *
     * @param context
     * @param filepath
     */
    fun cleanApplicationData(context: Context, vararg filepath: String) {
        // Runs each cleaner in turn, then empties every custom path given; with no extra paths
        // only the fixed app directories are cleaned.
        cleanInternalCache(context)
        cleanExternalCache(context)
        cleanDatabases(context)
        cleanSharedPreference(context)
        cleanExternalFile(context)
        cleanInternalFile(context)
        cleanFiles(context)
        for (filePath in filepath) {
            cleanCustomCache(filePath)
        }
    }


    /**
     * 清理缓存
     */
    fun clearCacheData(context: Context) {
        cleanInternalCache(context)
        cleanExternalCache(context)
        cleanExternalFile(context)
        cleanInternalFile(context)
        // Removes three WebView databases by name, leaving shared preferences and all other
        // databases untouched.
        cleanDatabaseByName(context, "webview.db")
        cleanDatabaseByName(context, "webviewCookiesChromium.db")
        cleanDatabaseByName(context, "webviewCookiesChromiumPrivate.db")
    }

    /**
     * 删除方法 递归删除文件夹下的文件（不删除文件夹本身），如果传入的file是个文件，则直接删除
     *
     * @param file
     */
    fun deleteFilesByDirectory(file: File?) {
        // A null or nonexistent target is ignored without error.
        if (file != null && file.exists()) {

            if (file.isDirectory) {
                // Recursion descends into subdirectories and deletes their files, but never the
                // directories, so the tree shape survives.
                val files = file.listFiles()
                for (item in files) {
                    deleteFilesByDirectory(item)
                }
            } else {
                file.delete()
            }
        }

    }

    /**图片文件夹  */
    private const val PIC = "PIC"
    /**声音文件夹  */
    private const val VOICE = "VOICE"
    /**文件夹  */
    private const val FILE = "FILE"

    /**MP4文件夹  */
    private const val MP4 = "MP4"

    /**音乐缓存文件夹  */
    private const val MUSIC = "MUSIC"

    /**
     * 获取应用禁存储根路径 先获取外部存储路径，如果没有，才获取内部存储路径
     *
     * @param context
     */
    fun getAppDiskCacheRoot(context: Context): String? {

        // The early return keeps the first chosen root stable across calls.
        if (diskCacheRootPath != null) {
            return diskCacheRootPath
        }

        try {
            // The external cache is chosen when storage is mounted or is not removable; only
            // removable, unmounted storage falls through to the internal cache.
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                || !Environment.isExternalStorageRemovable()
            ) {
                diskCacheRootPath = context.externalCacheDir!!.path
            } else {
                diskCacheRootPath = context.cacheDir.path

            }
        } catch (e: Exception) {
            // Any exception thrown while choosing, including one from the external path lookup,
            // falls back to the internal cache path.
            diskCacheRootPath = context.cacheDir.path
        }

        return diskCacheRootPath
    }

    /**
     * 获取应用图片缓存文件夹
     *
     * @param context
     */
    fun getPicCacheDir(context: Context): String {

        // The subfolder under the root is created on demand; the result of mkdirs is not checked.
        val file = File(getAppDiskCacheRoot(context), PIC)

        when {
            !(file.exists()) -> file.mkdirs()
        }
        // The trailing separator lets callers append a file name directly, e.g. the root plus
        // "PIC/" plus "a.jpg".
        return file.absolutePath + File.separator
    }

    /**
     * 获取应用文件缓存文件夹
     *
     * @param context
     */
    fun getFileCacheDir(context: Context): String {
        val file = File(getAppDiskCacheRoot(context), FILE)
        when {
            !(file.exists()) -> file.mkdirs()
        }
        return file.absolutePath + File.separator
    }

    /**
     * 获取应用音频文件夹(包含录音文件)
     *
     * @param context
     */
    fun getVoiceCacheDir(context: Context): String {
        val file = File(getAppDiskCacheRoot(context), VOICE)
        when {
            !(file.exists()) -> file.mkdirs()
        }
        return file.absolutePath + File.separator
    }

    /**
     * 获取应用视频文件夹
     *
     * @param context
     */
    fun getMP4CacheDir(context: Context): String {
        val file = File(getAppDiskCacheRoot(context), MP4)
        when {
            !(file.exists()) -> file.mkdirs()
        }
        return file.absolutePath + File.separator
    }

    /**
     * 获取应用音乐文件夹
     *
     * @param context
     */
    fun getMusicCacheDir(context: Context): String {
        val file = File(getAppDiskCacheRoot(context), MUSIC)
        when {
            !(file.exists()) -> file.mkdirs()
        }
        return file.absolutePath + File.separator
    }

    /**
     * 文件大小单位
     */
    const val SIZETYPE_B = 1//获取文件大小单位为B的double值
    const val SIZETYPE_KB = 2//获取文件大小单位为KB的double值
    const val SIZETYPE_MB = 3//获取文件大小单位为MB的double值
    const val SIZETYPE_GB = 4//获取文件大小单位为GB的double值

    /**
     * 计算文件大小
     * @param fileS 文件大小（字节）
     * @param sizeType 文件大小单位
     * @return double 文件大小 ，结果从参数2决定
     */
    fun formetFileSize(fileS: Long, sizeType: Int): Double {
        var fileSizeLong = 0.0
        // Locale.US fixes the decimal point as '.', so parseDouble can read the formatted text
        // back; the pattern rounds to two decimals.
        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
        when (sizeType) {
            SIZETYPE_B -> fileSizeLong = java.lang.Double.parseDouble(df.format(fileS.toDouble()))
            // For example, 1536 bytes gives 1536 / 1024 = 1.5, formatted as "1.50" and parsed back
            // to 1.5.
            SIZETYPE_KB -> fileSizeLong = java.lang.Double.parseDouble(df.format(fileS.toDouble() / 1024))
            SIZETYPE_MB -> fileSizeLong = java.lang.Double.parseDouble(df.format(fileS.toDouble() / 1048576))
            SIZETYPE_GB -> fileSizeLong = java.lang.Double.parseDouble(df.format(fileS.toDouble() / 1073741824))
        }
        // Any sizeType outside the four constants matches no branch, so 0.0 is returned.
        return fileSizeLong
    }

    /**
     * 计算缓存的大小
     *
     * @param context 上下文对象
     * @return 字符串
     */
    @Throws(Exception::class)
    fun calculateCacheSize(context: Context): String {
        // Sums the internal cache, external cache, files and external pictures directories; a null
        // directory contributes 0.
        val cacheSize:Long = getFileSizes(context.cacheDir) + getFileSizes(context.externalCacheDir)+ getFileSizes(
            context.filesDir
        ) + getFileSizes(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        // For 3,145,728 bytes this yields 3.0 MB and the string "3.0M".
        return formetFileSize(cacheSize, SIZETYPE_MB).toString() + "M";
    }

    /**
     * 文件大小
     *
     * @param file 文件对象
     * @return long值
     */
    @Throws(Exception::class)
    private fun getFileSize(file: File): Long {
        // The size comes from available() on a fresh stream, which is closed before returning.
        return if (file.exists()) {
            val fis = FileInputStream(file)
            val size = fis.available().toLong()
            fis.close()
            size
        } else {
            // A missing file is created empty and counted as 0 bytes.
            file.createNewFile()
            0L
        }
    }

    /**
     * 获取目录下所有文件的总大小
     * Context.getExternalFilesDir() --> SDCard/Android/data/你的应用的包名/files/ 目录，一般放一些长时间保存的数据
     * Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
     * @param f 文件对象
     * @return long 文件大小
     */
    @Throws(Exception::class)
    fun getFileSizes(f: File?): Long {
        var size = 0.toLong()
        // A null file, or one that listFiles cannot list, adds nothing and returns 0.
        val files = f?.listFiles() ?: return size
        for (i in files.indices) {
            // Directories recurse and regular files are measured by getFileSize, accumulating into
            // one total.
            size = if (files[i].isDirectory) {
                size + getFileSizes(files[i])
            } else {
                size + getFileSize(files[i])
            }
        }
        return size
    }
}
