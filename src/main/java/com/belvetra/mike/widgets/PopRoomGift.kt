/*
 * Bottom-sheet dialog holding a two-page pager, with a gift-sending page and a backup-info page
 * that switch only through their back-click callbacks. initAndCallBack must run before the dialog
 * is created, since it supplies the activity used for inflation and the pager adapter. listdata
 * holds the room members other than the current user: while the dialog is hidden, join, leave and
 * host updates edit listdata directly, and while it is shown they are forwarded to
 * GiftSendFragment. Hiding rather than dismissing keeps the pager alive between openings.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserModel
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.adapter.NormalFragmentStateAdapter
import com.belvetra.mike.databinding.PopGiftParentPageBinding
import com.belvetra.mike.fragment.giftpop.BackUpInfoFragment
import com.belvetra.mike.fragment.giftpop.GiftSendFragment
import com.belvetra.mike.util.ScriptGiftUserlist
import com.belvetra.mike.util.ScriptRoomGiftMsg
import com.belvetra.mike.util.ascRemove
import com.belvetra.mike.util.checkIsMe
import com.belvetra.mike.util.checkRoomIsMe

class PopRoomGift(context: Context) : BaseSheetDialog(context) {
    interface OnModelSendListener {
        fun onSend(msgIm: ScriptRoomGiftMsg)
    }

    lateinit var binding: PopGiftParentPageBinding
    /**
     * Assigned in initAndCallBack and read by initLayout and onCreate, so it must be set before
     * the dialog is created.
     */
    lateinit var context: AppCompatActivity
    lateinit var normalFragmentStateAdapter: NormalFragmentStateAdapter
    override fun initLayout(): ViewBinding {
        binding = PopGiftParentPageBinding.inflate(LayoutInflater.from(context), null, false)
        return binding
    }

    /**
     * Set by selectOneUser, passed with the user list to the send fragment, and reset after a
     * later show and on hide.
     */
    var selectone = false
    var fragmentlist: MutableList<Fragment> = arrayListOf()
    var giftSendFragment = GiftSendFragment()
    var backupFragment = BackUpInfoFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        val root = initLayout()
        setContentView(root.root)
        this.window!!.decorView.setPadding(
            OtherUtil.dip2px(context, 0f),
            0,
            OtherUtil.dip2px(context, 0f),
            0
        )
        val window = this.window
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = context.windowManager.defaultDisplay.height
        attributes.height =
            ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        // Copies the enter time to the send fragment; it defaults to when this dialog object was
        // constructed unless reassigned before onCreate.
        giftSendFragment.enterRoomTime = enterRoomTime
    }

    /**
     * Rebuilds listdata with the host first (marked isDm), then userList members, then users
     * attached to script roles, skipping the current user and entries already present by equals;
     * userList must be non-null for the !! to pass.
     */
    fun initRoomUserListData(roomDetailModel: RoomDetailModel) {
        listdata.clear()
        if (null != roomDetailModel.host) {
            roomDetailModel.host!!.isDm = true
            if (!checkRoomIsMe(roomDetailModel.host!!)) {
                listdata.add(0, roomDetailModel.host!!)
            }
        }
        for (s in roomDetailModel.userList!!) {
            if (!checkRoomIsMe(s)) {
                if (!listdata.contains(s)) listdata.add(s)
            }
        }
        roomDetailModel.scriptRoleList.forEach {
            if (null != it.scriptRoomUserModel) {
                if (!checkRoomIsMe(it.scriptRoomUserModel!!)) {
                    if (!listdata.contains(it.scriptRoomUserModel)) listdata.add(
                        it.scriptRoomUserModel!!
                    )
                }
            }
        }
        ascRemove(listdata)
    }

    var isfirstShow = true
    override fun showDialog() {
        windowDeploy()
        // Cancel is off so the dialog is never dismissed by the system; the back key and
        // placeholder taps call hide() through listeners set in initAdapter.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The dialog opens only if someone other than the current user is listed: an empty list,
        // or one entry that is the current user, shows a toast instead.
        if (listdata.size == 0) {
            ToastUtils.show("房间里没有其他小伙伴了~")
        } else if (listdata.size == 1) {
            if (checkRoomIsMe(listdata[0])) {
                ToastUtils.show("房间里没有其他小伙伴了~")
            } else {
                show()
                initAfterShow()
            }
        } else {
            show()
            initAfterShow()
        }
        window?.setDimAmount(0f)
    }

    override fun initAfterShow() {
        // The pager is built once per dialog instance; later shows only push the current list and
        // selection flag to the send fragment.
        if (isfirstShow) {
            initAdapter()
            giftSendFragment.isAutoCountDown = true
            isfirstShow = false
        } else {
            giftSendFragment.updateUserList(listdata, selectone)
            selectone = false
        }
    }

    override fun hide() {
        super.hide()
        // Clears both selection flags so the next opening starts with no recipient chosen.
        selectone = false
        giftSendFragment.listUserSelect.clear()
    }

    var isfirst = true

    private fun initAdapter() {
        // Swiping is off; backClick(true) moves to page 0 (send) and backClick(false) moves to
        // page 1 (backup).
        binding.viewPagerGiftParent.isUserInputEnabled = false
        fragmentlist.add(giftSendFragment)
        fragmentlist.add(backupFragment)
        normalFragmentStateAdapter.datas = fragmentlist
        normalFragmentStateAdapter.notifyDataSetChanged()
        binding.viewPagerGiftParent.adapter = normalFragmentStateAdapter
        binding.viewPagerGiftParent.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })
        binding.placeHolderView.setOnClickListener {
            this.hide()
        }
        this.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only the BACK key-down is consumed and turned into hide(); its key-up and every
                // other key return false and pass through.
                if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        this@PopRoomGift.hide()
                        return true
                    }
                }
                return false
            }
        })
        giftSendFragment.onBackInfoClickListener = object :
            GiftSendFragment.OnBackInfoClickListener {
            override fun backClick(isback: Boolean) {
                if (isback) {
                    binding.viewPagerGiftParent.setCurrentItem(0)
                } else if (!isback) {
                    binding.viewPagerGiftParent.setCurrentItem(1)
                }
            }

        }
        backupFragment.onBackInfoClickListener = object :
            GiftSendFragment.OnBackInfoClickListener {
            override fun backClick(isback: Boolean) {
                if (isback) {
                    binding.viewPagerGiftParent.setCurrentItem(0)
                } else if (!isback) {
                    binding.viewPagerGiftParent.setCurrentItem(1)
                }
            }
        }
        // On the first show the list reaches the fragment 100 ms later through the current
        // thread's looper, after the adapter has been attached; later shows push it at once in
        // initAfterShow.
        Handler().postDelayed({
            giftSendFragment.updateUserList(listdata, selectone)
        }, 100)
    }

    override fun windowDeploy() {
        window?.setWindowAnimations(R.style.baseSheetDialog) //设置窗口弹出动画
        window?.setBackgroundDrawableResource(R.color.dialogTranlate); //设置窗口背景色
        window?.setGravity(Gravity.BOTTOM)  //设置窗口显示位置
        val lp: WindowManager.LayoutParams? = window?.getAttributes();
        lp?.x = 0; //设置窗口位置的X坐标
        lp?.y = 0; //设置窗口位置的Y坐标
        window?.setAttributes(lp);
    }

    /**
     * Each gift sent from the send page goes first to the caller's listener and then refreshes the
     * backup page; the adapter is created here because initAdapter reads it.
     */
    fun initAndCallBack(
        context: AppCompatActivity,
        mRoomId: Long? = 0,
        onModelSendListener: OnModelSendListener,
        onMessageLocal: GiftSendFragment.OnMessageLocal
    ) {
        this.context = context
        giftSendFragment.mRoomId = mRoomId
        giftSendFragment.onMessageSend = object : GiftSendFragment.OnMessageSend {
            override fun onSend(msg: ScriptRoomGiftMsg) {
                onModelSendListener.onSend(msg)
                backupFragment.refreshSend()
            }
        }
        giftSendFragment.onMessageLocal = onMessageLocal
        normalFragmentStateAdapter = NormalFragmentStateAdapter(context)
    }

    var listdata: MutableList<ScriptRoomUserModel> = arrayListOf()
    var enterRoomTime: Long = System.currentTimeMillis()
    fun userLeave(userId: Long) {
        // While shown, the fragment handles the removal; while hidden, listdata is edited here.
        // Either way the empty or only-self check below then runs on listdata.
        if (this.isShowing) {
            giftSendFragment.userLeave(userId)
        } else {
            // The index is only recorded in the loop (the last match wins) and removed afterwards,
            // so listdata is not modified during forEach.
            var removepp = -1
            listdata.forEach {
                if (userId == it.id) {
                    removepp = listdata.indexOf(it)
                }
            }
            if (removepp != -1) {
                listdata.removeAt(removepp)
            }
        }
        // Example: hidden with [A, me], A leaves, which leaves [me], and checkIsMe triggers the
        // toast.
        if (listdata.size == 0) {
            ToastUtils.show("房间里没有其他小伙伴了~")
            return
        } else if (listdata.size == 1) {
            if (checkIsMe(listdata[0].id)) {
                ToastUtils.show("房间里没有其他小伙伴了~")
                return
            }
        }
    }

    fun userRoomIn(waitUser: ScriptRoomUserModel) {
        if (this.isShowing) {
            giftSendFragment.userRoomIn(waitUser)
        } else {
            // Duplicates are skipped by contains, which depends on the model's equals.
            if (!listdata.contains(waitUser)) {
                listdata.add(waitUser)
            }
        }
    }

    fun addDm(user: ScriptRoomUserModel) {
        // The current user is never marked; while hidden, every entry with a matching id gets isDm
        // set.
        if (!checkRoomIsMe(user)) {
            if (this.isShowing) {
                giftSendFragment.addDm(user)
            } else {
                listdata.forEach {
                    if (user.id == it.id) {
                        it.isDm = true
                    }
                }
            }
        }
    }

    fun selectOneUser(id: Long) {
        // Every entry with this id is marked and added to the fragment's selection; an unknown id
        // adds nothing, but the dialog still opens, and showDialog passes selectone on a later
        // show.
        listdata.forEach {
            if (it.id == id) {
                it.isSelect = true
                giftSendFragment.listUserSelect.add(
                    ScriptGiftUserlist(
                        it.id,
                        it.nickname
                    )
                )
            }
        }
        selectone = true
        this.showDialog()
    }
}
