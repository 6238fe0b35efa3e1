/*
 * Holds the current gift choice, its count and optional target users.
 */
package com.belvetra.mike.api.bean.gift

import com.belvetra.mike.util.ScriptGiftUserlist

data class GiftSelectModel (

        var selectEntity: Any?,//选中对象
        var selectCount: Int,//选中的数量
        var listSelectUser: List<ScriptGiftUserlist>?

)
