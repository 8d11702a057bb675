/*
 * Pairs nullable lists of RelatedCategory and RelatedItem whose entries may be null.
 */
package com.gg.uma.feature.productdetail.model

data class Seo(
    val relatedCategories: List<RelatedCategory?>? = null,
    val relatedItems: List<RelatedItem?>? = null
)
