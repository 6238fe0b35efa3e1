/*
 * Runs in-app top-ups and the diamond-to-gold exchange. It fetches tier lists from CommonService
 * and shows RoomRechargeDialog to pick a tier, then PayDialog to pick a payment method, and pay
 * submits the order. Alipay outcomes arrive through PayUtil's listener. WeChat outcomes are
 * awaited on the "key_query_order_status" LiveDataBus key, after which queryPayResult2 polls the
 * server for the order status. A confirmed payment raises the cached UserUtil.mUserInfo balances
 * locally and, when asked, posts "key_update_recharge_number". All members sit in the companion
 * object, so the service instance and the pending observer are shared by every caller.
 */
package com.belvetra.mike.widgets

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.model.Constants
import com.belvetra.lib.toast
import com.belvetra.lib.tools.DeviceHelper
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.libpay.PayUtil
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.bean.mall.PayGradeModel
import com.belvetra.mike.api.bean.mall.PayParamsModel
import com.belvetra.mike.api.bean.mall.PayResultModel
import com.belvetra.mike.api.bean.user.DiamondExchangeGoldModel
import com.belvetra.mike.api.bean.user.ExchangeGoldGradeModel
import com.belvetra.mike.api.bean.user.RechargeModel
import com.belvetra.mike.api.service.CommonService
import com.belvetra.mike.dialog.PayDialog
import com.belvetra.mike.dialog.RoomRechargeDialog
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Timer
import java.util.TimerTask

/**
 * Stateless wrapper whose companion object holds every entry point, so callers use
 * PayHelper.showXxx without an instance.
 */
class PayHelper {
    companion object {
        /**
         * Built on first use through ApiManager and then reused for every payment, exchange and
         * status request.
         */
        private val commonService: CommonService by lazy {
            ApiManager.initService(CommonService::class.java)
        }
        /**
         * The single pending WeChat-result observer on "key_query_order_status"; it is static, so
         * a new order replaces the observer of an earlier unfinished one.
         */
        var observer: Observer<Boolean>? = null

        /**
         * 钻石兑换金币
         */
        fun exchangeGold(
            context: Context,
            lifecycleScope: LifecycleCoroutineScope,
            deferred: Deferred<Response<EmptyModel>>,
            onSuccess: ((Boolean) -> Unit)? = null
        ) {
            // Any failure reported through fail counts as unsuccessful for the caller, the same as
            // a non-zero code.
            ApiManager.request(
                scope = lifecycleScope,
                deferred = deferred,
                context = context,
                true,
                fail = {
                    onSuccess?.invoke(false)
                }) {
                // A null body invokes neither branch, so onSuccess is not called in that case.
                it?.apply {
                    if (code == 0) {
                        ToastUtils.show("兑换成功")
                        onSuccess?.invoke(true)
                    } else {
                        // Code 50000 shows the insufficient-balance message; every other non-zero
                        // code shows the generic exchange-failed message.
                        ToastUtils.show(if (code == 50000) "余额不足" else "兑换失败")
                        onSuccess?.invoke(false)
                    }
                }

            }
        }

        /**
         * 查询钻石兑换金币列表
         */
        private fun queryExchangeGoldList(
            context: Context, lifecycleScope: LifecycleCoroutineScope,
            deferred: Deferred<Response<DiamondExchangeGoldModel>>,
            onSuccess: ((List<ExchangeGoldGradeModel>) -> Unit)? = null
        ) {
            // Failures are ignored here, so the dialog is simply never shown when the request
            // fails.
            ApiManager.request(
                scope = lifecycleScope,
                deferred = deferred,
                context = context,
                true,
                fail = {
                }) {
                // A missing body or missing list becomes an empty list, so the dialog still opens
                // with no tiers.
                onSuccess?.invoke(it?.exchangeGoldGrade ?: listOf())
            }
        }

        /**
         * 查询钻石列表
         */
        private fun queryDiamondList(
            context: Context, lifecycleScope: LifecycleCoroutineScope,
            deferred: Deferred<Response<PayParamsModel>>,
            onSuccess: ((List<PayGradeModel>, String) -> Unit)? = null
        ) {
            ApiManager.request(
                scope = lifecycleScope,
                deferred = deferred,
                context = context,
                true,
                fail = {
                }) {
                // Joins the tips with "。" and then drops the trailing separator, e.g. ["A","B"]
                // becomes "A。B。" and then "A。B"; no tips give an empty string.
                val builder = StringBuilder()
                it?.payTips?.map { s ->
                    builder.append(s)
                    builder.append("。")
                }
                onSuccess?.invoke(
                    it?.payGrade ?: listOf(),
                    if (builder.isNotEmpty()) builder.dropLast(1).toString() else ""
                )
            }
        }


        /**
         * 查询支付结果
         */
        private fun queryPayResult(
            mContext: Context, lifecycleScope: LifecycleCoroutineScope,
            deferred: Deferred<Response<PayResultModel>>,
            onSuccess: ((Boolean) -> Unit)? = null
        ) {
            // Despite its name, this is the "keep polling" flag: it starts true and is recomputed
            // from each successful response.
            var jobFinish = true
            lifecycleScope.launch(Dispatchers.Main) {
                var pd: LoadingDialog? = null
                try {
                    // The dialog is created inside try so the catch block can cancel it when any
                    // later step throws.
                    pd = LoadingDialog(mContext, "订单支付结果查询中...")
                    pd.show()
                    var element: Response<PayResultModel>? = null
                    withContext(Dispatchers.IO) {
                        // Repeats on the IO dispatcher every 500 ms while the coroutine is active
                        // and the last successful response carried status 1 with a body.
                        while (isActive && jobFinish) {
                            element = deferred.await()
                            element?.apply {
                                if (isSuccessful) {
                                    val model = body()
                                    // The flag is true only for a non-null body with status 1, so
                                    // any other status on a successful response ends the loop.
                                    jobFinish = model != null && model.status == 1
                                }
                            }
                            delay(500)
                        }
                    }
                    pd.dismiss()
                    if (element == null) {
                        Throwable(BaseApplication.application.getString(R.string.data_is_null))
                    } else {
                        // Status 2 is the only outcome passed to onSuccess as true; each known
                        // status also shows its message, and unknown ones show an empty toast.
                        if (element!!.isSuccessful) {
                            val model = element!!.body()
                            val msg = when (model?.status) {
                                0 -> "订单不存在"
                                1 -> "交易中"
                                2 -> "交易完成"
                                3 -> "交易失败"
                                else -> ""
                            }
                            onSuccess?.invoke(model != null && model.status == 2)
                            ToastUtils.show(msg)
                        } else {
                            // On an HTTP error the error body is parsed as HttpErrorModel; errors
                            // 70001, 70000 and 80000 are not toasted, and all other codes show
                            // their errMsg.
                            val errModel = Gson().fromJson(
                                element!!.errorBody()!!.string(),
                                HttpErrorModel::class.java
                            )
                            errModel?.apply {
                                if (errCode != 70001 && errCode != 70000 && errCode != 80000) {
                                    ToastUtils.show(errMsg)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions are turned into user-facing toasts. A ConnectException is further
                    // split by whether the device reports a network connection.
                    pd?.cancel()
                    e.printStackTrace()
                    LogUtils.e(e.toString())
                    if (e is ConnectException) {
                        if (NetworkUtils.isConnected()) {
                            toast(R.string.network_error)
                        } else {
                            toast(R.string.network_not)
                        }
                    } else if (e is SocketTimeoutException) {
                        toast(R.string.request_time_out)
                    } else if (e is JsonParseException) {
                        toast(R.string.data_parse_error)
                    } else {
                        toast(R.string.request_fail_retry)
                    }
                }
            }
        }

        /**
         * 查询支付结果
         */
        private fun queryPayResult2(
            lifecycleScope: LifecycleCoroutineScope,
            tradeNo: String?, rechargeModel: RechargeModel,
            loadingDialog: LoadingDialog, loopCount: Int = 0,
            notifyRefresh: Boolean = false,
            onSuccess: ((Boolean) -> Unit)? = null
        ) {
            // Shows the dialog only when it is hidden, because each retry passes in the same
            // LoadingDialog.
            if(!loadingDialog.isShowing) loadingDialog.show()
            // Local copy of the attempt number, incremented before being handed to the next retry.
            var request = loopCount
            ApiManager.request(
                scope = lifecycleScope,
                deferred = commonService.payResult(tradeNo)) { model ->
                if (model?.status == 1) {
                    // Attempts are numbered from loopCount, so the default of 0 allows 11 queries
                    // (0 to 10), about 500 ms apart, before giving up with a timeout toast.
                    if (request == 10) {//如果轮询10次还未获取到订单状态，则放弃轮询，提交失败
                        loadingDialog.dismiss()
                        ToastUtils.show("订单支付查询超时，请稍后在个人钱包核对")
                        onSuccess?.invoke(false)
                    } else {
                        // A one-shot Timer for the 500 ms back-off; cancelling it inside run ends
                        // the Timer's thread after its single task.
                        val timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                timer.cancel()
                                queryPayResult2(
                                    lifecycleScope,
                                    tradeNo,
                                    rechargeModel,
                                    loadingDialog,
                                    ++request,
                                    notifyRefresh,
                                    onSuccess
                                )
                            }
                        }, 500)
                    }
                } else {
                    // Any status other than 1 ends polling. Only status 2 counts as success; 0, 3
                    // or a null model report failure.
                    val msg = when (model?.status) {
                        0 -> "订单不存在"
                        2 -> "交易完成"
                        3 -> "交易失败"
                        else -> ""
                    }
                    val state = model?.status == 2
                    onSuccess?.invoke(state)
                    if (state) {//订单支付成功
                        // Mirrors the server-side credit in the cached user info: rechargeType 1
                        // credits diamonds and any other type credits host_coin, then all gift
                        // amounts are added. For example, rechargeType 1 with rechargeNumber 100
                        // and giftDiamondNumber 10 raises diamond by 110.
                        UserUtil.mUserInfo?.apply {
                            if (rechargeModel.rechargeType == 1) {
                                diamond += rechargeModel.rechargeNumber
                            } else {
                                host_coin += rechargeModel.rechargeNumber
                            }
                            diamond += rechargeModel.giftDiamondNumber
                            gold += rechargeModel.giftGoldNumber
                            host_coin += rechargeModel.giftHostCoinNumber
                        }
                        if (notifyRefresh) {
                            LiveDataBus.with("key_update_recharge_number", Boolean::class.java).value = true
                        }
                    }
                    ToastUtils.show(msg)
                    loadingDialog.dismiss()
                }
            }
        }

        /**
         * 查询钻石数量，弹出钻石档位dialog
         */
        fun showRechargeDiamondDialog(
            context: Activity, lifecycleScope: LifecycleCoroutineScope,
            rechargeType: Constants.RECHARGE_TYPE,
            needNumber: Int = 0,
            rechargeText: String = "支付主持券需要",
            callBack: ((Boolean) -> Unit)? = null
        ) {
            // Loads the tier list and tips for the requested recharge type, then opens the tier
            // dialog; choosing a tier goes to the payment-method dialog with notifyRefresh left
            // false.
            queryDiamondList(
                context, lifecycleScope,
                commonService.payParam("android", rechargeType.type),
                onSuccess = { dataList: List<PayGradeModel>, tips: String ->
                    RoomRechargeDialog(
                        context, rechargeType, needNumber, rechargeText,
                        diamondGradeList = dataList.toMutableList(), rechargeTips = tips,
                        confirmRecharge = { model ->
                            showPayTypeDialog(
                                context, lifecycleScope,
                                model, callBack = { state ->
                                    callBack?.invoke(state)
                                })
                        }
                    ).showDialog()
                })
        }

        /**
         * 钻石兑换金币
         */
        fun showExchangeGoldDialog(
            context: Activity, lifecycleScope: LifecycleCoroutineScope,
            needNumber: Int = 0,
            rechargeText: String = "支付主持券需要",
            callBack: ((Boolean) -> Unit)? = null
        ) {
            // Loads the exchange tiers first; the dialog can either run the exchange or, through
            // toRecharge, open the diamond top-up dialog with the missing amount as needNumber.
            queryExchangeGoldList(
                context, lifecycleScope,
                commonService.diamondExchangeGoldParam(),
                onSuccess = { dataList: List<ExchangeGoldGradeModel> ->
                    RoomRechargeDialog(
                        context, Constants.RECHARGE_TYPE.GOLD, needNumber,
                        rechargeText,
                        goldGradeList = dataList.toMutableList(),
                        confirmExchange = { diamondNumber, goldNumber -> //钻石兑换金币
                            exchangeGold(context, lifecycleScope, commonService.diamondExchangeGold(
                                mapOf(Pair("diamond", diamondNumber))
                            ),
                                onSuccess = { state ->
                                    if (state) {
                                        // Adjusts the cached balances only after the server
                                        // confirms, e.g. exchanging 100 diamonds for 1000 gold
                                        // lowers diamond by 100 and raises gold by 1000.
                                        UserUtil.mUserInfo?.apply {
                                            diamond -= diamondNumber
                                            gold += goldNumber
                                        }
                                    }
                                    callBack?.invoke(state)
                                })
                        },
                        toRecharge = {
                            showRechargeDiamondDialog(
                                context,
                                lifecycleScope,
                                Constants.RECHARGE_TYPE.DIAMOND,
                                it,
                                "兑换金币需要"
                            )
                        }
                    ).showDialog()
                })
        }

        /**
         * 支付方式dialog
         */
        fun showPayTypeDialog(
            context: Activity, lifecycleScope: LifecycleCoroutineScope,
            rechargeModel: RechargeModel,
            notifyRefresh: Boolean = false,
            callBack: ((Boolean) -> Unit)? = null
        ) {
            // Writes the chosen payment method into the caller's RechargeModel before pay runs,
            // because pay branches on payType.
            PayDialog(context, rechargeModel) { rechargeModel.payType = it; pay(context, lifecycleScope, rechargeModel, notifyRefresh, callBack) }.showDialog()
        }

        /**
         * 立即支付
         */
        private fun pay(
            mContext: Activity, lifecycleScope: LifecycleCoroutineScope,
            rechargeModel: RechargeModel,
            notifyRefresh: Boolean = false,
            onSuccess: ((Boolean) -> Unit)? = null
        ) {
            // Order request body: the server returns either an Alipay sign string or the WeChat
            // prepay fields, depending on pay_type.
            val map = mutableMapOf<String, Any>()
            map["platform"] = "android"
            map["pay_type"] = rechargeModel.payType
            map["product_id"] = rechargeModel.productId
            map["device_id"] = DeviceHelper.getDeviceId(mContext)
            map["ip"] = ""
            ApiManager.request(
                scope = lifecycleScope,
                deferred = commonService.pay(map),
                context = mContext,
                true,
                fail = {
                }) { model ->
                model?.apply {
                    // payType 1 uses the Alipay SDK; every other value is treated as WeChat.
                    if (rechargeModel.payType == 1) {//支付宝支付
                        val payInfo = sign
                        PayUtil.getInstance().aliPay(
                            mContext,
                            payInfo,
                            object : PayUtil.AliPayListener {
                                // Success from the SDK is trusted directly without a server status
                                // query; the callback and the balance update run on the UI thread.
                                override fun onSuccess(msg: String) {
                                    ToastUtils.show(msg)
                                    mContext.runOnUiThread {
                                        onSuccess?.invoke(true)
                                        UserUtil.mUserInfo?.apply {
                                            if (rechargeModel.rechargeType == 1) {
                                                diamond += rechargeModel.rechargeNumber
                                            } else {
                                                host_coin += rechargeModel.rechargeNumber
                                            }
                                            diamond += rechargeModel.giftDiamondNumber
                                            gold += rechargeModel.giftGoldNumber
                                            host_coin += rechargeModel.giftHostCoinNumber
                                        }
                                        if (notifyRefresh) {
                                            LiveDataBus.with(
                                                "key_update_recharge_number",
                                                Boolean::class.java
                                            ).value = true
                                        }
                                    }
                                }

                                // An undecided Alipay result falls back to polling the server from
                                // attempt 0, with a fresh loading dialog.
                                override fun onProcessing() {
                                    mContext.runOnUiThread {
                                        queryPayResult2(
                                            lifecycleScope,
                                            trade_no,
                                            rechargeModel,
                                            LoadingDialog(mContext, "订单支付结果查询中..."),
                                            notifyRefresh = notifyRefresh
                                        ) { onSuccess?.invoke(it) }
                                    }
                                }

                                override fun onError(msg: String) {
                                    ToastUtils.show(msg)
                                    mContext.runOnUiThread {
                                        onSuccess?.invoke(false)
                                    }
                                }
                            })
                    } else {//微信支付
                        // Repackages the server's prepay fields into the JSON shape
                        // PayUtil.wechatPay takes.
                        val payParam = JSONObject()
                        payParam.put("partner_id", partner_id)
                        payParam.put("prepay_id", prepay_id)
                        payParam.put("nonce_str", nonce_str)
                        payParam.put("time_stamp", time_stamp)
                        payParam.put("sign", sign)
                        PayUtil.getInstance().wechatPay(mContext, app_id, "", payParam)
                        // The WeChat outcome is not returned here, so a bus observer is registered
                        // to start the status query later. The caller's onSuccess is not forwarded
                        // to that query.
                        initLiveDataBus(
                            mContext,lifecycleScope,rechargeModel,trade_no,notifyRefresh)
                    }
                }
            }
        }

        /**
         * Registers a forever-observer that waits for a true value on "key_query_order_status" and
         * then polls the status of the given trade number.
         */
        fun initLiveDataBus(context: Context,lifecycleScope: LifecycleCoroutineScope,rechargeModel: RechargeModel,
                            tradeNo:String,notifyRefresh: Boolean = false) {
            // Removes any observer left by an earlier order, so only one pending query can be
            // triggered.
            observer?.let {
                LiveDataBus.with(
                    "key_query_order_status",
                    Boolean::class.java
                ).removeObserver(it)
            }
            // A false value is ignored; the first true value unregisters and clears the observer
            // before querying, so one order is queried at most once.
            observer = Observer {
                if (it) {
                    LiveDataBus.with(
                        "key_query_order_status",
                        Boolean::class.java
                    ).removeObserver(observer!!)
                    observer = null
                    queryPayResult2(
                        lifecycleScope, tradeNo,
                        rechargeModel,
                        LoadingDialog(context, "订单支付结果查询中..."), notifyRefresh = notifyRefresh//查询充值结果成功后，更新钻石数量
                    ) {
                    }
                }
            }
            // observeForever is not tied to any lifecycle, so the observer stays registered until
            // a true value arrives or the next order replaces it.
            LiveDataBus.with(
                "key_query_order_status",
                Boolean::class.java
            ).observeForever(observer!!)
        }
    }
}
