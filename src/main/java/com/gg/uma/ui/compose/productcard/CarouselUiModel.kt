/*
 * Holds one product carousel's items in a Compose SnapshotStateList, along with its titles, layout
 * resource ids, colour and display flags, and reports itself as a MULTIPLE_CAROUSEL_LIST
 * BaseUiModel unless another uiType is passed.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dornerel.andztp.R

/**
 * The padding, margin and bgColor values are resource ids, not pixel or colour values. Compose
 * observes changes to productList, but reassigning the plain var fields does not trigger
 * recomposition.
 */
data class CarouselUiModel<T>(
    val productList: SnapshotStateList<T>,
    var carouselPosition: Int = 0,
    var listSize: Int = 0,
    var carouselTitleStr: String = "",
    var carouselSubTitleStr: String = "",
    var carouselViewAllStr: String = "",
    var isSponsoredAvailable:Boolean = false,
    var startPadding:Int = R.dimen.margin_0,
    var endPadding:Int = R.dimen.margin_0,
    var bottomPadding:Int = R.dimen.margin_0,
    var topPadding:Int = R.dimen.margin_0,
    var bgColor:Int = com.obrelia.sdk.R.color.white,
    val itemType: Int = 2,
    val isImpressionTrackingRequired: Boolean = false,
    var carouselDescription: String = "",
    var showArrowControls: Boolean = false,
    var margin: Int = R.dimen.margin_0,
    val shouldShowDollarOffer: Boolean = false,
    val rowCount: Int = 1,
    val showViewAllOption: Boolean = true,

    override var uiType: ProductCardType = ProductCardType.MULTIPLE_CAROUSEL_LIST
) : BaseUiModel
