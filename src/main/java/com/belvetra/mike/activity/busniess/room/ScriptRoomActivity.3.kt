package com.belvetra.mike.activity.busniess.room

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.im.TIMMsgAnalysisUtil
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoleItemModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.ExtendKt
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.download.DownloadModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.script.ScriptDetailActivity
import com.belvetra.mike.activity.busniess.script.ScriptLibraryActivity
import com.belvetra.mike.adapter.RoomMsgAdapter
import com.belvetra.mike.databinding.DialogScriptRoomDescBinding
import com.belvetra.mike.dialog.BuyScriptDialog
import com.belvetra.mike.dialog.RoomSpriteInfoDialog
import com.belvetra.mike.dialog.ShareDialog
import com.belvetra.mike.dialog.TipsDialog
import com.belvetra.mike.service.RoomCallback
import com.belvetra.mike.util.ScriptRoomGiftMsg
import com.belvetra.mike.util.ScriptRoomGiftParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class ScriptRoomActivity : BaseActivity(),RoomCallback {

    var mRoomModel: RoomDetailModel? = null

    private var mRoomId :Long? = null

    private var mIsOwner = false

    var mScriptSelType = 0//0-选剧本，1-推荐剧本
    private var SCRIPT_SEL_TYPE_SEL = 0//普通选剧本
    private var SCRIPT_SEL_TYPE_RECOMMEND = 1//推荐剧本

    var mUserAdapter: BaseQuickAdapter<ScriptRoomUserModel, BaseViewHolder>? =null
    var mRoleAdapter: BaseQuickAdapter<ScriptRoleItemModel, BaseViewHolder>? =null

    var mMsgAdapter:RoomMsgAdapter? = null

    private val LOAD_WHAT_FIRST = 0
    var isDownLoadScripting = false

    private var loadingDialog: LoadingDialog? = null

    private var registerForSelScriptActivityResult: ActivityResultLauncher<Intent>? = null

    override fun initClicks(root: View) {
        super.initClicks(root)

        registerForSelScriptActivityResult =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val b = result.data
                    val obj = b?.getSerializableExtra("param")
                    if (obj != null && obj is ScriptInfo) {
                        // mScriptSelType is set just before launch, so this one shared callback
                        // can tell an owner's selection from a recommendation.
                        if (mScriptSelType == SCRIPT_SEL_TYPE_SEL) {
                            // A player count of -1 means no count was chosen, so the result is
                            // dropped without calling the select API.
                            if (obj.customPlayerCount != -1) {
                                selectScript(obj, obj.customPlayerCount, obj.customNeedHost)
                            }
                        } else if (mScriptSelType == SCRIPT_SEL_TYPE_RECOMMEND) {
                            recommendScriptToRoom(obj)
                        }
                    }
                }
            }
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        startServer()
        // Only an id of exactly 0 skips loading. startServer runs either way.
        if(mRoomId == 0L){
            ExtendKt.toast(R.string.no_id)
        }else{
            loadRoomDetail(LOAD_WHAT_FIRST)
        }
    }

    fun shareDialogShow(){
        // A new loading dialog is made for each share and kept in the field.
        loadingDialog = LoadingDialog(this, "请稍等")
        val shareDialog = ShareDialog(this, null, mRoomModel, loadingDialog!!)
        shareDialog.showDialog()
    }

    private fun showDescDialog(){
        DialogScriptRoomDescBinding.inflate(layoutInflater).also {
            // The dialog's callback result is ignored.
            val spriteDialog = RoomSpriteInfoDialog(this, it) { _ -> }
            spriteDialog.showDialog()
        }
    }

    private fun showBuyDialog(){
        // Without a loaded script there is nothing to buy, so no dialog is shown.
        if(mRoomModel != null && mRoomModel!!.scriptInfo != null){
            val dialog = BuyScriptDialog(this, mRoomModel!!.scriptInfo!!, lifecycleScope, false,
                BuyScriptDialog.OnBuyResultListener { refreshBtn() }
            )
            dialog.showDialog()
        }
    }


    private fun sendGiftToRoomIM(scriptRoomGiftMsg: ScriptRoomGiftMsg){
        val json = GsonUtils.toJson(scriptRoomGiftMsg)
        TIMMsgUtil.sendCustomGroupMsg(json, mRoomModel!!.imGroupId, object : IUIKitCallBack {
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }

            override fun onSuccess(data: Any?) {
                if (data != null) {
                    val bean = TIMMsgAnalysisUtil.analysisCustomChat((data as V2TIMMessage).customElem.data)
                    // Only gift commands are echoed into the local message list. Send errors are
                    // ignored, so the gift then never appears locally.
                    if (bean!!.cmd == "custom_msg_send_gift") {
                        val param = GsonUtils.fromJson(bean.param.toString(), ScriptRoomGiftParam::class.java)
                        val model = ScriptRoomGiftMsg(param)
                        addMsg(model)
                    }
                }
            }
        })
    }

    private fun startSelectScriptActivity(id:String?){
        // A null or empty id opens the whole library. Otherwise the detail page for that script
        // opens.
        val intent =if(id.isNullOrEmpty()){
            Intent(this,ScriptLibraryActivity::class.java)
        }else{
            Intent(this,ScriptDetailActivity::class.java).apply {
                putExtra("param_id",id)
            }
        }
        // Owners select a script for the room (param_type 2). Everyone else can only recommend one
        // (param_type 3), and that result goes to recommendScriptToRoom.
        if(mIsOwner){
            mScriptSelType = SCRIPT_SEL_TYPE_SEL
            intent.putExtra("param_type",2)
        }else{
            mScriptSelType = SCRIPT_SEL_TYPE_RECOMMEND
            intent.putExtra("param_type",3)
        }
        registerForSelScriptActivityResult?.launch(intent)
    }

    fun downloadScript(model: DownloadModel){
        // Without storage permission a prompt is shown and nothing downloads. isDownLoadScripting
        // stays false.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            TipsDialog(ActivityUtils.getTopActivity(),"开启存储权限，才能游玩剧本哦～","","去设置","",true){
                if(it){
                    ActivityBuilder.toPermissionSetting(this)
                }
            }.showDialog()
            return
        }
        // The width is read here on the main thread, so the IO coroutine never touches the view.
        val imageWidth =binding.layoutReady.width
        // The flag is set before the coroutine starts, so it is already true while the download
        // runs.
        isDownLoadScripting = true
        lifecycleScope.launch(Dispatchers.IO){
            downloadScriptBlock(model,imageWidth,this@ScriptRoomActivity)
        }

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets the generated dispatcher route the result to the @RuntimePermissions handlers
        // before the denial prompt below.
        ScriptRoomActivityPermissionsDispatcher.onRequestPermissionsResult(
            this,
            requestCode,
            grantResults
        )
        // 有权限被拒绝时提示去设置里开启
        if(grantResults.contains(-1)){
            TipsDialog(ActivityUtils.getTopActivity(),"开启存储权限，才能游玩剧本哦～","","去设置","",true){
                if(it){
                    ActivityBuilder.toPermissionSetting(this)
                }
            }.showDialog()
        }
    }

    //购买
    private fun buyScript(payType: Int){
        if(mRoomModel == null || mRoomModel!!.scriptInfo == null)return
        val map = hashMapOf<String,Any>()

        map["script_id"] = mRoomModel!!.scriptInfo!!.id
        map["pay_type"] = payType
        // The result is only acted on when it is non-null and its code is 0.
        ApiManager.request(lifecycleScope,scriptService.buyScript(map),this,true){
            if(it != null){
                if(it.code == 0){
                    // This is the same Int passed in as payType. The local script only switches to
                    // it after the server returns code 0.
                    mRoomModel?.scriptInfo?.payType = (map["pay_type"].toString()).toInt()
                    refreshBtn()
                }
            }
        }
    }

    //选剧本接口
    private fun selectScript(script: ScriptInfo, playerNum:Int, needHost:Boolean){
        val map = hashMapOf<String,Any>()
        // A missing room id is sent as 0.
        map["room_id"] = mRoomId ?:0L
        map["script_id"] = script.id
        map["player_num"] = playerNum
        map["need_host"] = needHost
        ApiManager.request(lifecycleScope,roomApi.selectScript(map)){

            ExtendKt.toast(getString(R.string.select_suc))
        }
    }


    fun loadRoomDetail(what: Int = 0) {
        // Sends the current model's seq, or 0 before the first detail has loaded.
        ApiManager.request(lifecycleScope,roomApi.getRoomDetail(mRoomId?:0, mRoomModel?.seq ?: 0),this,false,{
            if(it != null){
                // Only these two codes show a dialog, and closing it finishes the activity. Other
                // errors are ignored here.
                if(it.errCode == 70000 || it.errCode == 70001){
                    TipsDialog(this,it.errMsg,"",null,"",false){
                        finish()
                    }.showDialog()
                }
            }
        },{
            if(it != null){
                initGameView(what,it)
            }
        })
    }

}
