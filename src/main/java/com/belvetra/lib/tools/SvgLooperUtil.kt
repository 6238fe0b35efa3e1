/*
 * Holds a per-instance mutable list of animation URL strings.
 */
package com.belvetra.lib.tools

class SvgLooperUtil {

    val animationLooper: MutableList<String> = ArrayList()

    fun addAnimationLooper(animationUrl: String) {

    }
}
