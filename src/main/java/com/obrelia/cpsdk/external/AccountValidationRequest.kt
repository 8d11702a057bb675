/*
 * Carries five nullable string fields, so any of them may be null.
 */
package com.obrelia.cpsdk.external

data class AccountValidationRequest(val accountNumber: String?, val firstDepositedAmount: String?, val secondDepositedAmount: String?, val connectPayPaymentNumber: String?, val pin: String?)
