/*
 * Lists carousel kinds in one enum, made Parcelable through @Parcelize so values can travel in
 * Bundles and Intents.
 */
package com.gg.uma.feature.zones.datamapper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CarouselTypes : Parcelable {
    SIMPLE_CAROUSEL, LARGE_CAROUSEL
    , StoreDepartmentFeatured, STORESPOT, HOMESPOT, HOMEBANNER
    , StoreSafewayDepartmentSpecial, StoreSafewayFamily, StoreSafewayIdenticalPurchase
}
