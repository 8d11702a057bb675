/*
 * Declares the callback for opening a minimal product page.
 */
package com.dornerel.twowaycomm.utils

interface InteractiveChatListener {
    fun openMinimalPDP(productId: String?)
}
