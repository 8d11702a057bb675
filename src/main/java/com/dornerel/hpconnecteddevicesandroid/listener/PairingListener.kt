/*
 * Callback contract passing a pairing result as a single string payload.
 */
package com.dornerel.hpconnecteddevicesandroid.listener

interface PairingListener {
    fun pairingCallBack(payload: String)
}
