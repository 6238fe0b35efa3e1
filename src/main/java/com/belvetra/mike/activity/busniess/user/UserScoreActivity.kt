/*
 * Shows either the current user's credit score (type 0) or a host score passed in the intent (type
 * 1), with an arc gauge, a rating label and a paged list of score-change records. initPageUI reads
 * the intent extras, builds the adapter over listData, fills the header through configPoints and
 * configText, and installs a scroll listener; initPageBusiness then requests the first page. Each
 * successful response appends to listData, advances page and clears isLoading, and the scroll
 * listener checks isLoading before asking for the next page of 20.
 */
package com.belvetra.mike.activity.busniess.user

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.UserUtil
import com.belvetra.lib.tools.getResColor
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.api.bean.user.UserOrDmScoreModel
import com.belvetra.mike.api.service.UserService
import com.belvetra.mike.databinding.ActivityUserScoreBinding
import com.belvetra.mike.databinding.ItemSocreBinding
import com.belvetra.mike.util.platformUtil.flutter.FlutterUtil
import java.text.SimpleDateFormat
import java.util.Locale

class UserScoreActivity : BaseTitleActivity() {
    /**
     * Score taken from the "param" extra; only shown when type is 1.
     */
    var DM_POINTS: Int = 0
    /**
     * Starts true so scrolling cannot start a fetch before the first page arrives; only the
     * success callbacks set it back to false.
     */
    var isLoading: Boolean = true
    /**
     * Next page number to request, starting at 1 and incremented after each successful response.
     */
    var page = 1
    var color_point: String = "#ffe4e6ec"
    var color_point_des: String = "#9296a5"
    /**
     * 0 selects the user credit endpoints and header, 1 the host ones; any other value loads
     * nothing and leaves the header at its layout defaults.
     */
    var type: Int = 0
    var adapter: BaseQuickAdapter<UserOrDmScoreModel, BaseViewHolder>? =
        null
    /**
     * Shared with the adapter; responses are appended and nothing here ever clears it.
     */
    var listData: MutableList<UserOrDmScoreModel> =
        mutableListOf()


    val userService: UserService by lazy {
        ApiManager.initService(UserService::class.java)
    }
    lateinit var binding: ActivityUserScoreBinding
    /**
     * binding is only assigned here, so every later use of binding relies on this having run
     * first.
     */
    override fun contentLayoutBinding(): ViewBinding {
        binding = ActivityUserScoreBinding.inflate(LayoutInflater.from(this))
        return binding
    }

    override fun initPageUI(bundle: Bundle?) {
        setTitleText("信用分")
        type = intent.getIntExtra("param_type", 0)
        DM_POINTS = intent.getIntExtra("param", 0)
        adapter = getAdapter(
            R.layout.item_socre,
            listData,
            object : BaseActivity.AdapterConvert<UserOrDmScoreModel> {
                override fun onConvert(
                    helper: BaseViewHolder,
                    data: UserOrDmScoreModel?,
                    position: Int
                ) {
                    val itemBinding = ItemSocreBinding.bind(helper.itemView)
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

                    // createTime is treated as seconds and multiplied by 1000 for milliseconds, so
                    // 5 becomes 5000; the !! throws if data or createTime is null.
                    itemBinding.tvScoreTime.text = format.format((data?.createTime!! * 1000))
                    itemBinding.tvScoreRease.text = data?.reason
                    // A positive score uses color_normal; zero or negative scores are white.
                    if (data?.score!! > 0) {
                        itemBinding.tvScorePoint.setTextColor(getResColor(R.color.color_normal))
                    } else {
                        itemBinding.tvScorePoint.setTextColor(Color.WHITE)
                    }
                    itemBinding.tvScorePoint.text = data?.score.toString()
                }

            }
        )
        adapter?.setEmptyView(
            LayoutInflater.from(this).inflate(
                R.layout.layout_empty_match, null, false
            )
        )
        // The empty view was set just above, so the !! holds here.
        adapter?.emptyView!!.findViewById<TextView>(R.id.tv_tip).text = "当前没有变更记录哦~"

        binding.recyclerUserScore.adapter = adapter
        binding.recyclerUserScore.layoutManager = LinearLayoutManager(this)
        configPoints()
        binding.arcSeekBar.setMaxValue(100)
        // Opens the Flutter "leaflet" page with a fixed id per type; other type values do nothing.
        binding.liPointInfo.setOnClickDelay {
            when (type) {
                0 -> {
                    FlutterUtil.openFlutterView(
                        "leaflet", mapOf("id" to "61adbd6e93c8bc6c2cf345b6")
                    )
                }
                1 -> {
                    FlutterUtil.openFlutterView(
                        "leaflet", mapOf("id" to "61af458e009adbf8c6e49945")
                    )

                }
            }
        }
        binding.recyclerUserScore.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                //dy表示上下滑动的像素值，dx表示手指左右滑动的像素值
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !isLoading) {
                    loadUserOrDmSocer(type)
                    // Set after starting the request; only a success callback resets it, which
                    // blocks repeat triggers meanwhile.
                    isLoading = true
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }
        })
    }

    private fun configPoints() {
        when (type) {
            0 -> {
                // Reads credit_score from the cached user info; the !! throws if mUserInfo is
                // null.
                configText(UserUtil.mUserInfo!!.credit_score)
            }
            1 -> {
                configText(DM_POINTS)
                binding.tvSocreRuleDesc.text="主持分基本规则"

            }
        }

    }

    /**
     * Bands: 90 and up perfect, 80 to 89 excellent, 70 to 79 good, 60 to 69 pass, 59 and below
     * very poor; every Int falls in one band. For example, 75 gives "75分" with the good label and
     * gauge progress 75.
     */
    private fun configText(points: Int) {
        var title = ""
        var label = ""

        title += points.toString()
        if (points >= 90) {
            title += "分"
            label = "信用完美"
        } else if (80 <= points && points < 90) {
            title += "分"
            label = "信用优秀"
        } else if (70 <= points && points < 80) {
            title += "分"
            label = "信用良好"
        } else if (60 <= points && points < 70) {
            title += "分"
            label = "信用合格"
        } else if (points <= 59) {
            title += "分"
            label = "信用极差"
        }
        binding.tvUsersocerText.text = title
        binding.tvUsersocerTextDes.text = label
        binding.arcSeekBar.progress = points


    }


    /**
     * Starts the first page load for the selected type.
     */
    override fun initPageBusiness(bundle: Bundle?) {
        loadUserOrDmSocer(type)
    }

    private fun loadUserOrDmSocer(type: Int) {
        when (type) {
            0 -> loadUserSocer(page)
            1 -> loadDmSocer(page)
        }
    }

    /**
     * The page parameter keeps the requested number while this.page advances the field, so an
     * empty list after page 1 drops the background and any other result uses the rounded
     * background; result!! throws if the body is null.
     */
    private fun loadDmSocer(page: Int) {
        ApiManager.request(
            lifecycleScope,
            userService.getDmScore(page, 20),
            fail = {
            },
            suc = { result ->
                this.page++
                isLoading = false
                listData.addAll(result!!.list)
                adapter?.notifyDataSetChanged()
                if (listData.size == 0 && page == 1) {
                    binding.recyclerUserScore.setBackgroundResource(0);
                } else {
                    binding.recyclerUserScore.setBackgroundResource(R.drawable.socre_reyclervew_shap);
                }
            })
    }

    /**
     * Mirrors loadDmSocer against the user score endpoint, with the same paging and background
     * rules.
     */
    private fun loadUserSocer(page: Int) {
        ApiManager.request(
            lifecycleScope,
            userService.getUserScore(page, 20),
            fail = {

            },
            suc = { result ->
                this.page++
                isLoading = false
                listData.addAll(result!!.list)
                adapter?.notifyDataSetChanged()
                if (listData.size == 0 && page == 1) {
                    binding.recyclerUserScore.setBackgroundResource(0);
                } else {
                    binding.recyclerUserScore.setBackgroundResource(R.drawable.socre_reyclervew_shap);
                }
            })
    }
}
