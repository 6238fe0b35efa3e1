/*
 * Gathers file-path, image and media-store helpers for an Android app in one object whose only
 * mutable state is the shared date formatter sdf. Each path is built from the application held by
 * BaseApplication. It is either one of the app's external files directories or a folder named
 * after the package under the external storage root. compressImageBitmap decodes, orients and
 * scales an image before it is written as a JPEG thumbnail. copyToAlbum and insertIntoMediaStore
 * end by calling the private scanFile, which broadcasts a media scan and shows a toast.
 */
package com.belvetra.lib.tools.file

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.md5.MD5
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {
    /**
     * JPEG quality (0 to 100) used only when writing the cached thumbnail in compressImageBitmap;
     * full-size saves use 100.
     */
    private const val COMPRESSED_SIZE = 80

    /**
     * 最大原图宽度
     */
    private const val MAX_ORIGINAL_IMAGE_SIZE = 1280

    /**
     * Side length in pixels of the bitmap created for a ColorDrawable, which has no intrinsic size
     * of its own.
     */
    private const val COLORDRAWABLE_DIMENSION = 2

    /**
     * Four bytes per pixel, so a 1280 by 960 bitmap drawn from a drawable costs about 4.9 MB.
     */
    private val BITMAP_CONFIG = Bitmap.Config.ARGB_8888

    /**
     * Shared formatter that adds date, time and milliseconds to video file names; SimpleDateFormat
     * keeps internal state, so concurrent callers share one instance.
     */
    var sdf: SimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)

    val packageName: String get() = BaseApplication.application.packageName

    /**
     * Returns the same value as packageName.
     */
    val parentPath: String get() = packageName

    /**
     * Package-named folder at the external storage root, which is the base for picDir, videoDir,
     * musicDir and cacheDir; each of those ends with a slash.
     */
    val baseDir: String get() = Environment.getExternalStorageDirectory().absolutePath  + File.separator + packageName

    val picDir: String get() = "$baseDir/picture/"

    val videoDir: String get() = "$baseDir/video/"

    val musicDir: String get() = "$baseDir/music/"

    val cacheDir: String get() = "$baseDir/cache/"

    /**
     * lastIndexOf gives -1 when there is no slash, so the substring starts at 0 and the whole url
     * comes back unchanged.
     */
    fun getNameFromUrl(url: String): String {
        return url.substring(url.lastIndexOf("/") + 1)
    }


    /**
     * Builds a unique .mp4 path in the app's external Movies directory, creating that directory
     * first, and returns it without creating the file itself.
     */
    fun getAbsVideoPath(fileNamePrefix: String): String {
        val timeStamp = System.currentTimeMillis()
        val time = sdf.format(Date(timeStamp))

        var file = BaseApplication.application.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        if (file != null && !file.exists()) {
            file.mkdirs()
        }

        val filePath = file?.path
        // An empty prefix yields just the timestamp name; otherwise the prefix is joined directly
        // to the timestamp with no separator.
        return if (TextUtils.isEmpty(fileNamePrefix)) {
            "$filePath/$time.mp4"
        } else {
            "$filePath/$fileNamePrefix$time.mp4"
        }
    }


    /**
     * Same naming as getAbsVideoPath, but the folder is parentName under the app's external files
     * root, created on demand.
     */
    fun getVideoPath(parentName: String, fileNamePrefix: String): String {
        val timeStamp = System.currentTimeMillis()
        val time = sdf.format(Date(timeStamp))
        val filePath = BaseApplication.application.getExternalFilesDir(null).toString() + File.separator + parentName;
        val file = File(filePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return if (TextUtils.isEmpty(fileNamePrefix)) {
            "${file.path}/$time.mp4"
        } else {
            "${file.path}/$fileNamePrefix$time.mp4"
        }
    }

    /**
     * Returns only the folder path, creating parentName under the external files root if it is
     * missing.
     */
    fun getVideoPath(parentName: String): String {
        val filePath = BaseApplication.application.getExternalFilesDir(null).toString() + File.separator + parentName;
        val file = File(filePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.path
    }


    fun deleteFile(path: String?): Boolean {
        // Locks on the class so concurrent deletes cannot interleave; the recursive call below
        // re-enters the same monitor, which is allowed because Java monitors are reentrant.
        synchronized(FileUtils::class.java) {
            // A null, empty or missing path counts as already deleted and returns true.
            if (TextUtils.isEmpty(path)) {
                return true
            }
            val file = File(path)
            if (!file.exists()) {
                return true
            }
            if (file.isFile) {
                return file.delete()
            }
            if (!file.isDirectory) {
                return false
            }
            // Children are deleted depth first, and their individual results are ignored; the
            // returned value is only whether the top directory itself could be removed, which
            // fails while anything is left inside it.
            val files = file.listFiles()
            if (files != null) {
                for (f in files) {
                    if (f.isFile) {
                        f.delete()
                    } else if (f.isDirectory) {
                        deleteFile(f.absolutePath)
                    }
                }
            }
            return file.delete()
        }
    }

    /**
     * 保存图片到本地
     * @param fileName 保存图片的文件名
     */
    fun savePictureAlbum(bitmap: Bitmap, fileName: String?): File? {
        // Writes into picDir, creating the folder when needed; an existing file with the same name
        // is deleted and rewritten at full JPEG quality.
        val file = File(picDir, fileName)
        if (!file.exists()) {
            val parentDir = file.parentFile
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }
        }else{
            file.delete()
        }
        try {
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            return file
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * @param originalPath 源路径
     * @param fileName 保存文件到相册的文件名
     * @param toPath 保存的路径
     */
    fun copyToAlbum(originalPath: String?, fileName: String?, toPath: String): File? {
        // Copies a file into toPath under fileName, returning the new File, or null if an
        // IOException occurs.
        val file = File(toPath, fileName)
        val originFile = File(originalPath)
        // When the source already sits in the target directory, the source file is returned as is,
        // with no copy and no media scan, even if fileName differs from its name.
        if (File(toPath).path == originFile.parent) {
            return originFile
        }
        if (!file.exists()) {
            val parentDir = file.parentFile
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }

        }
        else{
            file.delete()
        }
        var inputStream: FileInputStream? = null
        var out: FileOutputStream? = null
        try {
            inputStream = FileInputStream(originFile)
            out = FileOutputStream(file)
            // Streams in 1024-byte chunks; read returns -1 at end of file, which ends the loop.
            val by = ByteArray(1024)
            var len = inputStream.read(by)
            while (len != -1) {
                out.write(by, 0, len)
                out.flush()
                len = inputStream.read(by)
            }
            // Runs only after a complete copy, so the gallery is notified and the success toast
            // shown only for finished files.
            scanFile(BaseApplication.application, file.absolutePath)
            return file
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 获取文件名
     * @param filePath 文件的路径
     */
    fun getFileName(filePath: String): String {
        // Empty input is returned unchanged; a path without a separator is treated as a bare file
        // name.
        if (TextUtils.isEmpty(filePath)) {
            return filePath
        }
        val last = filePath.lastIndexOf(File.separator)
        var fileName = filePath
        if (last != -1) {
            fileName = filePath.substring(last + 1)
        }
        return fileName
    }

    /**
     * @param originalPath 源路径
     * @param fileName 保存文件到相册的文件名
     */
    fun copyPictureAlbum(originalPath: String?, fileName: String?): File? {
        return copyToAlbum(originalPath, fileName, picDir)
    }

    /**
     * @param originalPath 源路径
     * @param fileName 保存文件到相册的文件名
     */
    fun copyVideoToAlbum(originalPath: String?, fileName: String?): File? {
        return copyToAlbum(originalPath, fileName, videoDir)
    }

    /**
     * 通过文件名判断文件是否存在
     */
    fun isHaveFilePic(fileName: String?): File? {
        // Returns the file in picDir when it exists, otherwise null.
        val file = File(picDir, fileName)
        return if (!file.exists()) {
            null
        } else file
    }

    /**
     * 高宽压缩，质量不变
     */
    fun compressImageBitmap(photoPath: String?): File? {
        // Produces a JPEG thumbnail capped at MAX_ORIGINAL_IMAGE_SIZE on each side, cached under
        // the external Pictures directory in a thumbnail folder.
        var bitmap: Bitmap? = null
        var file: File? = null
        try {
            bitmap = compressImageBitmap(photoPath, MAX_ORIGINAL_IMAGE_SIZE, MAX_ORIGINAL_IMAGE_SIZE)
            if (bitmap != null) {
                val thumbnailPath = (BaseApplication.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()
                        + "/thumbnail/")
                // The cache name is the MD5 of the source path, so repeated calls for the same
                // path map to the same file.
                file = File(thumbnailPath, MD5.getStringMD5(photoPath) + ".jpg")
                val dir = file.parentFile
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                // An existing cached file is returned as is without being rewritten; on a write
                // failure the partial file is deleted and null is returned.
                if (!file.exists()) {
                    file.createNewFile()
                    try {
                        val out = BufferedOutputStream(FileOutputStream(file))
                        bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESSED_SIZE, out)
                        out.close()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        file?.delete()
                        file = null
                    } catch (e: IOException) {
                        e.printStackTrace()
                        file?.delete()
                        file = null
                    }

                    // The scaled bitmap is recycled only after a fresh write, since the JPEG on
                    // disk is all that is kept.
                    if (bitmap != null && !bitmap!!.isRecycled) {
                        bitmap!!.recycle()
                        bitmap = null
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            file = null
        }

        return file
    }

    /**
     * 高宽压缩，质量不变
     */
    @Throws(IOException::class)
    fun compressImageBitmap(photoPath: String?, ivWidth: Int, ivHeight: Int): Bitmap? {
        var ivWidth = ivWidth
        var ivHeight = ivHeight
        // Throws a NullPointerException for a null path, and an IOException from ExifInterface
        // when the file cannot be read.
        val ei = ExifInterface(photoPath!!)
        val options = BitmapFactory.Options()
        var scaleFactor = 1
        // The first decode reads only the size into outWidth and outHeight, without allocating
        // pixel memory.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(photoPath, options)
        val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
                                            )

        // These EXIF orientations turn the image a quarter turn, so the target box is swapped to
        // match the image's stored orientation.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90
                || orientation == ExifInterface.ORIENTATION_ROTATE_270
                || orientation == ExifInterface.ORIENTATION_TRANSPOSE
                || orientation == ExifInterface.ORIENTATION_TRANSVERSE) {
            val temp = ivWidth
            ivWidth = ivHeight
            ivHeight = temp
        }

        val photoWidth = options.outWidth
        val photoHeight = options.outHeight
        if (photoWidth > ivWidth || photoHeight > ivHeight) {
            // Example: a 4000 by 3000 photo with a 1280 box gives max(round(3.125), round(2.34)) =
            // 3; the decoder rounds the sample size down to a power of two, so it decodes at 2000
            // by 1500.
            scaleFactor = Math.max(Math.round(photoWidth.toFloat() / ivWidth), Math.round(photoHeight.toFloat() / ivHeight))
        }
        options.inSampleSize = scaleFactor
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(photoPath, options)
        if (bitmap == null) {
            return null
        }
        val matrix = Matrix()
        // Builds the transform that undoes the EXIF orientation; ORIENTATION_NORMAL and UNDEFINED
        // leave the matrix as identity.
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.preScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f, photoWidth / 2f, photoHeight / 2f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.preScale(1f, -1f)
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f, photoWidth / 2f, photoHeight / 2f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f, photoWidth / 2f, photoHeight / 2f)
                matrix.preScale(1f, -1f)
            }
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(270f, photoWidth / 2f, photoHeight / 2f)
                matrix.preScale(1f, -1f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(270f, photoWidth / 2f, photoHeight / 2f)
        }

        // The ratio fits the decoded bitmap inside the box: for 2000 by 1500 it is min(0.64,
        // 0.853) = 0.64, giving 1280 by 960. Smaller images get a ratio above 1 and are scaled up.
        val widthRatio = ivWidth.toFloat() / bitmap.width.toFloat()
        val heightRatio = ivHeight.toFloat() / bitmap.height.toFloat()
        val ratio = Math.min(widthRatio, heightRatio)
        matrix.postScale(ratio, ratio)
        // Running out of memory while building the final bitmap yields null instead of an error.
        return try {
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (error: OutOfMemoryError) {
            null
        }

    }

    /**
     * Creates an empty JPEG file named by a seconds-resolution timestamp plus name. It uses the
     * external Pictures directory when storage is mounted and internal filesDir otherwise.
     */
    fun createImgFile(name: String): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val imageFileName = timeStamp + name + ".jpg"
        var storageDir: File = BaseApplication.application.filesDir
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            storageDir = BaseApplication.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        }
        val image = File(storageDir, imageFileName)
        try {
            // Two calls in the same second with the same name resolve to one file, so any existing
            // one is deleted and recreated empty.
            if (image.exists())
                image.delete()
            image.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return image
    }

    /**
     * Writes the bitmap at full JPEG quality into the app's Pictures or internal files directory,
     * choosing the directory as createImgFile does. The File is returned even when writing failed,
     * and the media store is not updated.
     */
    fun saveImageToGallery(bmp: Bitmap, name: String): File {
        // 首先保存图片
        var storageDir: File = BaseApplication.application.filesDir
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            storageDir = BaseApplication.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        }
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val fileName = timeStamp + name + ".jpg"
        val file = File(storageDir, fileName)
        if (file.exists()) {
            file.delete()
        }
        try {
            val out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return file
    }

    /**
     * Here dir is the complete target file path, not a folder; an existing file there is replaced.
     */
    fun saveImageToGalleryAllPath(bmp: Bitmap, dir: String?): File {
        // 首先保存图片
        val file = File(dir)
        if (file.exists()) {
            file.delete()
        }
        try {
            val out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return file
    }

    /**
     * Picks the same directory as createImgFile and saveImageToGallery, so isHaveFile looks where
     * those methods write.
     */
    fun getCanchePath(): String {
        var storageDir: File? = BaseApplication.application.filesDir
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            storageDir = BaseApplication.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        }

        return storageDir!!.absolutePath
    }

    fun getBitmapFromLocal(url: String?): Bitmap? {
        try {
            val file = File(url)
            if (file.exists()) {
                // use closes the stream even when decoding throws; decodeStream returns null for
                // data it cannot decode.
                return FileInputStream(file).use { BitmapFactory.decodeStream(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 将Drawable 转化为Bitmap
     */
    fun getBitmapFromDrawable(drawable: Drawable?): Bitmap? {
        // A BitmapDrawable hands back its own bitmap instead of a copy, so the caller should not
        // recycle it while the drawable is still used.
        drawable ?: return null

        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        var bitmap: Bitmap? = null
        try {
            if (drawable is ColorDrawable) {
                bitmap = Bitmap.createBitmap(COLORDRAWABLE_DIMENSION, COLORDRAWABLE_DIMENSION, BITMAP_CONFIG)
            } else {
                bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, BITMAP_CONFIG)
            }

            val canvas = Canvas(bitmap!!)
            // Bounds must cover the whole canvas, or the drawable draws at its previous bounds.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        } catch (error: OutOfMemoryError) {
            bitmap = null
        }

        return bitmap
    }

    /**
     * 通过文件名判断文件是否存在
     */
    fun isHaveFile(fileName: String?): File? {
        val file = File(getCanchePath(), fileName)
        return if (!file.exists()) {
            null
        } else file
    }

    /**
     * Inserts an image row whose DATE_MODIFIED is in seconds, then asks MediaScannerConnection to
     * scan path, which may differ from targetFile.
     */
    fun addMediaStore(context: Context, targetFile: File, path: String) {
        val contentResolver = context.contentResolver
        val values = ContentValues(5)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, targetFile.name)
        values.put(MediaStore.Images.Media.DATA, targetFile.path)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.SIZE, targetFile.length())
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    /**
     * createTime of 0 means now. DATE_TAKEN is stored in milliseconds, while DATE_MODIFIED and
     * DATE_ADDED are in seconds.
     */
    fun insertIntoMediaStore(context: Context, isVideo: Boolean, saveFile: File,  createTime: Long) {
        //统一插入数据库
        val videoTime = if (createTime == 0L) System.currentTimeMillis() else createTime

        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.TITLE, saveFile.name)
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, saveFile.name)
        contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, videoTime)
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        // ORIENTATION is set to 0 only for images, because the saved JPEG is treated as upright.
        if (!isVideo) {
            contentValues.put(MediaStore.MediaColumns.ORIENTATION, 0)
        }
        contentValues.put(MediaStore.MediaColumns.DATA, saveFile.absolutePath)
        contentValues.put(MediaStore.MediaColumns.SIZE, saveFile.length())
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, if(isVideo) getVideoMimeType(saveFile.getAbsolutePath()) else "image/jpeg")

        // The row goes into the Video or Images collection according to isVideo, and scanFile then
        // also broadcasts a scan request for the same path.
        context.contentResolver.insert(
            if(isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        scanFile(context, saveFile.absolutePath)
    }

    /**
     * Matches by suffix without the dot: "CLIP.3GP" lowercases to a 3gp ending and gives
     * video/3gpp, and any unrecognised ending falls back to video/mp4.
     */
    private fun getVideoMimeType(path: String): String {
        val lowerPath: String = path.lowercase (Locale.US)
        if (lowerPath.endsWith("mp4") || lowerPath.endsWith("mpeg4")) {
            return "video/mp4"
        } else if (lowerPath.endsWith("3gp")) {
            return "video/3gpp"
        }
        return "video/mp4"
    }


    private fun scanFile(context: Context, filePath: String) {
        val file = File(filePath)
        // A missing file returns quietly, so no broadcast is sent and no toast is shown.
        if (!file.exists())
            return
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanIntent.data = Uri.fromFile(File(filePath))
        context.sendBroadcast(scanIntent)
        // The success toast is shown from here, so every caller that reaches this line shows it to
        // the user.
        ToastUtils.show("成功保存到相册")
    }
}
