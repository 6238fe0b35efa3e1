/*
 * Asks for a four-character entry and returns it through callBack. The confirm button starts
 * disabled, and the watcher enables it only while the field holds exactly 4 characters. Confirm
 * sends the entered text, cancel sends an empty string, and both then dismiss.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.mike.databinding.DialogEditPassBinding

class EditPassDialog(
    val myContext: Activity, val titleStr: String? = "提示", val callBack: (String) -> Unit
) : BaseDialog(myContext) {

    private lateinit var mBinding: DialogEditPassBinding

    override fun initLayout(): ViewBinding {
        mBinding = DialogEditPassBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        mBinding.tvTitle.text = titleStr

        //点击确定
        mBinding.btnSure.setOnClickListener {
            if (mBinding.etPwd.text.isNullOrEmpty()) {
                return@setOnClickListener
            }
            callBack(mBinding.etPwd.text.toString())
            dismiss()
        }
        //点击取消
        mBinding.tvClose.setOnClickListener {
            callBack("")
            dismiss()
        }

        // The button is disabled after the listeners are set, and only afterTextChanged below
        // turns it back on.
        mBinding.btnSure.isEnabled = false

        mBinding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The length must equal 4 exactly, so 3 or 5 characters both leave the button off.
                mBinding.btnSure.isEnabled = mBinding.etPwd.text.toString().length == 4
            }

        })
    }


}
