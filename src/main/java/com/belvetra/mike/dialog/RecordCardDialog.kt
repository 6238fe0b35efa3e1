/*
 * Shows a profile card for one user in a dialog, fetched over the network by id, as a RecyclerView
 * of one or two pages. initAfterShow calls getData, and only once the request returns a model does
 * it fill the page list, attach the swipe helper and create the adapter. Each page is a Boolean
 * that picks whether the info panel or the score panel is visible, and a swipe inverts every flag.
 * The card background is a default image, a PNG or an SVGA animation. The animation's current
 * frame is kept in framenow and snapshotted into bitmapnow so a later load can resume from it, and
 * that bitmap is recycled when the dialog leaves the window.
 */
package com.belvetra.mike.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.tools.TimeUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.helper.UiHelper
import com.belvetra.lib.view.GalleryCallBack
import com.belvetra.lib.view.GalleryItemDecoration
import com.belvetra.lib.view.SexAgeView
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.user.OtherUserModel
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.DialogRecordCardBinding
import com.belvetra.mike.util.PropUtil
import com.belvetra.mike.widgets.PicktureNumberView
import java.net.URL

/**
 * The business callback receives each bound card's root view and this dialog on every convert
 * call. When isUserCenter is true the list has one page and no swipe helper is attached.
 */
class RecordCardDialog(
    val mContext: Activity,
    val userId: String,
    val isUserCenter: Boolean = false,
    val business: (View, RecordCardDialog) -> Unit
) :
    BaseDialog(mContext) {
    internal lateinit var mBinding: DialogRecordCardBinding
    internal lateinit var mAdapter: BaseQuickAdapter<Boolean, BaseViewHolder>
    /**
     * This stays null until getData gets a non-null response. convert dereferences it with !!, so
     * it depends on the adapter being created only inside the getData callback.
     */
    var otherUserModel: OtherUserModel? = null
    /**
     * This toggles between shows so the page order stays stable. On the first non-user-center show
     * the list is empty, so there is no pre-flip and the list becomes [false, true] with isInfo
     * ending true. On the next show it pre-flips to false and again yields [false, true].
     */
    var isInfo = false
    private val userApi by lazy {
        ApiManager.initService(UserService::class.java)
    }
    /**
     * Outside user-center mode this holds exactly two flags, and onSwiped indexes both of them.
     */
    val list: MutableList<Boolean> = ArrayList()

    override fun initLayout(): ViewBinding {
        mBinding = DialogRecordCardBinding.inflate(LayoutInflater.from(mContext))
        return mBinding
    }

    /**
     * This frees the snapshot bitmap taken in onPause once the dialog is detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bitmapnow?.run {
            recycle()
            bitmapnow = null
        }
    }

    /**
     * The frame is reset so the first SVGA load of this show starts from frame 0, and a fresh
     * parser is built on every show.
     */
    override fun initAfterShow() {
        framenow = 0
        parser = SVGAParser(getContext())
        getData {
            // In user-center mode nothing flips, so the single page is [false] and only the score
            // panel shows.
            if (!isUserCenter && list.isNotEmpty()) isInfo = !isInfo
            list.clear()
            list.add(isInfo)
            if (!isUserCenter) {
                isInfo = !isInfo
                list.add(isInfo)
            }

            mBinding.rv.layoutManager =
                GalleryItemDecoration(context)
            (mBinding.rv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                false
            // A cache of two matches the most pages the list can hold.
            mBinding.rv.setItemViewCacheSize(2)
            val back = GalleryCallBack()
            back.setSwipeListener(object : GalleryCallBack.OnSwipeListener {
                override fun onSwipeTo(viewHolder: RecyclerView.ViewHolder, offset: Float) {
                }

                override fun onSwiped(
                    adapterPosition: Int,
                    direction: Int
                ) {
                    // Inverting both entries swaps which page shows info and which shows score.
                    // Index 1 exists because this listener is only reachable when the helper is
                    // attached, which happens only outside user-center mode.
                    list[0] = !list[0]
                    list[1] = !list[1]
                    mAdapter.notifyDataSetChanged()
                }
            })
            if (!isUserCenter) {
                val helper = ItemTouchHelper(back)
                helper.attachToRecyclerView(mBinding.rv)
            }
            mAdapter = object :
                BaseQuickAdapter<Boolean, BaseViewHolder>(R.layout.dialog_script_room_user, list) {
                @SuppressLint("SetTextI18n")
                override fun convert(helper: BaseViewHolder, item: Boolean) {
                    // This runs on every bind, including each rebind after a swipe, so the
                    // callback may set up the same view repeatedly.
                    business(helper.itemView, this@RecordCardDialog)
                    // Tapping the card root closes the dialog.
                    helper.getView<FrameLayout>(R.id.rl_root).setOnClickListener {
                        this@RecordCardDialog.dismiss()
                    }
                    // Empty listeners make both panels clickable, so taps on them are consumed
                    // there.
                    helper.getView<FrameLayout>(R.id.fl_info).setOnClickListener { }
                    helper.getView<RelativeLayout>(R.id.fl_score).setOnClickListener { }
                    // Action controls are hidden on the viewer's own card. This requires
                    // UserUtil.mUserInfo to be non-null.
                    if (userId == UserUtil.mUserInfo!!.user_id) {
                        helper.getView<View>(R.id.rl_op).setVisible(false)
                    }
                    // An empty card URL falls back to the bundled background, and any other URL
                    // goes through loadImage.
                    val userCardUrl = PropUtil.parseProp(otherUserModel!!.decorationList).userCardUrl
                    if (userCardUrl == "") {
                        helper.getView<ImageView>(R.id.iv_user_show_svg_bg)
                            .load(R.mipmap.bg_user_show_bg, 50)
                    } else {
                        loadImage(
                            userCardUrl,
                            helper
                        )
                    }
                    // A true flag shows the info panel and a false flag shows the score panel,
                    // never both.
                    if (item) {
                        helper.getView<FrameLayout>(R.id.fl_info).setVisible(true)
                        helper.getView<RelativeLayout>(R.id.fl_score).setVisible(false)
                    } else {
                        helper.getView<FrameLayout>(R.id.fl_info).setVisible(false)
                        helper.getView<RelativeLayout>(R.id.fl_score).setVisible(true)
                    }
                    UiHelper.setConstellation(
                        helper.getView<TextView>(R.id.tv_constellation),
                        otherUserModel!!.constellation
                    )
                    helper.getView<SexAgeView>(R.id.sav)
                        .setSexAndAge(otherUserModel!!.gender, TimeUtils.getAge(otherUserModel!!.birthday))
                    helper.getView<TextView>(R.id.tv_location).text = otherUserModel!!.cityName
                    // The location is hidden when the city name is null or empty.
                    helper.getView<View>(R.id.tv_location).setVisible(!otherUserModel!!.cityName.isNullOrEmpty())
                    // An isAttention value of exactly 1 shows the chat layout, and any other value
                    // shows the follow layout.
                    helper.getView<View>(R.id.layout_focus_chat).setVisible(otherUserModel!!.isAttention == 1)
                    helper.getView<View>(R.id.layout_focus_focus).setVisible(otherUserModel!!.isAttention != 1)
                    helper.getView<TextView>(R.id.tv_mvp_count).setText("MVP X" + otherUserModel!!.mvpNum)
                    helper.getView<TextView>(R.id.tv_game_count)
                        .setText("通关 X" + otherUserModel!!.count)
                    helper.getView<TextView>(R.id.tv_score_nick).setText(otherUserModel!!.nickname.toString())
                    helper.getView<PicktureNumberView>(R.id.tv_score_level)
                        .setNumber(false, otherUserModel!!.level)
                }
            }

            mBinding.rv.adapter = mAdapter
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The callback only runs when the response is non-null. On a null response nothing is built
     * and the dialog stays empty.
     */
    fun getData(call: () -> Unit) {
        ApiManager.request(null, userApi.getGameUserInfoById(userId.toString())) {
            it?.run {
                otherUserModel = it
                call.invoke()
            }
        }
    }

    override fun setWindowPadding(window: Window) {
        // Both horizontal paddings are converted from 0dp.
        window.decorView.setPadding(OtherUtil.dip2px(context, 0f), 0, OtherUtil.dip2px(context, 0f), 0)
    }

    /**
     * This is the animation frame shared across loads. It is written by onPause and read by
     * stepToFrame, so a rebound card resumes near where the previous one paused.
     */
    var framenow: Int = 0
    /**
     * The first onPause after creation is swallowed by this flag, which is cleared there.
     */
    var isFirstAnimate = true
    /**
     * This is armed after stepToFrame and cleared once a snapshot is taken, so each load produces
     * at most one snapshot.
     */
    var animationPause = true
    var bitmapnow: Bitmap? = null
    lateinit var parser: SVGAParser
    /**
     * This returns early while the view is animating, so rebinds after a swipe don't restart
     * playback. A URL containing ".png" loads as a static image, and anything else is decoded as
     * SVGA.
     */
    internal fun loadImage(dressuphead: String, helper: BaseViewHolder) {
        if (helper.getView<SVGAImageView>(R.id.iv_user_show_svg_bg).isAnimating) return
        if (dressuphead.contains(".png")) {
            helper.getView<ImageView>(R.id.iv_user_show_svg_bg).load(dressuphead)
        } else {
            if (dressuphead == "") {
                helper.getView<SVGAImageView>(R.id.iv_user_show_svg_bg).stopAnimation()
                helper.getView<SVGAImageView>(R.id.iv_user_show_svg_bg).clear()
                helper.getView<ImageView>(R.id.iv_user_show_svg_bg).load("")
            } else {
                // The URL constructor throws MalformedURLException for an invalid string. onError
                // is empty, so a failed parse leaves the view as it was.
                parser.decodeFromURL(
                    URL(dressuphead),
                    object : SVGAParser.ParseCompletion {
                        override fun onError() {

                        }

                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            helper.getView<SVGAImageView>(R.id.iv_user_show_svg_bg)
                                .setVideoItem(videoItem)
                            helper.getView<SVGAImageView>(R.id.iv_user_show_svg_bg)
                                .setCallback(object : SVGACallback {
                                    override fun onFinished() {
                                    }

                                    override fun onPause() {
                                        // The pause is ignored unless a snapshot is armed and the
                                        // first pause has already passed.
                                        if (!animationPause || isFirstAnimate) {
                                            isFirstAnimate = false
                                            return
                                        }
                                        animationPause = false
                                        // The frame is read from the RecyclerView's first child,
                                        // not necessarily this holder's view. If that child has no
                                        // drawable, the frame falls back to 0.
                                        if (mBinding.rv.getChildAt(0)
                                                .findViewById<SVGAImageView>(R.id.iv_user_show_svg_bg).drawable != null
                                        ) {
                                            framenow = (mBinding.rv.getChildAt(
                                                0
                                            ).findViewById<SVGAImageView>(R.id.iv_user_show_svg_bg).drawable as SVGADrawable).currentFrame
                                        } else {
                                            framenow = 0
                                        }
                                        // This renders the first child's animation view to a
                                        // bitmap at this holder's view size. The bitmap is then
                                        // set as the background so the paused frame stays visible.
                                        bitmapnow = getViewBitmap(
                                            mBinding.rv.getChildAt(
                                                0
                                            ).findViewById(R.id.iv_user_show_svg_bg),
                                            helper.getView<SVGAImageView>(R.id.iv_user_show_svg_bg).width,
                                            helper.getView<SVGAImageView>(R.id.iv_user_show_svg_bg).height
                                        )
                                        bitmapnow?.run {
                                            val bd = BitmapDrawable(
                                                this
                                            )
                                            bd.bounds.set(
                                                0,
                                                0,
                                                helper.getView<SVGAImageView>(R.id.iv_user_show_svg_bg).width,
                                                helper.getView<SVGAImageView>(R.id.iv_user_show_svg_bg).height
                                            )
                                            helper.getView<SVGAImageView>(R.id.iv_user_show_svg_bg)
                                                .background = bd
                                        }
                                    }

                                    override fun onRepeat() {
                                    }

                                    override fun onStep(frame: Int, percentage: Double) {
                                    }
                                })
                            // stepToFrame with true seeks to framenow and plays from there. The
                            // snapshot is armed only when playback was not already running.
                            if (!helper.getView<SVGAImageView>(R.id.iv_user_show_svg_bg).isAnimating) {
                                helper.getView<SVGAImageView>(R.id.iv_user_show_svg_bg)
                                    .stepToFrame(
                                        framenow,
                                        true
                                    )
                                animationPause = true
                            }

                        }
                    })
            }

        }

    }

    /**
     * This forces the view to lay out at exactly w by h and builds its drawing cache, then copies
     * the cache into a new bitmap. It returns null when the view is null or no cache could be
     * built. Focus, pressed state, alpha and cache settings are changed temporarily, and all
     * except focus and pressed state are restored after a successful copy.
     */
    fun getViewBitmap(comBitmap: View?, w: Int, h: Int): Bitmap? {
        var bitmap: Bitmap? = null
        comBitmap?.let {
            //清除焦点
            it.clearFocus()
            //取消按下状态
            it.isPressed = false
            //允许绘图缓存
            val willNotCache = it.willNotCacheDrawing()
            it.setWillNotCacheDrawing(false)
            val color = it.drawingCacheBackgroundColor
            it.drawingCacheBackgroundColor = 0
            val alpha = it.alpha
            it.alpha = 1.0f
            // A cache built with a non-zero background colour is discarded so the rebuild uses
            // colour 0.
            if (color != 0) {
                it.destroyDrawingCache()
            }

            it.measure(
                View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
            )

            it.layout(0, 0, w, h)
            //开启绘图缓存
            it.buildDrawingCache()
            if (it.drawingCache == null) return null
            // The copy outlives the cache, which is destroyed just below.
            bitmap = Bitmap.createBitmap(it.drawingCache)
            it.alpha = alpha
            it.destroyDrawingCache()
            it.setWillNotCacheDrawing(willNotCache)
            it.drawingCacheBackgroundColor = color
        }
        return bitmap
    }

}
