/*
 * Identity function on Int that returns its argument unchanged, usable wherever an (Int) -> Int is
 * required.
 */
package com.dornerel.fulfillment.compose.ui

class ShowCodeIdentityIntSecond : (Int) -> Int {

    override fun invoke(it: Int): Int {
        return it
    }
}
