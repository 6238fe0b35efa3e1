package com.belvetra.lib.tools.md5

import java.security.MessageDigest

object MD5 {
    /** 32 位小写 MD5（UTF-8）；null 按空串处理 */
    @JvmStatic
    fun getStringMD5(str: String?): String {
        val bytes = MessageDigest.getInstance("MD5").digest((str ?: "").toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
