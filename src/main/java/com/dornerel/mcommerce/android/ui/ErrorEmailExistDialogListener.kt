/*
 * Callbacks the email-in-use dialog makes before it dismisses itself.
 */
package com.dornerel.mcommerce.android.ui

interface ErrorEmailExistDialogListener {
    fun signInClicked(email: String)
    fun cancelClicked()
}
