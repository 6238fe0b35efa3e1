/*
 * Reports any failed sign-in panel fetch with a fixed toast; the error model's contents are never
 * read.
 */
package com.belvetra.mike.fragment

import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.tools.ToastUtils

/** Sign-in panel fetch error. */
internal object SignInPanelErrorToast : (HttpErrorModel?) -> Unit {
    override fun invoke(model: HttpErrorModel?) {
        ToastUtils.show("获取签到面板失败")
    }
}
