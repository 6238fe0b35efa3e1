/*
 * Handles a buy-dialog result by storing the pay type and redrawing the buttons, and also logs a
 * buy-script click event in between.
 */
package com.belvetra.mike.activity.busniess.script

import com.belvetra.lib.tools.BuriedPointAction
import com.belvetra.lib.tools.BuriedPointUtil
import com.belvetra.mike.dialog.BuyScriptDialog

//购买剧本结果监听
class  BuyScriptPurchaseListener(val activity: ScriptDetailActivity)
    : BuyScriptDialog.OnBuyResultListener {
    override fun onBuy(suc: Boolean, type: Int) {
        activity.mScriptDetailModel?.payType = type

        // Logged whether or not suc is true, with this listener's class name as the source and no
        // target page.
        BuriedPointUtil.initClickAction(
            activity,
            activity.viewTime,
            this.javaClass.simpleName,
            null,
            BuriedPointAction.ACTION_BUY_SCRIPT_PAY
        )

        // Runs after the pay type is stored, so the button refresh sees the new value.
        activity.refreshBtnStatus()
    }
}
