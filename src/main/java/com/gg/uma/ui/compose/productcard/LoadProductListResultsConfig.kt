package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.model.ProductModel
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.unifiedanalytics.model.UAEContextData

/**
 * Items added to or removed from productListResults trigger recomposition because it is snapshot
 * state. The var fields are plain properties, so reassigning them does not. All fields, vars
 * included, count in equals and hashCode.
 */
data class LoadProductListResultsConfig<T>(
    val productListResults: SnapshotStateList<T>,
    val enabledGridExperience: Constants.GridComponentExperience? = null,
    val productCardType: ProductCardType,
    val isLastPage: Boolean? = false,
    val productListState: ProductListState = ProductListState.IDLE,
    val isProductListSearch: Boolean = false,
    val hideCarouselHeader: Boolean = false,
    val isFeaturedOrSponsored: Boolean = false,
    val dataDrivenUiData: AEMZoneUiModel? = null,
    val displayPricePerWeightInWrapper: Boolean = false,
    val screenName: AdScreen? = null,
    var scrollToStart: Boolean = false,
    var uaeContextData: UAEContextData? = null,
    val isViewOOSProductFromList: Boolean = false,
    var subSectionList: List<String>? = null,
    var myListUiModel: BaseUiModel? = null,
    val isAskAnythingCarousel: Boolean = false,
    var searchQuery: String? = null,
    // False where tapping a card must not open its product (the list search shows cards to add).
    val isProductClickable: Boolean = true,
    // The items of the list being searched, so that the cards can show what is in the list.
    val itemsFromSearchItemList: List<ProductModel>? = null,
    /** Accepted from the offer details item lists; the card lists draw no divider between cards. */
    val showDivider: Boolean = false,
)
