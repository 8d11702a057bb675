/*
 * String keys for the My List filters, with FilterType letting lint flag any annotated String that
 * is not one of these three.
 */
package com.gg.uma.feature.mylist.utils

import androidx.annotation.StringDef

object MyListFilter {
    const val PRODUCT_ONLY = "product_only"
    const val WA_PRODUCT_ONLY = "wa_product_only"
    const val CLIPPED_DEALS_ONLY = "clipped_deals_only"

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        value = [
            PRODUCT_ONLY,
            WA_PRODUCT_ONLY,
            CLIPPED_DEALS_ONLY
        ]
    )
    annotation class FilterType
}
