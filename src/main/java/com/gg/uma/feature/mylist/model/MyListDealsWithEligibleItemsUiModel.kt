package com.gg.uma.feature.mylist.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.feature.mylist.MyListDealsUiModel

/**
 * A clipped deal in the list, like MyListDealsUiModel, that also carries the deal's eligible
 * items: the deal's UPCs and, once loaded, the products bought with it, shown when the card is
 * expanded.
 */
data class MyListDealsWithEligibleItemsUiModel(
    override val id: String?,
    val dealPrice: String?,
    val dealTitle: String?,
    val dealDetails: String?,
    val dealImageUrl: String?,
    val offerId: String?,
    val offerTs: String? = null,
    val startDate: String? = null,
    val expiryDate: String? = null,
    override val itemType: String? = null,
    override val description: String? = null,
    override val quantity: String? = null,
    override var addedDate: String?,
    override var isSelected: Int?,
    override var categoryName: String?,
    override var sectionTitle: String?,
    val offerProtoType: String? = null,
    val upcs: List<String>? = null,
    val isFirstDealHavingEligibleItem: Boolean = false,
    var expanded: Boolean = false,
    var eligibleProductsList: List<ProductModel>? = null,
    override var uiType: Int = R.layout.viewholder_horizontal_deals_card_with_eligible_items_cta_item,
    val bpn: String? = null
) : MyListBaseUiModel(
    id,
    dealTitle,
    isSelected,
    categoryName
) {

    /** The expanded state that the compose card observes. */
    val expandedState: MutableState<Boolean> = mutableStateOf(expanded)

    /** The eligible products that the compose carousel shows. */
    val eligibleItemsStateList: SnapshotStateList<ProductModel> =
        mutableStateListOf<ProductModel>().apply { eligibleProductsList?.let { addAll(it) } }

    /**
     * Toggles the card from the given expanded state.
     */
    fun updateExpandedState(isExpanded: Boolean) {
        expanded = !isExpanded
        expandedState.value = expanded
    }

    fun updateEligibleItems(products: List<ProductModel>) {
        eligibleProductsList = products
        eligibleItemsStateList.clear()
        eligibleItemsStateList.addAll(products)
    }

    /** The deal as a plain deal card, as the deal details screen takes it. */
    fun mapToMyListDealsUiModel() = MyListDealsUiModel(
        id = id,
        dealPrice = dealPrice,
        dealTitle = dealTitle,
        offerProtoType = offerProtoType,
        dealDetails = dealDetails,
        dealImageUrl = dealImageUrl,
        offerId = offerId,
        offerTs = offerTs,
        startDate = startDate,
        expiryDate = expiryDate,
        itemType = itemType,
        description = description,
        quantity = quantity,
        addedDate = addedDate,
        isSelected = isSelected,
        categoryName = categoryName,
        sectionTitle = sectionTitle
    )

    fun formattedExperationDate(): String = mapToMyListDealsUiModel().formattedExperationDate()

    fun dealImageUrl() = mapToMyListDealsUiModel().dealImageUrl()

    /** The UPCs of the deal's offer, null without an offer id. */
    fun getUpcs(offersDBManager: OffersDBManager): List<String>? =
        offerId?.let { offersDBManager.getUPCsForOffer(it) }
}
