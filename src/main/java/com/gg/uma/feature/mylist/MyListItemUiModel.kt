/*
 * Defines the parcelable list entry and turns an entry into an aisle feedback request. The data
 * class passes id, selection and category to MyListBaseUiModel, with itemName as the title.
 * mapToAisleFeedbackItem takes sectionTitle as the old aisle and pairs the request with the
 * household id from stored preferences and the given store id.
 */
package com.gg.uma.feature.mylist

import android.content.Context
import android.os.Parcelable
import com.obdaria.listservices.Constants
import com.obdaria.listservices.model.aislefeedback.AisleSortFeedBackItemRequest
import com.obdaria.listservices.model.aislefeedback.Items
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.preferences.UserPreferences
import kotlinx.parcelize.Parcelize

/**
 * The var properties, such as isSelected, sectionTitle and aisleInfo, can be reassigned after
 * construction. Because a data class builds equals and hashCode from every constructor property,
 * reassigning one also changes those results. uiType chooses the card layout and defaults to the
 * product card layout.
 */
@Parcelize
data class MyListItemUiModel(
    override val id: String?,
    val itemName: String?,
    override var isSelected: Int?,
    override val quantity: String?,
    var numberOfDeals: String? = null,
    override val itemType: String? = null,
    override val description: String? = null,
    override var addedDate: String?,
    override var categoryName: String?,
    override var sectionTitle: String?,
    var xApiShoppingListPrimaryId: Long? = null,
    override var aisleInfo: AisleInfo? = null,
    override var uiType: Int = R.layout.viewholder_my_product_list_ff_item_card,
    val itemUrl: String? = null,
) : MyListBaseUiModel(
    id = id,
    title = itemName,
    isSelected = isSelected,
    categoryName = categoryName
), Parcelable


/**
 * Wraps this entry as a one-item, text-type aisle feedback request that moves it to newAisle,
 * from its section and keeping its category; the offer id is always empty.
 */
fun MyListItemUiModel.mapToAisleFeedbackItem(
    storeId: String,
    context: Context,
    newAisle: String,
): Items {
    // A null sectionTitle or categoryName is passed through unchanged as the old aisle or the
    // category.
    val aisleFeedBackItem = AisleSortFeedBackItemRequest(
        offertype = Constants.OfferType.TEXT_ITEM.stringValue,
        oldAisle = sectionTitle,
        title = itemName,
        offerId = "",
        category = categoryName,
        newAisle = newAisle
    )

    // A new UserPreferences is built from the context on each call, only to read hhid.
    val netxUserPreferences = UserPreferences(context)
    return Items(
        items = listOf(aisleFeedBackItem),
        hhid = netxUserPreferences.hhid,
        storeId = storeId
    )
}
