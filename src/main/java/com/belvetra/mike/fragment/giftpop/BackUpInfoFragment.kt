/*
 * Shows two paged lists of gift records in a ViewPager: list type 1 on pager index 0 and list type
 * 2 on index 1, each loaded 20 records at a time from BackUpService. The pager adapter creates
 * each page's list adapter and SmartRefreshLayout in instantiateItem and stores them in lateinit
 * fields. The two query methods then fill those fields from the server and close the matching
 * refresh layout. Each list keeps its own page counter (pageReceive for index 0, page for index
 * 1), which pull-to-refresh, updateDate and refreshSend reset to 1.
 */
package com.belvetra.mike.fragment.giftpop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belvetra.lib.load
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseFragment
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.R
import com.belvetra.mike.api.bean.backup.BackUpInfoModel
import com.belvetra.mike.api.service.BackUpService
import com.belvetra.mike.databinding.FragmentBackUpBinding
import com.belvetra.mike.databinding.ItemBackInfoBinding
import com.belvetra.mike.databinding.RecyclerRefreshLayoutBinding
import com.belvetra.mike.util.checkIsMe
import java.text.SimpleDateFormat
import java.util.Locale

class BackUpInfoFragment:BaseFragment() {

    lateinit var binding: FragmentBackUpBinding
    private lateinit var backUpinfoAdapter: BackUpinfoAdapter
    private lateinit var backUpInfoChildAdapterSend: BackUpInfoChildAdapter

    /**
     * Adapter for pager index 0, created in instantiateItem; the type 1 query callbacks write into
     * it, so that page must be instantiated before a response arrives.
     */
    private lateinit var backupinfochildrecive: BackUpInfoChildAdapter

    lateinit var onBackInfoClickListener : GiftSendFragment.OnBackInfoClickListener
    val backUpService by lazy { ApiManager.initService(BackUpService::class.java) }

    /**
     * Becomes true on the first onResume and gates refreshSend.
     */
    private var mIsLoad = false
    /**
     * Index of the selected pager page, updated by the page change listener.
     */
    var nowpos = 0

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = FragmentBackUpBinding.inflate(layoutInflater,container,false)

        return binding
    }

    var titles = mutableListOf<String>()

    /**
     * Sets the two tab titles, links tab clicks to the pager and the pager back to the tabs. The
     * back button calls the listener only if a caller assigned it, because reading an unassigned
     * lateinit property would throw.
     */
    override fun lazyLoad() {
        titles.add("获得明细")
        titles.add("消耗明细")
        binding.tabCust.setTabs(titles){
            binding.viewBackUpPager.currentItem = it
        }
        binding.tabCust.bindVp(binding.viewBackUpPager)

        binding.imgBack.setOnClickListener {
            if(::onBackInfoClickListener.isInitialized) onBackInfoClickListener.backClick(true)
        }
    }

    override fun initPageUI(savedInstanceState: Bundle?) {
        binding.viewBackUpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                nowpos = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * Sets the pager adapter before starting the two first-page requests, since their callbacks
     * use the per-page adapters and layouts it creates.
     */
    override fun initPageBusiness(savedInstanceState: Bundle?) {
        //将适配器关联上就开始显示数据了
        backUpinfoAdapter = BackUpinfoAdapter()
        backUpinfoAdapter.notifyDataSetChanged()
        binding.viewBackUpPager.setAdapter(backUpinfoAdapter)
        queryBackInfoListGet(true)
        queryBackInfoListSend(true)

    }
    /**
     * Next page to request for type 2. It moves forward only when the server reports more data, so
     * after the last page it stays on that page number.
     */
    var page = 1
    var pageReceive = 1
    /**
     * Resets both page counters and reloads both lists from their first page.
     */
    fun updateDate(){
        page = 1
        pageReceive = 1
        queryBackInfoListGet(true)
        queryBackInfoListSend(true)
    }
    /**
     * PagerAdapter中 获得明细部分
     */
    fun queryBackInfoListGet(refresh : Boolean){
        ApiManager.request(lifecycleScope,
            backUpService
.getBackUpinfo(1,pageReceive,20),
            fail = {
                backUpinfoAdapter.finishRefresh(1)
                backUpinfoAdapter.finishLoadMore(1)
                LogUtils.e("请求背包详情错误", it!!.exception?.localizedMessage, it.errMsg, it.errCode)
            },
            suc = { data ->
                if (data != null) {
                    // The counter is advanced before the data is applied, so a load-more started
                    // later asks for the following page.
                    if (data.hasMore) {
                        pageReceive++
                    }
                    if (refresh) {
                        backUpinfoAdapter.finishRefresh(1)
                        backupinfochildrecive.setNewData(data.list)
                    } else {
                        backUpinfoAdapter.finishLoadMore(1)
                        backupinfochildrecive.addData(data.list)
                    }
                    // SmartRefreshLayout takes "no more data", so hasMore is inverted inside
                    // setNoMoreData.
                    backUpinfoAdapter.setNoMoreData(1, data.hasMore)
                } else {
                    backUpinfoAdapter.finishRefresh(1)
                    backUpinfoAdapter.finishLoadMore(1)
                }
            })
    }
    /**
     * PagerAdapter中 消耗明细部分
     */
    fun queryBackInfoListSend(refresh : Boolean){
        ApiManager.request(lifecycleScope,
            backUpService
                .getBackUpinfo(2,page,20),
            fail = {
                backUpinfoAdapter.finishRefresh(2)
                backUpinfoAdapter.finishLoadMore(2)
                LogUtils.e("请求背包详情错误", it!!.exception?.localizedMessage, it.errMsg, it.errCode)
            },
            suc = { data ->
                if (data != null) {
                    if (data.hasMore) {
                        page++
                    }
                    if (refresh) {
                        backUpinfoAdapter.finishRefresh(2)
                        backUpInfoChildAdapterSend.setNewData(data.list)
                    } else {
                        backUpinfoAdapter.finishLoadMore(2)
                        backUpInfoChildAdapterSend.addData(data.list)
                    }
                    backUpinfoAdapter.setNoMoreData(2, data.hasMore)
                } else {
                    backUpinfoAdapter.finishRefresh(2)
                    backUpinfoAdapter.finishLoadMore(2)
                }
            })
    }

    //Viewpager的适配器
    inner class BackUpinfoAdapter: PagerAdapter() {
        /**
         * Layout for pager index 0, addressed as pager code 1 by the helper methods; assigned in
         * instantiateItem.
         */
        lateinit var smartRefreshLayout_get:SmartRefreshLayout
        lateinit var smartRefreshLayout_send:SmartRefreshLayout
        /**
         * Pager codes are 1 and 2 (not the 0-based pager indexes); any other value does nothing.
         */
        fun finishRefresh(pager: Int) {
            when (pager) {
                1 -> {
                    smartRefreshLayout_get.finishRefresh()
                }
                2 -> {
                    smartRefreshLayout_send.finishRefresh()
                }
            }
        }

        fun finishLoadMore(pager: Int) {
            when (pager) {
                1 -> {
                    smartRefreshLayout_get.finishLoadMore()
                }
                2 -> {
                    smartRefreshLayout_send.finishLoadMore()
                }
            }
        }

        fun setNoMoreData(pager: Int, hasMore: Boolean) {
            when (pager) {
                1 -> {
                    smartRefreshLayout_get.setNoMoreData(!hasMore)
                }
                2 -> {
                    smartRefreshLayout_send.setNoMoreData(!hasMore)
                }
            }
        }
        /**
         * Ends refresh and marks load-more as exhausted in one call for the given pager code.
         */
        fun noMoreData(pager: Int) {
            when (pager) {
                1 -> {
                    smartRefreshLayout_get.finishRefresh()
                    smartRefreshLayout_get.finishLoadMoreWithNoMoreData()
                }
                2 -> {
                    smartRefreshLayout_send.finishRefresh()
                    smartRefreshLayout_send.finishLoadMoreWithNoMoreData()
                }
            }
        }
        //关联item：其实就是显示的内容
        //position是每个item的下标索引
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // With a null root the attach flag has no effect; the view is attached below through
            // addView.
            val view = LayoutInflater.from(container.context).inflate(R.layout.recycler_refresh_layout, null,true)
            val bindingUse = RecyclerRefreshLayoutBinding.bind(view)
            val emptyView = LayoutInflater.from(container.context).inflate(
                R.layout.layout_empty_match,
                null,
                false
            )
            when (position) {
                0 -> {
                    backupinfochildrecive = BackUpInfoChildAdapter()
                    backupinfochildrecive.setEmptyView(emptyView)
                    bindingUse.recyclerSmartList.adapter = backupinfochildrecive
                    smartRefreshLayout_get = bindingUse.smartLayout
                    bindingUse.smartLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
                        override fun onRefresh(refreshLayout: RefreshLayout) {
                            pageReceive = 1
                            queryBackInfoListGet(true)
                        }

                        override fun onLoadMore(refreshLayout: RefreshLayout) {
                            queryBackInfoListGet(false)
                        }
                    })
                }
                1 -> {
                    backUpInfoChildAdapterSend = BackUpInfoChildAdapter()
                    backUpInfoChildAdapterSend.setEmptyView(emptyView)
                    bindingUse.recyclerSmartList.adapter = backUpInfoChildAdapterSend
                    smartRefreshLayout_send = bindingUse.smartLayout
                    bindingUse.smartLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
                        override fun onRefresh(refreshLayout: RefreshLayout) {
                            page = 1
                            queryBackInfoListSend(true)
                        }

                        override fun onLoadMore(refreshLayout: RefreshLayout) {
                            queryBackInfoListSend(false)
                        }
                    })
                }

            }
            // The returned view is the key object, which isViewFromObject compares against and
            // destroyItem removes.
            container.addView(view)
            return view
        }


        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {

            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {

            // Fixed at two pages, matching the two tab titles and the two when branches in
            // instantiateItem.
            return 2
        }
    }
    /**
     * Binds one gift record row. The same class backs both lists, and the row contents depend only
     * on the record.
     */
    inner class BackUpInfoChildAdapter: BaseQuickAdapter<BackUpInfoModel, BaseViewHolder>(R.layout.item_back_info) {

        override fun convert(holder: BaseViewHolder, item: BackUpInfoModel?) {
            // New formatters are made per bind; they use the device's default time zone with the
            // China locale.
            val timeFormat_day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val timeFormat_time = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
            val bindingChild = ItemBackInfoBinding.bind(holder.itemView)
            //如果是自己的礼物
            if(checkIsMe(item!!.sendUserId)){
                bindingChild.run {
                    imgGiftIcon.load(item.picUrl)
                    tvBackupSendertype.text = "赠送对象: "
                    tvBackupUsername.text = item.recvUserNickname
                    tvBackupRoomid.text = item.roomId.toString()
                }
            }else{
                bindingChild.run {
                    imgGiftIcon.load(item.picUrl)
                    tvBackupSendertype.text = "赠送人: "
                    tvBackupUsername.text = item.sendUserNickname
                    tvBackupRoomid.text = item.roomId.toString()
                }
            }
            bindingChild.tvGiftRedpoint.text = item.propNumber.toString()
            // createTime is treated as seconds and multiplied by 1000 for milliseconds; for
            // example, 90 becomes 90000 ms before formatting.
            bindingChild.tvBackupTimeyear.text = timeFormat_day.format(item.createTime.toLong() * 1000)
            bindingChild.tvBackupTimemmss.text = timeFormat_time.format(item.createTime.toLong()*1000)

        }

    }

    /**
     * The flag is set before the base class handles the resume.
     */
    override fun onResume() {
        mIsLoad = true
        super.onResume()
    }
    /**
     * Reloads only the type 2 list from page 1, and only after the fragment has resumed at least
     * once.
     */
    fun refreshSend(){
        if(mIsLoad){
            page = 1
            queryBackInfoListSend(true)
        }
    }
}
