/*
 * Enumerates filter entries, each tagged with exactly one FilterCoreType so callers can branch on
 * the broad kind instead of on every constant. The constants come in three groups in declaration
 * order: thirteen NAME entries, thirteen TITLE entries and eleven SEE_MORE entries.
 */
package com.dornerel.mcommerce.android.model

/**
 * coreType has no default, so every new constant must pick its FilterCoreType explicitly; values()
 * and ordinals follow declaration order, so reordering or inserting constants changes ordinal
 * numbers.
 */
enum class FilterType(val coreType: FilterCoreType) {
    FILTER_AISLE_NAME(FilterCoreType.NAME),
    FILTER_BRAND_NAME(FilterCoreType.NAME),
    FILTER_PRICE_NAME(FilterCoreType.NAME),
    FILTER_NUTRITION_NAME(FilterCoreType.NAME),
    FILTER_SELLER_NAME(FilterCoreType.NAME),
    FILTER_AVAILABLE_NAME(FilterCoreType.NAME),
    FILTER_SAVINGS_NAME(FilterCoreType.NAME),
    FILTER_VARIETAL_NAME(FilterCoreType.NAME),
    FILTER_REGION_NAME(FilterCoreType.NAME),
    FILTER_NUTRITION_CONTENT_NAME(FilterCoreType.NAME),
    FILTER_DIET_NAME(FilterCoreType.NAME),
    FILTER_DIET_RESTRICTION_NAME(FilterCoreType.NAME),
    FILTER_DYNAMIC_NAME(FilterCoreType.NAME),


    /**
     * TITLE group, one per category, mirroring the NAME group above entry for entry.
     */
    FILTER_TITLE_AISLE(FilterCoreType.TITLE),
    FILTER_TITLE_BRAND(FilterCoreType.TITLE),
    FILTER_TITLE_PRICE(FilterCoreType.TITLE),
    FILTER_TITLE_NUTRITION(FilterCoreType.TITLE),
    FILTER_TITLE_AVAILABLE(FilterCoreType.TITLE),
    FILTER_TITLE_SELLERS(FilterCoreType.TITLE),
    FILTER_TITLE_SAVINGS(FilterCoreType.TITLE),
    FILTER_TITLE_VARIETAL(FilterCoreType.TITLE),
    FILTER_TITLE_REGION(FilterCoreType.TITLE),
    FILTER_TITLE_NUTRITION_CONTENT(FilterCoreType.TITLE),
    FILTER_TITLE_DIET(FilterCoreType.TITLE),
    FILTER_TITLE_DIET_RESTRICTION(FilterCoreType.TITLE),
    FILTER_TITLE_DYNAMIC(FilterCoreType.TITLE),

    /**
     * SEE_MORE group; unlike the other two it has no available or savings entry.
     */
    FILTER_SEE_MORE_AILSE(FilterCoreType.SEE_MORE),
    FILTER_SEE_MORE_BRANDS(FilterCoreType.SEE_MORE),
    FILTER_SEE_MORE_PRICE(FilterCoreType.SEE_MORE),
    FILTER_SEE_MORE_NUTRITION(FilterCoreType.SEE_MORE),
    FILTER_SEE_MORE_SELLERS(FilterCoreType.SEE_MORE),
    FILTER_SEE_MORE_VARIETAL(FilterCoreType.SEE_MORE),
    FILTER_SEE_MORE_REGION(FilterCoreType.SEE_MORE),
    FILTER_SEE_MORE_NUTRITION_CONTENT(FilterCoreType.SEE_MORE),
    FILTER_SEE_MORE_DIET(FilterCoreType.SEE_MORE),
    FILTER_SEE_MORE_DIET_RESTRICTION(FilterCoreType.SEE_MORE),
    FILTER_SEE_MORE_DYNAMIC(FilterCoreType.SEE_MORE);
}
