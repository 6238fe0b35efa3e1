/*
 * Shows a guide dialog that, once displayed, plays the card.pag animation from the app assets in a
 * view added to the layout's rlPag container, after replacing the text of the animation's first
 * text layer.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.mike.databinding.LayoutHomeGuide1Binding
import org.libpag.PAGFile
import org.libpag.PAGView

class HomeGuideDialog(val mContext: Context) : BaseDialog(mContext) {
    private lateinit var mBinding: LayoutHomeGuide1Binding

    override fun initLayout(): ViewBinding {
        mBinding = LayoutHomeGuide1Binding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        val pagView = PAGView(mContext)
        // -1 is MATCH_PARENT for both width and height, so the animation fills rlPag.
        pagView.layoutParams = RelativeLayout.LayoutParams(-1, -1)
        mBinding.rlPag.addView(pagView)

        val pagFile = PAGFile.Load(mContext.assets, "card.pag")
        editText(pagFile, pagView)

        pagView.setComposition(pagFile)
        pagView.play()
    }

    /**
     * 替换pag文件中第一个文本图层的文字
     */
    private fun editText(pagFile: PAGFile?, pagView: PAGView?) {
        // A missing file or view skips the edit, and a file without text layers plays unchanged.
        if (pagFile == null || pagView == null) return
        if (pagFile.numTexts() > 0) {
            val sourceText = pagFile.getTextData(0)
            sourceText.text = "replacement test"
            pagFile.replaceText(0, sourceText)
        }
    }

}
