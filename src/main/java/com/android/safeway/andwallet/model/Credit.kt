/*
 * Describes a card by alias, type, name on card, billing address and expiry, every field nullable.
 */
package com.android.safeway.andwallet.model

data class Credit(val alias: String?,
                  val billingAddress: BillingAddress?,
                  val cardType:String?,
                  val expiryDate: ExpiryDate?,
                  val nameOnCard:String?)
