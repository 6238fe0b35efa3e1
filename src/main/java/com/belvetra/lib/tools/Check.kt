/*
 * Null-or-empty checks for strings, arrays, collections and maps.
 */
package com.belvetra.lib.tools

object Check {

    fun isEmpty(str: CharSequence) : Boolean = isNull(str) || str.isEmpty()

    /**
     * For a null array, os?.isEmpty() is null, and null != false is true, so null counts as empty.
     */
    fun isEmpty(os : Array<Any>?) : Boolean = isNull(os) || os?.isEmpty() != false

    fun <T : Any> isEmpty(l: Collection<T>?): Boolean = isNull(l) || l.isNullOrEmpty()

    fun isEmpty(m: Map<*, *>) : Boolean = isNull(m) || m.isEmpty()

    fun isNull(o: Any?): Boolean = o == null
}
