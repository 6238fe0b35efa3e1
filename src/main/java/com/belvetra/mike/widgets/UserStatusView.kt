/*
 * Shows a single status label whose text, text colour and background reflect whether the user is
 * in a script game, online or offline.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.belvetra.mike.R
import com.belvetra.mike.databinding.ViewUserStatusBinding

class UserStatusView: RelativeLayout {
    private lateinit var binding: ViewUserStatusBinding
    /**
     * The only constructor takes an AttributeSet; the binding is attached to this view at once.
     */
    constructor(context: Context, attributeSet: AttributeSet):super(context,attributeSet){
        binding = ViewUserStatusBinding.inflate(LayoutInflater.from(context),this,true)
    }

    /**
     * gameStatus 1 takes priority over isOnLine; otherwise only 0 and 1 change the label, so
     * isOnLine 2 with gameStatus 0 leaves the previous text, colour and background in place.
     */
    fun setUserStatus(isOnLine:Int, gameStatus:Int){
        if(gameStatus == 1){
            binding.tvStatus.text = "剧本中"
            binding.tvStatus.setTextColor(context.resources.getColor(R.color.white))
            binding.tvStatus.background = context.resources.getDrawable(R.drawable.bg_btn_corner_purple_8dp)
        }else{
            when(isOnLine){
                0->{
                    binding.tvStatus.text = "离线"
                    binding.tvStatus.setTextColor(context.resources.getColor(R.color.T3_9397A6))
                    binding.tvStatus.background = context.resources.getDrawable(R.drawable.bg_btn_corner_gray_8dp)
                }
                1->{
                    binding.tvStatus.text = "在线"
                    binding.tvStatus.setTextColor(context.resources.getColor(R.color.white))
                    binding.tvStatus.background = context.resources.getDrawable(R.drawable.bg_online_green_8dp)
                }
            }
        }

    }
}
