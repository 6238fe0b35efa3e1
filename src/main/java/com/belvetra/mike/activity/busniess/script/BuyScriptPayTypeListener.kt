/*
 * Handles a buy-dialog result by storing the chosen pay type on the loaded script model and then
 * redrawing the buttons.
 */
package com.belvetra.mike.activity.busniess.script

import com.belvetra.mike.dialog.BuyScriptDialog

//购买剧本结果监听
class  BuyScriptPayTypeListener(val activity: ScriptDetailActivity)
    : BuyScriptDialog.OnBuyResultListener {
    override fun onBuy(suc: Boolean, type: Int) {
        // Stored even when suc is false, and skipped if the model is null.
        activity.mScriptDetailModel?.payType = type
        activity.refreshBtnStatus()
    }
}
