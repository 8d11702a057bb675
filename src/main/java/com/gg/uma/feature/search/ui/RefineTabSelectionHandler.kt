package com.gg.uma.feature.search.ui

import kotlin.jvm.internal.Ref

/**
 * Handles search product, deals and recipe tab selection and updates Refine visibility.
 */
internal class RefineTabSelectionHandler(private val fragment: SearchResultsFragment, private val refineTextVisibilityRef: Ref.BooleanRef) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.onTabSelectionClick(position)
        // Tab handling runs first; the ref then records whether Refine shows for the new tab.
        refineTextVisibilityRef.element = fragment.refineTextVisibility(position)
    }
}
