/*
 * One shared error callback for follow requests, which shows the error model's message as a toast.
 */
package com.belvetra.mike.activity.busniess.room

import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.toast

object FollowErrorHandler : (HttpErrorModel?) -> Unit {
    override fun invoke(model: HttpErrorModel?) {
        toast(model!!.errMsg)
    }
}
