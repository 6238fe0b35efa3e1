/*
 * Passes all constructor arguments straight to BaseTipsDialog, with default Chinese title and
 * button labels and canCancle false.
 */
package com.belvetra.mike.dialog

import android.content.Context

import com.belvetra.lib.dialog.BaseTipsDialog

class TipsDialog(
    val myContext: Context,
    val tipStr: CharSequence,
    val titleStr: CharSequence? = "提示",
    val sureText: CharSequence? = "确认",
    val cancelText: CharSequence? = "取消",
    val canCancle: Boolean = false,
    val callBack: (Boolean) -> Unit
) : BaseTipsDialog(myContext, tipStr, titleStr, sureText, cancelText, canCancle, callBack)
