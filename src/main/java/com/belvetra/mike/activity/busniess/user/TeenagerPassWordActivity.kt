/*
 * Reads a four-digit code and either clears or sets the stored TEENAGER_PASS. With the "close"
 * parameter, the code must equal the stored value, which is then replaced by an empty string.
 * Otherwise the first entry is kept in pass, the field is emptied, and a second entry must match
 * it before saving. Each success calls finish.
 */
package com.belvetra.mike.activity.busniess.user

import android.os.Bundle
import android.text.Editable
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.R
import com.belvetra.mike.activity.other.BaseTitleActivity
import com.belvetra.mike.databinding.ActivityTeenagerPassBinding

/*
 * MIKE 项目青少年模式密码
 */
class TeenagerPassWordActivity : BaseTitleActivity() {

    lateinit var binding: ActivityTeenagerPassBinding
    /**
     * Holds the first entry between the two steps. hasRepeat tells which step the next complete
     * code belongs to.
     */
    var pass = ""
    var hasRepeat = false

    override fun contentLayoutBinding(): ViewBinding {
        binding = ActivityTeenagerPassBinding.inflate(layoutInflater)
        return binding
    }

    override fun initPageUI(savedInstanceState: Bundle?) {

        // 文本变化监听
        binding.etCode.setOnTextFinishListener { _, i ->

            if (i == 4) {

                if (getParam() == "close") {
                    DataStoreUtil.get(lifecycleScope, DataStoreKey.TEENAGER_PASS, "") {
                        if (binding.etCode.text.toString() == it) {
                            // An empty string is what TeenagerActivity reads as mode off, so this
                            // turns the mode off.
                            DataStoreUtil.save(DataStoreKey.TEENAGER_PASS, "")
                            finish()
                        } else {
                            ToastUtils.show(getString(R.string.pass_not_same))
                        }
                    }

                } else {
                    if (!hasRepeat) {
                        pass = binding.etCode.text.toString()
                        binding.tvTitle.text = getString(R.string.pass_input_again)
                        binding.etCode.setText(Editable.Factory.getInstance().newEditable(""))
                        hasRepeat = true
                        openKeyBorad()
                    } else {
                        // On a mismatch, pass and hasRepeat stay as they are, so only the
                        // confirmation is retried. For example, 1234 then 1243 shows a toast, and
                        // 1234 again then saves.
                        if (pass != binding.etCode.text.toString()) {
                            ToastUtils.show(getString(R.string.pass_not_same))
                        } else {
                            DataStoreUtil.save(
                                DataStoreKey.TEENAGER_PASS, binding.etCode.text.toString()
                            )
                            finish()
                        }
                    }
                }
            }
        }
    }

}
