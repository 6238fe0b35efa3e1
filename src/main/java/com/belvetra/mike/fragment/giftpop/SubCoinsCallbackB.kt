/*
 * Parameterless callback whose invoke body is empty, so calling it does nothing.
 */
package com.belvetra.mike.fragment.giftpop

object SubCoinsCallbackB:Function0<Unit>{
    override fun invoke() {

    }
}
