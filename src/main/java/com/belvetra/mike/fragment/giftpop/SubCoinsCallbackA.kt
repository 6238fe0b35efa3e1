/*
 * No-op callback with no arguments; invoking it has no effect.
 */
package com.belvetra.mike.fragment.giftpop

object SubCoinsCallbackA: Function0<Unit> {

    override fun invoke() {

    }
}
