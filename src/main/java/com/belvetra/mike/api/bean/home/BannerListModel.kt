/*
 * Wraps banner entries; with no SerializedName, Gson reads them from the JSON key "list".
 */
package com.belvetra.mike.api.bean.home

data class BannerListModel(val list:List<BannerModel>)
