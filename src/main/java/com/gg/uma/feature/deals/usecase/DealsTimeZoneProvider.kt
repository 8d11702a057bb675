package com.gg.uma.feature.deals.usecase

import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings

import java.util.TimeZone

// Resolves the time zone of the selected delivery preference.
internal object DealsTimeZoneProvider : () -> TimeZone {
    /**
     * The preference is read on every call. TimeZone.getTimeZone returns GMT for an unknown ID.
     */
    override fun invoke(): TimeZone =
        TimeZone.getTimeZone(
            DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
        )
}
