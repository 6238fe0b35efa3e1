/*
 * Base type for room message list items that render as styled Spannable text.
 */
package com.belvetra.mike.util

import android.text.Spannable
import com.belvetra.base.thirdpart.basequickadapter.entity.MultiItemEntity

abstract class BaseRoomMsgModel : MultiItemEntity {

    abstract fun getSpanContent(): Spannable
}
