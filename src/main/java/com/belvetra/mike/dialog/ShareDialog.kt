/*
 * Shows a bottom sheet that shares a script or a room to social platforms or to in-app friends,
 * and opens a report page. The constructors store up to three nullable sources: scriptInfo,
 * roomInfo and scriptInfoMy. showDialog checks them in that order to pick the visible panel and
 * wire its buttons, so scriptInfo wins over roomInfo, and roomInfo over scriptInfoMy. The overload
 * taking title, desc, path and a listener wires picture sharing through ShareUtil.sharePic
 * instead. binding is assigned only in initLayout, so every wiring step depends on initLayout
 * having run first.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.tencent.qcloud.tim.uikit.im.util.bean.room.MyScriptModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.libthirdpartlogin.ShareUtil
import com.belvetra.mike.activity.busniess.script.SharedFriendActivity
import com.belvetra.mike.databinding.DialogShareBinding
import com.belvetra.mike.util.TaskCenter
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil

class ShareDialog : BaseSheetDialog {
    /**
     * Activity used to start SharedFriendActivity and passed to ShareUtil. The QQ client checks
     * and toasts use the dialog's own context instead.
     */
    val myContext: Activity
    val scriptInfo: ScriptInfo?
    val roomInfo: RoomDetailModel?
    val scriptInfoMy: MyScriptModel?
    var loadingDialog: LoadingDialog

    private lateinit var binding: DialogShareBinding

    /**
     * Delegates with scriptInfoMy set to null, so a dialog built here can only show the script
     * panel or the room panel.
     */
    constructor(
        myContext: Activity,
        scriptInfo: ScriptInfo?,
        roomInfo: RoomDetailModel?,
        loadingDialog: LoadingDialog
    ) : this(myContext, scriptInfo, roomInfo, null, loadingDialog)

    /**
     * scriptInfoMy has a default of null, but loadingDialog comes after it with no default. A
     * Kotlin caller that skips scriptInfoMy must pass loadingDialog by name.
     */
    constructor(myContext: Activity, scriptInfo: ScriptInfo?, roomInfo: RoomDetailModel?, scriptInfoMy: MyScriptModel? = null, loadingDialog: LoadingDialog)
            : super(myContext) {
        this.myContext = myContext
        this.scriptInfo = scriptInfo
        this.roomInfo = roomInfo
        this.scriptInfoMy = scriptInfoMy
        this.loadingDialog = loadingDialog
    }

    override fun initLayout(): ViewBinding {
        binding = DialogShareBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    /**
     * Wires the report button, then chooses the panel. Example: roomInfo set and scriptInfo null
     * hides the report row and the script panel, then calls initRoomView. With all three null,
     * only the report row is hidden and no share handlers are wired.
     */
    override fun showDialog() {
        super.showDialog()
        setCanceledOnTouchOutside(true)
        // The report target is scriptInfo's id if present, else roomInfo's roomId. When
        // scriptInfoMy is present, a second script report view is opened after that.
        binding.llBtnReport.setOnClickDelay {
            if (scriptInfo != null) {
                val id = scriptInfo!!.id
                FlutterUtil.openFlutterView(
                    "scriptReport", mapOf(
                        "script_id" to id
                    )
                )
            } else {
                val roomId = roomInfo!!.roomId
                FlutterUtil.openFlutterView(
                    "chatRoomReport", mapOf(
                        "user_id" to roomId
                    )
                )
            }
            if (scriptInfoMy != null) {
                val script_id = scriptInfoMy!!.script_id
                FlutterUtil.openFlutterView(
                    "scriptReport", mapOf(
                        "script_id" to script_id
                    )
                )
            }
        }
        // A dialog holding only scriptInfoMy gets no report row, even though the click handler
        // above covers that case.
        if (scriptInfo == null && roomInfo == null) {
            binding.llReport.setVisible(false)
        }
        if (scriptInfo != null) {
            binding.llShareRoom.visibility = View.GONE
            initScriptView()
        } else if (roomInfo != null) {
            // The room panel also hides the report row, so the row stays visible only when
            // scriptInfo is set.
            binding.llReport.setVisible(false)
            binding.llShareScript.visibility = View.GONE
            initRoomView()
        } else if (scriptInfoMy != null) {
            binding.llShareRoom.visibility = View.GONE
            initScriptView()
        }
    }

    /**
     * Picture-share entry. The four platform buttons are wired only when scriptInfo and roomInfo
     * are both null; otherwise the sheet opens with no handlers from this call.
     */
    fun showDialog(title: String, desc: String, path: String, callback: UMShareListener) {
        super.showDialog()
        setCanceledOnTouchOutside(true)
        if (scriptInfo == null && roomInfo == null) {
            binding.llShareScript.visibility = View.VISIBLE
            binding.llShareRoom.visibility = View.GONE
            initScrpitPicView(title, desc, path, callback)
        }
    }


    /**
     * Follows the same steps as the overload above, including the null check on scriptInfo and
     * roomInfo.
     */
    fun showDialogEmpty(title: String, desc: String, path: String, callback: UMShareListener) {
        super.showDialog()
        setCanceledOnTouchOutside(true)

        if (scriptInfo == null && roomInfo == null) {
            binding.llShareScript.visibility = View.VISIBLE
            binding.llShareRoom.visibility = View.GONE
            initScrpitPicView(title, desc, path, callback)
        }

    }

    /**
     * Shares the image at path with title and desc, handing the caller's listener straight to
     * ShareUtil. The in-app friend row llSys is hidden on this path.
     */
    private fun initScrpitPicView(title: String, desc: String, path: String, callback: UMShareListener) {
        // Tapping the sheet's root view closes it. Each init method sets the same handler.
        binding.root.setOnClickListener { dismiss() }
        binding.llSys.visibility = View.GONE
        binding.llWx.setOnClickListener {
            loadingDialog.show()
            ShareUtil.sharePic(myContext, SHARE_MEDIA.WEIXIN, title, desc, path, callback)
            dismiss()
        }
        binding.llPyq.setOnClickListener {
            loadingDialog.show()
            ShareUtil.sharePic(myContext, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc, path, callback)
            dismiss()
        }
        binding.llQq.setOnClickListener {
            // If the QQ client is missing, the click only shows a toast, so neither the loading
            // dialog nor the sheet changes.
            if (!ShareUtil.isQQClientAvailable(context)) {
                Toast.makeText(context, "应用未安装", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            loadingDialog.show()
            ShareUtil.sharePic(myContext, SHARE_MEDIA.QQ, title, desc, path, callback)
            dismiss()
        }
        binding.llKj.setOnClickListener {
            if (!ShareUtil.isQQClientAvailable(context)) {
                Toast.makeText(context, "应用未安装", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            loadingDialog.show()
            ShareUtil.sharePic(myContext, SHARE_MEDIA.QZONE, title, desc, path, callback)
            dismiss()
        }
    }

    /**
     * Each value falls back from scriptInfo to scriptInfoMy, so one of the two must be non-null.
     * Name and desc also fall back to fixed texts, but cover and id have no fixed fallback.
     */
    fun initScriptView() {
        binding.root.setOnClickListener { dismiss() }
        binding.llSys.setOnClickListener {
            val intent = Intent(myContext, SharedFriendActivity::class.java)
            // On the scriptInfoMy path its desc, id, name and cover go in a ScriptInfo, as the
            // my-scripts lists build one.
            intent.putExtra("param", Gson().toJson(scriptInfo ?: ScriptInfo().apply {
                desc = scriptInfoMy!!.desc
                id = scriptInfoMy.script_id
                name = scriptInfoMy.script_name
                cover = scriptInfoMy.cover
            }))
            intent.putExtra("type", "scriptShare")
            myContext.startActivity(intent)
            dismiss()
        }
        // The link is sharePath plus the script id. Example: with sharePath S and id 42 it becomes
        // S/#/share/script?script_id=42.
        binding.llWx.setOnClickListener {
            loadingDialog.show()
            ShareUtil.share(
                myContext,
                SHARE_MEDIA.WEIXIN,
                scriptInfo?.name ?: (scriptInfoMy?.script_name ?: "王牌大侦探"),
                scriptInfo?.desc ?: (scriptInfoMy?.desc ?: "快来一起玩剧本杀～"),
                scriptInfo?.cover ?: scriptInfoMy!!.cover,
                "${ConfigInfo.sharePath}/#/share/script?script_id=${scriptInfo?.id ?: scriptInfoMy!!.script_id}"
            ) { status ->
                loadingDialog.dismiss()
                if (status) {
                    // The share_script task is reported only when status is true.
                    TaskCenter.taskAction(
                        null,
                        "share_script",
                        scriptInfo?.id ?: scriptInfoMy!!.script_id)
                }
            }
            // The sheet closes right after the share starts, without waiting for the callback.
            // Only loadingDialog stays up until the callback runs.
            dismiss()
        }
        binding.llPyq.setOnClickListener {
            loadingDialog.show()
            ShareUtil.share(
                myContext,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                scriptInfo?.name ?: (scriptInfoMy?.script_name ?: "王牌大侦探"),
                scriptInfo?.desc ?: (scriptInfoMy?.desc ?: "快来一起玩剧本杀～"),
                scriptInfo?.cover ?: scriptInfoMy!!.cover,
                "${ConfigInfo.sharePath}/#/share/script?script_id=${scriptInfo?.id ?: scriptInfoMy!!.script_id}"
            ) { status ->
                loadingDialog.dismiss()
                if (status) {
                    TaskCenter.taskAction(
                        null,
                        "share_script",
                        scriptInfo?.id ?: scriptInfoMy!!.script_id)
                }
            }
            dismiss()
        }
        binding.llQq.setOnClickListener {
            // The QQ and QZONE buttons check for the QQ client before anything else and return
            // after a toast when it is missing.
            if (!ShareUtil.isQQClientAvailable(context)) {
                Toast.makeText(context, "应用未安装", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            loadingDialog.show()
            ShareUtil.share(
                myContext,
                SHARE_MEDIA.QQ,
                scriptInfo?.name ?: (scriptInfoMy?.script_name ?: "王牌大侦探"),
                scriptInfo?.desc ?: (scriptInfoMy?.desc ?: "快来一起玩剧本杀～"),
                scriptInfo?.cover ?: scriptInfoMy!!.cover,
                    "${ConfigInfo.sharePath}/#/share/script?script_id=${scriptInfo?.id ?: scriptInfoMy!!.script_id}"
                ) { status ->
                loadingDialog.dismiss()
                if (status) {
                    TaskCenter.taskAction(
                        null,
                        "share_script",
                        scriptInfo?.id ?: scriptInfoMy!!.script_id)
                }
            }
            dismiss()
        }
        binding.llKj.setOnClickListener {
            if (!ShareUtil.isQQClientAvailable(context)) {
                Toast.makeText(context, "应用未安装", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            loadingDialog.show()
            ShareUtil.share(
                myContext,
                SHARE_MEDIA.QZONE,
                scriptInfo?.name ?: (scriptInfoMy?.script_name ?: "王牌大侦探"),
                scriptInfo?.desc ?: (scriptInfoMy?.desc ?: "快来一起玩剧本杀～"),
                scriptInfo?.cover ?: scriptInfoMy!!.cover,
                "${ConfigInfo.sharePath}/#/share/script?script_id=${scriptInfo?.id ?: scriptInfoMy!!.script_id}"
            ) { status ->
                loadingDialog.dismiss()
                if (status) {
                    TaskCenter.taskAction(
                        null,
                        "share_script",
                        scriptInfo?.id ?: scriptInfoMy!!.script_id)
                }
            }
            dismiss()
        }
    }

    /**
     * Handlers for the room panel. They all dereference roomInfo, which showDialog ensures is
     * non-null before calling this.
     */
    fun initRoomView() {
        binding.root.setOnClickListener { dismiss() }
        binding.llRoomSys.setOnClickListener {
            val intent = Intent(myContext, SharedFriendActivity::class.java)
            // The whole RoomDetailModel is serialized to JSON under param. Its type value
            // roomShare sets it apart from the scriptShare extra written in initScriptView.
            intent.putExtra("param", Gson().toJson(roomInfo))
            intent.putExtra("type", "roomShare")
            myContext.startActivity(intent)
            dismiss()
        }
        binding.llRoomWx.setOnClickListener {
            // Needs UserUtil.mUserInfo non-null. The avatar, name and desc defaults are replaced
            // only when the room carries a scriptInfo, and a null desc there keeps the default.
            var img: String = UserUtil.mUserInfo!!.avatar.orEmpty()
            var name = "王牌大侦探"
            var desc = "邀请你一起玩剧本杀"
            if (roomInfo!!.scriptInfo != null) {
                name = roomInfo!!.scriptInfo!!.name
                desc = roomInfo!!.scriptInfo!!.desc ?: desc
                img = roomInfo!!.scriptInfo!!.cover
            }

            loadingDialog.show()
            // The link carries the current user's user_id, not the roomId. Example: user_id 7
            // gives sharePath/#/share/room?user_id=7. roomId is used only for the share_room task
            // report.
            ShareUtil.share(
                myContext,
                SHARE_MEDIA.WEIXIN,
                name,
                desc,
                img, ConfigInfo.sharePath + "/#/share/room?user_id=" + UserUtil.mUserInfo!!.user_id
            ) { status ->
                loadingDialog.dismiss()
                if (status) {
                    // The task is reported only on a true status, and only after loadingDialog has
                    // been hidden.
                    TaskCenter.taskAction(null, "share_room", roomInfo!!.roomId)
                }
            }
            dismiss()
        }
        binding.llRoomQq.setOnClickListener {
            if (!ShareUtil.isQQClientAvailable(context)) {
                Toast.makeText(context, "应用未安装", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Uses the same defaults and the same replacement rule as the WX room handler.
            var img: String = UserUtil.mUserInfo!!.avatar.orEmpty()
            var name = "王牌大侦探"
            var desc = "邀请你一起玩剧本杀"
            if (roomInfo!!.scriptInfo != null) {
                name = roomInfo!!.scriptInfo!!.name
                desc = roomInfo!!.scriptInfo!!.desc ?: desc
                img = roomInfo!!.scriptInfo!!.cover
            }
            loadingDialog.show()
            ShareUtil.share(
                myContext,
                SHARE_MEDIA.QQ,
                name,
                desc,
                img, ConfigInfo.sharePath + "/#/share/room?user_id=" + UserUtil.mUserInfo!!.user_id
            ) { status ->
                loadingDialog.dismiss()
                if (status) {
                    TaskCenter.taskAction(null, "share_room", roomInfo!!.roomId)
                }
            }
            dismiss()
        }
        // This button only shows a fixed toast and shares nothing.
        binding.llRoomPd.setOnClickListener { ToastUtils.show("暂未开发") }
    }
}
