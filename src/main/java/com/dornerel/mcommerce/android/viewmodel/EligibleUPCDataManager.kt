/*
 * Splits two lists of UPC strings, one for buy items and one for get items, into fixed-size pages,
 * tracked separately for each EligibleItemsType. setEligibleItemsUPCs stores both lists,
 * getEligibleItemsUPCsPerPage returns the current page of the chosen list, and incrementPageNumber
 * moves that type on to its next page. Each type keeps its own one-based page index, so fetching a
 * page and advancing it are separate calls that the caller has to pair.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.LogAdapter
import kotlin.math.ceil

/**
 * Number of UPCs per page; page n covers indices (n-1)*30 up to n*30.
 */
private const val ELIGIBLE_ITEMS_PAGE_SIZE = 30

class EligibleUPCDataManager {
    /**
     * Stay null until setEligibleItemsUPCs runs; a null list yields an empty page with
     * hasMoreItems false.
     */
    private var itemsToBuyUPCs: List<String>? = null
    private var itemsToGetUPCs: List<String>? = null

    // Current page index for each item type
    private var pageIndexForItemsToBuy = 1
    /**
     * Both indices start at 1 and nothing here resets them, including when new lists are set.
     */
    private var pageIndexForItemsToGet = 1

    fun setEligibleItemsUPCs(itemsToBuyItemUPCs: List<String>, itemsToGetItemUPCs: List<String>) {
        itemsToBuyUPCs = itemsToBuyItemUPCs
        itemsToGetUPCs = itemsToGetItemUPCs

        LogAdapter.debug(
            "new_offer_details",
            "setEligibleItemsUPCs: Total itemsToBuyItemUPCs = $itemsToBuyItemUPCs \nitemsToGetItemUPCs = $itemsToGetItemUPCs"
        )
    }

    /**
     * Returns the slice for the type's current page without advancing it; incrementPageNumber is
     * what moves to the next page.
     */
    fun getEligibleItemsUPCsPerPage(eligibleItemsType: EligibleItemsType): EligibleItemUPCs {
        return when (eligibleItemsType) {
            EligibleItemsType.BUY_X -> extractUPCRange(eligibleItemsType, itemsToBuyUPCs)
            EligibleItemsType.GET_Y -> extractUPCRange(eligibleItemsType, itemsToGetUPCs)
        }
    }

    /**
     * Increments page number by one for each individual item type
     *
     * @param eligibleItemsType
     */
    fun incrementPageNumber(eligibleItemsType: EligibleItemsType) {
        when (eligibleItemsType) {
            EligibleItemsType.BUY_X -> ++pageIndexForItemsToBuy
            EligibleItemsType.GET_Y -> ++pageIndexForItemsToGet
        }

        LogAdapter.debug(
            "new_offer_details",
            "Inside incrementPageNumber: " +
                    "eligibleItemsType = $eligibleItemsType " +
                    "pageIndexForItemsToBuy = $pageIndexForItemsToBuy " +
                    " " +
                    "pageIndexForItemsToGet = $pageIndexForItemsToGet "
        )
    }

    /**
     * Checks whether it's a inital page or not.
     *
     * @param eligibleItemsType [EligibleItemsType]
     *
     * @return true if it's the initial page for the given [EligibleItemsType] else false
     */
    fun isInitialPage(eligibleItemsType: EligibleItemsType): Boolean {
        return when (eligibleItemsType) {
            EligibleItemsType.BUY_X -> pageIndexForItemsToBuy == 1
            EligibleItemsType.GET_Y -> pageIndexForItemsToGet == 1
        }
    }

    fun getCurrentPage(eligibleItemsType: EligibleItemsType): Int {
        return when (eligibleItemsType) {
            EligibleItemsType.BUY_X -> pageIndexForItemsToBuy
            EligibleItemsType.GET_Y -> pageIndexForItemsToGet
        }
    }

    /**
     * Worked example with 45 UPCs: page 1 gives the range 0..30, and since 30 is below 45,
     * hasMoreItems is true. Page 2 gives 30..60; 60 reaches the size, so toIndex is clamped to 45
     * and hasMoreItems is false.
     */
    private fun extractUPCRange(eligibleItemsType: EligibleItemsType, upcs: List<String>?): EligibleItemUPCs {
        return upcs?.let {
            val (fromIndex, t) = getUPCsListIndexRange(eligibleItemsType)
            var toIndex = t

            var isLastPage = false

            // A list whose size equals the page end, such as 30 items on page 1, also counts as
            // the last page.
            if (toIndex >= it.size) isLastPage = true
            if (isLastPage) toIndex = upcs.size

            val subList = upcs.subList(fromIndex, toIndex)

            val currentPage = getCurrentPage(eligibleItemsType)
            // Used only in the debug log below.
            val totalPages =
                ceil(it.size.toFloat() / ELIGIBLE_ITEMS_PAGE_SIZE)
            LogAdapter.debug(
                "new_offer_details",
                "extractUPCRange: " +
                        "eligibleItemsType = *$eligibleItemsType* " +
                        "| fromIndex(inclusive) = $fromIndex " +
                        "| current page = $currentPage " +
                        "toIndex(exclusive) = $toIndex | " +
                        "totalPages = $totalPages " +
                        "| isLastPage = $isLastPage " +
                        "| subList = $subList"
            )

            EligibleItemUPCs(upcs = subList, hasMoreItems = !isLastPage)
        } ?: EligibleItemUPCs(upcs = listOf(), hasMoreItems = false)
    }

    /**
     * Calculates the start and end index of a desired page for the given parameter [EligibleItemsType].
     */
    private fun getUPCsListIndexRange(eligibleItemsType: EligibleItemsType): Pair<Int, Int> {
        val currentPageIndex = when (eligibleItemsType) {
            EligibleItemsType.BUY_X -> pageIndexForItemsToBuy
            EligibleItemsType.GET_Y -> pageIndexForItemsToGet
        }

        // Turns the one-based page index into a half-open range; for example, page 3 gives start
        // 60 and end 90.
        val endIndex = currentPageIndex * ELIGIBLE_ITEMS_PAGE_SIZE
        val startIndex = endIndex - ELIGIBLE_ITEMS_PAGE_SIZE
        return Pair(startIndex, endIndex)
    }
}
