package com.dornerel.andztp.model

import androidx.annotation.DrawableRes
import com.dornerel.andztp.R

/**
 * Enum model for the onboarding pager pages, each value holding its own
 * image, header and subtext
 * @param imageId
 * @param header
 * @param subtext
 */
enum class OnBoardingPagerModel(@DrawableRes val imageId: Int, val header: String, val subtext: String) {
    /**
     * Declaration order fixes each value's ordinal and values() order; each subtext holds one \n,
     * splitting it over two lines.
     */
    FIRST(R.drawable.ic_onboarding1, "Getting Started is Easy",
            "Link your bank account to the wallet and\nget ready for checkout."),
    SECOND(R.drawable.ic_onboarding2, "Pay Contact-Free", "Show code to the cashier at checkout and\npay contact-free."),
    THIRD(R.drawable.ic_onboarding3, "Get Receipt in-app", "Get in-app receipts for all QR-code\npayment transactions.")

}
