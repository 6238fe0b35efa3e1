/*
 * Click handler that dismisses the wrapped dialog; the clicked view is ignored.
 */
package com.belvetra.mike.activity.busniess.script

import android.app.Dialog
import android.view.View

internal class DismissDialogClick(
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
