/*
 * Predicate matching dwell banners titled Meal Plans, ignoring letter case.
 */
package com.gg.uma.feature.dashboard.home.usecase

import com.dornerel.mcommerce.android.model.DwellBannerItem

internal val MealPlans = { banner: DwellBannerItem -> banner.title.equals("Meal Plans", ignoreCase = true) }
