/*
 * Holds only an empty class with an empty companion object.
 */
package com.belvetra.lib.adapter

class VSPNProxy {
	companion object
}
