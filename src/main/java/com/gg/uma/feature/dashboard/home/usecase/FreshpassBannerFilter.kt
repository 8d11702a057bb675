/*
 * Predicate matching dwell banners titled Freshpass, ignoring letter case.
 */
package com.gg.uma.feature.dashboard.home.usecase

import com.dornerel.mcommerce.android.model.DwellBannerItem

internal val Freshpass = { banner: DwellBannerItem -> banner.title.equals("Freshpass", ignoreCase = true) }
