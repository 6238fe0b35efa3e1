/*
 * Shows the user's linked WeChat, QQ and phone accounts and lets them bind or unbind each one.
 * initPageUI builds the loading dialog, attaches an adapter over accountList and loads the list
 * from LoginService. Tapping a row's status calls bindAccount or unBindAccount, depending on
 * is_bind. Phone rows open BindAccountChangePhoneActivity with request code 100, and
 * onActivityResult reloads the list when that page returns result 100. WeChat and QQ changes
 * update is_bind in the local list instead of fetching the list again.
 */
package com.belvetra.mike.activity.busniess.user.accountManager

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.getResColor
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.libthirdpartlogin.LoginUtil
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.login.LoginBIndModel
import com.belvetra.mike.api.service.LoginService
import com.belvetra.mike.databinding.ActivityBindAccountBinding
import com.belvetra.mike.dialog.TipsDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BindAccountActivity : BaseTitleActivity() {

    /**
     * Created in initPageUI, so it exists before bindAccount shows it.
     */
    lateinit var loadingDialog: LoadingDialog
    override fun contentLayoutBinding(): ViewBinding {
        // mBinding is only assigned here, and initAdapter later reads rvAccount from it.
        mBinding = ActivityBindAccountBinding.inflate(layoutInflater)
        return mBinding
     }
    val loginService: LoginService by lazy { ApiManager.initService(LoginService::class.java) }
    lateinit var mBinding: ActivityBindAccountBinding
    lateinit var mAdapter:BaseQuickAdapter<LoginBIndModel, BaseViewHolder>
    /**
     * This is the adapter's backing list. getBindAccountList clears and refills it in place, so
     * the adapter keeps the same reference.
     */
    val accountList= mutableListOf<LoginBIndModel>()
    override fun initPageUI(bundle: Bundle?) {
        super.initPageUI(bundle)
        loadingDialog = LoadingDialog(this, getString(R.string.waiting_))
        // The adapter must exist before the list request, because the response callback calls
        // mAdapter.notifyDataSetChanged on a lateinit field.
        initAdapter()
        getBindAccountList()

    }

    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)
        mBinding!!.llDelete.setOnClickListener {
            pushPage(BindAccountDeleteUserActivity::class.java)
        }
    }

    private fun initAdapter() {
       mAdapter = getAdapter(R.layout.item_user_bind_account, accountList, object : BaseActivity.AdapterConvert<LoginBIndModel> {
           override fun onConvert(helper: BaseViewHolder, data: LoginBIndModel?, position: Int) {
                if (data!=null){
                    helper.getView<TextView>(R.id.tv_type).text=getAccoutType(data.third_type)
                    helper.getView<TextView>(R.id.tv_status).text=getAccoutStatus(data)
                    // A non-empty third_id dims the status text.
                    if (data.third_id!=""){
                        helper.getView<TextView>(R.id.tv_status).setTextColor(getResColor(R.color.T4_5C6070))
                    }
                    // A phone row that has a number shows the number itself, replacing the
                    // getAccoutStatus text.
                    if (data.third_type=="phone"&&data.third_id!=""){
                        helper.getView<TextView>(R.id.tv_status).text=data.third_id
                    }
                   helper.getView<TextView>(R.id.tv_status).setOnClickListener {
                       currentClickIndex =position
                       // An is_bind value other than 0 or 1 makes the tap do nothing.
                       when(data.is_bind){
                           0-> bindAccount(data,position)
                           1->unBindAccount(data,position)
                       }
                   }
                }
           }

       })
        mBinding!!.rvAccount.adapter = mAdapter
    }

    private fun getBindAccountList(){
        ApiManager.request(lifecycleScope,loginService.getBindList()){
            // A null response leaves the current list and rows unchanged.
            if (it!=null){
                accountList.clear()
                accountList.addAll (it.list)
                mAdapter.notifyDataSetChanged()
            }
        }
    }
    private var currentClickIndex=0
     fun unBindAccount(data:LoginBIndModel,index:Int){
        if (data.third_type!="phone"){
            TipsDialog(this,getString(R.string.dialog_unbind_account),getString(R.string.dialog_unbind_title)){
                if (it){
                    // Any non-phone type that is not "wechat" is unbound through the QQ endpoint.
                    val deferred=if(data.third_type=="wechat"){ loginService.userUnBindWX() }else loginService.userUnBindQQ()
                    ApiManager.request(lifecycleScope,deferred,this,true){
                        if (it!=null){
                            // Only the local flag is changed, so the row switches to its bind
                            // prompt without a refetch; index is the row position captured when
                            // the row was bound.
                            accountList[index].is_bind=0
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }.showDialog()
        }else{
            // Passes the current number and request code 100; onActivityResult checks that same
            // code.
            pushPage(BindAccountChangePhoneActivity::class.java,data.third_id,100)
        }
    }
    fun bindAccount(bean: LoginBIndModel, position: Int) {
      if (bean.third_type!="phone"){
          // Any type other than "wechat" falls back to QQ.
          var type=SHARE_MEDIA.QQ
          if (bean.third_type == "wechat")  type=SHARE_MEDIA.WEIXIN
          loadingDialog.show()
          LoginUtil.getInstance().getUserInfo(this,type, object : LoginUtil.LoginCallBack {
                override fun onSuccess(data: Map<String?, String>?) {
                    if (data != null) {
                        // The openid from LoginUtil's result map is sent to the bind endpoint as
                        // open_id.
                        val authuid: String = data["openid"] as String
                        val body: MutableMap<String, Any> = mutableMapOf("open_id" to authuid)
                        val deferred=if(bean.third_type == "wechat") { type=SHARE_MEDIA.WEIXIN;loginService.userBindWX(body) }else loginService.userBindQQ(body)
                        GlobalScope.launch {
                            // The loading dialog is dismissed in both callbacks passed to
                            // ApiManager.request.
                            ApiManager.request(lifecycleScope,deferred,null,false,{
                                loadingDialog.dismiss()
                            }){
                                loadingDialog.dismiss()
                                if (it!=null){
                                    // Marks the row as bound, so its status becomes the unbind
                                    // label.
                                    accountList[position].is_bind=1
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }else loadingDialog.dismiss()
                }
            })
        }
        else{
          pushPage(BindAccountChangePhoneActivity::class.java,bean.third_id,100)
        }
    }
    fun getAccoutType(type:String):String{
        // An unknown type gets an empty label.
        return when(type){
            "wechat"->"微信"
            "qq"->"腾讯QQ"
            "phone"->"手机号"
            else->""
        }
   }
    fun getAccoutStatus(data:LoginBIndModel):String{
        // 0 means unbound and shows the bind prompt; 1 means bound and shows the unbind label.
        val text=when(data.is_bind){
            0->"去绑定"
            1->"解绑"
            else->""
        }
        // A bound phone gets the change label instead; for example, phone with is_bind 1 gives
        // "去更换", while qq with is_bind 1 keeps "解绑".
        return if (data.third_type=="phone"&&data.is_bind==1) "去更换" else text
    }
    //页面返回
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result on to UMShareAPI, which the Umeng SDK uses to deliver QQ and WeChat
        // authorization results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        // Only the change-phone page's request code 100 with result 100 triggers a reload.
        if(requestCode==100&&resultCode==100){
            getBindAccountList()
        }
    }
}
