/*
 * Keeps a promotion only when canBeApplied is exactly false, so a null value does not count.
 */
package com.gg.uma.feature.checkout.viewmodel

import com.dornerel.mcommerce.android.model.checkout.Promotion

internal val ExpiredPromoFilter: (Promotion) -> Boolean = { it.canBeApplied == false }
