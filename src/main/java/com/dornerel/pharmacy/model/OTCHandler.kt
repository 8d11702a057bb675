/*
 * Click callbacks for continue, close, no-thanks and increment or decrement actions.
 */
package com.dornerel.pharmacy.model

import android.view.View

interface OTCHandler {
    fun onClickContinue()
    fun onClickClose()
    /**
     * The clicked view arrives nullable.
     */
    fun onClickIncDec(v : View?)
    fun onClickNoThank()
}
