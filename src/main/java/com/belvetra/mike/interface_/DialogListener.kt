/*
 * Declares one callback, onCall, with no arguments and no result.
 */
package com.belvetra.mike.interface_

interface DialogListener{
    fun onCall()
}
