/*
 * Joins the promotion code, upper-cased in the default locale, and its description on separate
 * lines.
 */
package com.gg.uma.feature.slotselector.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion
import java.util.Locale

internal val ExpiredPromoCodeFormatter: (Promotion) -> String = { p -> p.code?.uppercase(Locale.getDefault()) + "\n" + p.description }
