package com.gg.uma.feature.wallet.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * dealsList has no default, so every caller must pass it, even as null; rows start expanded and
 * unselected.
 */
data class ClippedDealUiModel(
    val id: String? = null,
    val imageId: String? = null,
    val imageRes: Int? = null,
    val categoryType: String? = null,
    val categoryName: String? = null,
    var count: String? = null,
    var isSelected: Boolean = false,
    var dealsList: List<BaseUiModel>?,
    var isClippedDealsCarouselVisible: Boolean = false,
    var isUmaProgressVisible: Boolean = false,
    var isExpanded: Boolean = true,
    override var uiType: Int = R.layout.viewholder_clipped_deals_categories_v2,
    // The list screen's category rows: the aisle image, the shown title and the clipped-deals count text.
    val imageUrl: String? = null,
    val categoryDisplayName: String? = null,
    val noOfClippedDeals: String? = null,
    // Whether the clipped deals dialog has already been shown, as the deals screen passes it.
    var isClippedDialogShown: Boolean = false
): BaseUiModel
