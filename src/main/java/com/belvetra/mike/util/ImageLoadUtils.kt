/*
 * Downloads each Receiver's avatar, in list order, into the app's files directory and records the
 * saved path. It reports through OnImageLoadFinishListener when all are done or at the first
 * failure. download issues one asynchronous OkHttp request; its response handler saves the file,
 * advances the shared downloadcount and calls download for the next entry. Requests therefore run
 * one after another, and the listener is invoked from OkHttp's callback thread.
 */
package com.belvetra.mike.util

import android.content.Context

import com.tencent.qcloud.tim.uikit.im.util.bean.Receiver

import java.io.File
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import okio.BufferedSink
import okio.buffer
import okio.sink

class ImageLoadUtils(var contextnow: Context) {
    interface OnImageLoadFinishListener {
        fun endLoad(list: MutableList<Receiver>)
    }

    /**
     * Index of the next Receiver to fetch; loadImages does not reset it, so a reused instance
     * continues from its last count.
     */
    var downloadcount = 0

    fun loadImages(listurls: MutableList<Receiver>, onimageLoadListener: OnImageLoadFinishListener) {
        // 只接收到URL
        download(listurls, 0, onimageLoadListener)

    }

    fun download(listurls: MutableList<Receiver>, index: Int, onimageLoadListener: OnImageLoadFinishListener) {
        // With an empty list, or once every entry is fetched, the listener fires immediately with
        // the list unchanged.
        if (downloadcount < listurls.size) {
            // 1、创建一个OkHttpClient对象
            val mOkHttpClient = OkHttpClient()
            //2、创建Request
            if(downloadcount==listurls.size){
                //下载完成
                onimageLoadListener.endLoad(listurls)
                return
            }
            val avatar = listurls[downloadcount].avatar
            val request = Request.Builder()
                .url(avatar)
                .build()
            //3、创建Call
            val call = mOkHttpClient.newCall(request)
            //4、加入队列 异步操作
            call.enqueue(object : Callback {
                // A network failure ends the chain: later entries are not fetched and the listener
                // receives the list as it stands.
                override fun onFailure(call: Call, e: IOException) {
                    onimageLoadListener.endLoad(listurls)
                }

                override fun onResponse(call: Call, response: Response) {
                    var sink: BufferedSink? = null
                    try {
                        if (!response.isSuccessful) {
                            onimageLoadListener.endLoad(listurls)
                            return
                        }
                        val dirName: String = contextnow.filesDir.absolutePath
                        // The file name is the text after the last slash, e.g. ".../a/b.png" gives
                        // "b.png"; URLs ending in the same name overwrite one file.
                        val fileName: String = avatar.substring(avatar.lastIndexOf("/") + 1)
                        val dest = File(dirName, fileName)
                        sink = dest.sink().buffer()
                        sink.writeAll(response.body!!.source())
                        sink.close()
                        // downloadcount still points at this entry here, because it is incremented
                        // only after the path is stored.
                        listurls[downloadcount].avatarLocal = dest.absolutePath
                        downloadcount++
                        if (downloadcount < listurls.size) {
                            download(listurls, downloadcount, onimageLoadListener)
                        } else {
                            onimageLoadListener.endLoad(listurls)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        onimageLoadListener.endLoad(listurls)
                    } finally {
                        // Closes the sink and response on every exit path, including the early
                        // return for a non-success status.
                        sink?.close()
                        response.close()
                    }
                }

            })
        }else{
            onimageLoadListener.endLoad(listurls)
        }
    }
}
