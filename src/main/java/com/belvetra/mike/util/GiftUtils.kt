/*
 * Routes gift messages to display helpers: full-screen effects go to GiftFullScreenUtil, running
 * gifts to HorseRaceLampUtil, and left-side gift animations to GiftLeftSubWindow. The left path
 * converts the message, builds a receiver label, and merges repeat gifts through
 * GiftLeftSubWindow's shared listDatas. cancelAllView clears both the left and full-screen views
 * for an activity.
 */
package com.belvetra.mike.util

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.GiftRunningModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GiftLeftAnimationModel
import com.belvetra.mike.widgets.GiftToastView
import com.belvetra.mike.widgets.SvgaDialog
import com.belvetra.mike.widgets.gift.GiftFullScreenUtil
import com.belvetra.mike.widgets.giftleft.GiftLeftSubWindow

object GiftUtils {

    private var svgaDialog: SvgaDialog?     = null
    private var giftRunninglist             = mutableListOf<GiftRunningModel>()
    private var giftRunningViews            = mutableListOf<GiftToastView>()  //礼物动画缓冲池

    /**
     *
     * 显示全屏 某玩家赠送 礼物
     */
    fun showFullScreenFromIM(contextnow: Activity, msg: ScriptRoomGiftParam) {

        GiftFullScreenUtil.addGift(contextnow, msg)

    }



    /**
     * 显示提示栏跑礼物
     */
    fun showGiftToastRunningGift(giftRunningModel: GiftRunningModel) {

        HorseRaceLampUtil.addHorse(giftRunningModel)

    }

    fun showGiftLeftAnimtion( context: Activity, roommsg: ScriptRoomGiftParam ) {
        // The room message is turned into the left-animation model by a JSON round trip, and the
        // same JSON is kept on imJson.
        val giftimModelstr = GsonUtils.toJson( roommsg )
        val giftLeftModel = changeImGiftToLeftGift( giftimModelstr )

        giftLeftModel.imJson = GsonUtils.toJson( roommsg )
        var temp = StringBuffer()
        // More than three receivers gives "A,B,C..."; otherwise every name is followed by a comma,
        // e.g. ["A","B"] gives "A,B," and the trailing comma is stripped below to "A,B".
        if( giftLeftModel.userlist.size > 3 ) {
            temp.append( giftLeftModel.userlist[0].userName + ","
                         + giftLeftModel.userlist[1].userName + ","
                         + giftLeftModel.userlist[2].userName + "..." )
        }
        else {
            for( userSendGiftItemBean in giftLeftModel.userlist ) {
                temp.append( userSendGiftItemBean.userName + "," )
            }
        }
        giftLeftModel.recicverSingle = if( temp.endsWith( "," ) ) temp.substring(
            0, temp.length - 1
        ) else temp.toString()


        // The match uses the model's equals. On a match, the queued entry's theSendGiftSize
        // becomes its giftCount plus the new giftCount, e.g. 2 + 3 = 5, and that entry is animated
        // again, while the new model is not stored.
        if ( GiftLeftSubWindow.listDatas.contains(giftLeftModel)) { //当前送礼已存在,进行两个礼物的累加动画

            val tempsModel = GiftLeftSubWindow.listDatas[GiftLeftSubWindow.listDatas.indexOf(giftLeftModel)]
            tempsModel.theSendGiftSize = tempsModel.giftCount + giftLeftModel.giftCount
            GiftLeftSubWindow.addOneGift(context, tempsModel)
        } else { //当前送礼未存在
            GiftLeftSubWindow.listDatas.add( giftLeftModel )
            GiftLeftSubWindow.addOneGift( context, giftLeftModel )
        }


    }

    fun cancelAllView(context: Activity){
        GiftLeftSubWindow.removeAndCancelView(context)
        GiftFullScreenUtil.removeAndClearView(context)
    }

}
