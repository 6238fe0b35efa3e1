/*
 * Binds each gift receiver into an item_recicver row, showing the nickname and an avatar read from
 * the local file path avatarLocal rather than from a URL.
 */
package com.belvetra.mike.widgets

import android.app.Activity
import android.net.Uri
import com.tencent.qcloud.tim.uikit.im.util.bean.Receiver
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.mike.R
import com.belvetra.mike.databinding.ItemRecicverBinding
import java.io.File

class GiftReciverAdapter(context: Activity) : BaseQuickAdapter<Receiver, BaseViewHolder>(R.layout.item_recicver) {
    val activity = context
    override fun convert(helper: BaseViewHolder, item: Receiver?) {
        // The binding is recreated from the existing item view on every bind and is not cached.
        var binding = ItemRecicverBinding.bind(helper.itemView)
        binding.imgRecicverIcon.setImageURI(Uri.fromFile(File(item?.avatarLocal)))
        binding.tvRecicverName.text = item?.nickname
    }
}
