/*
 * Awaits a Retrofit deferred response on the main dispatcher, optionally behind a loading dialog,
 * and routes the outcome to callbacks. A successful response passes its body to suc. An error body
 * is parsed into HttpErrorModel and may be toasted. For a 401 it becomes a login-expired dialog
 * that calls ApiManager.loginOutAction; for any other code it goes to fail. Thrown exceptions pick
 * a toast by type and reach fail wrapped in HttpErrorModel.
 */
@file:JvmName("ApiManagerKt")

package com.belvetra.lib.http.retrofit

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.belvetra.lib.R
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.dialog.BaseTipsDialog
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.toast
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.view.LoadingDialog
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

fun <T> parseData(
    scope: CoroutineScope?,
    deferred: Deferred<Response<T>>,
    context: Context? = null,
    isShowDialog: Boolean = false,
    fail: ((HttpErrorModel) -> Unit)? = null,
    suc: (T?) -> Unit
) {
    (scope ?: GlobalScope).launch(Dispatchers.Main) {
        // Declared outside try so the catch block can cancel a dialog that was shown before the
        // failure.
        var loadDialog: LoadingDialog? = null
        var resp: Response<T>? = null
        try {
            if (isShowDialog) {
                // Needs a non-null context whenever isShowDialog is true.
                loadDialog = LoadingDialog(
                    context!!, BaseApplication.application.getString(R.string.pls_waite)
                )
                loadDialog.show()
            }
            // Suspends on the IO dispatcher until the deferred completes; resp is a captured var,
            // so its value is read back on Main afterwards.
            withContext(Dispatchers.IO) {
                resp = deferred.await()
            }
            if (isShowDialog) {
                loadDialog!!.dismiss()
            }
            val nullMessage = BaseApplication.application.getString(R.string.data_is_null)
            if (resp == null) {
                Throwable(nullMessage)
            }
            when {
                // suc may receive null when a successful response carries no body.
                resp!!.isSuccessful -> {
                    suc.invoke(resp!!.body())
                }
                else -> {
                    val errorBody = resp!!.errorBody()!!
                    val json = errorBody.string()
                    // Gson returns null for an empty body, which leads to the JsonParseException
                    // fallback below.
                    val error = Gson().fromJson(json, HttpErrorModel::class.java)
                    // Codes 70001, 70000 and 80000 skip the toast but still reach fail; any other
                    // parsed code, including 401, shows errMsg.
                    if ((error) != null && error.errCode != 70001
                        && error.errCode != 70000 && error.errCode != 80000
                    ) {
                        ToastUtils.show(error.errMsg)
                    }
                    // For errCode 401 the toast appears, a non-cancelable dialog follows, and fail
                    // is not called.
                    if (error?.errCode == 401) {
                        //登录失效
                        BaseTipsDialog(
                            ActivityUtils.getTopActivity() as Context,
                            tipStr_ = "登录信息已过期，请重新登录",
                            cancelText_ = "",
                            sureText_ = "好的",
                            titleStr_ = "",
                            canCancleDialog = false
                        ) {
                            // Does nothing if no action has been set on ApiManager.
                            ApiManager.loginOutAction?.invoke()
                        }.showDialog()
                    } else {
                        fail?.invoke(error ?: HttpErrorModel(exception = JsonParseException(nullMessage)))
                    }
                }
            }
        } catch (e: Exception) {
            loadDialog?.cancel()
            // Rethrown after the dialog is cancelled, so cancellation propagates and neither a
            // toast nor fail fires.
            if (e is CancellationException) throw e
            e.printStackTrace()
            LogUtils.e(e.toString())
            BaseApplication.application.run {
                when (e) {
                    is ConnectException -> {
                        // A ConnectException while the device is connected is reported as a
                        // network error; otherwise it is reported as no network.
                        if (NetworkUtils.isConnected()) {
                            toast(R.string.network_error)
                        } else {
                            toast(R.string.network_not)
                        }
                    }
                    is SocketTimeoutException -> toast(R.string.request_time_out)
                    is JsonParseException -> toast(R.string.data_parse_error)
                    else -> toast(R.string.request_fail_retry)
                }
            }
            // Every caught non-cancellation exception reaches fail with the default errCode -1 and
            // empty messages.
            fail?.invoke(HttpErrorModel(exception = e))
        }
    }
}
