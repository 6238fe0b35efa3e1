/*
 * A popup that shows the details of one task reward. initView inflates the layout and sets up the
 * window: 160dp wide, content height, focusable, and dismissed on an outside touch. updateData
 * fills the icon, name, duration or quantity row and description according to the reward type.
 * showTop measures the content and places the window above an anchor view. initView must run
 * before updateData or showTop, because both use the lateinit binding and rootview, and calling
 * them earlier throws.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.blankj.utilcode.util.SizeUtils
import com.belvetra.lib.load
import com.belvetra.lib.setVisible
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.task.RewardX
import com.belvetra.mike.databinding.PopTaskRewardsBinding

class PopTaskRewardsWindow : PopupWindow() {

    lateinit var binding: PopTaskRewardsBinding
    lateinit var rootview: View
    fun initView(context: Context) {
        binding =
            PopTaskRewardsBinding.inflate(LayoutInflater.from(context), null, false)
        // The binding root is inflated with no parent, so its rootView is the root itself, and
        // rootview below refers to the same content view.
        contentView = binding.root.rootView
        rootview = contentView
        width = SizeUtils.dp2px(160f)
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        setAnimationStyle(R.style.PictureThemeWindowStyle)
        isFocusable = true
        isOutsideTouchable = true

    }

    /**
     * The icon is first loaded from goodsPicUrl, and types 2 to 4 then replace it with a local
     * mipmap. For any other goodsType only the icon changes, so the texts from the previous call
     * stay on screen.
     */
    fun updateData(rewardX: RewardX) {
        binding.imgRewardsIcon.load(rewardX.goodsPicUrl)
        when (rewardX.goodsType) {
            1 -> {
                // An expired value of 0 means permanent, and the duration row is hidden in that
                // case even though its text is still set. For example, expired = 7 shows "有效时间:
                // 7天".
                binding.tvRewardsTime.setVisible(rewardX.expired != 0)
                binding.tvRewardsName.text = rewardX.goodsName
                binding.tvRewardsTime.text =
                    "有效时间: ${if (rewardX.expired == 0) "永久" else rewardX.expired.toString() + "天"}"
                binding.tvRewardsType.text = rewardX.goodsDesc
            }
            2 -> {
                binding.tvRewardsName.text = "金币"
                binding.tvRewardsTime.setVisible(true)
                binding.tvRewardsTime.text = "x${rewardX.goodsNum}"
                binding.tvRewardsType.text = rewardX.goodsDesc
                binding.imgRewardsIcon.setImageResource(R.mipmap.ic_coin)

            }
            3 -> {
                binding.tvRewardsName.text = "钻石"
                binding.tvRewardsTime.setVisible(true)
                binding.tvRewardsTime.text = "x${rewardX.goodsNum}"
                binding.tvRewardsType.text = rewardX.goodsDesc
                binding.imgRewardsIcon.setImageResource(R.mipmap.ic_diamond)

            }
            4 -> {
                binding.tvRewardsName.text = "主持券"
                binding.tvRewardsTime.setVisible(true)
                binding.tvRewardsTime.text = "x${rewardX.goodsNum}"
                binding.tvRewardsType.text = rewardX.goodsDesc
                binding.imgRewardsIcon.setImageResource(R.mipmap.ic_host_small)
            }
        }
    }

    /**
     * 显示在目标view的上方
     * @param view
     */
    fun showTop(view: View) {
        // The x offset is half of the anchor's screen x, so an anchor at x=400 puts the popup at
        // x=200.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // 需要在显示之前获得父容器的高度和宽度

        val offX = location[0] / 2f

        // With an anchor top at y=900 and a measured content height of 300, the popup is shown at
        // y=600, so its bottom edge meets the anchor's top.
        val offY = getViewHeight(rootview)

        //显示上方
        showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            (offX).toInt(),
            (location[1] - offY + 0.5f).toInt()
        )
    }

    /**
     * 获取view的宽度
     */
    private fun getViewWidth(view: View?): Int {
        var view = view
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        view!!.measure(w, h)
        return view.measuredWidth
    }

    /**
     * 获取view高度
     */
    private fun getViewHeight(view: View?): Int {
        var view = view

        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        // UNSPECIFIED specs let the content report its natural size before the popup has ever been
        // laid out; the !! throws if the view is null.
        view!!.measure(w, h)
        return view.measuredHeight
    }
}
