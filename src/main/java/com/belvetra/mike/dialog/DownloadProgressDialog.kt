/*
 * Shows an app update dialog with the version and HTML release notes. Tapping start launches
 * UpdateService with the download url, and a local broadcast receiver then follows its progress.
 * The constructor's status controls the rest: only status 0 shows the close button, allows cancel
 * on outside touch, closes itself when the download ends and swallows the back key. The receiver
 * is created and registered on the start tap and unregistered in dismiss.
 */
package com.belvetra.mike.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.databinding.DialogDownloadBinding
import com.belvetra.mike.util.update.UpdateService

/**
 * app更新 下载进度框
 */
class DownloadProgressDialog(
    context: Context,
    val status: Int,
    val version: String,
    val content: String,
    val url: String,
) : BaseDialog(context) {


    var receiver: BroadcastReceiver? = null

    /**
     * Calls super.dismiss first and then unregisters. The receiver stays non-null afterwards, so
     * each later dismiss repeats the unregister call.
     */
    override fun dismiss() {
        super.dismiss()
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(receiver!!)  //解除广播
        }

    }

    override fun showDialog() {
        super.showDialog()
        // Reads mBinding, so initLayout must already have filled it; each showDialog call wires
        // the views and listeners again.
        initBusniess()
    }

    lateinit var mBinding: DialogDownloadBinding

    override fun initLayout(): ViewBinding {
        mBinding = DialogDownloadBinding
            .inflate(LayoutInflater.from(context))
        return mBinding
    }

    fun initBusniess() {

        if (status == 0) {
            mBinding.tvClose.setVisible(true)

            setCanceledOnTouchOutside(true)

        }


        mBinding.tvClose.setOnClickDelay { dismiss() }
        mBinding.tvVersion.text = version
        mBinding.tvContent.text = Html.fromHtml(content)

        mBinding.tvStart.setOnClickDelay {
            mBinding.llUpdate.setVisible(true)
            mBinding.tvStart.setVisible(false)
            mBinding.tvClose.setVisible(false)
            context.startService(
                Intent(
                    context,
                    UpdateService::class.java
                ).putExtra("downloadUrl", url)
            )

            // The bar starts at 5 while the label reads 0%, so a small part of the bar shows
            // before the first broadcast arrives.
            mBinding.progressBar.progress = 5

            mBinding.tvProgress.text = "0%"
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Inside onReceive, status is the broadcast's; the dialog's own (0 = the
                    // update may be skipped) is this@DownloadProgressDialog.status.
                    val status = intent.getIntExtra("status", 0)
                    var progress = intent.getIntExtra("progress", 0)
                    when (status) {
                        0 -> {
                            mBinding.tvProgress.text = "$progress%"

                            // Only the bar is clamped: progress 2 shows the text 2% with the bar
                            // at 5, while 40 sets both the text and the bar to 40.
                            if (progress < 5) progress = 5

                            mBinding.progressBar.progress = progress
                        }
                        1 -> {
                            ToastUtils.show("下载成功")
                            if (this@DownloadProgressDialog.status == 0) {
                                try {
                                    dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        -1 -> {
                            ToastUtils.show("下载失败")
                            if (this@DownloadProgressDialog.status == 0) {
                                try {
                                    dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // Runs for broadcast status -1 whatever the dialog's own status is,
                            // after the optional dismiss, and finishes every activity that
                            // ActivityUtils tracks.
                            ActivityUtils.finishAllActivities()
                        }
                    }
                }
            }
            // Senders must use LocalBroadcastManager with action com.belvetra.UPDATE_APP and the
            // extras "status" and "progress".
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(receiver!!, IntentFilter("com.belvetra.UPDATE_APP")) //注册广播
        }
    }

    /**
     * Returns true, consuming the event, only for the back key when status is 0; super.onKeyDown
     * is never called for any key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
       return (keyCode == KeyEvent.KEYCODE_BACK && status == 0)
    }


}
