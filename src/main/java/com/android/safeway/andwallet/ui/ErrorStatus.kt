/*
 * Names the PIN result states plus the UPDATE_TRANID_FAIL status.
 */
package com.android.safeway.andwallet.ui

enum class ErrorStatus {
    PIN_SUCCESS,
    PIN_FAILURE,
    PIN_CANCEL,
    PIN_TIMEOUT,
    PIN_NONE,
    UPDATE_TRANID_FAIL
}
