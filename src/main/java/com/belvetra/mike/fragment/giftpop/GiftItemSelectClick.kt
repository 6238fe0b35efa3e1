/*
 * Toggles one gift item's selection on click, keeping the fragment's selected entity and send
 * button in step with the item's flag. Selecting first clears the other items through
 * exceptSelect, and both branches end by calling fittlerCountdown.
 */
package com.belvetra.mike.fragment.giftpop

import android.view.View

import com.belvetra.mike.api.bean.gift.GiftModel

class GiftItemSelectClick (val item: GiftModel,val fragment:GiftSendFragment):Function1<View,Unit>{
    override fun invoke(it: View) {
        if (item.isSelect) {

            // Deselecting clears selectEntity and hides the send button, so nothing is left to
            // send.
            item.isSelect = false
            fragment.giftSelectModel.selectEntity = null
            fragment.showSendButton(false)

        } else {
            //从所有ITEM 中 取消选定
            fragment.exceptSelect()
            item.isSelect = true
            fragment.giftSelectModel.selectEntity = item
            fragment.showSendButton(true)
        }
        fragment.fittlerCountdown()
    }

}
