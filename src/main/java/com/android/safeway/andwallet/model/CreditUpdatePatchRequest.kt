/*
 * Carries a single non-null payment method context string.
 */
package com.android.safeway.andwallet.model

data class CreditUpdatePatchRequest(val paymentMethodContext:String)
