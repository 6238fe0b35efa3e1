/*
 * Shows a draggable overlay bar for the user's nearest reservation and lets them enter that room
 * from it. checkNewReserveGame fetches the reservation and keeps currentRecentReserveModel and
 * currentView in step: showReserverBar adds the window and records it, and removeBar takes the
 * window away and clears it. The bar's enter button calls checkUnFinishedGame, which looks for an
 * open ScriptRoomActivity, asks before leaving it, then joins the reserved room.
 * FloatingOnTouchListener moves the window by how far the finger travels between touch events.
 */
package com.belvetra.mike.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tim.uikit.im.TIMGroupUtil
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.DeviceHelper
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.api.bean.home.RecentReserveModel
import com.belvetra.mike.api.service.CommonService
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.dialog.TipsDialog
import java.util.Date
import java.util.HashMap

object RerverseBarUtil {
    private val commonService:CommonService by lazy { ApiManager.initService(CommonService::class.java) }
    /**
     * The reservation the bar shows; it must be non-null whenever a bar is added, since
     * showReserverBar and the enter button read it with !!.
     */
    var currentRecentReserveModel:RecentReserveModel?=null

    /**
     * A reply with the same roomId as the held model changes nothing, so repeated checks don't
     * rebuild the bar; a different room replaces both model and bar.
     */
    fun checkNewReserveGame(){
        ApiManager.request(null, commonService.getRecnetResverve()) {
            if(it!=null){
                if(currentRecentReserveModel==null) {
                    // Must be set before showReserverBar, which reads it to fill the bar.
                    currentRecentReserveModel = it
                    showReserverBar()
                } else{
                    if(currentRecentReserveModel!!.roomId!=it.roomId){
                        currentRecentReserveModel = it
                        removeBar()
                        showReserverBar()
                    }
                }
            }else{
                // With no reservation, the bar is dropped first and then the model is forgotten.
                removeBar()
                currentRecentReserveModel = null
            }
        }
    }
    fun removeBar(){
        // If no bar is shown there is nothing to remove; clearing currentView afterwards makes a
        // second call a no-op.
        val view = currentView ?: return
        val topActivity = ActivityUtils.getTopActivity()
        val wm = topActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.removeView(view)
        currentView = null
    }
    /**
     * Root view of the shown bar, kept so removeBar can take it out of the window manager; null
     * while no bar is shown.
     */
    private var currentView:LinearLayout?=null
    @SuppressLint("InflateParams", "ResourceType")
    private fun showReserverBar() {
        val topActivity = ActivityUtils.getTopActivity()
        val wm = topActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val view = LayoutInflater.from(topActivity).inflate(R.layout.view_reserve_bar, null, false)

        val param = WindowManager.LayoutParams()
        // From Android O on, app overlays must use TYPE_APPLICATION_OVERLAY; older versions take
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            param.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            param.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        //设置图片格式，效果为背景透明
        param.format = PixelFormat.RGBA_8888
        //设置浮动窗口不可获取焦点，且不拦截窗口外的触摸
        param.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        //设置浮动窗口的位置
        //设置悬浮窗口长宽数据
        param.x = DeviceHelper.getScreenWidth(topActivity) / 2
        // The start offsets are half the screen size, e.g. a 1080×2340 screen gives x=540 and
        // y=1170.
        param.y = DeviceHelper.getScreenHeight(topActivity) / 2
        // Size is given in raw pixels, not dp.
        param.width = 500
        param.height = 150
        //拖动时移动浮动窗口
        view.setOnTouchListener(FloatingOnTouchListener(topActivity, param))
        // The touch listener holds this same param object, so dragging edits these values and
        // re-applies them to the added view.
        wm.addView(view, param)

        view.findViewById<TextView>(R.id.tv_name).text =currentRecentReserveModel!!.scriptName;
        // reserveTime is treated as seconds and scaled to milliseconds for Date, e.g. 1700000000
        // becomes 1700000000000.
        val item_time = currentRecentReserveModel!!.reserveTime*1000L
        val time = DateTimeUtil.getTimeFormatText(Date(item_time));
        view.findViewById<TextView>(R.id.tv_time).text = "$time 预约房"
        view.findViewById<View>(R.id.iv_enter).setOnClickDelay{
            // The model is read at tap time, so the button acts on whatever reservation is current
            // then.
            checkUnFinishedGame(currentRecentReserveModel!!.roomId.toString(),ActivityUtils.getTopActivity())
        }
        // The cast holds only while view_reserve_bar's root is a LinearLayout.
        currentView = view as LinearLayout;
    }

    /**
     * 是否有未结束的游戏
     */
    private fun checkUnFinishedGame(roomId:String,context: Context){
        // Empty strings mean no game room is open; if several ScriptRoomActivity instances exist,
        // the last one in the list wins.
        var myCurreentGroupId=""
        var myCurrentRoomId=""
        for(activity in ActivityUtils.getActivityList()){
            if(activity::class.java == ScriptRoomActivity::class.java){
                myCurrentRoomId = (activity as ScriptRoomActivity).mRoomId.toString()
                myCurreentGroupId = activity.mRoomModel!!.imGroupId
            }
        }
        // Already in the reserved room, so the user is only told so.
        if(roomId == myCurrentRoomId){
            ToastUtils.show("您已在此房间");
            return
        }
        // Another room is open: ask before leaving it; otherwise join the reserved room at once.
        if(myCurrentRoomId!="") {
            TipsDialog(context, "监测到您有未退出的游戏房间，是否退出后加入新房间？", "", callBack = {
                if(it){//退出刚才的房间
                    val params = HashMap<String, Any?>()
                    params["room_id"] = myCurrentRoomId.toLong()
                    val service = ApiManager.initService(ScriptRoomApi::class.java)
                    // Only after the exit request returns are the open rooms finished and the
                    // reserved room joined; the join uses currentRecentReserveModel's roomId, not
                    // the roomId argument.
                    ApiManager.request(null,service.exitScriptRoom(params)) {
                        for (activity in ActivityUtils.getActivityList()) {
                            if (activity::class.java == ScriptRoomActivity::class.java) {
                                activity.finish()
                            }
                        }
                        val topActivity = ActivityUtils.getTopActivity()
                        ScriptRoomActivity.joinRoom(topActivity, null,
                            currentRecentReserveModel!!.roomId,"",false)
                    }
                    // 退出群聊
                    TIMGroupUtil.leaveGroup(myCurreentGroupId, object : V2TIMCallback {
                        // Leaving the IM group runs alongside the exit request, and both of its
                        // outcomes are ignored.
                        override fun onSuccess() {
                        }

                        override fun onError(code: Int, desc: String?) {
                        }

                    })
                }
            }).showDialog()
        }else{
            ScriptRoomActivity.joinRoom(context, null,
                currentRecentReserveModel!!.roomId,"",false)
        }
    }


    /**
     * Drags the overlay by adding each move's raw-coordinate change to the window's layout params.
     */
    private class FloatingOnTouchListener(val context: Context, val layoutParams:WindowManager.LayoutParams) : View.OnTouchListener {
        private var x = 0f
        private var y = 0f
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    x = event.rawX
                    y = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val nowX = event.rawX
                    val nowY = event.rawY
                    // Change since the last event, e.g. down at rawX 100 then a move to 130 gives
                    // movedX 30, so the window's x grows by 30; x and y then become the new base.
                    val movedX = nowX - x
                    val movedY = nowY - y
                    x = nowX
                    y = nowY

                    layoutParams.x = (layoutParams.x + movedX).toInt()
                    layoutParams.y = (layoutParams.y + movedY).toInt()

                    windowManager.updateViewLayout(v,layoutParams)
                }
            }
            // Returning false leaves the event to the view's own handling as well.
            return false
        }
    }
}
