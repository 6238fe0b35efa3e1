/*
 * A custom RelativeLayout that inflates the buy-button layout into itself and lets callers set its
 * title, price and currency icon, or enable and disable it. It has only the constructor that takes
 * attributes, so it is meant to be created from an XML layout.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvetra.mike.R

class RoomBuyButton(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

  init {
    inflate(context,R.layout.layout_room_buy_button,this)
  }

  fun setValue(title:String, price:Long, priceType:Int){
    findViewById<TextView>(R.id.tv_title).text = title
    // The price is shown as a plain number with no grouping or units.
    findViewById<TextView>(R.id.tv_price).text = price.toString()
    // 1: 钻石, 2: 金币, 其他: 主持券
    findViewById<ImageView>(R.id.iv_gold).setImageResource(when(priceType){
      1->R.mipmap.ic_diamond
      2->R.mipmap.ic_coin
      else->R.mipmap.ic_host_small
    })

  }

  fun setEnable(bol:Boolean){
    // The enabled state is applied to the inner root_view LinearLayout, not to this
    // RelativeLayout.
    findViewById<LinearLayout>(R.id.root_view).isEnabled = bol
  }
}
