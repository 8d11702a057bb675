/*
 * Maps every input string to a comma, so the argument never affects the result.
 */
package com.gg.uma.feature.search

internal object SearchResultsViewModelGetFilterTypesSeparator : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = ","
}
