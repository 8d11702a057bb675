/*
 * Single-method callback that receives an integer quantity through closeDialog.
 */
package com.dornerel.coreui.customviews

interface CloseDialogListener {
    fun closeDialog(quantity: Int)
}
