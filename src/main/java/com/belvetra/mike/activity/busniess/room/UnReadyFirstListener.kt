/*
 * Wraps a no-argument callback as a one-argument function that ignores its argument.
 */
package com.belvetra.mike.activity.busniess.room

internal class UnReadyFirstListener(private val call: () -> Unit) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        call()
    }

}
