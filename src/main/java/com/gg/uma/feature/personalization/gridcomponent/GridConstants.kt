package com.gg.uma.feature.personalization.gridcomponent

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.text.Regex

class GridConstants {
    companion object {
        const val RefineSheet = "RefineSheet"
        const val RefinePDSChip = "RefinePDSChip"
        const val SortBy = "Sort by"

        val BANNER_HEIGHT: Dp = 200.dp
        val CAROUSEL_HEIGHT: Dp = 300.dp
        const val BIA_UI_PAGE_SIZE_FOR_PRODUCTS = 30
        const val BIA_GRID_FRAGMENT_ID = "p13n/buy-it-again"
        const val BIA_GRID_ZONES = "Grid,1"
        const val UIEmptyState = "UIEmptyState"
        const val HeaderContent = "HeaderContent"
        const val CategoryFilters = "CategoryFilters"
        const val EMPTY_STATE = "empty_state"
        const val NO_PRODUCT_ITEM = "noProductItem"
        const val AISLE_LINK = "aisleLink"
        /**
         * Positions are string codes, not ints, so compare them as text.
         */
        const val TOP = "1"
        const val BOTTOM = "2"
        /**
         * Matches single commas, colons and apostrophes; formatCategoryNameForAdobe deletes each
         * match.
         */
        val GRID_CATEGORY_REGEX = Regex("[,:']")
        /**
         * The whole string must be one or more ASCII letters, so empty, spaced or accented text
         * fails.
         */
        val REFINE_REGEX = Regex("^[a-zA-Z]+$")
        const val GRID = "grid"
        const val PRODUCT_LIST1 = "productList1"
        const val PRODUCT_LIST2 = "productList2"
        const val COLON = ":"
        const val VIEW_ALL = "View All"

        /**
         * Room the grid header keeps clear at its end for its two icon buttons (search and cart),
         * each sizeWidth900 wide.
         */
        val HEADER_ACTION_ICON_SPACE: Dp = 96.dp
        /** Height of the hero intro headline image at the top of the grid. */
        val HERO_INTRO_HEADLINE_COMPONENT_HEIGHT: Dp = 240.dp
    }
}
