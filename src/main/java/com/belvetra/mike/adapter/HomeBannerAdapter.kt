/*
 * Shows each BannerModel as a full-size, center-cropped image in a banner carousel. onCreateHolder
 * builds the bare ImageView, and onBindView loads the model's url into it and attaches a click
 * handler that logs a banner-click event and opens a page only when jumpStatus is 1.
 */
package com.belvetra.mike.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.belvetra.lib.load
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.lib.tools.PointParseUtils
import com.belvetra.mike.api.bean.home.BannerModel
import com.belvetra.mike.util.OfflinePushUtils
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(mContext: Context, mList: List<BannerModel>) : BannerAdapter<BannerModel, HomeBannerAdapter.BannerViewHolder>(mList) {
    /**
     * Kept from the constructor and used as the context for page navigation, while the tracking
     * record takes the tapped view's own context.
     */
    var context : Context = mContext

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)

        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder?, data: BannerModel?, position: Int, size: Int) {
        holder!!.imageView.load(data!!.url)

        holder.imageView.setOnClickDelay {
            val itemContext = holder.itemView.context
            BuriedPointUtil.initClickActionNoUpdate(
                itemContext, null, "MainActivity", null, BuriedPointAction.ACTION_BANNER_CLICK).let {
                // The click record is built on every tap. Only for jumpStatus 1 is it uploaded,
                // with pageUrl set to the image url, and the model is serialized to JSON with Gson
                // and passed to gotoPage. Any other value does nothing further.
                if(data.jumpStatus == 1){
                    it.pageUrl = data.url
                    PointParseUtils.uploadOperation(it)
                    OfflinePushUtils().gotoPage(this.context, Gson().toJson(data))

                }
            }
        }
    }

    inner class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
