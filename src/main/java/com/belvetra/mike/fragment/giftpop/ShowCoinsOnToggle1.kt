/*
 * Calls showCoins with the fragment's dimenshow only for a true flag.
 */
package com.belvetra.mike.fragment.giftpop

class ShowCoinsOnToggle1 (val fragment:GiftSendFragment):Function1<Boolean,Unit>{
    override fun invoke(it: Boolean) {
        if(it){
            fragment.showCoins(fragment.dimenshow)
        }
    }
}
