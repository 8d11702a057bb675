/*
 * Sets an accessibility content description built from two string resources, the checkout text
 * then the heading text, joined by one space.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

private val OfferDetailsHeaderSemantics: SemanticsPropertyReceiver.() -> Unit = {
    contentDescription =
        "${BannerUtils.getString(R.string.offer_details_checkout_text)} ${BannerUtils.getString(
            com.dornerel.andztp.R.string.heading_text,
        )}"
}
