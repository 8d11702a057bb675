package com.gg.uma.feature.zones.datamapper

import com.gg.uma.api.model.aem_parity.ZoneItems

/**
 * function class type
 * Keeps zone items that have a design type or one of the supported types.
 */
object ZoneItemsDisplayFilter : Function1<ZoneItems?, Boolean> {
    /**
     * Any non-blank design type passes whatever its type. Type names must match exactly, including
     * case. A null item fails every branch.
     */
    override fun invoke(item: ZoneItems?): Boolean =
        when {
            !item?.designType.isNullOrBlank() -> true
            item?.type == "utility-bar" -> true
            item?.type == "shopbycategory" -> true
            item?.type == "meal-carousel" -> true
            item?.type == "web-stories" -> true
            item?.type == "collections" -> true
            item?.type == "container-unit" -> true
            item?.type == "deals-module" -> true
            else -> false
        }
}
