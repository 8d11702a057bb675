/*
 * Distinguishes a checkout context from a cart context; it holds no other data.
 */
package com.dornerel.mcommerce.android.nwhandler

enum class HandleAddUpdateGiftServiceType{
        TYPE_CHECKOUT,TYPE_CART
    }
