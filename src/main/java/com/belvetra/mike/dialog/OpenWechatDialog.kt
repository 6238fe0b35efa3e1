/*
 * Shows a confirmation dialog that, when confirmed, launches the app with the hard-coded package
 * name if it is installed. Tapping outside dismisses the dialog, and the class is open so it can
 * be subclassed.
 */
package com.belvetra.mike.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.mike.databinding.DialogOpenWechatBinding

open class OpenWechatDialog(val myContext: Context) : BaseDialog(myContext) {
    private lateinit var mBinding: DialogOpenWechatBinding
    override fun initLayout(): ViewBinding {
        mBinding = DialogOpenWechatBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        setCanceledOnTouchOutside(true)
        mBinding.tvSure.setOnClickDelay {
            val packageManager: PackageManager = myContext.packageManager
            // This is null when that package is not installed or has no launcher activity. In that
            // case the tap does nothing and the dialog stays open.
            val it = packageManager.getLaunchIntentForPackage("com.tencent.mm")
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK lets startActivity work when myContext is not an Activity. Only the
            // component is copied from the launch intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (it != null) {
                intent.component = it.component
                myContext.startActivity(intent)
            }
        }

    }
}
