/*
 * Turns search facets into one flat list of FilterObject rows for a filter list UI. Each facet
 * becomes a visible, expanded title row followed by its value rows. Once a facet has seeMoreLimit
 * value rows, a see-more row is inserted and the rest are marked hidden. getDynamicFilterList
 * moves the department facet to the front and skips offer-type facets. It sends price and
 * dietary-restriction facets to their own builders and all other facets to the generic path.
 */
package com.gg.uma.feature.search.model

import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.searchentities.DynamicFacets

private const val DEPARTMENT_ID = "departmentName"
private const val DIETARY_RESTRICTION_ID = "dietaryRestriction"
private const val OFFER_TYPE = "offerType"
private const val PRICE_ID = "price"

/**
 * seeMoreLimit is how many value rows per facet stay visible, for example with a limit of 3 and
 * five values the rows are title, v0, v1, v2, see-more, v3, v4, and the last two are hidden.
 */
class DynamicFacetModel(private val seeMoreLimit: Int) {

    fun getDynamicFilterList(dynamicFacets: MutableList<DynamicFacets>) : ArrayList<FilterObject> {
        val dynamicFacetList = ArrayList<FilterObject>()

        // The department facet is always shown first
        dynamicFacets.find { it.facetId == DEPARTMENT_ID }?.let { dynamicFacet ->
            dynamicFacets.remove(dynamicFacet)
            dynamicFacets.add(0,dynamicFacet)
        }

        for(dynamicFacet in dynamicFacets){
            when (dynamicFacet.facetId) {
                PRICE_ID -> {
                    getPriceRanges(dynamicFacetList,dynamicFacet)
                }
                DIETARY_RESTRICTION_ID -> getDietaryRestrictionList(dynamicFacetList,dynamicFacet)
                // Offer-type facets add no rows at all, not even a title.
                OFFER_TYPE -> {
                    continue
                }
                else -> addDynamicFilters(dynamicFacetList,dynamicFacet)
            }
        }
        return dynamicFacetList
    }

    fun addDynamicFilters(
        filterList: ArrayList<FilterObject>,
        dynamicFacets: DynamicFacets
    ) {
        // Generic facets share the dynamic title, see-more and name types, unlike dietary
        // restrictions.
        val dynamicFilterTitle: FilterObject = FilterObject.FilterObjectBuilder(dynamicFacets.displayText,
            FilterType.FILTER_TITLE_DYNAMIC, false).build()

        dynamicFilterTitle.isVisible = true
        dynamicFilterTitle.isExpanded = true

        filterList.addAll(getFilterObjectList(dynamicFilterTitle,FilterType.FILTER_SEE_MORE_DYNAMIC,FilterType.FILTER_DYNAMIC_NAME,dynamicFacets))
    }

    fun getFilterObjectList(filterObject: FilterObject,filterTypeSeeMore : FilterType,filterType : FilterType,dynamicFacets: DynamicFacets) : ArrayList<FilterObject> {
        val dynamicFacetList = ArrayList<FilterObject>()

        dynamicFacetList.add(filterObject)

        // The index is the position among all of the facet's filters, because none are skipped
        // here.
        dynamicFacets.filters.forEachIndexed { index, filter ->
            dynamicFacetList.addAll(addFilterObject(index, filter.name, filter.getCountInt(),filterTypeSeeMore,filterType,dynamicFacets.facetId))
        }
        return dynamicFacetList
    }

    fun getPriceRanges(
        filterList: ArrayList<FilterObject>,
        dynamicFacets: DynamicFacets
    ) {
        // Here index counts only kept ranges, so the see-more row follows the seeMoreLimit-th kept
        // range, not the seeMoreLimit-th raw entry.
        var index = 0
        val priceTitleFilterObject: FilterObject = FilterObject.FilterObjectBuilder(dynamicFacets.displayText,
            FilterType.FILTER_TITLE_DYNAMIC, false).build()
        priceTitleFilterObject.isVisible = true
        priceTitleFilterObject.isExpanded = true
        filterList.add(priceTitleFilterObject)

        dynamicFacets.filters.forEach { filterValue ->
            // Skip open-ended ranges starting at "*" and ranges without results
            val rangeStart = filterValue.start?.trim()
            // A null start is kept, because null is not equal to "*".
            if(rangeStart != "*" && filterValue.getCountInt() > 0) {
                if(index == seeMoreLimit){
                    val priceRangeSeeMoreFilterObject: FilterObject = FilterObject.FilterObjectBuilder(null,
                        FilterType.FILTER_SEE_MORE_DYNAMIC, false).build()
                    priceRangeSeeMoreFilterObject.isVisible = true
                    filterList.add(priceRangeSeeMoreFilterObject)
                }
                val filterObject: FilterObject = FilterObject.FilterObjectBuilder(filterValue.getLabel(),
                    FilterType.FILTER_DYNAMIC_NAME, false)
                    .count(filterValue.getCountInt())
                    .range(filterValue.start,filterValue.end).build()
                // Ranges at or after the limit are added but hidden until the see-more row expands
                // them.
                filterObject.isVisible = index < seeMoreLimit

                filterObject.facetId = dynamicFacets.facetId
                filterList.add(filterObject)
                index++
            }
        }
    }

    fun getDietaryRestrictionList(
        filterList: ArrayList<FilterObject>,
        dynamicFacets: DynamicFacets
    ) {
        var index = 0
        val dietaryRestrictionTitleFilterObject: FilterObject = FilterObject.FilterObjectBuilder(dynamicFacets.displayText,
            FilterType.FILTER_TITLE_DYNAMIC, false).build()
        dietaryRestrictionTitleFilterObject.isVisible = true
        dietaryRestrictionTitleFilterObject.isExpanded = true
        filterList.add(dietaryRestrictionTitleFilterObject)

        dynamicFacets.filters.forEach { filter ->
            filterList.addAll(addFilterObject(
                index,
                filter.name,
                filter.getCountInt(),
                FilterType.FILTER_SEE_MORE_DIET_RESTRICTION,
                FilterType.FILTER_DIET_RESTRICTION_NAME,
                dynamicFacets.facetId
            ))
            index++
        }
    }

    /**
     * Returns one row, or two when index equals seeMoreLimit, with the see-more row placed before
     * the value row. Since indexes rise by one per call, a facet gets at most one see-more row.
     * With a limit of 0, the first value carries it and every value is hidden.
     */
    fun addFilterObject(index : Int,name : String?,count : Int?,seeMoreType : FilterType,labelType : FilterType,facetId : String) : List<FilterObject> {
        val filterList = mutableListOf<FilterObject>()


        if(index == seeMoreLimit){
            val dynamicSeeMoreFilterObject: FilterObject = FilterObject.FilterObjectBuilder(null, seeMoreType, false)
                .build()
            dynamicSeeMoreFilterObject.facetId = facetId
            dynamicSeeMoreFilterObject.isVisible = true
            filterList.add(dynamicSeeMoreFilterObject)
        }

        val filterObject: FilterObject = FilterObject.FilterObjectBuilder(name, labelType, false)
            .count(count).build()

        filterObject.facetId = facetId
        // Rows at or past the limit start hidden, for example index 3 with a limit of 3 is hidden.
        filterObject.isVisible = index < seeMoreLimit

        filterList.add(filterObject)

        return filterList
    }
}
