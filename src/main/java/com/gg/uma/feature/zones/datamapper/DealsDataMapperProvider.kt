package com.gg.uma.feature.zones.datamapper

import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.dornerel.mcommerce.android.util.Settings

/**
 * Creates a [DealsDataMapper] with the application context from [Settings].
 */
internal val DealsDataMapperProvider: () -> DealsDataMapper = {
    DealsDataMapper(Settings.GetSingltone().getAppContext())
}
