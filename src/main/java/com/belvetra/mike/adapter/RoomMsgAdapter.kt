/*
 * Binds each chat-room message model to its row layout, choosing what to show by the model's
 * runtime class and filling a TextView with the model's own spanned text. Recommended-script
 * messages make their text clickable and pass the tapped script id to the single OnEventListener.
 * Gift messages start an asynchronous Glide download of the gift icon. When the file arrives, a
 * small gift layout inside the row is filled, rendered off-screen to a bitmap by getViewBitmap,
 * and put into the message text as an image span. The row's view tag ties each callback to the
 * message it was started for.
 */
package com.belvetra.mike.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belvetra.lib.adapter.basequickadapter.BaseMultiItemQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.view.MyImageSpan
import com.belvetra.mike.R
import com.belvetra.mike.util.BaseRoomMsgModel
import com.belvetra.mike.util.RoomMsgChatModel
import com.belvetra.mike.util.RoomMsgOwnerChangeModel
import com.belvetra.mike.util.RoomMsgOwnerSelScriptModel
import com.belvetra.mike.util.RoomMsgRecommendScriptModel
import com.belvetra.mike.util.RoomMsgRoleSwitchModel
import com.belvetra.mike.util.RoomMsgSetHostCoin
import com.belvetra.mike.util.RoomMsgSetting
import com.belvetra.mike.util.RoomMsgTipModel
import com.belvetra.mike.util.RoomMsgToBeHost
import com.belvetra.mike.util.RoomMsgUserJoinOrLeaveModel
import com.belvetra.mike.util.RoomMsgUserSelRoleModel
import com.belvetra.mike.util.ScriptRoomGiftMsg
import java.io.File
import java.util.regex.Pattern

/**
 * 房间消息列表适配器
 */
class RoomMsgAdapter : BaseMultiItemQuickAdapter<BaseRoomMsgModel, BaseViewHolder>() {
    /**
     * Holds at most one listener, replaced by setOnEventListener; while it is null, script clicks
     * are dropped by the safe call.
     */
    private var mOnEventListener: OnEventListener? = null

    interface OnEventListener {
        fun onScriptClick(id: String)
    }

    /**
     * Maps each integer item type to a row layout, and the base adapter inflates by that type;
     * types 4, 16, 17 and 18 share one layout, and convert picks its branch by class, not by type.
     */
    init {
        addItemType(1, R.layout.item_script_room_msg_chat)
        addItemType(2, R.layout.item_script_room_msg_tip)
        addItemType(3, R.layout.item_script_room_msg_user_join)
        addItemType(4, R.layout.item_script_room_msg_user_sel_role)
        addItemType(16, R.layout.item_script_room_msg_user_sel_role)
        addItemType(17, R.layout.item_script_room_msg_user_sel_role)
        addItemType(18, R.layout.item_script_room_msg_user_sel_role)
        addItemType(
            5,
            R.layout.item_script_room_msg_owner_sel_script
        )
        addItemType(
            6,
            R.layout.item_script_room_msg_user_switch_role
        )
        addItemType(
            7,
            R.layout.item_script_room_msg_owner_change
        )
        addItemType(
            8,
            R.layout.item_script_room_msg_recommend_script
        )
        addItemType(
            -9,
            R.layout.item_script_room_msg_gift_send
        )
    }

    /**
     * A null model or a class with no branch matches nothing, so the row's views are left as they
     * were.
     */
    override fun convert(helper: BaseViewHolder, data: BaseRoomMsgModel?) {
        when (data) {
            is RoomMsgChatModel -> {
                helper.getView<TextView>(R.id.tv_content)
                    .setText(data.getSpanContent())
            }

            is RoomMsgTipModel -> {
                helper.getView<TextView>(R.id.tv_content)
                    .setText(data.getSpanContent())
            }

            is RoomMsgUserJoinOrLeaveModel -> {
                helper.getView<TextView>(R.id.tv_content)
                    .setText(data.getSpanContent())
            }

            is RoomMsgUserSelRoleModel -> {
                helper.getView<TextView>(R.id.tv_content)
                    .setText(data.getSpanContent())
            }

            is RoomMsgOwnerSelScriptModel -> {
                helper.getView<TextView>(R.id.tv_content)
                    .setText(data.getSpanContent())
            }

            is RoomMsgRoleSwitchModel -> {
                helper.getView<TextView>(R.id.tv_content)
                    .setText(data.getSpanContent())
            }

            is RoomMsgOwnerChangeModel -> {
                helper.getView<TextView>(R.id.tv_content)
                    .setText(data.getSpanContent())
            }

            is RoomMsgRecommendScriptModel -> {
                val tv_content = helper.getView<TextView>(R.id.tv_content)
                // Registered again on every bind, so the model always calls the listener that is
                // current at bind time, with the script id it reports.
                data.setOnClickScript {

                    mOnEventListener?.onScriptClick(it)
                }

                // Without a movement method, clickable spans in the text get no tap events, so the
                // script callback could never fire.
                tv_content.movementMethod = LinkMovementMethod.getInstance()
                tv_content.setText(data.getSpanContent())
            }

            is ScriptRoomGiftMsg -> {
                // The icon is downloaded to a file and the text is set only once it is ready. If
                // the download fails, tv_content shows the plain text.
                helper.itemView.setTag(R.id.tv_content, data)
                // preload() starts the download with no view target, so the result reaches the row
                // only through this listener, which may run after the row has been recycled.
                Glide.with(helper.itemView.context).download(data.param?.giftIconUrl).addListener(
                    object : RequestListener<File> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<File>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Identity check against the tag set before the request: if the
                            // recycled view now shows another message, this late callback must not
                            // overwrite it.
                            if (helper.itemView.getTag(R.id.tv_content) === data) {
                                helper.getView<TextView>(R.id.tv_content)
                                    .setText(data.getSpanContent())
                            }
                            // Returning false lets Glide go on with its own failure handling.
                            return false
                        }

                        override fun onResourceReady(
                            resource: File,
                            model: Any?,
                            target: Target<File>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {

                            // Same stale-row guard as in onLoadFailed; a recycled row keeps
                            // whatever its newer binding set.
                            if (helper.itemView.getTag(R.id.tv_content) !== data) return false
                            val tv_gift_count = helper.getView<TextView>(R.id.tv_gift_count)
                            // The count text is written before the width is computed, because the
                            // width depends on its length.
                            tv_gift_count.setText("x" + data.param?.giftCount)
                            helper.getView<ImageView>(R.id.svg_gift_animate)
                                .setImageURI(Uri.fromFile(resource))
                            val li_gift_layout = helper.getView<LinearLayout>(R.id.li_gift_layout)
                            // The width allows 12 sp per character of the count text plus 30 dp,
                            // with a fixed height of 30 dp; for a count of 12, "x12" has 3
                            // characters, so the bitmap is sp2px(36) + dp2px(30) wide and
                            // dp2px(30) tall.
                            val viewBitmap = getViewBitmap(
                                li_gift_layout,
                                SizeUtils.sp2px((tv_gift_count.getText().length * 12).toFloat())
                                        + SizeUtils.dp2px(30f),
                                SizeUtils.dp2px(30f)
                            )
                            val tv_content = helper.getView<TextView>(R.id.tv_content)

                            // The bounds are set to the same size as the rendered bitmap, so the
                            // span takes up exactly that area in the text line.
                            val bd = BitmapDrawable(viewBitmap)
                            bd.bounds.set(
                                0,
                                0,
                                SizeUtils.sp2px((tv_gift_count.getText().length * 12).toFloat())
                                        + SizeUtils.dp2px(30f),
                                SizeUtils.dp2px(30f)
                            )
                            val span: MyImageSpan = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                MyImageSpan(bd)
                            } else {
                                MyImageSpan(bd)
                            }

                            // The span replaces only the first "img" in the message text; if the
                            // text has none, it is shown with no image.
                            val ss = SpannableStringBuilder(data.getSpanContent())
                            val compile = Pattern.compile("img")
                            val matcher = compile.matcher(data.getSpanContent())
                            if (matcher.find()) {
                                ss.setSpan(
                                    span,
                                    matcher.start(),
                                    matcher.end(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            tv_content.setText(ss)
                            return false
                        }
                    }).preload()
            }

            is RoomMsgSetHostCoin -> {
                helper.getView<TextView>(R.id.tv_content)
                    .setText(data.getSpanContent())
            }

            is RoomMsgToBeHost -> {
                helper.getView<TextView>(R.id.tv_content)
                    .setText(data.getSpanContent())
            }

            is RoomMsgSetting -> {
                helper.getView<TextView>(R.id.tv_content)
                    .setText(data.getSpanContent())
            }
        }
    }

    /**
     * Later binds use this listener; rows already bound call it only after their next bind.
     */
    fun setOnEventListener(listener: OnEventListener) {
        this.mOnEventListener = listener

    }


    /**
     * Measures and lays out the view at exactly width × height, draws it through the drawing
     * cache, and returns a copy; it returns null if the view is null.
     */
    fun getViewBitmap(comBitmap: View?, width: Int, height: Int): Bitmap? {
        var bitmap: Bitmap? = null
        if (null != comBitmap) {
            // Clearing focus and the pressed state keeps highlight states out of the captured
            // image.
            comBitmap.clearFocus()
            comBitmap.isPressed = false
            // The cache flag, background color and alpha are saved here and put back once the copy
            // is made, so the view keeps its own settings.
            val willNotCache = comBitmap.willNotCacheDrawing()
            comBitmap.setWillNotCacheDrawing(false)
            val color = comBitmap.drawingCacheBackgroundColor

            // 清除背景色
            comBitmap.setDrawingCacheBackgroundColor(0)
            val alpha = comBitmap.alpha
            // Full opacity while capturing, so the bitmap is not faded by the view's current
            // alpha.
            comBitmap.alpha = 1F

            // An existing cache drawn with a non-zero background is thrown away, so the next cache
            // is rebuilt on the cleared background.
            if (color != 0) comBitmap.destroyDrawingCache()
            comBitmap.measure(
                View.MeasureSpec.makeMeasureSpec(
                    width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            // Layout at the origin with the exact size, so the drawing cache matches the requested
            // bitmap size.
            comBitmap.layout(0, 0, width, height)
            comBitmap.buildDrawingCache()
            val cacheBitmap = comBitmap.drawingCache
            // The cache bitmap is copied because destroyDrawingCache below frees the original.
            bitmap = Bitmap.createBitmap(cacheBitmap)
            comBitmap.alpha = alpha
            comBitmap.destroyDrawingCache()
            comBitmap.setWillNotCacheDrawing(willNotCache)
            comBitmap.setDrawingCacheBackgroundColor(color)
        }
        return bitmap
    }

}
