/*
 * Builds an OkHttp request from a URL and a parameter map and delivers the parsed JSON outcome to
 * an HttpCallBack on the main thread. httpRequest stores its arguments in fields, setRequest turns
 * them into a fresh builder (a JSON body for POST, a query string for GET), and runOnNet snapshots
 * the callback and loading flag, builds the request and enqueues it from a thread pool. OkHttp's
 * callback threads parse the response and post each onSuccess or onFail through a main-looper
 * Handler, closing the optional loading dialog first.
 */
package com.belvetra.lib.http.request

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.LoadingDialog
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class HttpRequest {

    private lateinit var context: Context
    internal lateinit var httpCallBack: HttpCallBack
    internal var isShowLoading = false
    private var params: Map<String, Any>? = null
    private lateinit var url: String
    private val client = OkHttpClient()
    internal var mHandler = Handler(Looper.getMainLooper())
    private val threadPool: Executor = Executors.newCachedThreadPool()
    private var request = Request.Builder()

    /**
     * Reorders the arguments for http; isPost true sends params as a JSON body, false appends them
     * to the URL.
     */
    fun httpRequest(context: Context?, isPost: Boolean, isShowLoading: Boolean, url: String?, params: Map<String, Any>, callBack: HttpCallBack) {
        http(context, url, params, isPost, isShowLoading, callBack)
    }


    /**
     * Fields are set before setRequest and runOnNet read them. A null context keeps the previous
     * one, so showing the dialog needs a context from this or an earlier call; url must not be
     * null, or the cast throws.
     */
    private fun http(context: Context?, url: String?, params: Map<String, Any>?, isPost: Boolean, show: Boolean, httpCallBack: HttpCallBack) {
        if (context != null) {
            this.context = context
        }
        this.url = url as String
        this.params = params
        this.httpCallBack = httpCallBack
        this.isShowLoading = show
        setRequest(isPost)
        runOnNet()
    }

    /**
     * The !! throws when no user info is loaded.
     */
    val UserId: String
        get() {
            return UserUtil.mUserInfo!!.user_id
        }


    private fun setRequest(isPost: Boolean) {
        // A new builder for each request, so headers of an earlier request are not sent again.
        request = Request.Builder()
        if (isPost) {//如果是发送数据
            // For example, mapOf("page" to 1) becomes {"page":1}.
            val param = Gson().toJson(params)//将参数封装成json字符串
            //以json的方式传过去
            val body = param.toRequestBody("application/json;charset=utf-8".toMediaType())
            //如果是POST请求 则 requestBody不为null
            request.method("POST", body)
            // Without loaded user info the header is sent with an empty value.
            request.addHeader("Authorization", UserUtil.mUserInfo?.token ?: "")
            request.addHeader("Client-Type", "android")
            request.addHeader("Content-Type", "application/json")
            request.addHeader("region", "cn-hz")
            request
                .url(url)
                .post(body)
        } else {
            request.addHeader("Authorization", UserUtil.mUserInfo?.token ?: "")
            request.addHeader("Client-Type", "android")
            request.addHeader("Content-Type", "application/json")
            request.get()
            val urls: String?
            if (params!!.size > 0) {
                urls = (url + '?' + mapParamToString(params!!))
                request.url(urls)
            } else {
                urls = url
                request.url(urls)
            }
        }
    }

    /**
     * Joins entries as key=value pairs separated by &, using each value's string form as it is;
     * mapOf("page" to 1, "size" to 20) gives "page=1&size=20". The final trim expects at least one
     * entry.
     */
    private fun mapParamToString(map: Map<String, Any>): String {
        val stringBuilder = StringBuilder()
        for ((key, value) in map) {
            stringBuilder.append("$key=$value&")
        }
        val s = stringBuilder.toString()//将StringBuilder转成String形式
        return stringBuilder.substring(0, s.length - 1)//去除最后一个&
    }


    private fun runOnNet() {
        // Read now: a second request on this instance sets these fields again before this one answers.
        val httpCallBack = httpCallBack
        val isShowLoading = isShowLoading
        // Built on the calling thread before the pool runs, so a later setRequest replacing the
        // builder cannot change this request.
        val build = request.build()
        var loadingDialog: LoadingDialog? = null
        // Created and shown on the calling thread, which needs the context set in http.
        if (isShowLoading){
            loadingDialog = LoadingDialog(context, "请稍等")
            loadingDialog.show()
        }

        // The pool thread only enqueues; OkHttp runs the call and these callbacks on its own
        // threads.
        threadPool.execute {
            val newCall = client.newCall(build)//创建Call对象
            newCall.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (isShowLoading) loadingDialog!!.dismiss()
                    // Every IOException maps to the same retry message and an empty object.
                    mHandler.post { httpCallBack.onFail("请重新尝试", JSONObject()) }
                }

                override fun onResponse(call: Call, response: Response) {
                    // Closed before the outcome is decided, so error and parse-failure paths also
                    // close it.
                    if (isShowLoading) loadingDialog!!.dismiss()
                    if (response.isSuccessful) {//回调的方法执行在子线程
                        val body = response.body
                        // Parsed on the OkHttp thread before posting, because the body can be read
                        // only once and must not be read on the main thread. A body that is not a
                        // JSON object fails as a network failure does.
                        val responseJson = runCatching { JSONObject(body?.string()) }.getOrElse {
                            mHandler.post { httpCallBack.onFail("请重新尝试", JSONObject()) }
                            return
                        }
                        mHandler.post { // 将获取到的数据显示再主线程
                            // A body with no code field, or a null one, goes whole to onSuccess.
                            if (responseJson.isNull("code")) {
                                httpCallBack.onSuccess(responseJson)

                            } else {
                                // Code 200 unwraps data: {"code":200,"data":{"id":1}} gives
                                // onSuccess({"id":1}); data must be a JSON object for
                                // getJSONObject.
                                if (responseJson.getInt("code") == HttpStatus.HTTP_SUCCESS) {
                                    val jsonObject = responseJson.getJSONObject("data")
                                    httpCallBack.onSuccess(jsonObject)
                                } else {
                                    // Any other code, e.g. {"code":500,"message":"x"}, gives
                                    // onFail("x", whole object); no message gives an empty string.
                                    val string = responseJson.optString("message")
                                    httpCallBack.onFail(string, responseJson)
                                }
                            }
                        }

                    } else {
                        // Read here on the OkHttp thread: network reads are not allowed on the main thread.
                        val res = response.body?.string()?:""
                        mHandler.post {
                            val errorJson: JSONObject
                            // A missing or empty error body gives onFail with an empty message and
                            // empty object.
                            if (response.body == null||res=="") {
                                httpCallBack.onFail("", JSONObject())
                                return@post
                            }
                            errorJson = runCatching { JSONObject(res) }.getOrElse { JSONObject() }
                            // Only the "err_msg" text is forwarded; a body that is not JSON or has
                            // none forwards an empty message.
                            val err_msg = errorJson.optString("err_msg")
                            httpCallBack.onFail(err_msg, JSONObject())
                        }
                    }
                }
            })
        }
    }
}
