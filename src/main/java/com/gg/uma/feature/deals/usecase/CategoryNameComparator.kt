/*
 * Orders CategoriesUiModel items by category name, ignoring case by lowercasing with the US
 * locale.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.feature.deals.uimodel.CategoriesUiModel
import java.util.Comparator
import java.util.Locale
import kotlin.comparisons.compareValues

/**
 * Comparator to sort the category names.
 */
class CategoryNameComparator<T> : Comparator<T> {
    /**
     * compareValues places null names first. For example, null sorts before "apples", which sorts
     * before "Bananas".
     */
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as CategoriesUiModel).categoryName?.lowercase(Locale.US),
        (o2 as CategoriesUiModel).categoryName?.lowercase(Locale.US)
    )
}
