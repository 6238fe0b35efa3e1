/*
 * Click handler that ignores the view it receives and does nothing.
 */
package com.belvetra.mike.fragment.giftpop

import android.view.View

object GiftItemNoOpClick : Function1<View,Unit>{
    override fun invoke(view: View) {
        //禁止有效的点击
    }
 }
