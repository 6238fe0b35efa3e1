/*
 * Shows one paged list chosen by the int argument: one of two room lists or a list of hosts.
 * `initPageUI` builds the adapter for that type and wires pull-to-refresh and load-more to
 * `loadRoomList`, which hands off to `queryRoomList` or `queryHostList`. Both share the `page`
 * counter and report whether the list is empty to an optional `OnFuncListener`. Tapping a room
 * either joins it or asks for a password first. Host rows can play a voice intro through the
 * shared `AudioPlayer`, and `itemClickPosition` and `preItemClickPosition` track which rows must
 * be reset with the "refreshRecord" payload.
 */
package com.belvetra.mike.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.databinding.LayoutEmptyBinding
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.GlideUtils
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.toast
import com.belvetra.mike.R
import com.belvetra.mike.activity.ActivityBuilder
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import com.belvetra.mike.activity.busniess.user.host.HostDetailActivity
import com.belvetra.mike.adapter.HostTagAdapter
import com.belvetra.mike.adapter.ScriptRoomAdapter
import com.belvetra.mike.api.bean.scriptroom.ScriptRoomListModel
import com.belvetra.mike.api.bean.user.HostListModel
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.databinding.DialogJoinRoomInputPwdBinding
import com.belvetra.mike.databinding.FragmentScriptRoomListBinding
import com.belvetra.mike.databinding.LayoutEmptyNoRoomBinding
import com.belvetra.mike.util.StatusUtils
import com.belvetra.mike.util.TrapezoidTransform

/**
 * Behaviour is fixed by `mType`, so instances should come from `newInstance`. The parent screen
 * registers through `setOnFuncListener` to get empty-state and create-room callbacks.
 */
class ScriptRoomListFragment : BaseFragment() {

    private lateinit var binding: FragmentScriptRoomListBinding
    /**
     * Read once from the arguments. Without arguments it is 0, which matches no `TYPE_` constant,
     * so no adapter is built and `loadRoomList` sends no request.
     */
    val mType: Int by lazy {
        arguments?.getInt("param_type") ?: 0
    }
    /**
     * Next page to request. A refresh resets it to 1, and it grows by one only when a response has
     * `hasMore` set.
     */
    var page = 1
    /**
     * Every call on this listener uses a safe call, so with no listener the notifications are
     * simply skipped.
     */
    var mOnFuncListener: OnFuncListener? = null
    private val scriptRoomService: ScriptRoomApi by lazy {
        ApiManager.initService(ScriptRoomApi::class.java)
    }
    /**
     * Only one of these two adapters is ever created, depending on `mType`; the other stays null.
     */
    private var mRoomAdapter: ScriptRoomAdapter? = null
    private var adapterHost: BaseQuickAdapter<HostListModel, BaseViewHolder>? = null
    /**
     * Row tapped before the current one, kept so its play icon can be reset when another row is
     * tapped; -1 means none yet.
     */
    private var preItemClickPosition = -1
    /**
     * Row whose voice button was tapped last. Once set, it is never returned to -1 in this class.
     */
    private var itemClickPosition = -1

    companion object {
        const val TYPE_WAIT = 1 //房间列表
        const val TYPE_RESERVE = 2//房间列表
        const val TYPE_HOST = 3//主持人列表

        /**
         * Stores the type under the same "param_type" key that `mType` reads.
         */
        fun newInstance(type: Int): ScriptRoomListFragment {
            val fragment = ScriptRoomListFragment()
            val args = Bundle()
            args.putInt("param_type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflates with the fragment's own `layoutInflater` and no parent, so the root is not
        // attached here.
        binding = FragmentScriptRoomListBinding.inflate(layoutInflater)
        return binding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        // The adapter must be set on the list before the refresh listener can trigger a load that
        // fills it.
        initAdapter()
        binding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going back to page 1 makes the refresh fetch the first page, which the query
                // methods then use to replace the data rather than append to it.
                page = 1
                loadRoomList(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Keeps `page`, which the last response already advanced if it reported more data.
                loadRoomList(false)
            }
        })
    }

    override fun lazyLoad() {
        // The first load counts as a refresh, so the first page replaces any data.
        loadRoomList(true)
    }

    override fun onResume() {
        super.onResume()
        // On every resume, tells the listener whether the current list is empty. It checks the
        // host adapter for the host type and the room adapter otherwise. A missing adapter counts
        // as empty.
        mOnFuncListener?.onNoData(if (TYPE_HOST == mType) adapterHost?.data.isNullOrEmpty() else mRoomAdapter?.data.isNullOrEmpty(), mType)
    }

    override fun onPause() {
        // Once any voice row has been tapped, every pause stops playback and resets that row's
        // icon and animation, so the row does not look like it is still playing.
        if (-1 != itemClickPosition) {
            AudioPlayer.getInstance().stopPlay()
            adapterHost?.notifyItemChanged(itemClickPosition, "refreshRecord")
        }
        super.onPause()
    }

    private fun initAdapter() {
        when (mType) {
            TYPE_WAIT, TYPE_RESERVE -> {
                mRoomAdapter = ScriptRoomAdapter()
                mRoomAdapter?.apply {
                    setOnItemClickListener { adapter, view, position ->
                        val item = adapter.getItem(position) as ScriptRoomListModel
                        // The analytics click is recorded before either way of entering the room.
                        BuriedPointUtil.initClickAction(
                            requireActivity(),
                            null,
                            "ScriptRoomCenterActivity",
                            "ScriptRoomActivity",
                            BuriedPointAction.ACTION_GOTO_ROOM
                        )
                        // Rooms that are not encrypted, or that the user has reserved, are joined
                        // at once; other encrypted rooms need a password first.
                        if (!item.isEncrypt || item.userIsReserve) {
                            ScriptRoomActivity.joinRoom(requireContext(), lifecycleScope, item.id)
                        } else {
                            showInputPwdRoom(item)
                        }
                    }
                    setOnItemChildClickListener { adapter, view, position ->
                        val item = adapter.getItem(position) as ScriptRoomListModel
                        // Only taps on the cover are handled, and only when the room has
                        // `scriptInfo`; they open the script detail page.
                        if (view.id == R.id.layout_cover) {
                            item.scriptInfo?.let {
                                ActivityBuilder.startScriptDetailActivity(requireContext(), it.id)
                            }
                        }
                    }
                    binding.rv.adapter = this
                    openLoadAnimation()
                }
            }
            TYPE_HOST -> {
                initHostAdapter()
            }
        }
    }

    private fun initHostAdapter() {
        // The guard means the host adapter and its empty view are built only once.
        if (null == adapterHost) {
            adapterHost = getAdapter(
                R.layout.item_host,
                ArrayList(),
                object : AdapterConvert<HostListModel> {
                    override fun onConvert(helper: BaseViewHolder, item: HostListModel?, pos: Int) {
                        item?.apply {
                            // Binds the text fields, with the voice length followed by ″. A
                            // `gender` of 2 selects the female assets and any other value the male
                            // ones.
                            helper.setText(R.id.tv_host_name, userName)
                                .setText(R.id.tv_voice_duration, "${voiceIntroTime}″")
                                .setText(R.id.tv_presided_over_number, "$hostNum")
                                .setText(R.id.tv_host_badge, hostIdentification)
                                .setText(R.id.tv_host_credit, creditDesc)
                                .setImageResource(
                                    R.id.iv_host_gender,
                                    if (2 == gender) R.mipmap.ic_host_gender_female else R.mipmap.ic_host_gender_male
                                )
                                .setGone(
                                    R.id.rl_voice_play,
                                    !voiceIntro.isNullOrBlank() && voiceIntroTime > 0
                                )
                                .setImageResource(
                                    R.id.iv_bg_voice,
                                    if (2 == gender) R.mipmap.bg_voice_female else R.mipmap.bg_voice_male
                                )
                                .setImageResource(R.id.iv_voice_play, R.mipmap.ic_voice_play)
                            // Status and credit styling are delegated to `StatusUtils`, using
                            // `onlineStatus` and `creditScore`.
                            StatusUtils.setHostStatus(
                                helper.itemView.context,
                                helper.getView(R.id.tv_host_status),
                                onlineStatus
                            )
                            StatusUtils.setHostCredit(
                                helper.itemView.context,
                                helper.getView(R.id.tv_host_credit),
                                creditScore
                            )
                            // A null or empty `commentTag` gives an empty list; otherwise tags
                            // with blank names are dropped.
                            val list = if (commentTag.isNullOrEmpty()) emptyList() else commentTag?.filter {
                                !(it.tagName.isNullOrBlank())
                            }
                            // The "no tag" label and the tag list are toggled by opposite checks
                            // on the same filtered list.
                            helper.setGone(R.id.tv_empty_tag, list.isNullOrEmpty())
                            helper.setGone(R.id.list_host_tag, list?.isNotEmpty() == true)
                            list?.let { commentTag ->
                                if (commentTag.isNotEmpty()) {
                                    // A new `HostTagAdapter` and `FlexboxLayoutManager` are
                                    // created every time the row is bound with tags.
                                    val tagAdapter = HostTagAdapter()
                                    tagAdapter.setTextOmitted(true)
                                    helper.getView<RecyclerView>(R.id.list_host_tag).let {
                                        it.layoutManager = FlexboxLayoutManager(it.context)
                                        it.adapter = tagAdapter
                                        // At most three tags are shown, and they are the last
                                        // three. For example, tags a,b,c,d,e show as c,d,e.
                                        tagAdapter.setNewData(if (commentTag.size > 3) commentTag.takeLast(3) else commentTag)
                                    }
                                }
                            }
                            // The avatar uses the default Glide options plus `TrapezoidTransform`.
                            val requestOptions =
                                GlideUtils.getDefaultOption(false, 0, 0, 0, false)
                                    .transform(TrapezoidTransform())
                            GlideUtils.loadImg(
                                helper.getView(R.id.iv_avatar),
                                avatar,
                                requestOptions
                            )
                            // The UI is switched using the item's current `isPlaying`: the stop
                            // state resets the animation, and the play state restarts it from
                            // progress 0.
                            helper.getView<RelativeLayout>(R.id.rl_voice_play)?.setOnClickListener {
                                if (isPlaying) {
                                    helper.setImageResource(R.id.iv_voice_play, R.mipmap.ic_voice_play)
                                    val lottieView = helper.getView<LottieAnimationView>(R.id.lottie_voice)
                                    lottieView.progress = 0f
                                    lottieView.cancelAnimation()
                                } else {
                                    helper.setImageResource(R.id.iv_voice_play, R.mipmap.ic_voice_stop)
                                    val lottieView = helper.getView<LottieAnimationView>(R.id.lottie_voice)
                                    lottieView.progress = 0f
                                    lottieView.playAnimation()
                                }
                                // Gets the value from before the toggle, so `playRecording` starts
                                // audio only if this row was not playing. `layoutPosition`
                                // identifies the row for later payload updates.
                                playRecording(voiceIntro, isPlaying, helper.layoutPosition)
                                // The flag lives on the model, so it stays with the item when the
                                // row is rebound.
                                isPlaying = !isPlaying
                            }
                            helper.getView<ConstraintLayout>(R.id.layout_host_name)?.setOnClickListener {
                                // The name area and the avatar both open `HostDetailActivity` with
                                // `userId` as a string.
                                pushPage(HostDetailActivity::class.java, "$userId")
                            }
                            helper.getView<ImageView>(R.id.iv_avatar)?.setOnClickListener {
                                pushPage(HostDetailActivity::class.java, "$userId")
                            }
                        }
                    }
                },
                object : ConvertPayloads<HostListModel> {
                    // Payload binding updates only the voice controls without rebinding the whole
                    // row. "refreshRecord" clears `isPlaying` and shows the idle icon and
                    // animation; any other payload is ignored.
                    override fun convertPayloads(
                        helper: BaseViewHolder,
                        item: HostListModel,
                        payloads: MutableList<Any>
                    ) {
                        payloads.forEach {
                            when (it) {
                                "refreshRecord" -> {
                                    item.isPlaying = false
                                    helper.setImageResource(R.id.iv_voice_play, R.mipmap.ic_voice_play)
                                    val lottieView = helper.getView<LottieAnimationView>(R.id.lottie_voice)
                                    lottieView.progress = 0f
                                    lottieView.cancelAnimation()
                                }
                            }
                        }
                    }
                }
            )
            adapterHost?.apply {
                // The host empty view is added only if none is present yet.
                if (emptyViewCount <= 0) {
                    val emptyViewBinding = LayoutEmptyBinding.inflate(layoutInflater)
                    emptyViewBinding.tvTip.text = "当前没有合适的主持人哦~"
                    emptyView = emptyViewBinding.root
                }
                openLoadAnimation()
            }
            binding.rv.adapter = adapterHost
        }
    }

    /**
     * 试听播放录音
     */
    private fun playRecording(path: String?, isPlaying: Boolean, position: Int) {
        // Playback is stopped first, so at most one intro plays at a time. A tap on a row that is
        // already playing just stops it.
        itemClickPosition = position
        AudioPlayer.getInstance().stopPlay()
        if (!isPlaying) {
            // When the clip finishes, the first callback resets its row through the payload. The
            // error callback shows a toast only on failure.
            AudioPlayer.getInstance().startPlayNotIm(path, {
                adapterHost?.notifyItemChanged(position, "refreshRecord")
            }) { isError: Boolean, data: String? ->
                if (isError) {
                    toast("播放失败")
                }
            }
        }
        // When a different row is tapped, the previous row is reset. For example, tapping row 2
        // and then row 5 stops row 2's clip, starts row 5, sends "refreshRecord" to row 2 and
        // stores 5. Tapping row 5 again only stops it and leaves 5 stored.
        if (preItemClickPosition != position) {
            if (-1 != preItemClickPosition) {
                adapterHost?.notifyItemChanged(preItemClickPosition, "refreshRecord")
            }
            preItemClickPosition = position
        }
    }

    private fun loadRoomList(isRefresh: Boolean) {
        when (mType) {
            TYPE_WAIT, TYPE_RESERVE -> {
                queryRoomList(isRefresh)
            }
            TYPE_HOST -> {
                if (isRefresh) {
                    // Before a host refresh replaces the rows, the last tapped row is reset and
                    // audio stops, so no playing state carries over to the new data.
                    adapterHost?.notifyItemChanged(itemClickPosition, "refreshRecord")
                    AudioPlayer.getInstance().stopPlay()
                }
                queryHostList(isRefresh)
            }

        }

    }

    private fun queryRoomList(isRefresh: Boolean) {
        val paramMap = hashMapOf<String, Any>()
        // `page` and `type` are sent as ints and `limit` as the string "20`"`. `type` tells the
        // two room lists apart.
        paramMap["page"] = page
        paramMap["limit"] = "20"
        paramMap["type"] = mType
        ApiManager.request(
            lifecycleScope,
            scriptRoomService.getScriptRoomList(paramMap),
            activity,
            false,
            {
                // This callback stops both the refresh and load-more indicators, whichever one is
                // running.
                binding.srl.finishRefresh()
                binding.srl.finishLoadMore()
            },
            {
                // A null result only stops the indicators; the list stays as it was.
                if (it == null) {
                    binding.srl.finishRefresh()
                    binding.srl.finishLoadMore()
                }
                if (it != null) {
                    if (it.hasMore) {
                        page += 1
                    }
                    // A refresh replaces the data and a load-more appends to it. `setNoMoreData`
                    // then turns load-more off once `hasMore` is false.
                    if (isRefresh) {
                        binding.srl.finishRefresh()
                        mRoomAdapter?.setNewData(it.list)
                    } else {
                        binding.srl.finishLoadMore()
                        mRoomAdapter?.addData(it.list)
                    }
                    binding.srl.setNoMoreData(!it.hasMore)

                }
                // 空数据
                if (mRoomAdapter?.emptyViewCount ?: 0 <= 0) {
                    // The create-room empty view is set only if there is none yet and a refresh
                    // came back with a null or empty list. Its button forwards to `onCreateRoom`.
                    if (it?.list.isNullOrEmpty() && isRefresh) {
                        val emptyBinding = LayoutEmptyNoRoomBinding.inflate(layoutInflater)
                        emptyBinding.layoutCreateRoom.setOnClickListener {
                            mOnFuncListener?.onCreateRoom()
                        }
                        mRoomAdapter?.setEmptyView(emptyBinding.root)
                    }
                }
                // After each response, the listener learns whether the room list is now empty.
                mOnFuncListener?.onNoData(mRoomAdapter?.data.isNullOrEmpty(), mType)
            }
        )
    }

    /**
     * Same paging flow as `queryRoomList`, but with no `type` parameter. The empty view here is
     * the one set in `initHostAdapter`.
     */
    private fun queryHostList(isRefresh: Boolean) {
        val paramMap = hashMapOf<String, Any>()
        paramMap["page"] = page
        paramMap["limit"] = "20"
        ApiManager.request(
            lifecycleScope,
            scriptRoomService.queryHostList(paramMap),
            activity,
            false,
            {
                binding.srl.finishRefresh()
                binding.srl.finishLoadMore()
            },
            {
                if (it == null) {
                    binding.srl.finishRefresh()
                    binding.srl.finishLoadMore()
                }
                if (it != null) {
                    if (it.hasMore) {
                        page += 1
                    }
                    if (isRefresh) {
                        binding.srl.finishRefresh()
                        adapterHost?.setNewData(it.list)
                    } else {
                        binding.srl.finishLoadMore()
                        adapterHost?.addData(it.list)
                    }
                    binding.srl.setNoMoreData(!it.hasMore)
                }
                // Reports emptiness after every response, including a null one.
                mOnFuncListener?.onNoData(adapterHost?.data.isNullOrEmpty(), mType)
            }
        )
    }

    /**
     * A new dialog is built on each call, and the password is passed to `joinRoom` with the room
     * id.
     */
    fun showInputPwdRoom(model: ScriptRoomListModel) {
        val dialog = Dialog(requireContext(), R.style.NormalDialog)
        val dialogBinding = DialogJoinRoomInputPwdBinding.inflate(layoutInflater, null, false)
        dialogBinding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The confirm button is enabled only with at least 4 characters; for example,
                // "123" keeps it disabled and "1234" enables it.
                dialogBinding.btnConfirm.isEnabled = (s?.length ?: 0) >= 4
            }
        })
        // The keyboard is requested for the password field before the dialog is shown.
        OtherUtil.showKeyboard(dialogBinding.etPwd)
        dialogBinding.btnConfirm.setOnClickListener {
            val pwd = dialogBinding.etPwd.text.toString()
            // The dialog closes only when the join callback reports true; otherwise it stays open
            // so the user can try again.
            ScriptRoomActivity.joinRoom(requireContext(), lifecycleScope, model.id, pwd) {
                if (it) {
                    dialog.dismiss()
                }
            }
        }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }


    /**
     * Replaces any listener set before; only one is kept.
     */
    fun setOnFuncListener(function: OnFuncListener) {
        mOnFuncListener = function
    }

    /**
     * `onNoData` gets the emptiness flag together with `mType`, so one listener can serve several
     * instances of this fragment.
     */
    interface OnFuncListener {
        fun onCreateRoom()
        fun onNoData(isNoData: Boolean, roomType: Int)
    }
}
