/*
 * Callback contract with two actions: setting an OTC count and continuing.
 */
package com.dornerel.pharmacy.model

interface VaccinesListFragHandler {
    fun setOTCValue(count: Int)
    fun onClickContinue()
}
