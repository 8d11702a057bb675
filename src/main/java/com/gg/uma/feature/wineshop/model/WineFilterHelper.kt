package com.gg.uma.feature.wineshop.model

import com.gg.uma.feature.wineshop.uimodel.Ranges
import com.gg.uma.feature.wineshop.uimodel.Value
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType

const val WINE_FILTER_VARIETAL = "wineVarietal"

const val WINE_FILTER_NUTRITION_CONTENT = "nutritionContent"

const val WINE_FILTER_NUTRITION = "nutrition"

const val WINE_FILTER_DEPARTMENT = "departmentName"

const val WINE_FILTER_DIET = "diet"

const val WINE_FILTER_BRAND = "brand"

const val WINE_FILTER_PRICE = "price"

const val WINE_FILTER_DIETARY_RESTRICTION = "dietaryRestriction"

const val WINE_FILTER_REGION = "wineRegion"

const val WINE_FILTER_AISLE = "aisleName"

/**
 * Number of item rows shown before a see-more row is inserted and later rows are hidden.
 */
private const val SEE_MORE_LIMIT = 5

/**
 * Each sort index is paired with the sort value below it.
 */
const val WINE_SORT_BEST_MATCH_INDEX = 0

const val WINE_SORT_BEST_MATCH_VALUE = ""

const val WINE_SORT_MOST_POPULAR_INDEX = 1

// SalesRank is used for "Most Popular" value
const val WINE_SORT_MOST_POPULAR_VALUE = "salesRank asc"

const val WINE_SORT_PRICE_INDEX = 2

// Price is used for "Price Low to High" value
const val WINE_SORT_PRICE_VALUE = "price asc"

/**
 * Helper class responsible to create all the wine filter model type.
 */
class WineFilterHelper {
    /**
     * Mapping the wine filter field with filterType
     */
    fun getFilterType(name: String?) = when (name) {
        // Any other name, including null and WINE_FILTER_AISLE, yields null, so callers must
        // handle a missing type.
        WINE_FILTER_VARIETAL -> WineFilterDataType(
            label = "Varietal",
            title = FilterType.FILTER_TITLE_VARIETAL,
            seeMore = FilterType.FILTER_SEE_MORE_VARIETAL,
            name = FilterType.FILTER_VARIETAL_NAME
        )

        WINE_FILTER_NUTRITION_CONTENT -> WineFilterDataType(
            label = "Nutrition Content",
            title = FilterType.FILTER_TITLE_NUTRITION_CONTENT,
            seeMore = FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT,
            name = FilterType.FILTER_NUTRITION_CONTENT_NAME
        )

        WINE_FILTER_NUTRITION -> WineFilterDataType(
            label = "Nutrition",
            title = FilterType.FILTER_TITLE_NUTRITION,
            seeMore = FilterType.FILTER_SEE_MORE_NUTRITION,
            name = FilterType.FILTER_NUTRITION_NAME
        )

        // Departments reuse the aisle filter types rather than a type of their own.
        WINE_FILTER_DEPARTMENT -> WineFilterDataType(
            label = "Departments",
            title = FilterType.FILTER_TITLE_AISLE,
            seeMore = FilterType.FILTER_SEE_MORE_AILSE,
            name = FilterType.FILTER_AISLE_NAME
        )

        WINE_FILTER_DIET -> WineFilterDataType(
            label = "Diet",
            title = FilterType.FILTER_TITLE_DIET,
            seeMore = FilterType.FILTER_SEE_MORE_DIET,
            name = FilterType.FILTER_DIET_NAME
        )

        WINE_FILTER_BRAND -> WineFilterDataType(
            label = "Brand",
            title = FilterType.FILTER_TITLE_BRAND,
            seeMore = FilterType.FILTER_SEE_MORE_BRANDS,
            name = FilterType.FILTER_BRAND_NAME
        )

        WINE_FILTER_PRICE -> WineFilterDataType(
            label = "Price",
            title = FilterType.FILTER_TITLE_PRICE,
            seeMore = FilterType.FILTER_SEE_MORE_PRICE,
            name = FilterType.FILTER_PRICE_NAME
        )

        WINE_FILTER_DIETARY_RESTRICTION -> WineFilterDataType(
            label = "Dietary Restriction",
            title = FilterType.FILTER_TITLE_DIET_RESTRICTION,
            seeMore = FilterType.FILTER_SEE_MORE_DIET_RESTRICTION,
            name = FilterType.FILTER_DIET_RESTRICTION_NAME
        )

        WINE_FILTER_REGION -> WineFilterDataType(
            label = "Region",
            title = FilterType.FILTER_TITLE_REGION,
            seeMore = FilterType.FILTER_SEE_MORE_REGION,
            name = FilterType.FILTER_REGION_NAME
        )

        else -> null
    }

    /**
     * parent type we are getting from above setting it to FilterObject to display the name
     * this is only for UI
     */
    fun getFilterBuilder(filterDataType: WineFilterDataType?): FilterObject? {
        // A null data type gives null; otherwise the title row is built visible and expanded.
        return filterDataType?.let {
            val filterObject =
                FilterObject.FilterObjectBuilder(it.label, it.title, false).build()
            filterObject?.setVisible(true)
            filterObject?.setExpanded(true)
            filterObject
        }
    }

    /**
     * add to list to display the filter items
     */
    fun addFilterObject(
        itemCount: Int,
        name: String?,
        count: Int?,
        seeMoreType: FilterType?,
        labelType: FilterType?
    ): List<FilterObject?> {
        val list = mutableListOf<FilterObject?>()
        // itemCount is the number of rows already added, so the see-more row goes in once, right
        // before the sixth item.
        if (itemCount == SEE_MORE_LIMIT) {
            val filterObject =
                FilterObject.FilterObjectBuilder(null, seeMoreType, false).build()
            filterObject.setVisible(true)
            list.add(filterObject)
        }
        val filterObject =
            FilterObject.FilterObjectBuilder(name, labelType, false)
                .count(count)
                .build()
        // Items 0 to 4 are visible; from the sixth item on they stay hidden until see more is
        // used.
        filterObject.setVisible(itemCount < SEE_MORE_LIMIT)
        list.add(filterObject)
        return list
    }

    /**
     * Building Price Filter Item
     *
     * In order to display the Ranges in price
     * mostly in here we are only interested in 'value' of the first range
     * value has the (label, start, end, count)
     * a start of "*" is skipped
     */
    fun getPriceFilterList(ranges: List<Ranges?>?): ArrayList<FilterObject?> {
        // The price title row is added first, so null or empty ranges still return a one-row list.
        val list = ArrayList<FilterObject?>()

        //Adding parent filter to display the filter type
        list.add(
            FilterObject.FilterObjectBuilder("Price", FilterType.FILTER_TITLE_PRICE, false)
                .build().also {
                    it.setVisible(true)
                    it.setExpanded(true)
                }
        )

        // Only the first Ranges entry is read; any later entries are ignored.
        ranges?.takeIf { it.isNotEmpty() }?.let { data ->
            val tempList = ArrayList<FilterObject?>()
            // Ranges whose trimmed start is "*" are skipped, as are ranges whose count is null,
            // zero or negative.
            data[0]?.value?.forEach {
                // filtering is being done to display only the ranges which are not contain "*"
                if (it.start?.trim { ch -> ch <= ' ' } != "*" && ((it.count as? Number)?.toInt() ?: 0) > 0) {
                    // tempList counts the see-more row too, so its size is exactly 5 only once and
                    // only one see-more row is added.
                    if (tempList.size == SEE_MORE_LIMIT) {
                        //adding see more
                        FilterObject.FilterObjectBuilder(
                            null,
                            FilterType.FILTER_SEE_MORE_PRICE,
                            false
                        ).build().also { seeMoreFilter ->
                            seeMoreFilter.setVisible(true)
                            tempList.add(seeMoreFilter)
                        }
                    }
                    // After the see-more row, tempList.size is 6 or more, so the sixth kept range
                    // and every later one are hidden.
                    FilterObject.FilterObjectBuilder(it.label, FilterType.FILTER_PRICE_NAME, false)
                        .count((it.count as? Number)?.toInt() ?: 0)
                        .range(it.start, it.end)
                        .build().also { priceFilter ->
                            // making the visible as per expected see more (show only limited items)
                            priceFilter.setVisible(tempList.size < SEE_MORE_LIMIT)
                            tempList.add(priceFilter)
                        }
                }
            }
            list.addAll(tempList)
        }
        return list
    }

    /**
     * Method to display Products with Deals Filter or Facet Name and Type under Savings
     */
    fun addProductsWithDealsFilterOption() = arrayListOf<FilterObject?>().apply {
        // The title row goes first so the option appears under "Savings".
        this.add(
            FilterObject
                .FilterObjectBuilder(
                    "Savings",
                    FilterType.FILTER_TITLE_SAVINGS,
                    false
                )
                .build().also {
                    it.setVisible(true)
                    it.setExpanded(true)
                }
        )
        this.add(
            FilterObject
                .FilterObjectBuilder(
                    "Products with Deals",
                    FilterType.FILTER_SAVINGS_NAME,
                    false
                )
                .build().apply { setVisible(true) }
        )
    }

    /**
     * Method to display "Include Out of Stock" Filter or Facet Name and Type under "Available"
     */
    fun addOutOfStockFilterOption() = arrayListOf<FilterObject?>().apply {
        // The title row goes first so the option appears under "Available".
        this.add(
            FilterObject
                .FilterObjectBuilder(
                    "Available",
                    FilterType.FILTER_TITLE_AVAILABLE,
                    false
                )
                .build().also {
                    it.setVisible(true)
                    it.setExpanded(true)
                }
        )
        this.add(
            FilterObject
                .FilterObjectBuilder(
                    "Include Out of Stock",
                    FilterType.FILTER_AVAILABLE_NAME,
                    false
                )
                .build().apply { setVisible(true) }
        )
    }
}
