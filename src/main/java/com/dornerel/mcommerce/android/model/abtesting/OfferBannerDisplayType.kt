/*
 * Maps a test variant letter to the way the offer banner is displayed.
 */
package com.dornerel.mcommerce.android.model.abtesting

enum class OfferBannerDisplayType(val value: String) {
    NONE("A"),
    MEDIUM("B"),
    ULTRA_SKINNY("C");

    companion object {
        /**
         * The match ignores case, so "b" gives MEDIUM; null or any unknown value falls back to
         * NONE.
         */
        operator fun invoke(value: String?): OfferBannerDisplayType = when (value?.uppercase()) {
            MEDIUM.value -> MEDIUM
            ULTRA_SKINNY.value -> ULTRA_SKINNY
            else -> NONE
        }
    }
}
