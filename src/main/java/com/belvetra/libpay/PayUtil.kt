/*
 * Starts Alipay and WeChat payments from an Activity, first checking that the matching app is
 * installed and otherwise showing a short toast and returning. Callers share one instance from
 * getInstance. An Alipay payment runs on a worker thread, turns the result status into a message
 * and reports it through an AliPayListener, while a WeChat payment only builds a request from JSON
 * fields and sends it.
 */
package com.belvetra.libpay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.concurrent.thread
import org.json.JSONObject

class PayUtil {
    companion object{
        private var instance:PayUtil? =null;
        @Synchronized
        fun getInstance():PayUtil{
            if(instance==null){
                instance = PayUtil();
            }
            return instance!!
        }
    }



    //初始化
    fun initPay(){

    }


    fun aliPay(context:Activity ,info:String,listener:AliPayListener){
        if(!checkAliInstall(context)){
            Toast.makeText(context,"应用未安装",Toast.LENGTH_SHORT).show()
            return
        }

        // payV2 blocks until the Alipay flow returns, so it runs on this worker thread, and every
        // listener method is therefore called off the main thread.
        thread {
            val alipay = PayTask(context);
            val result = alipay.payV2(info, true);
            // A status not listed maps to an empty message, which then reaches onError.
            var msg = when(result["resultStatus"]){
                "9000" ->{
                    "订单支付成功"
                }
                "8000" ->{
                    "正在处理中"
                }
                "4000" ->{
                    "订单支付失败"
                }
                "5000" ->{
                    "重复请求"
                }
                "6001" ->{
                    "已取消"
                }
                "6002" ->{
                    "网络连接出错"
                }
                "6004" ->{
                    "支付结果未知"
                }
                "其它" ->{
                    "其它支付错误"
                }
                else ->{""}
            }

            // Statuses 8000 and 6004 both call onProcessing without a message, and every other
            // status, cancel included, goes to onError; for example, 6002 calls onError with the
            // network-error message.
            when(result["resultStatus"]){
                "9000" ->{
                    listener.onSuccess(msg)
                }
                "8000" ->{
                    listener.onProcessing()
                }
                "6004" ->{
                    listener.onProcessing()
                }

                else ->{
                    listener.onError(msg)
                }
            }

        }

    }



    fun wechatPay(context:Activity,appId:String,keyWechat:String="",model:JSONObject){
        if(!checkWechatInstall(context)){
            Toast.makeText(context,"应用未安装",Toast.LENGTH_SHORT).show()
            return
        }

        // The API is registered under appId before sending, and the same appId goes into the
        // request.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
        val req = PayReq();
        req.appId = appId
        // Each getString throws JSONException if its key is missing, before anything is sent.
        req.partnerId = model.getString("partner_id")
        req.prepayId = model.getString("prepay_id")
        req.packageValue = "Sign=WXPay";
        req.nonceStr = model.getString("nonce_str");
        req.timeStamp = model.getString("time_stamp");
        req.sign = model.getString("sign");
        api.sendReq(req);
    }





    /**
     * Alipay counts as installed when some Activity resolves the alipays URI, and any exception
     * counts as not installed.
     */
    fun checkAliInstall(context: Context):Boolean{
        try {
            val uri = Uri.parse("alipays://platformapi/startApp");
            val intent =  Intent(Intent.ACTION_VIEW, uri);
            val result = intent.resolveActivity(context.getPackageManager());
            if (result != null) {
                return true;
            }
            return false;
        } catch (e:Exception) {
            return false;
        }
    }

    /**
     * Scans the installed packages for the WeChat package name, and an empty list yields false.
     */
    fun checkWechatInstall(context: Context):Boolean{
        val packageManager: PackageManager = context.getPackageManager();

        val pinfo: List<PackageInfo> = packageManager.getInstalledPackages(0);
        for (i in pinfo) {
            if (i.packageName == "com.tencent.mm") {
                return true;
            }
        }
        return false;
    }

    interface AliPayListener{
        fun onSuccess(msg:String)
        fun onProcessing()
        fun onError(msg:String)
    }
}
