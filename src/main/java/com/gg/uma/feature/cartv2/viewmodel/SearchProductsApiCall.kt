/*
 * Runs a substitute search for the selected cart item and turns the results into substitution
 * cards. checkAutoClipFlagStatus chooses which search call runs, and it also chooses which
 * response shape is parsed. Smart results come from ProductSmartSubstitutionResponse and plain
 * results come from ProductsByBloomReachResponse. Each parsed item is linked to the cart product,
 * given a card layout, and stored in searchProductList.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.gg.uma.common.Status
import com.gg.uma.feature.cartv2.model.ProductSmartSubstitutionResponse
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.SubstitutionAnalytics

/**
 * Fetches up to 7 substitute candidates. Results and selection state are cleared before the
 * request, so nothing stale shows while isApiLoading is true.
 */
internal suspend fun SubstitutionV2FlowViewModel.searchProductsApiCall(aisle: String?,searchQuery: String){
    val queryParams = hashMapOf(
        "rows" to "7",
        "start" to "0"
    )
    // An aisle of "Dairy" gives departmentName:Dairy. A null or empty aisle uses an
    // inventoryAvailable filter instead.
    queryParams["fq"] = if (!aisle.isNullOrEmpty()) "departmentName:$aisle" else "inventoryAvailable:\"1\" OR \"2\""
    if (Features.SERVER_SIDE_TAG) {
        // Get customer UUID
        val customerUUID = UserPreferences(context).safeCustUuID
        // A missing UUID is sent as an empty string, so the key is always present.
        queryParams["uuid"] = customerUUID ?: ""
    }


    searchProductList = emptyList()
    isSubstitutionPreferenceSelected = false

    isApiLoading = true

    val response = if (!checkAutoClipFlagStatus()) {
        searchUseCase.fetchSearchKeywords(searchQuery, queryParams, true)
    } else {
        searchUseCase.fetchSearchSmartSubstitutionData(
            searchQuery,
            queryParams,
            true
        )
    }

    // This is reset before the status check, so a failed response also ends the loading state.
    isApiLoading = false

    if (response.status == Status.SUCCESS) {
        val productInfo = (response.data as? ProductSmartSubstitutionResponse)?.productsInfo

        // If productsInfo is null or empty here, the else branch stores results only for a
        // ProductsByBloomReachResponse. A smart response therefore leaves the list empty.
        if (checkAutoClipFlagStatus() && !productInfo.isNullOrEmpty()) {
            val substituteList: List<SmartProductInfo> =
                productInfo[0]?.substituteList?.map { it.apply { searchTerm = searchQuery } }
                    ?: emptyList()

            val allProducts = ProductModel.parseProducts(substituteList, isSmartSubstitution = true)
            allProducts.forEach { item ->
                if (item.id == subsSelectedIdOnScreenLaunch) {
                    item.offers = compareSubs(item.offers)
                }

                if (item.id == selectedSubstituteItemId) {
                    item.isItemSelected = true
                    // This is restored only when the saved selection appears in the new results.
                    isSubstitutionPreferenceSelected = true
                }
                item.cartProductId = selectedProductModel?.id
                item.uiType = R.layout.viewholder_substitution_card_with_offers
            }
            searchProductList = allProducts
        } else {

            if (response.data is ProductsByBloomReachResponse) {
                val response = response.data as ProductsByBloomReachResponse

                val substituteList = response.response?.bloomreachProducts?.map { it.apply { searchTerm = searchQuery } } ?: emptyList()
                val allProducts = ProductModel.parseProducts(substituteList)
                allProducts.forEach { item ->
                    if (item.id == selectedSubstituteItemId) {
                        item.isItemSelected = true
                        isSubstitutionPreferenceSelected = true
                    }
                    item.cartProductId = selectedProductModel?.id
                    item.uiType = R.layout.viewholder_substitution_card
                }
                searchProductList = allProducts
            }
        }

        // This runs only on success and reports whether any results came back.
        if (UtilFeatureFlagRetriever.enablePastChoiceSubstitution()) {
            SubstitutionAnalytics.substitutionSearchTrackAction(
                substitutionType,
                substitutionV2UiModel.firstOrNull()?.productId,
                searchQuery,
                searchProductList.isNotEmpty()
            )
        }
    }
}
