/*
 * Inflates the network-attention layout into this LinearLayout and makes its llContent area open
 * the system Settings screen when tapped.
 */
package com.belvetra.lib.view

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belvetra.lib.databinding.LayoutNetAttentionBinding

/**
 * 网络状态异常显示界面
 */
internal class NetWorkAttentionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var binding: LayoutNetAttentionBinding

    init {

        // attachToRoot is true, so the inflated layout becomes this view's child; the binding is
        // kept only to reach llContent.
        binding = LayoutNetAttentionBinding.inflate(LayoutInflater.from(context), this, true)

        binding.llContent.setOnClickListener {
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
