/*
 * Enumerates the price text sizes, each mapped to a matching text token size.
 */
package com.dornerel.coreui.pantry.components.price

import com.dornerel.coreui.pantry.components.text.TextToken

enum class PDSPriceTextSize(val size: TextToken.Size) {
    Small(TextToken.Size.Small),
    XLarge(TextToken.Size.XLarge)
}
