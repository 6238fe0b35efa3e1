/*
 * On a successful purchase, counts one more unsent script on the detail screen and redraws that
 * view.
 */
package com.belvetra.mike.activity.busniess.script

import com.belvetra.mike.dialog.BuyScriptDialog

//购买剧本结果监听
class  BuyScriptRefreshListener(val activity: ScriptDetailActivity)
    : BuyScriptDialog.OnBuyResultListener {
    override fun onBuy(suc: Boolean, type: Int) {
        // A failed purchase leaves the count and the view unchanged.
        if (suc) {
            activity.unSendScriptCount++
            activity.initUnSendView()
        }

    }
}
