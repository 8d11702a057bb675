package com.gg.uma.feature.checkout.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion
import java.util.Locale

/**
 * A present description goes on its own line after the code, e.g. "save10" and "Ten off" give
 * "SAVE10\nTen off". A missing code is left out, so the description stands alone.
 */
internal val PromoCodeDisplayMapper: (Promotion) -> String = { promo ->
    listOfNotNull(promo.code?.uppercase(Locale.getDefault()), promo.description).joinToString("\n")
}
