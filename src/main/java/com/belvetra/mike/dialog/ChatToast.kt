/*
 * A top sheet dialog that keeps the activity, type, sender id and JSON payload it received as
 * public properties.
 */
package com.belvetra.mike.dialog

import android.app.Activity
import com.belvetra.lib.base.BaseTopSheetDialog
import org.json.JSONObject

class ChatToast (mcontext: Activity, type: Int, senderId: String, jsonObject: JSONObject) : BaseTopSheetDialog(mcontext) {

    val mcontext=mcontext
    val type=type
    val senderId=senderId
    val jsonObject=jsonObject

}
