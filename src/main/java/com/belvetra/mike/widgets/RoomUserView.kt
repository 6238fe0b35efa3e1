/*
 * Renders one seat in a script room from a ScriptRoomUserModel: avatar, nickname, gender and role
 * icons, a ready or reserve badge, an animated avatar frame and a sound-wave animation. Callers
 * pass the model and room type through setData, which goes to refreshData for seated users or to
 * refreshWaitData for the waiting list. setReady then changes the ready or reserve flag on the
 * model this view holds. Once a panel has been attached with setDmLayout, initDmView copies the
 * same model into that panel's count, ready label and host buttons. playSoundEffect and the wave
 * animation listener share mLastPlayTime, so repeated sound events keep the wave looping.
 */
package com.belvetra.mike.widgets

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.load
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.SimpleAnimatorListener
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.tools.getResColor
import com.belvetra.lib.helper.UiHelper
import com.belvetra.lib.view.NumTextView
import com.belvetra.mike.R
import com.belvetra.mike.databinding.ScriptRoomUserBinding
import com.belvetra.mike.util.PropUtil
import java.net.URL

/**
 * The only constructor takes an AttributeSet, so the view is inflated from XML, and its styled
 * attributes set DM mode, width and the gender icons.
 */
class RoomUserView(
    context: Context,
    attributes: AttributeSet,
) : FrameLayout(context, attributes) {

    /**
     * Inflated in init and attached to this view; it must exist before the layout width, the
     * listener and refreshData are touched.
     */
    private val binding: ScriptRoomUserBinding

    //名字是否为自己
    private val mColorNameMe: Int
    /**
     * Name colours: mColorNameMe is used when the user id matches the logged-in user, this one for
     * everyone else and for empty seats.
     */
    private val mColorNameNormal: Int
    /**
     * Set by setDmLayout; while it is null, initDmView does nothing.
     */
    private var mDmLayout: LinearLayout? = null

    /**
     * 是否自己和用户在dm弹窗
     */
    private var mIsDm = false

    /**
     * Read only in initDmView's empty-seat branch: when true, the two set-on-DM buttons show and
     * the head view hides.
     */
    var mIsOwner = false
    /**
     * Chooses which model flag counts as ready (isReserve when true, isReady otherwise); when
     * true, refreshData also dims users who are not in the room.
     */
    var mIsReserveRoom = false
    var mUserModel: ScriptRoomUserModel? = null
    /**
     * Width used when styled attribute index 3 is absent.
     */
    private var mDefaultSize = SizeUtils.dp2px(44f)
    private var mGenderMaleResId = R.mipmap.ic_script_room_user_gender_male
    private var mGenderFemaleResId = R.mipmap.ic_script_room_user_gender_female
    /**
     * Decodes non-PNG avatar frame URLs in loadImage.
     */
    var parser = SVGAParser(context)
    /**
     * Last frame URL passed to loadImage. Async decode callbacks compare against it so an older
     * decode cannot overwrite a newer frame. Example: load A, then B; if A finishes last, its
     * onComplete sees mFrameUrl == B and returns.
     */
    private var mFrameUrl = ""


    /**
     * The final refreshData runs with mUserModel still null, so the view starts in the empty-seat
     * state.
     */
    init {
        parser.init(context)
        binding = ScriptRoomUserBinding.inflate(LayoutInflater.from(context), this, true)
        mColorNameMe = getResColor(R.color.B3_FFCD4D)
        mColorNameNormal = getResColor(R.color.T2_E4E6EC)
        // Styled attributes are read by index: 2 is the DM flag, 3 the width, 1 and 0 the male and
        // female icons, each with a fallback when absent.
        context.obtainStyledAttributes(attributes, R.styleable.RoomUserView).apply {
            mIsDm = getBoolean(2, false)
            val defaultSize =
                getDimensionPixelSize(3, mDefaultSize)
            mGenderMaleResId =
                getResourceId(
                    1,
                    R.mipmap.ic_script_room_user_gender_male
                )
            mGenderFemaleResId =
                getResourceId(
                    0,
                    R.mipmap.ic_script_room_user_gender_female
                )

            recycle()
            // Sets the width to attribute 3 or the 44dp default.
            binding.root.layoutParams
                .width = defaultSize
        }
        // When one run of the wave ends, it replays if playSoundEffect ran within the last 1000
        // ms, otherwise it hides. Example: a sound at t=0 and an end at t=800 give a replay; the
        // next end at t=1600 with no new sound hides it.
        binding.lavWave.addAnimatorListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                if (System.currentTimeMillis() - mLastPlayTime < 1000) {
                    binding.lavWave.playAnimation()
                } else {
                    binding.lavWave.setInVisible(false)
                }
            }
        })
        refreshData()
    }

    /**
     * The model and room type are stored before either refresh, since both read the fields and not
     * the arguments.
     */
    fun setData(model: ScriptRoomUserModel?, isReserveRoom: Boolean, isWait: Boolean = false) {
        this.mUserModel = model
        mIsReserveRoom = isReserveRoom
        if (isWait) {
            refreshWaitData()
        } else {
            refreshData()
        }
    }

    /**
     * 加载数据
     */
    fun refreshData() {
        // Runs first so the attached DM panel matches the same model, including when it is null.
        initDmView()
        if (mIsDm) {
            // DM mode uses its own ready-badge background; refreshWaitData may replace it for the
            // current user.
            binding.bgReady.setBackground(resources.getDrawable(R.drawable.bg_f65d75_circle_r99))
        }
        mUserModel?.let { user ->
            if (mIsReserveRoom) {
                // Only reserve rooms change alpha; in other rooms it keeps whatever value was set
                // last.
                if (user.isInRoom) {
                    binding.ivAvatar.alpha = 1f
                } else {
                    binding.ivAvatar.alpha = 0.4f
                }
            }
            binding.tvName.visibility = View.VISIBLE
            binding.tvName.text = user.nickname
            binding.ivAvatar.load(user.avatar, isCircle = true)
            // The frame URL comes from the user's decoration list; loadImage picks image, SVGA or
            // clear.
            loadImage(PropUtil.parseProp(user.decorationList).avatarFrameUrl)
            // Any gender other than 1 or 2 clears the icon.
            when (user.gender) {
                1 -> binding.ivGender.setImageResource(mGenderMaleResId)
                2 -> binding.ivGender.setImageResource(mGenderFemaleResId)
                else -> binding.ivGender.setImageResource(0)
            }
            if (mIsDm) {
                //dm弹窗
                binding.ivRole.visibility = View.VISIBLE
                if (user.isOwner) {
                    binding.ivRole.setImageResource(R.mipmap.ic_script_room_dialog_user_owner_dm)
                } else {
                    binding.ivRole.setImageResource(R.mipmap.ic_script_room_dialog_user_dm)
                }
            } else {
                binding.ivRole.visibility = View.VISIBLE
                // A resource id of 0 clears the icon, so only the owner gets a host badge outside
                // DM mode.
                binding.ivRole.setImageResource(if (user.isOwner) R.mipmap.ic_script_room_user_host else 0)
            }
            // Compares the numeric id as a string with the logged-in user's id; a null user info
            // never matches.
            if (user.id.toString() == UserUtil.mUserInfo?.user_id) {
                //自己
                binding.tvName.setTextColor(mColorNameMe)
            } else {
                binding.tvName.setTextColor(mColorNameNormal)
            }
            binding.bgReady.setVisible(checkUserReadyOrReserveFlag()) //初次加载确保是否是准备状态
        } ?: run {
            if (mIsDm) {
                binding.ivAvatar.load(R.mipmap.ic_host_empyt)
                loadImage("")
                binding.ivRole.setImageResource(0)
                binding.tvName.visibility = View.GONE
            } else {
                binding.ivAvatar.load("")
                loadImage("")
                binding.ivRole.setImageResource(0)
                binding.tvName.text = context.getString(R.string.empty)
                binding.tvName.visibility = View.GONE
            }
            binding.ivGender.setImageResource(0)
            binding.tvName.setTextColor(mColorNameNormal)
            binding.bgReady.setVisible(false)
            binding.lavWave.setInVisible(false)
        }
    }

    /**
     * 加载等待中的数据
     */
    fun refreshWaitData() {
        // Does nothing when the model is null, and unlike refreshData it leaves the frame and the
        // DM panel as they are.
        mUserModel?.let { user ->
            binding.tvName.visibility = View.GONE
            binding.ivAvatar.load(user.avatar, isCircle = true)
            binding.ivGender.visibility = View.INVISIBLE
            binding.ivRole.visibility = View.INVISIBLE
            // Only the current user gets the badge, drawn in the highlight background, plus the
            // is-me label.
            if (user.id.toString() == UserUtil.mUserInfo?.user_id) {
                //自己
                binding.bgReady.setVisible(true)
                binding.bgReady.setBackground(resources.getDrawable(R.drawable.bg_ffcd4d_circle_r99))
                binding.tvIsMe.setVisible(true)
            } else {
                binding.bgReady.setVisible(false)
                binding.tvIsMe.setVisible(false)
            }
        }
    }

    /**
     * 设置准备状态
     */
    fun setReady(ready: Boolean) {
        // Needs a model set beforehand: the !! below throws on null.
        binding.bgReady.setVisible(ready)
        if (mIsReserveRoom) {
            mUserModel!!.isReserve = ready
        } else {
            mUserModel!!.isReady = ready
        }

        // Refreshes the DM panel's ready label, host status and background for the new flag.
        initDmView()
    }

    /**
     * 最后一次播放音频的时间
     */
    var mLastPlayTime = 0L

    /**
     * 播放音波动画
     */
    fun playSoundEffect() {
        // Updated even while the wave is running, which is what lets the end listener keep
        // replaying it.
        mLastPlayTime = System.currentTimeMillis()
        // When already animating, only the timestamp above changes.
        if (binding.lavWave.isAnimating) {
        } else {
            binding.lavWave.setInVisible(true)
            binding.lavWave.playAnimation()
        }
    }

    /**
     * 设置DmLayout
     */
    fun setDmLayout(view: LinearLayout) {
        // Does not redraw; the panel updates on the next refreshData, setReady or initDmView.
        mDmLayout = view
    }

    /**
     * 初始化DmView
     */
    fun initDmView() {
        // Gender is hidden whenever a panel is attached, because the panel takes over the seat's
        // details.
        mDmLayout?.let { linearLayout ->
            binding.ivGender.visibility = View.INVISIBLE
            if (mUserModel != null) {
                //有用户
                linearLayout.findViewById<NumTextView>(R.id.tv_dm_count).text = "1/1"
                // Highlights the "1" in "1/1" with the text style.
                UiHelper.setTextHighLight(
                    linearLayout.findViewById(R.id.tv_dm_count),
                    "1",
                    R.style.text_b6_f65d75
                )
                linearLayout.findViewById<View>(R.id.tv_wait_host_set_dm).setVisible(false)
                linearLayout.findViewById<View>(R.id.tv_dm_is_ready).setVisible(checkUserReadyOrReserveFlag())
                // Reserve rooms never show host status; others show it only when ready.
                if (!mIsReserveRoom) {
                    linearLayout.findViewById<View>(R.id.iv_host_status)
                        .setVisible(checkUserReadyOrReserveFlag())
                } else {
                    linearLayout.findViewById<View>(R.id.iv_host_status)
                        .setVisible(false)
                }

                if (mIsReserveRoom) {
                    linearLayout.findViewById<TextView>(R.id.tv_dm_is_ready).text = "已预约"
                } else {
                    linearLayout.findViewById<TextView>(R.id.tv_dm_is_ready).text = "已准备"
                }
                // A ready non-reserve user gets the ready background; every other case uses the
                // plain background.
                if (checkUserReadyOrReserveFlag()) {
                    //其他用户或主持人已准备
                    if (!mIsReserveRoom) {
                        linearLayout.findViewById<RelativeLayout>(R.id.ll_dm_op)
                            .background = resources.getDrawable(R.drawable.bg_script_room_dm_ready)
                    } else {
                        linearLayout.findViewById<RelativeLayout>(R.id.ll_dm_op)
                            .background =
                            resources.getDrawable(R.drawable.bg_a3_292e3c_r8)
                    }
                } else {
                    //未准备
                    linearLayout.findViewById<View>(R.id.iv_host_status)
                        .setVisible(checkUserReadyOrReserveFlag())
                    linearLayout.findViewById<RelativeLayout>(R.id.ll_dm_op).background =
                        resources.getDrawable(R.drawable.bg_a3_292e3c_r8)
                }
                // With a user seated, both set-on-DM buttons hide and the head view shows.
                linearLayout.findViewById<View>(R.id.tv_set_user_on_dm).setVisible(false)
                linearLayout.findViewById<View>(R.id.tv_set_me_on_dm).setVisible(false)
                linearLayout.findViewById<View>(R.id.ll_dm_head_view).setVisible(true)
            } else {
                //无用户
                if (mIsOwner) {
                    // Only the owner sees the buttons to put someone, or themselves, on the empty
                    // DM seat.
                    linearLayout.findViewById<View>(R.id.tv_set_user_on_dm).setVisible(true)
                    linearLayout.findViewById<View>(R.id.tv_set_me_on_dm).setVisible(true)
                    linearLayout.findViewById<View>(R.id.ll_dm_head_view).setVisible(false)
                } else {
                    linearLayout.findViewById<View>(R.id.tv_set_user_on_dm).setVisible(false)
                    linearLayout.findViewById<View>(R.id.tv_set_me_on_dm).setVisible(false)
                    linearLayout.findViewById<View>(R.id.ll_dm_head_view).setVisible(true)
                }
                linearLayout.findViewById<View>(R.id.iv_host_status).setVisible(false)
                // Count shows "0/1" with the "0" highlighted, and the panel waits for the host to
                // set a DM.
                linearLayout.findViewById<NumTextView>(R.id.tv_dm_count).text = "0/1"
                UiHelper.setTextHighLight(
                    linearLayout.findViewById(R.id.tv_dm_count),
                    "0",
                    R.style.text_b6_f65d75
                )
                linearLayout.findViewById<View>(R.id.tv_dm_is_ready).setVisible(false)
                linearLayout.findViewById<View>(R.id.tv_wait_host_set_dm).setVisible(true)
                linearLayout.findViewById<RelativeLayout>(R.id.ll_dm_op)
                    .background = resources.getDrawable(R.drawable.bg_a3_292e3c_r8)
            }
        }
    }

    /**
     * Throws when mUserModel is null; refreshData and initDmView call it only after checking for a
     * user.
     */
    private fun checkUserReadyOrReserveFlag(): Boolean {
        return if (mIsReserveRoom) {
            mUserModel!!.isReserve
        } else {
            mUserModel!!.isReady
        }
    }

    /**
     * Three cases: a string containing ".png" is loaded as an image, an empty string stops and
     * clears the frame, and anything else is decoded as SVGA.
     */
    private fun loadImage(dressuphead: String) {
        mFrameUrl = dressuphead
        // Matches anywhere in the string, so "a.png?x=1" also takes the image path.
        if (dressuphead.contains(".png")) {
            binding.svgUserIcon.load(dressuphead)
        } else {
            if (dressuphead == "") {
                binding.svgUserIcon.stopAnimation()
                binding.svgUserIcon.clear()
            } else {
                // The URL constructor throws for a string without a valid protocol. On a decode
                // error the frame is cleared if this URL is still the current one.
                parser.decodeFromURL(URL(dressuphead), object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // Drops results for a URL that has since been replaced.
                        if (mFrameUrl != dressuphead) return
                        binding.svgUserIcon.setVideoItem(videoItem)
                        // Starts playing from frame 0.
                        binding.svgUserIcon.stepToFrame(0, true)
                    }

                    override fun onError() {
                        if (mFrameUrl != dressuphead) return
                        binding.svgUserIcon.stopAnimation()
                        binding.svgUserIcon.clear()
                    }
                })
            }
        }
    }
}
