/*
 * Builds the shared OkHttp client and the Retrofit services for a configurable base URL, and adds
 * the auth header and fixed headers to each request. The interceptor holds requests only when a
 * token-check callback is set and a user is logged in. The first such request claims the check,
 * invokes the callback and blocks on a latch. Requests that arrive during the check add an
 * OnRefreshListener and block too. When the callback calls its completion lambda, queued requests
 * are released, the token is reloaded and the first request resumes, so each request then goes
 * through parse.
 */
package com.belvetra.lib.http.request.retrofit

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.tencent.qcloud.core.http.HttpLoggingInterceptor
import com.belvetra.lib.tools.Logger
import com.belvetra.lib.tools.UserUtil
import io.flutter.Log
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiFactory {


    /**
     * Assigned only by initRequestIp, so initRequestIp must run before create, or reading this
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var mClient: OkHttpClient

    /**
     * The callback receives a completion function and must call it when the check ends, because
     * the interceptor's latches use await() without a timeout.
     */
    var tokenCheckCallBack: (((() -> Unit)) -> Unit)? = null

    var baseUrl = ""
    /**
     * Sent as the Authorization header by parse. After each check, refreshToken replaces it; with
     * no user info or token, it becomes the text "null".
     */
    var token = ""


    private val mLoggingInterceptor: HttpLoggingInterceptor by lazy {
        HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun logRequest(message: String?) {
                Logger.d(TAG, message ?: "")
            }

            override fun logResponse(response: Response?, message: String?) {
                Logger.d(TAG, message ?: "")
            }

            override fun logException(e: Exception?, message: String?) {
                Logger.d(TAG, message ?: "")
            }
        }).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }


    /**
     * True from when one request claims the check until its completion lambda runs. The
     * interceptor reads and writes it only while holding the mRefreshListenerList lock.
     */
    internal var mIsRefreshing = false

    /**
     * Replaces the client; services created before a later call keep the old client and base URL.
     */
    fun initRequestIp(ip: String) {
        baseUrl = ip
        mClient = newClient()
    }

    fun refreshToken() {
        token = UserUtil.mUserInfo?.token.toString()
    }

    fun initTokenErrorCallBack(call: ((() -> Unit)) -> Unit) {
        this.tokenCheckCallBack = call
    }


    /**
     * Builds a new Retrofit instance on every call, with Gson conversion and the coroutine
     * adapter, so service methods can return Deferred as ApiManagerCopy.request expects.
     */
    fun <T> create(clazz: Class<T>): T {
        return Retrofit.Builder().baseUrl(baseUrl)
            .client(mClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(clazz)
    }

    private fun newClient(): OkHttpClient {
        val client = OkHttpClient.Builder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Block the request until the token check has finished; the first request
                    // runs the check, later ones wait for its refresh listener
                    if (tokenCheckCallBack != null && UserUtil.mUserInfo != null) {
                        // claim the check under the list lock so only one request runs it
                        val runsCheck = synchronized(mRefreshListenerList) {
                            if (!mIsRefreshing) {
                                mIsRefreshing = true
                                true
                            } else false
                        }
                        if (runsCheck) {
                            val countDownLatch = CountDownLatch(1)
                            tokenCheckCallBack!!.invoke {
                                Log.d("VSPN_LOG", "解除网络中断，count = " + countDownLatch.count)
                                // Requests queued while this check ran are released here, and each
                                // then continues through parse. The list is locked, as other OkHttp
                                // threads queue on it.
                                synchronized(mRefreshListenerList) {
                                    mIsRefreshing = false
                                    triggerRefreshListener(true)
                                }
                                refreshToken()
                                countDownLatch.countDown()
                            }
                            // Resumes once the completion lambda runs, by which point refreshToken
                            // has already set the new token.
                            countDownLatch.await()
                        } else {
                            val countDownLatch = CountDownLatch(1)
                            // a check that ended since mIsRefreshing was read has nothing left to wait for
                            synchronized(mRefreshListenerList) {
                                // The listener counts down only on success; in this code,
                                // triggerRefreshListener is always called with true.
                                if (!mIsRefreshing) countDownLatch.countDown() else mRefreshListenerList.add(object : OnRefreshListener {
                                    override fun onRefresh(isSuccess: Boolean) {
                                        if (isSuccess) {
                                            Log.d(
                                                "VSPN_LOG",
                                                "解除网络中断Other，count = " + countDownLatch.count
                                            )
                                            countDownLatch.countDown()
                                        }
                                    }
                                })
                            }
                            countDownLatch.await()
                        }
                        return parse(chain)
                    }
                    // With no callback or no logged-in user, requests go straight to parse without
                    // waiting.
                    return parse(chain)
                }
            })
        }
        return client.build()
    }

    /**
     * header() replaces any value of the same name already on the request, so these four headers
     * always carry the values set here.
     */
    fun parse(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
            .header("Authorization", token ?: "")
            .header("Client-Type", "android")
            .header("Content-Type", "application/json")
            .header("region", "cn-hz")
            .build()
        LogUtils.d("token", token)
        return chain.proceed(request)
    }

    const val TAG = "HTTP_MIKE"


    /**
     * Holds one listener per request waiting on the current check, and also serves as the lock
     * object for mIsRefreshing.
     */
    private val mRefreshListenerList = mutableListOf<OnRefreshListener>()


    interface OnRefreshListener {
        fun onRefresh(isSuccess: Boolean)
    }


    /**
     * Callers must hold the mRefreshListenerList lock, as the interceptor does. The list is
     * cleared after notifying, so each listener fires once and the next check starts empty.
     */
    internal fun triggerRefreshListener(isSuccess: Boolean) {
        mRefreshListenerList.forEach {
            it.onRefresh(isSuccess)
        }
        mRefreshListenerList.clear()
    }
}
