package com.belvetra.lib.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.belvetra.lib.R
import com.belvetra.lib.databinding.DialogLoadingBinding
import com.belvetra.lib.tools.SvgUtil

/**
 * 请求中的加载框：动画加文字，点外部不消失
 */
class LoadingDialog(context: Context, private val msg: String) : Dialog(context, R.style.NormalDialog) {
    private lateinit var binding: DialogLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.tvLoading.text = msg
        SvgUtil(context, binding.svgImage).startAnimator("loading")
    }

    //dismiss() may come from any thread; onStop runs on the dialog's own thread
    override fun onStop() {
        super.onStop()
        binding.svgImage.stopAnimation()
    }
}
