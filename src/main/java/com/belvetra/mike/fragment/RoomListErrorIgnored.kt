/*
 * Drops room-list errors silently, so a failed load shows nothing and the model is never read.
 */
package com.belvetra.mike.fragment

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

/** Ignores room-list load errors. */
internal object RoomListErrorIgnored : (HttpErrorModel?) -> Unit {
    override fun invoke(model: HttpErrorModel?) = Unit
}
