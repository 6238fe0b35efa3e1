/*
 * Click listener that only dismisses the given dialog and ignores the clicked view.
 */
package com.belvetra.mike.activity.busniess.room

import android.view.View
import com.belvetra.mike.dialog.RecordCardDialog

class DismissDialogClick(private val dialog: RecordCardDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
