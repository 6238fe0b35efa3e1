/*
 * Joins a fixed chat group and a voice channel for one hard-coded room, sends that group's chat
 * messages through the Unity message filter, and leaves both again in finish. initPageBusiness
 * calls joinGroup and then joinVoice. The voice join waits for a token request to return, and the
 * group join reports its result in a toast. UnityUtil.addUnityEvent(this) is paired with
 * removeUnityEvent in finish. The start button opens UnityGameActivity, and coming back from it
 * shows a toast in onActivityResult.
 */
package com.belvetra.mike.activity.busniess.user

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil
import com.tencent.qcloud.tim.uikit.im.TIMScriptRoomUtil
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.activity.busniess.game.UnityGameActivity
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.databinding.ActivityGameTestBinding
import com.belvetra.mike.service.AgoraManager
import com.belvetra.mike.util.platformUtil.unity.UnityUtil

class  GameTestActivity : BaseActivity() {
    lateinit var mBinding: ActivityGameTestBinding
    /**
     * Created lazily, so the Retrofit service is built on its first use in joinVoice.
     */
    private val roomApi: ScriptRoomApi by lazy { ApiManager.initService(ScriptRoomApi::class.java) }


    /**
     * mBinding is lateinit, so any use of it before this runs throws.
     */
    override fun initLayout(): ViewBinding = run {
        mBinding = ActivityGameTestBinding.inflate(layoutInflater)
        mBinding
    }

    override fun initPageBusiness(bundle: Bundle?) {
        super.initPageBusiness(bundle)
        mBinding.start.setOnClickListener {
            pushPage(UnityGameActivity::class.java,"123",100)
        }

        joinGroup ()
        joinVoice()

        // Listens on the same group ID that joinGroup joins and finish leaves, and casts each
        // received item to V2TIMMessage before handing it to the filter.
        TIMScriptRoomUtil.addRoomPlayerChatListener("@TGS#3G4FYNNH6") {
            UnityUtil.unityMessageFilter(it as V2TIMMessage) {

            }

        }
        UnityUtil.addUnityEvent(this)

    }

    /**
     * Unity events are removed before super.finish(), and the group leave and channel leave are
     * issued after it; neither leave callback takes any action.
     */
    override fun finish() {
        UnityUtil.removeUnityEvent()
        super.finish()

        TIMGroupUtil.leaveGroup("@TGS#3G4FYNNH6",object :V2TIMCallback {
            override fun onSuccess() {

            }

            override fun onError(code: Int, desc: String?) {

            }

        })
        AgoraManager.mRtcEngine.leaveChannel()
    }


    /**
     * Room id 2323 appears in the token request, in mAgoraRoomTempId and as the channel name
     * "2323", so changing one needs the others changed to match.
     */
    fun joinVoice(){
        val map = mutableMapOf<String, Any>()
        map.put("room_id", 2323)
        map.put("role", 2)

        ApiManager.request(lifecycleScope,  roomApi.getAgoraToken(map)) {
            // The channel is joined only when the token response is non-null, using the logged-in
            // user's id converted to Int as the uid.
            it?.let {
                AgoraManager.mAgoraRoomTempId = 2323.toLong()

                AgoraManager.mRtcEngine.setDefaultAudioRoutetoSpeakerphone(true)
                AgoraManager.mRtcEngine.joinChannel(
                    it.token, "2323", "data",
                    UserUtil.mUserInfo!!.user_id.toInt()
                )

            }
        }
    }

    fun  joinGroup (){
        TIMGroupUtil.addRoom("@TGS#3G4FYNNH6",object :V2TIMCallback {
            override fun onSuccess() {

                ToastUtils.show("加入群聊成功")

            }

            override fun onError(code: Int, desc: String?) {
                ToastUtils.show(desc)
            }
        })
    }
    /**
     * Shows the toast for every result that comes back, whatever the requestCode or resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        ToastUtils.show("从游戏房间退出了")

    }
}
