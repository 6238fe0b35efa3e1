/*
 * Wraps a subclass's content view inside a shared title-bar layout and offers helpers for the
 * bar's title and its right-hand text or image. initLayout inflates the wrapper and sets the title
 * from the activity title. It sends toolbar navigation to onBackPressed, adds the subclass's
 * content root into flContainer and returns the wrapper binding. Every helper goes through
 * titleBinding, so the helpers work only after initLayout has run.
 */
package com.belvetra.mike.activity.other

import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.mike.R
import com.belvetra.mike.databinding.ActivityBaseTitleBinding

abstract class BaseTitleActivity : BaseActivity() {

    /**
     * Set only in initLayout; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var titleBinding: ActivityBaseTitleBinding

    override fun initLayout(): ViewBinding {
        titleBinding = ActivityBaseTitleBinding.inflate(layoutInflater)
        titleBinding.run {
            layoutTitle.run {
                tvTitle.text = title
                toolbar.setNavigationOnClickListener {
                    onBackPressed()
                }
            }
            // contentLayoutBinding is called here, so a subclass's implementation runs during
            // initLayout.
            flContainer.addView(contentLayoutBinding().root.rootView)
        }
        return titleBinding
    }

    abstract fun contentLayoutBinding(): ViewBinding

    //设置标题文本
    fun setTitleText(title: CharSequence){
        titleBinding.layoutTitle.tvTitle.text = title
    }

    //设置标题右侧文本
    fun setTitleRightText(
        str: CharSequence, textColorResInt: Int = R.color.white,
        background: Int? = null, onclick: () -> Unit
    ) {
        titleBinding.layoutTitle.tvTitleRight.run {
            setVisible(true)
            text = str
            setTextColor(resources.getColor(textColorResInt))
            background?.let {
                setBackground(resources.getDrawable(background))
            }
            setOnClickDelay {
                onclick()
            }
        }
    }
    //设置标题右侧文本
    fun setTitleRightText(str: CharSequence) {
        // Only replaces the text; visibility, text colour, background and click handler stay as
        // they were.
        titleBinding.layoutTitle.tvTitleRight.run {
            text = str
        }
    }

    //设置标题右侧图片
    fun setTitleRightImg(resInt: Int, onclick: () -> Unit) {
        titleBinding.layoutTitle.ivTitleRight.run {
            setVisible(true)
            setImageResource(resInt)
            setOnClickDelay {
                onclick()
            }
        }
    }
}
