/*
 * Uppercases a promotion's code using the default locale, and a null code stays null.
 */
package com.gg.uma.feature.checkout.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion
import java.util.Locale

internal val PromoCodeUppercaseMapper: (Promotion) -> String? = { it.code?.uppercase(Locale.getDefault()) }
