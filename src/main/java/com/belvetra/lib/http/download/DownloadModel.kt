/*
 * Holds a download URL, an optional expected MD5 and an autoEnterUnity flag.
 */
package com.belvetra.lib.http.download

data class DownloadModel (
    val downloadUrl: String,
    val md5: String?,
    val autoEnterUnity: Boolean)
