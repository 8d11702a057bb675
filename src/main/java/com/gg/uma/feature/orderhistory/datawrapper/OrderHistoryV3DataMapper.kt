/*
 * Turns an order-history response into list UI models, one for each non-null order, with a
 * formatted total, status text, up to three item thumbnails and a "+N" label for the remaining
 * items. getUiModelOrders does the mapping and calls the two helpers for each order. The context
 * supplies strings and status formatting.
 */
package com.gg.uma.feature.orderhistory.datawrapper

import android.content.Context
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderdetail.model.Items
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.util.formatCurrency

/**
 * Sets both the number of thumbnails kept and the item count above which the "+N" label appears.
 */
const val MAX_ITEM_IMAGE_LIST = 3
class OrderHistoryV3DataMapper(private val context: Context) {

    /**
     * Reads the string through the mapper's context, so it follows that context's resource
     * configuration.
     */
    fun getTechnicalDifficultiesErrorMessage(): String {
        return context.getString(R.string.sub_txt_technical_difficulties)
    }

    fun getUiModelOrders(data: OrderHistoryObject?, ordersCount: Int): List<BaseUiModel> {
        // A null response or order list gives an empty list. Null orders are dropped before
        // indexing, so indices count only real orders. An unparsable total shows as 0.0, and a
        // missing isPastOrder counts as past. Example: ordersCount 10 and a page of 5 give
        // orderPosition 11–15 and totalOrders 15. ordersCount 0 gives 1–5 and 5.
        return data?.orders?.filterNotNull()?.let { orders ->
            orders.mapIndexed { index, response ->
                OrderHistoryV3UiModel(
                    orderDate = response.orderDate,
                    orderNumber = response.orderNumber,
                    fulfillmentOrderNumber = response.fulfillmentOrderNumber,
                    storeNumber = response.storeNumber,
                    serviceType = response.serviceType,
                    orderTotal = formatCurrency(response.orderTotal?.toDoubleOrNull() ?: 0.0),
                    fulfillmentType = response.fulfillmentType,
                    banner = response.banner,
                    slotStartTime = response.slotStartTimeOnly,
                    slotEndTime = response.slotEndTimeOnly,
                    displayStatus = response.getFormattedDisplayStatus(context),
                    isMarketplace = response.isMarketPlace,
                    seller = response.seller,
                    itemCount = getItemCountPlusString(response.items?.size),
                    imagesListUrls = getItemListImageUrls(response.items),
                    isPastOrder = response.isPastOrder ?: true,
                    fulfillmentMethod = response.fulfillmentMethod,
                    cartItemCount = response.itemCount ?: 0,
                    isWine = response.isWine,
                    deliveryDate = response.deliveryDate,
                    orderPosition = if(ordersCount>0) ordersCount + index + 1 else index+1,
                    totalOrders = if(ordersCount > 0) ordersCount + orders.size else orders.size)
            }
        } ?: emptyList()
    }

    /**
     * Maps every item before taking the first three, so an item without a bpnNum keeps its slot as
     * an empty string. For example, items [A, no bpnNum, C, D] give [urlA, "", urlC]. Null items
     * give an empty list.
     */
    fun getItemListImageUrls(items: List<Items>?): List<String> {
        return items?.map { item ->
            if (item.bpnNum.isNullOrEmpty()) "" else ProductImageDimension.CART.getImageUrl(item.bpnNum)
        }?.take(MAX_ITEM_IMAGE_LIST) ?: listOf()
    }

    /**
     * Counts the items not shown as thumbnails: 5 items give "+2", while 3 or fewer, or null, give
     * an empty string.
     */
    fun getItemCountPlusString(itemCount: Int?): String {
        val countNumberToShow = if (itemCount != null && itemCount > MAX_ITEM_IMAGE_LIST) itemCount - MAX_ITEM_IMAGE_LIST else 0
        return if (countNumberToShow > 0) "+$countNumberToShow" else ""
    }
}
