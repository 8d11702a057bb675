/*
 * Builds a flat, ordered list of filter rows for a filter panel. Optional Savings and Available
 * sections come first, then Departments, Price, Brand and Nutrition sections, each added only when
 * its input list is non-empty. Each section begins with an expanded, visible title row followed by
 * option rows. When a section reaches SEE_MORE_LIMIT options, a see-more row is inserted and every
 * later option is built hidden. Every row gets the caller's isSelected value, and SEE_MORE_LIMIT
 * is mutable, so changing it between calls moves where sections are cut.
 */
package com.gg.uma.feature.marketplace.model

import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterObject.FilterObjectBuilder
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.PriceRange

/**
 * Default number of visible options per section before the see-more row appears.
 */
private const val CONST_SEE_MORE_LIMIT = 5

/**
 * A limit of 0 puts the see-more row before the first option and hides every option. A negative
 * limit never equals the counter, so no see-more row is added and all options are hidden.
 */
class MarketPlaceFilterHelper(var SEE_MORE_LIMIT: Int = CONST_SEE_MORE_LIMIT) {

    /**
     * Example with default flags and seven brands only: Savings title and row, Available title and
     * row, Brand title, five visible brands, one see-more row, then two hidden brands, giving 13
     * entries in total.
     */
    fun getFilterList(
        aisles: List<DepartmentName>?,
        brands: List<Brand>?,
        nutrition: List<Nutrition>?,
        priceRanges: List<PriceRange>?,
        isSelected: Boolean = false,
        includeOutOfStock: Boolean = true,
        includeOfferType: Boolean = true,
    ): ArrayList<FilterObject> {
        val filterList = ArrayList<FilterObject>()

        // Filter Offer Type
        if (includeOfferType) {
            addProductsWithDealsFilterOption(filterList, isSelected)
        }

        // Filter OutOfStock
        if (includeOutOfStock) {
            addOutOfStockFilterOption(filterList, isSelected)
        }

        // This is one running counter shared by the section loops. It is reset to 0 before the
        // Price, Brand and Nutrition sections, so each section is cut at its own fifth option.
        var inx = 0
        // Filter Aisle
        if (!aisles.isNullOrEmpty()) {
            val aisleFilter = FilterObjectBuilder(
                "Departments", FilterType.FILTER_TITLE_AISLE, isSelected
            ).build()
            aisleFilter.isVisible = true
            aisleFilter.isExpanded =
                true // Using isExpanded field to check if filter is expanded or collapsed
            filterList.add(aisleFilter)
            // The postfix inx++ passes the current index and then advances the counter, so the
            // first aisle is checked as index 0.
            aisles.forEach { (count, name) ->
                filterList.addAll(
                    addFilterObject(
                        inx++,
                        name,
                        count,
                        FilterType.FILTER_SEE_MORE_AILSE,
                        FilterType.FILTER_AISLE_NAME,
                        isSelected
                    )
                )
            }
        }

        // Filter Price
        if (!priceRanges.isNullOrEmpty()) {
            val priceFilter = FilterObjectBuilder(
                "Price", FilterType.FILTER_TITLE_PRICE, isSelected
            ).build()
            priceFilter.isVisible = true
            priceFilter.isExpanded =
                true // Using isExpanded field to check if filter is expanded or collapsed
            filterList.add(priceFilter)
            inx = 0
            priceRanges.forEach { range ->
                val count = range.count
                // Ranges whose trimmed start is "*", or whose count is null or not positive, are
                // dropped. Dropped ranges do not advance inx, so the cut counts displayed ranges,
                // not input positions.
                if (range.start?.trim() != "*" && count != null && count > 0) {
                    // Because this is an equality check, exactly one see-more row is added, just
                    // before the sixth kept range when the limit is 5.
                    if (inx == SEE_MORE_LIMIT) {
                        val seeMoreFilter =
                            FilterObjectBuilder(
                                null, FilterType.FILTER_SEE_MORE_PRICE, isSelected
                            ).build()
                        seeMoreFilter.isVisible = true
                        filterList.add(seeMoreFilter)
                    }
                    // Unlike the other sections, price rows also carry the range bounds, so this
                    // section cannot reuse addFilterObject.
                    val filterObject = FilterObjectBuilder(
                        range.getLabel(), FilterType.FILTER_PRICE_NAME, isSelected
                    ).count(count).range(range.start, range.end).build()
                    // With the default limit, kept ranges at indexes 0–4 are visible and ranges
                    // from index 5 on start hidden.
                    filterObject.isVisible = inx < SEE_MORE_LIMIT
                    filterList.add(filterObject)
                    inx++
                }
            }
        }

        // Filter Brand
        if (!brands.isNullOrEmpty()) {
            val brandFilter = FilterObjectBuilder(
                "Brand", FilterType.FILTER_TITLE_BRAND, isSelected
            ).build()
            brandFilter.isVisible = true
            brandFilter.isExpanded =
                true // Using isExpanded field to check if filter is expanded or collapsed
            filterList.add(brandFilter)
            inx = 0
            brands.forEach { (count, name) ->
                filterList.addAll(
                    addFilterObject(
                        inx++,
                        name,
                        count,
                        FilterType.FILTER_SEE_MORE_BRANDS,
                        FilterType.FILTER_BRAND_NAME,
                        isSelected
                    )
                )
            }
        }

        // Filter Nutrition
        if (!nutrition.isNullOrEmpty()) {
            val nutritionFilter = FilterObjectBuilder(
                "Nutrition", FilterType.FILTER_TITLE_NUTRITION, isSelected
            ).build()
            nutritionFilter.isVisible = true
            nutritionFilter.isExpanded =
                true // Using isExpanded field to check if filter is expanded or collapsed
            filterList.add(nutritionFilter)
            inx = 0
            nutrition.forEach { (count, name) ->
                filterList.addAll(
                    addFilterObject(
                        inx++,
                        name,
                        count,
                        FilterType.FILTER_SEE_MORE_NUTRITION,
                        FilterType.FILTER_NUTRITION_NAME,
                        isSelected
                    )
                )
            }
        }
        return filterList
    }

    /**
     * Adds a fixed Savings section: a title row plus a single "Products with Deals" row, both
     * visible, with no see-more handling.
     */
    private fun addProductsWithDealsFilterOption(
        filterList: ArrayList<FilterObject>,
        isSelected: Boolean
    ) {
        // Adding products with deals filter
        // as we don't have see more filter so we are not using addFilterObject method
        val title = "Savings"
        val savingsTitleFilter = FilterObjectBuilder(
            title, FilterType.FILTER_TITLE_SAVINGS, isSelected
        ).build()
        savingsTitleFilter.isVisible = true
        savingsTitleFilter.isExpanded = true
        filterList.add(savingsTitleFilter)

        val filterObject = FilterObjectBuilder(
            "Products with Deals", FilterType.FILTER_SAVINGS_NAME, isSelected
        ).build()
        filterObject.isVisible = true
        filterList.add(filterObject)
    }

    /**
     * Adds a fixed Available section: a title row plus one "Include Out of Stock" row, both
     * visible.
     */
    private fun addOutOfStockFilterOption(
        filterList: ArrayList<FilterObject>,
        isSelected: Boolean
    ) {
        // Adding item out of stock filter
        // as we don't have see more filter so we are not using addFilterObject method
        val title = "Available"
        val availableTitleFilter = FilterObjectBuilder(
            title, FilterType.FILTER_TITLE_AVAILABLE, isSelected
        ).build()
        availableTitleFilter.isVisible = true
        availableTitleFilter.isExpanded = true
        filterList.add(availableTitleFilter)

        val outOfStockFilter = FilterObjectBuilder(
            "Include Out of Stock",
            FilterType.FILTER_AVAILABLE_NAME,
            isSelected
        ).build()
        outOfStockFilter.isVisible = true
        filterList.add(outOfStockFilter)
    }

    /**
     * Returns one or two rows for a single option. With a limit of 5, index 3 gives one visible
     * label row. Index 5 gives a visible see-more row followed by a hidden label row. Index 7
     * gives one hidden label row.
     */
    private fun addFilterObject(
        currentItemCount: Int,
        name: String?,
        count: Int?,
        seeMoreType: FilterType,
        labelType: FilterType,
        isSelected: Boolean
    ): List<FilterObject> {
        val list = ArrayList<FilterObject>()
        if (currentItemCount == SEE_MORE_LIMIT) {
            // The see-more row has a null label; it is identified only by seeMoreType.
            val filterObject =
                FilterObjectBuilder(null, seeMoreType, isSelected).build()
            filterObject.isVisible = true
            list.add(filterObject)
        }
        val filterObject = FilterObjectBuilder(name, labelType, isSelected)
            .count(count).build()
        filterObject.isVisible = currentItemCount < SEE_MORE_LIMIT
        list.add(filterObject)
        return list
    }

}
