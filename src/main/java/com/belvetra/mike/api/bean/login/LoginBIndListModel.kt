/*
 * Wraps the JSON "list" array as LoginBIndModel entries, one per item.
 */
package com.belvetra.mike.api.bean.login

import com.google.gson.annotations.SerializedName

data class LoginBIndListModel(@SerializedName("list")val list:List<LoginBIndModel>)
