/*
 * A true flag calls showCoins with dimenshow; a false flag does nothing.
 */
package com.belvetra.mike.fragment.giftpop

class ShowCoinsOnToggle2 (val fragment:GiftSendFragment):Function1<Boolean,Unit>{
    override fun invoke(it: Boolean) {
        if(it){
            fragment.showCoins(fragment.dimenshow)
        }
    }
}
