/*
 * Encrypts and decrypts strings with a DES cipher built from a fixed key spec. encrypt returns raw
 * cipher bytes, but decrypt expects Base64 text, so encrypt's output must be Base64-encoded before
 * it can be decrypted.
 */
package com.belvetra.lib.tools

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

class DESUtil {
    companion object {
        @Throws(Exception::class)
        fun encrypt(input: String): ByteArray = with(Cipher.getInstance("DES")) {
            init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec("".toByteArray())))
            doFinal(input.toByteArray())
        }


        @Throws(Exception::class)
        fun decrypt(inputStr: String): String = with(Base64.decode(inputStr, Base64.DEFAULT)) input@{
            with(Cipher.getInstance("DES")) {
                init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec("".toByteArray())))
                // Decodes with the platform default charset while encrypt encodes as UTF-8; on
                // Android the two match.
                String(doFinal(this@input), Charset.defaultCharset())
            }
        }
    }
}
