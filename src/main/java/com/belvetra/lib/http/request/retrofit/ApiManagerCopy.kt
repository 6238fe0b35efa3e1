/*
 * Runs a Retrofit Deferred call in a coroutine on the main thread and sends the outcome to a
 * success or failure callback, with an optional loading dialog and toasts. initService only
 * delegates to ApiFactory.create. Before awaiting, request invokes an optional no-argument
 * callback when a user is logged in. Error responses are parsed into HttpErrorModel and their
 * errMsg is shown as a toast; exceptions are toasted by type and reach fail wrapped in an
 * HttpErrorModel.
 */
package com.belvetra.lib.http.request.retrofit

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.belvetra.lib.R
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.toast
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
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

object ApiManagerCopy {

    /**
     * Separate from ApiFactory's callback: it takes no completion function and is called
     * synchronously on the main thread before each request.
     */
    private var tokenCheckCallBack: (() -> Unit)? = null

    /**
     * 初始化请求
     */
    fun <Service> initService(service: Class<Service>): Service {

        return ApiFactory.create(service)
    }


    fun initTokenErrorCallBack(call: (() -> Unit)) {
        this.tokenCheckCallBack = call
    }


    /**
     * 请求数据
     */
    fun <T> request(
        scope: CoroutineScope?,
        deferred: Deferred<Response<T>>,
        context: Context? = null,
        isShowDialog: Boolean = false,
        fail: ((HttpErrorModel?) -> Unit)? = null,
        suc: (data: T) -> Unit
    ) {
        (scope ?: GlobalScope).launch(Dispatchers.Main) {
            // Declared outside try so the catch block can cancel it.
            var dialog: LoadingDialog? = null
            if (tokenCheckCallBack != null && UserUtil.mUserInfo != null) {
                tokenCheckCallBack!!.invoke()
            }
            try {
                //判断是否需要显示弹窗
                if (isShowDialog) {
                    // context must be non-null when isShowDialog is true. Otherwise the
                    // NullPointerException is caught below, shows request_fail_retry, and reaches
                    // fail.
                    dialog = LoadingDialog(
                        context!!,
                        BaseApplication.application.getString(R.string.pls_waite)
                    )
                    dialog.show()
                }
                //提交请求
                val response = withContext(Dispatchers.IO) { deferred.await() }
                //请求完毕，消失弹窗
                if (isShowDialog) {
                    dialog!!.dismiss()
                }

                //判断数据是否为空
                val msg = BaseApplication.application.getString(R.string.data_is_null)
                if (response == null) Throwable(msg)
                val data = response!!
                //判断数据请求是否成功
                if (data.isSuccessful)
                    // The cast is unchecked, so a body of the wrong type only fails where suc uses
                    // it.
                    suc(data.body() as T)
                else {
                    // A non-JSON error body makes Gson throw JsonSyntaxException, a
                    // JsonParseException, which shows data_parse_error. An empty body parses to
                    // null, so no toast is shown and fail receives null.
                    val json = data.errorBody()!!.string()
                    val mActions = Gson().fromJson(json, HttpErrorModel::class.java)
                    if (mActions != null) ToastUtils.show(mActions.errMsg)
                    fail?.invoke(mActions)
                }
            } catch (e: Exception) {
                // 出现异常时关闭弹窗
                dialog?.cancel()
                // Rethrown so coroutine cancellation proceeds; the dialog is already cancelled and
                // fail is not called.
                if (e is CancellationException) throw e
                e.printStackTrace()
                LogUtils.e(e.toString())
                val application = BaseApplication.application
                when (e) {
                    is ConnectException -> {
                        // A refused connection while the device is online shows network_error;
                        // with no connection, network_not is shown.
                        if (NetworkUtils.isConnected()) {
                            toast(R.string.network_error)
                        } else {
                            toast(R.string.network_not)
                        }
                    }
                    is SocketTimeoutException -> {
                        toast(R.string.request_time_out)
                    }
                    is JsonParseException -> {
                        toast(R.string.data_parse_error)
                    }
                    else -> {
                        toast(R.string.request_fail_retry)
                    }
                }
                // On exceptions, fail gets a model that carries only the exception.
                fail?.invoke(
                    HttpErrorModel(
                        exception = e
                    )
                )
            }
        }
    }
}
