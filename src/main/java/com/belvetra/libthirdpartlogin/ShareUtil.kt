/*
 * Builds share content for the social share SDK and sends it through ShareAction. share wraps a
 * web link with title, description and thumbnail, and turns the SDK listener into a Boolean
 * callback. sharePic sends a local image file and hands the caller's listener straight to the SDK.
 * For QQ and QZONE targets, share first checks that the QQ client package is installed. If it is
 * not, share shows a toast and returns without sending anything.
 */
package com.belvetra.libthirdpartlogin

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.File

object ShareUtil {

    var SHARE_SUCCESS = 3536
    var SHARE_FAILED = 3537
    var SHARE_CANCEL = 3538
    var SHARE_START = 3539
    /**
     * 分享
     * @param  context 上下文
     * @param  platform 平台参数(qq、微博等)
     */
    fun share(
        context: Activity,
        platform: SHARE_MEDIA,
        title: String,
        desc: String,
        iconUrl: String,
        webUrl: String,
        call: ((Boolean) -> Unit)
    ) {
        // When the target is QQ or QZONE and QQ is missing, the early return means call is never
        // invoked. The caller gets no true or false, only the toast shown by isQQClientAvailable.
        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            if (!isQQClientAvailable(context)) {
                return
            }
        }
        val web: UMWeb = initWebContent(context, title, desc, iconUrl, webUrl)
        // onResult reports true, while onError and onCancel both report false. onStart reports
        // nothing, so call fires at most once per share.
        ShareAction(context)
            .setPlatform(platform)
            .withMedia(web)
            .setCallback(object : UMShareListener {
                override fun onStart(media: SHARE_MEDIA) {}

                override fun onResult(media: SHARE_MEDIA) {
                    call(true)
                }

                override fun onError(media: SHARE_MEDIA, throwable: Throwable?) {
                    call(false)
                }

                override fun onCancel(media: SHARE_MEDIA) {
                    call(false)
                }
            })
            .share()
    }

    /**
     * Unlike share, this skips the QQ install check, and the file path is used as given to build a
     * File. The caller's listener receives every SDK event directly.
     */
    fun sharePic(context: Activity, platform: SHARE_MEDIA, title: String,desc:String, file: String, call: UMShareListener) {
        val image: UMImage = initPicContent(context, title, desc, File(file))
        ShareAction(context)
            .setPlatform(platform)
            .withMedia(image)
            .setCallback(call)
            .share()
    }


    /**
     * 分享网页时先初始化分享内容
     */
    private fun initWebContent(
        context: Context,
        title: String,
        desc: String,
        iconUrl: String,
        webUrl: String
    ): UMWeb {
        // webUrl becomes the link target, and iconUrl is loaded as the thumbnail image.
        val web = UMWeb(webUrl)
        web.title = title//标题
        web.setThumb(UMImage(context, iconUrl))  //缩略图
        web.description = desc //描述
        return web
    }

       /**
     * 分享图片时先初始化分享内容
     */
    private fun initPicContent(
        context: Context,
        title: String,
        desc: String,
        file: File
    ): UMImage {
        val image = UMImage(context, file)
        image.title = title//标题
        image.description = desc //描述
        return image
    }


    /**
     * 判断手机是否安装QQ客户端

     */
    fun isQQClientAvailable(context: Context): Boolean {
        val pm = context.packageManager
        // Walks the list of installed packages and compares each package name exactly with the QQ
        // package. It returns true on the first match.
        val installedPackages = pm.getInstalledPackages(0)
        for (i in installedPackages.indices) {
            val pn = installedPackages[i].packageName
            if (pn == "com.tencent.mobileqq") {
                return true
            }
        }
        // The toast is a side effect of this check, so any caller that gets false has already
        // shown feedback to the user.
        Toast.makeText(context, "未安装应用", Toast.LENGTH_LONG).show()
        return false
    }
}
