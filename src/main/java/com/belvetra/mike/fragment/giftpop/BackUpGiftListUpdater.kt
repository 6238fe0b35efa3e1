package com.belvetra.mike.fragment.giftpop

import com.belvetra.mike.api.bean.backup.BackUpListModel
import com.belvetra.mike.api.bean.gift.GiftModel

class BackUpGiftListUpdater (val fragment:GiftSendFragment,
                             val giftList:MutableList<GiftModel>):Function1<BackUpListModel?,Unit>{
    override fun invoke(it: BackUpListModel?) {
        // A null response gives a null backpack list; giftList is still passed through to the fragment.
        fragment.updateBackUpGiftList(it?.list,giftList)
    }
}
