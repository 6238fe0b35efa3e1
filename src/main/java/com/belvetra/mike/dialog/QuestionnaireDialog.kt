/*
 * A dialog whose only button closes it and passes the user id to OtherUtil.copyText. It then opens
 * CustomWebActivity with the shared questionnaire address as its "param" extra. After that, it
 * clears the shared address.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.model.Constants
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.lib.tools.UserUtil
import com.belvetra.mike.activity.other.CustomWebActivity
import com.belvetra.mike.databinding.DialogQuestionnaireBinding

class QuestionnaireDialog(val myContext: Activity): BaseDialog(myContext) {
    private lateinit var binding : DialogQuestionnaireBinding

    override fun initLayout(): ViewBinding {
        binding = DialogQuestionnaireBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    /**
     * The click handler is bound after the dialog is shown, so the binding from initLayout exists
     * by then.
     */
    override fun initAfterShow() {
        super.initAfterShow()
        setCanceledOnTouchOutside(true)
        binding.btnSure.setOnClickDelay {
            dismiss()
            OtherUtil.copyText(context,UserUtil.mUserInfo!!.user_id)
            val intent = Intent(context, CustomWebActivity::class.java)
            intent.putExtra("param",Constants.HASQUESTIONADDR)
            context.startActivity(intent)
            // The reset happens after putExtra has taken the value, so the launched page still
            // receives the address.
            Constants.HASQUESTIONADDR = ""
        }
    }
}
