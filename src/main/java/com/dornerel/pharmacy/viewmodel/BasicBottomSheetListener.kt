/*
 * Callbacks for a bottom sheet's continue action and its dismissal.
 */
package com.dornerel.pharmacy.viewmodel

interface BasicBottomSheetListener {
    fun onContinueClick()
    fun dismiss()
}
