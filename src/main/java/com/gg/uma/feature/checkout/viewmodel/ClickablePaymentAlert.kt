/*
 * Lists two payment alert kinds, REMOVE_SUBSTITUTIONS and REMOVE_FRESH_PASS, as an enum.
 */
package com.gg.uma.feature.checkout.viewmodel

enum class ClickablePaymentAlert {
    REMOVE_SUBSTITUTIONS,
    REMOVE_FRESH_PASS
}
