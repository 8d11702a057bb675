/*
 * Holds five mutable boolean flags, each starting false, that callers can set in place as card
 * operations finish.
 */
package com.android.safeway.andwallet.model

data class CardStatus(var confirmCVVUpdated: Boolean = false,
                      var expiredCardUpdated: Boolean = false,
                      var cardAddedSuccessfully: Boolean = false,
                      var cardUpdated: Boolean = false,
                      var setPaymentTogglePaymentApi: Boolean = false)
