/*
 * Plays the game_start animation on ivSvg and closes itself when SvgUtil invokes the callback
 * given to initAnimator; the dialog has no buttons.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.tools.SvgUtil
import com.belvetra.mike.databinding.DialogGameLoadBinding

class GameLoadDialog(
    val myContext: Context
) : BaseDialog(myContext) {

    private lateinit var mBinding: DialogGameLoadBinding

    override fun initLayout(): ViewBinding {
        mBinding = DialogGameLoadBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        val svgUtil = SvgUtil(myContext, mBinding.ivSvg)
        // This lambda dismisses the dialog, so callers need not close it themselves.
        svgUtil.initAnimator(3000) {
            dismiss()
        }
        svgUtil.startAnimator("game_start")
    }

}
