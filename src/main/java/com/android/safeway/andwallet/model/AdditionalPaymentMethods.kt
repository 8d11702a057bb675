/*
 * Holds boolean flags describing which extra payment options are offered and which card-type
 * limits have been exceeded.
 */
package com.android.safeway.andwallet.model

/**
 * The first nine flags are required; the last five are nullable and default to false when omitted.
 */
data class AdditionalPaymentMethods(

	val allowedCardLimitExceeded: Boolean,

	val allowedDirectSpendCardLimitExceeded: Boolean,

	val addEBTCard: Boolean,

	val payWithFSAOrHSA: Boolean,

	val addCreditOrDebitCard: Boolean,

	val payWithPayPal: Boolean,

	val payWithApplePay: Boolean,

	val redeemGiftCard: Boolean,

	val addDirectSpendCard: Boolean,

	val allowedHealthCareFSAOrHSACardLimitExceeded: Boolean? = false,

	val addAggregatedDirectSpendCard: Boolean? = false,

	val allowedSodaHealthCardLimitExceeded: Boolean? = false,

	val allowedInCommCardLimitExceeded: Boolean? = false,

	val addGiftCard: Boolean? = false
)
