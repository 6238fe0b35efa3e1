/*
 * Shows a consent sheet whose tip text gets bold, colored, clickable links over the two bracketed
 * agreement titles, and each link opens a Flutter leaflet page with its own id. callBack receives
 * true from tvSure or false from tvCancle, and then the sheet dismisses. initLayout must run
 * before initAfterShow, which reads mBinding.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.mike.R
import com.belvetra.mike.databinding.DialogScreatRemindBinding
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil
import java.util.regex.Matcher
import java.util.regex.Pattern

class SecretRemindDialog(val myContext: Context, val callBack:((isAgree:Boolean)->Unit)) : BaseSheetDialog(myContext) {
    private lateinit var mBinding: DialogScreatRemindBinding
    override fun initLayout(): ViewBinding {
        mBinding = DialogScreatRemindBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        initText()
        mBinding.tvSure.setOnClickListener {
            // callBack runs before dismiss, so the caller gets the choice while the sheet is still
            // showing.
            callBack.invoke(true)
            dismiss()
        }
        mBinding.tvCancle.setOnClickListener {
            callBack.invoke(false)
            dismiss()
        }
    }
    /**
     * Reads the tip text already set in the layout, so a span is set only where a title appears in
     * that string exactly, brackets included.
     */
    fun initText(){
        val text = mBinding.tvTips.text
        val textBuilder = SpannableStringBuilder(text)
        val pattern = Pattern.compile("《用户协议》")
        val matcher: Matcher = pattern.matcher(textBuilder)
        // Each occurrence gets its own span over the whole match. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge out of the link.
        while (matcher.find()) {
            textBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    FlutterUtil.openFlutterView("leaflet", mapOf("id" to "6142f31de9f7d348f86a5db7"))
                }

                // super is not called, so the default underline and link color are not applied;
                // the link draws bold in color_A081FF instead.
                override fun updateDrawState(ds: TextPaint) {
                    ds.setTypeface(Typeface.DEFAULT_BOLD)
                    ds.color = context.resources.getColor(R.color.color_A081FF)
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val pattern2 = Pattern.compile("《隐私协议》")
        val matcher2: Matcher = pattern2.matcher(textBuilder)
        while (matcher2.find()) {
            textBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    FlutterUtil.openFlutterView("leaflet", mapOf("id" to "6142f308e9f7d348f86a5db6"))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.setTypeface(Typeface.DEFAULT_BOLD)
                    ds.color = context.resources.getColor(R.color.color_A081FF)
                }
            }, matcher2.start(), matcher2.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        mBinding.tvTips.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvTips.text = textBuilder
    }
}
