/*
 * Keeps promotions whose canBeApplied is false; a null flag is excluded.
 */
package com.gg.uma.feature.slotselector.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion

internal val ExpiredPromoFilter: (Promotion) -> Boolean = { p -> p.canBeApplied == false }
