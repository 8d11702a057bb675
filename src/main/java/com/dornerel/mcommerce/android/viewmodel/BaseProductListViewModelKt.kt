/*
 * Sorts and filters product lists. sortProducts maps a sort label to a comparator and returns a
 * new sorted list. filterProductItems can keep only deal products and non-product rows, then uses
 * removeHeaders to drop header rows (itemType 2) with nothing under them. It then narrows the
 * result by department or aisle name. check hands a list to a callback and returns it unchanged,
 * so it can sit in a call chain.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.dealAvailable
import com.dornerel.mcommerce.android.model.isProduct

internal fun List<ProductModel>.sortProducts(
    sortBy: String,
    treatDepartmentAsAisle: Boolean
): List<ProductModel> {
    var sortSelectedOption = sortBy
    // Only an empty label on an empty list returns early. An empty label on a non-empty list falls
    // to the else branch and is sorted by promo end date.
    if (sortSelectedOption.isEmpty() && isEmpty()) return this
    // Two short labels are mapped to the long labels that the when branches match. The matching
    // here ignores case, but the when below does not.
    if (sortSelectedOption.equals("A to Z", ignoreCase = true)) {
        sortSelectedOption = "Alphabetical - A to Z"
    } else if (sortSelectedOption.equals("Club Card Specials", ignoreCase = true)) {
        sortSelectedOption = "Reward Card Specials"
    }

    when (sortSelectedOption) {
        "Alphabetical - A to Z" -> {
            return sortedWith { o1, o2 ->
                compareValues(o1.description, o2.description)
            }
        }
        "Alphabetical - Z to A" -> {
            return sortedWith { o1, o2 ->
                compareValues(o2.description, o1.description)
            }
        }
        "Price - High to Low" -> {
            // compareValues puts null before non-null, and the arguments are swapped here. So
            // products without a price end up last here and first in the low-to-high branch.
            return sortedWith { o1, o2 ->
                compareValues(o2.facets?.actualPrice, o1.facets?.actualPrice)
            }
        }
        "Price: Low to High" -> {
            return sortedWith { o1, o2 ->
                compareValues(o1.facets?.actualPrice, o2.facets?.actualPrice)
            }
        }
        "Most Popular" -> {
            // Equal sales ranks fall back to the description
            return sortedWith(compareBy({ o -> o.facets?.salesRank }, { it.description }))
        }
        "Buy One, Get One Free" -> {
            // Sorts ascending on promo type, then display type, then description, with nulls first
            // at each level.
            return sortedWith(
                    compareBy<ProductModel> { it.facets?.promoType }
                            .thenBy { it.facets?.displayType }
                            .thenBy { it.description })
        }
        "Reward Card Specials" -> {
            // Promo type is reversed, so nulls sort last and ties fall back to description
            // ascending.
            val promoType: Comparator<ProductModel> = compareBy<ProductModel> {
                it.facets?.promoType
            }.reversed()
            return sortedWith({ o1, o2 ->
                promoType.compare(
                    o1,
                    o2
                ).let { c -> if (c == 0) compareValues(o1.description, o2.description) else c }
            })
        }
        "Alphabetical" -> {
            return sortedWith { o1, o2 ->
                compareValues(o1.description, o2.description)
            }
        }
        "Aisles" -> {
            // The flag picks the department name instead of the aisle name for both products, so
            // each side is compared on the same kind of key.
            return sortedWith { o1, o2 ->
                compareValues(if (treatDepartmentAsAisle) o1.departmentName else o1.aisleName, if (treatDepartmentAsAisle) o2.departmentName else o2.aisleName)
            }
        }
        else -> {
            // A missing promo end date is compared as an empty string, which sorts before any
            // non-empty date.
            return sortedWith { o1, o2 ->
                compareValues(o1.promoEndDate ?: "", o2.promoEndDate ?: "")
            }
        }
    }
}

// Drops headers (itemType 2) that are directly followed by another header,
// a trailing header, and a header left alone in the list.
private fun MutableList<ProductModel>.removeHeaders(): MutableList<ProductModel> {
    val itemsToRemove = arrayListOf<ProductModel>()
    var position = 0
    var headerPosition: Int
    val iterator = iterator()
    headerPosition = 0
    var lastFoundHeader: ProductModel? = null
    while (iterator.hasNext()) {
        val item = iterator.next()
        position++
        var isBogoHeader = item.itemType == 2
        if (isBogoHeader) {
            headerPosition++
            if (headerPosition == position && lastFoundHeader != null) {
                itemsToRemove.add(lastFoundHeader)
            }
            headerPosition = position
            lastFoundHeader = item
        }
    }

    if(size > 0 && this[size - 1].itemType == 2) {
        itemsToRemove.add(this[size - 1])
    }

    removeAll(itemsToRemove)

    if (size == 1 && this[0].itemType == 2) {
        clear()
    }
    return this
}

internal fun List<ProductModel>.filterProductItems(filterBy: HashSet<String>, withDeals: Boolean, filterType: Int): List<ProductModel> {
    var productItems = this
    // toMutableList gives removeHeaders its own copy, so the receiver is not mutated. The
    // !isProduct check keeps header rows so they can be pruned afterwards.
    if (withDeals) {
        productItems = productItems.filter {
            it.dealAvailable() || !it.isProduct()
        }.toMutableList().removeHeaders()
    }
    if (filterBy.isNotEmpty()) {
        // filterType 1 filters by department name, any other value by aisle name
        productItems = productItems.filter {
            filterBy.contains(if (filterType == 1) it.departmentName else it.aisleName)
        }
    }
    return productItems
}

/**
 * Runs action on this list for its side effects and returns the same list.
 */
private fun List<ProductModel>.check(action: (List<ProductModel>) -> Unit): List<ProductModel> {
    action(this)
    return this
}
