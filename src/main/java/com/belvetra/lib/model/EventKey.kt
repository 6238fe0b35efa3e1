/*
 * Holds string keys for recharge and payment events; each value is its constant's name in
 * lowercase, so every key is distinct within this object.
 */
package com.belvetra.lib.model

object EventKey {

    // 充值
    const val KEY_CHANGE_DIAMOND_NUMBER = "key_change_diamond_number"
    const val KEY_CHANGE_HOST_NUMBER = "key_change_host_number"
    const val KEY_CHANGE_GOLD_NUMBER = "key_change_gold_number"
    const val KEY_TO_RECHARGE = "key_to_recharge"
    const val KEY_UPDATE_RECHARGE_NUMBER = "key_update_recharge_number"
    const val KEY_WECHAT_PAY_SUC = "key_wechat_pay_suc"
    const val KEY_ALI_PAY_SUC = "key_ali_pay_suc"
    const val KEY_QUERY_ORDER_STATUS = "key_query_order_status"
}
