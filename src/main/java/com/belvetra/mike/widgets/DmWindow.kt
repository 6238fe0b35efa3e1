/*
 * Shows gift danmaku over the current activity through a single DMSurfaceView held by this
 * singleton. The view is added to the activity's content view on first use and removed when it
 * reports a pause. addDm inflates one gift row, then loads in turn the sender avatar, the gift
 * picture and the receivers' avatars, each step started from the previous callback. Only after
 * that does it hand the row's view to the surface view's controller. window and dmSurfaceView are
 * set together in addDmSurfaceView and cleared together in removeDanmuView.
 */
package com.belvetra.mike.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.qcloud.tim.uikit.im.util.bean.GiftRunningModel
import com.tencent.qcloud.tim.uikit.im.util.bean.Receiver
import com.belvetra.mike.databinding.DialogRuningGiftViewBinding
import com.belvetra.mike.util.ImageLoadUtils
import com.belvetra.mike.widgets.dmlib2.callback.OnDMAddListener
import com.belvetra.mike.widgets.dmlib2.entity.BaseDmEntity
import com.belvetra.mike.widgets.dmlib2.widget.DMSurfaceView
import androidx.recyclerview.widget.LinearLayoutManager

object DmWindow {
    /**
     * Window the surface view was added to, kept so removeDanmuView can reach the same content
     * view; it is null whenever no surface view is shown.
     */
    private var window: Window? = null

    /**
     * 悬浮的礼物 窗口 悬浮全屏 只有一个
     */
    var dmSurfaceView: DMSurfaceView? = null


    /**
     * 展示 某人送了什么礼物 文字视图
     */
    class DmViewHolder(context: Activity) {
        /**
         * Inflated with no parent, so the row stays detached until the controller takes its root
         * view.
         */
        var binding = DialogRuningGiftViewBinding.inflate(LayoutInflater.from(context), null, false)
    }


    /**
     *显示第一个弹幕礼物窗口
     */
    @SuppressLint("CheckResult")
    private fun showFloatGiftWindow(context: Activity, giftRunningModel: GiftRunningModel) {
        // The view is attached right away, but rows are only queued once canUse fires.
        dmSurfaceView = addDmSurfaceView(context)
        dmSurfaceView?.apply {
            setOnControllerCanUserListener(object : DMSurfaceView.OnControllerCanUserListener {
                override fun canUse() {
                    // The inclusive range adds repeat + 1 rows: repeat 2 gives three rows and
                    // repeat 0 gives one, while a negative repeat adds none. Each of these addDm
                    // calls now finds dmSurfaceView set and builds a row.
                    if (giftRunningModel.repeat >= 0) {
                        for (i in 0..giftRunningModel.repeat) {
                            addDm(context, giftRunningModel)
                        }
                    }
                }

                override fun isPauseNow() {
                    LogUtils.e("状态变化", "pause")
                    // Removal also resets dmSurfaceView and window, so the next addDm builds a
                    // fresh surface view.
                    removeDanmuView(dmSurfaceView!!)
                }
            })
        }
        dmSurfaceView?.setOnDMAddListener(object : OnDMAddListener {
            override fun added(dmEntity: BaseDmEntity?) {
                // Collects every entity the surface view reports as added.
                listDanMu.add(dmEntity!!)
            }

            override fun addedAll() {}
        })
    }

    var listDanMu: MutableList<BaseDmEntity> = ArrayList()
    /**
     * 删除弹幕view
     */
    fun removeDanmuView(dmSurfaceView: DMSurfaceView) {
        // Removal goes through the stored window, so it only reaches the content view while window
        // still refers to the activity that added the surface view.
        window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.removeView(dmSurfaceView)
        this.dmSurfaceView = null
        window = null
    }

    /**
     * 将其他弹幕视图加入到弹幕中，循环展示动画
     */
    fun addDm(context: Activity, giftRunningModel: GiftRunningModel) {
        // A null surface view means nothing is shown yet; the else branch creates it, and its
        // canUse callback calls back into this method.
        if (dmSurfaceView != null) {

            var dmViewHolder = DmViewHolder(context)
            dmViewHolder.binding.tvSenderName.text = giftRunningModel.sender.nickname
            val localAvaterPath = giftRunningModel.sender.avatar
            //例如 2个间原鱼 纹鱼
            dmViewHolder?.binding?.tvSenderGiftdesc?.text =
                "${giftRunningModel.propInfo.count}个${giftRunningModel.propInfo.name}!"
            //底图
            Glide.with(context)
                .load(localAvaterPath)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide hand the failure to the target as usual, and
                        // the chain stops here.
                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                    ): Boolean {
                        dmViewHolder?.binding?.imgSenderImg!!.setImageDrawable(resource)
                        // The gift picture is requested only after the avatar arrives, so a failed
                        // avatar load means this row is never queued.
                        loadDmPic(context, giftRunningModel, dmViewHolder)
                        return false
                    }
                }).into(dmViewHolder.binding.imgSenderImg)
        } else {
            showFloatGiftWindow(context, giftRunningModel)
        }
    }

    /**
     * 添加一个弹幕礼物
     */
    fun loadDmPic(
            context: Activity,
            giftRunningModel: GiftRunningModel,
            dmViewHolder: DmViewHolder
    ) {
        Glide.with(context).load(giftRunningModel.propInfo.picUrl).listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                dmViewHolder?.binding?.imgDialogGiftIcon!!.setImageDrawable(resource)
                // Receiver avatars are loaded as a batch, and endLoad receives the list the
                // adapter then shows.
                ImageLoadUtils(context).loadImages(giftRunningModel.receivers.toMutableList(), object : ImageLoadUtils.OnImageLoadFinishListener {
                    override fun endLoad(list: MutableList<Receiver>) {
                        // 加载头像完毕
                        var giftReciverAdapter = GiftReciverAdapter(context)
                        giftReciverAdapter.setNewData(list)
                        dmViewHolder?.binding?.recyclerRecivcerList?.adapter = giftReciverAdapter
                        dmViewHolder?.binding?.recyclerRecivcerList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                        // 加完后触发 加入到控制器
                        dmSurfaceView?.apply {
                            // The row's root has no parent, so rootView is the inflated root
                            // itself. The ?. calls drop the row if the surface view was removed in
                            // the meantime.
                            controller?.add(dmViewHolder.binding.root.rootView)
                        }
                    }
                })
                return false
            }
        }).into(dmViewHolder.binding.imgDialogGiftIcon)
    }

    // 创建弹幕视图
    private fun addDmSurfaceView(context: Activity): DMSurfaceView {
        this.window = context.window
        var dmSurfaceView = DMSurfaceView(context)
        // Full width and 100dp high, pinned 50dp below the top of the content view.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(100f))
        params.gravity = Gravity.TOP
        params.topMargin = SizeUtils.dp2px(50f)
        dmSurfaceView.layoutParams = params
        window?.decorView?.findViewById<ViewGroup>(android.R.id.content)?.addView(dmSurfaceView)
        return dmSurfaceView
    }
}
