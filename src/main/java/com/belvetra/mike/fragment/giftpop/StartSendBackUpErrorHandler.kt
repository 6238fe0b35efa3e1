/*
 * Error callback that ignores the HTTP error it receives entirely.
 */
package com.belvetra.mike.fragment.giftpop

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

object StartSendBackUpErrorHandler:Function1<HttpErrorModel?,Unit>{

    override fun invoke(it: HttpErrorModel?) {

    }
}
