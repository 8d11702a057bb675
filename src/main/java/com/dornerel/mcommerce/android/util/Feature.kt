package com.dornerel.mcommerce.android.util

/**
 * App features that have zones of their own outside the screens of HandleFetchAEMZone.ScreenName.
 */
enum class Feature {
    HALO_NAV
}
