/*
 * Handles the response to sending a backpack item. A null response or any code other than 200
 * shows a failure toast. Otherwise it builds a custom_msg_send_gift room message from the current
 * user and the item's prop fields, with the chosen count and recipient list, and hands it to the
 * fragment's sendCallBack. Unlike the gift-list result, it never calls subCoins.
 */
package com.belvetra.mike.fragment.giftpop

import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.api.bean.backup.BackModel
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.util.ScriptGiftUserlist
import com.belvetra.mike.util.ScriptRoomGiftMsg
import com.belvetra.mike.util.ScriptRoomGiftParam

class StartSendBackUpResult (
    val backModel: BackModel,
    val selectCount:Int,
    val listSelectUser:MutableList<ScriptGiftUserlist>,
    val fragment: GiftSendFragment):Function1<EmptyModel?,Unit>{
    override fun invoke(it: EmptyModel?) {

        if(it==null||it.code!=200){
            // With a null response, the string template prints the message as null.
            ToastUtils.show("送礼失败,${it?.msg}")

        }else{
            val msg =  ScriptRoomGiftMsg()
            msg.type="custom_msg_send_gift"
            val param  = ScriptRoomGiftParam()
            // Each mUserInfo!! throws a NullPointerException if no user info is set when the send
            // succeeds.
            param!!.senderId = UserUtil.mUserInfo!!.user_id.toLong()
            param!!.senderName=UserUtil.mUserInfo!!.nickname.orEmpty()

            param!!.giftAnimation=backModel.propAnimationUrl
            param!!.giftIconUrl =backModel.propPicUrl
            param!!.giftCount=selectCount
            param!!.giftId= backModel.propId

            param!!.giftName=backModel.propName
            param!!.userlist = listSelectUser
            param!!.senderName=UserUtil.mUserInfo!!.nickname.orEmpty()
            param!!.senderId = UserUtil.mUserInfo!!.user_id.toLong()
            param.senderHeader=UserUtil.mUserInfo!!.avatar.orEmpty()
            msg.param=param

            fragment.sendCallBack(msg)

        }
    }
}
