/*
 * A gift count field with a send button. The field accepts digits only, and an input filter keeps
 * typed counts between 1 and 9999. saveSendEntity stores the gift being sent, either a GiftModel
 * or a BackModel. On click, that entity is checked and, if valid, passed with the count to
 * onBtnClickListener. Nothing is sent until an entity has been saved.
 */
package com.belvetra.mike.widgets

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.api.bean.backup.BackModel
import com.belvetra.mike.api.bean.gift.GiftModel
import com.belvetra.mike.databinding.GiftSelectItemBinding

class RoomGiveGiftView(
  context: Context,
  attributes: AttributeSet
) :
  LinearLayout(context, attributes) {
  private lateinit var binding: GiftSelectItemBinding
  private val max = 9999//最多送礼数量
  private val min = 1//最少送礼数量

  private var mCallback: ((Int, Any?) -> Unit)? = null
  fun setCallback(callback: (Int, Any?) -> Unit) {
    mCallback = callback
  }
  private var sendEntity: Any? = null
  var onBtnClickListener: OnBtnClickListener? = null
  init {
    binding = GiftSelectItemBinding.inflate(LayoutInflater.from(context), this, true)


    val filter = object:InputFilter{
      override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
      ): CharSequence? {

        // While the field is empty, a first typed "0" is replaced by "1" and a toast is shown.
        // Empty input, such as a deletion, passes through unchanged.
        if(dest.toString().isBlank()){
          //验证第一位不为0
          if(source == "0"){
            ToastUtils.show("送礼数量最低为${min}个")
            return min.toString()
          }
          if(source.isNullOrEmpty()){
            return null
          }
        }
        // The candidate value is the old text with the new input appended. For example, "999" plus
        // "9" gives 9999 and is accepted. "9999" plus "1" gives 99991, so the field is reset to
        // 9999 and the typed input is dropped by returning "". A value too long for Int also
        // counts as over the limit.
        val money = dest.toString() + source

        //验证金额不能大于最大金额
        return if ((money.toIntOrNull() ?: Int.MAX_VALUE) > max) {
            ToastUtils.show("送礼数量不能超过9999个")
          binding.tvCountItem.setText(max.toString())
          //光标移到末尾
          binding.tvCountItem.setSelection(max.toString().length)
          ""
        } else {
          null
        }
      }

    }
    binding.tvCountItem.filters = arrayOf(filter)
    binding.tvCountItem.inputType = InputType.TYPE_CLASS_NUMBER
    binding.liBtn.setOnClickDelay {
      // A GiftModel is sent with any positive count. A BackModel is sent only if the count does
      // not exceed its stored number. Any other entity type does nothing, and an empty field with
      // an entity saved also does nothing.
      if (sendEntity != null) {
        if (!TextUtils.isEmpty(binding.tvCountItem.text.toString())) {
          val count = binding.tvCountItem.text.toString().toInt()
          if(count <= 0){
            ToastUtils.show("请输入送礼数量")
            return@setOnClickDelay
          }
          if (sendEntity is GiftModel) {
            onBtnClickListener?.onClick(count,sendEntity)
          } else if (sendEntity is BackModel) {
            if (count > (sendEntity as BackModel).number) {
              ToastUtils.show("当前背包礼物数量不足")
            } else {
              onBtnClickListener?.onClick(count,sendEntity)
            }
          }
        }
      }else{
        // With no entity saved, the click only shows this toast.
        ToastUtils.show("请输入送礼数量")
      }
    }
  }


  fun saveSendEntity(send: Any?) {
       sendEntity =  send
  }

  interface OnBtnClickListener{
    fun onClick(count:Int,send:Any?)
  }
}
