/*
 * Describes a version record decoded from JSON: version string, download URL, numeric status and
 * description, each bound to its SerializedName key.
 */
package com.belvetra.mike.api.bean.home

import com.google.gson.annotations.SerializedName

data class VersionModel(@SerializedName("app_version") val app_version:String,
                        @SerializedName("app_download_url")val app_download_url:String,
                        @SerializedName("status")val status:Int,
                        @SerializedName("description")val description:String)
