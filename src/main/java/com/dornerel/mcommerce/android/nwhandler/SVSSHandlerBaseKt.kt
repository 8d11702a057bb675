/*
 * Shared constants for a card-type header name and its PayPal value.
 */
package com.dornerel.mcommerce.android.nwhandler

const val HEADER_CARD_TYPE = "cardtype"
const val CARD_TYPE_PAYPAL = "PayPal"
