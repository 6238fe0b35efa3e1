/*
 * Shows a transparent popup inflated from pop_agreement_tip that closes on outside touches and is
 * placed at the top of the anchor view's window. The nested builder creates its popup as soon as
 * it is constructed, so build returns that same instance every time. Its setters return the
 * builder so calls can be chained.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.belvetra.mike.R

class AgreementTipPop(context: Context, builder: ConfirmPopupWindowBuilder? = null) : PopupWindow() {


    init {

        // With a null root, the layout's own root size attributes are not applied, so the
        // WRAP_CONTENT width and height below decide the popup size.
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_agreement_tip,null)

        setContentView(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isOutsideTouchable = true
        // Turning clipping off lets the popup be drawn past the screen edges instead of being
        // pushed inside them.
        isClippingEnabled = false
        // A background drawable is set so that PopupWindow reacts to outside touches; the fully
        // transparent color keeps the layout's own look.
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))


    }


    fun show(view: View) {
        // The view only supplies the window to show in; with TOP gravity and zero offsets the
        // popup sits at the top centre of that window.
        showAtLocation(view,Gravity.TOP,0,0)
    }


    class ConfirmPopupWindowBuilder constructor(val context: Context) {
        var mCancelListener: () -> Unit = {}
        var mConfirmListener: () -> Unit = {}

        /**
         * Created eagerly when the builder is constructed, passing this builder to the popup.
         */
        private val window: AgreementTipPop = AgreementTipPop(context, this)

        fun build(): AgreementTipPop {

            return window
        }


        fun setCancelListener(callback: () -> Unit): ConfirmPopupWindowBuilder {
            this.mCancelListener = callback
            return this
        }

        fun setEnsureListener(callback: () -> Unit): ConfirmPopupWindowBuilder {
            this.mConfirmListener = callback
            return this
        }

        fun setContent(content:String): ConfirmPopupWindowBuilder{
            return this
        }


        companion object {
            fun init(context: Context): ConfirmPopupWindowBuilder {
                return ConfirmPopupWindowBuilder(context)
            }
        }
    }


}
