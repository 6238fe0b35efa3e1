/*
 * Logs a failed backpack request, passing the error's exception text under its own tag.
 */
package com.belvetra.mike.fragment.giftpop

import com.blankj.utilcode.util.LogUtils
import com.belvetra.lib.http.request.retrofit.HttpErrorModel

object BackUpPackErrorLog:Function1<HttpErrorModel?,Unit>{
    override fun invoke(it: HttpErrorModel?) {
        // When the error model is null, Kotlin's nullable toString sends the text null.
        LogUtils.e("房间背包",it?.exception.toString())
    }
}
