/*
 * Receives a request's outcome: JSON on success, or a message and JSON on failure.
 */
package com.belvetra.lib.http.request

import org.json.JSONException
import org.json.JSONObject

interface HttpCallBack {
    @Throws(JSONException::class)
    fun onSuccess(t: JSONObject)
    fun onFail(err: String, t: JSONObject)
}
