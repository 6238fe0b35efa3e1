/*
 * Redraws the detail screen's buttons when the result is true; false results are ignored.
 */
package com.belvetra.mike.activity.busniess.script

internal class RefreshButtonOnResult(private val activity: ScriptDetailActivity) : (Boolean) -> Unit {
    override fun invoke(suc: Boolean) {
        if (suc) {
            activity.refreshBtnStatus()
        }

    }
}
