package com.dornerel.coreui.pantry.components.accenttag

import com.dornerel.coreui.pantry.components.text.TextToken

/**
 * Text size of the label inside an accent tag, such as the price badge of PDSPrice.
 */
enum class PDSAccentTagSize(val size: TextToken.Size) {
    XLARGE(TextToken.Size.XLarge),
}
