/*
 * Feeds a banner with a user's pictures. Each page is an ImageView created in code, and binding
 * loads that picture's URL into it.
 */
package com.belvetra.mike.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.belvetra.lib.load
import com.belvetra.mike.api.bean.user.UserPicModel
import com.youth.banner.adapter.BannerAdapter

class UserPicsAdapter(mList: List<UserPicModel>) :
    BannerAdapter<UserPicModel, UserPicsAdapter.BannerViewHolder>(mList) {

    /**
     * No layout is inflated. MATCH_PARENT makes each picture fill its banner page, and CENTER_CROP
     * fills the page without distortion by cropping the overflow.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    /**
     * Holder and data must be non-null, as both are asserted with !!.
     */
    override fun onBindView(holder: BannerViewHolder?, data: UserPicModel?, position: Int, size: Int) {
        holder!!.imageView.load(data!!.url)
        holder.imageView.setOnClickListener {
        }
    }

    inner class BannerViewHolder(var imageView: ImageView) :
        RecyclerView.ViewHolder(imageView)
}
