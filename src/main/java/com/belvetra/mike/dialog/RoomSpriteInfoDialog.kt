/*
 * A dialog that shows a binding the caller supplies. It hands itself to the caller's business
 * lambda after showing, so the caller wires all views and can dismiss it.
 */
package com.belvetra.mike.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.mike.databinding.DialogScriptRoomDescBinding

class RoomSpriteInfoDialog(val myContext: Context,val mBinding: DialogScriptRoomDescBinding, val business: (BaseDialog) -> Unit) : BaseDialog(myContext) {
    override fun initLayout(): ViewBinding {
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        business(this)
    }
    override fun showDialog() {
        super.showDialog()
        setCanceledOnTouchOutside(true)
    }
}
