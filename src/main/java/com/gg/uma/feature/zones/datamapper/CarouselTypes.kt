package com.gg.uma.feature.zones.datamapper

/**
 * Constant order fixes ordinal(); reordering changes any value stored by ordinal.
 */
enum class CarouselTypes {
    SIMPLE_CAROUSEL, LARGE_CAROUSEL
    , StoreDepartmentFeatured, STORESPOT, HOMESPOT, HOMEBANNER
}
