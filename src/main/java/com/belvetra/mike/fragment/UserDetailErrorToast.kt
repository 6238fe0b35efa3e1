/*
 * Shows a toast when fetching the user detail fails.
 */
package com.belvetra.mike.fragment

import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.tools.ToastUtils

/** User-detail fetch error. */
internal object UserDetailErrorToast : (HttpErrorModel?) -> Unit {
    override fun invoke(model: HttpErrorModel?) {
        // Uses the server's errMsg first; a null model or a null errMsg falls back to the fixed
        // text.
        ToastUtils.show(model?.errMsg ?: "获取用户信息失败")
    }
}
