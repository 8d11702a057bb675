/*
 * Dialog button callbacks; both have empty default bodies, so implementers override only what they
 * need.
 */
package com.dornerel.coreui.util

interface AlertDialogClickListener {
    fun onClickPositiveButton() {}
    fun onClickNegativeButton() {}
}
