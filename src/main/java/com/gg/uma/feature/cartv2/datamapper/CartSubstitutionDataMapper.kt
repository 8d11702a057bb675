/*
 * Builds substitution-choice UI models for cart products from substitution responses. Each
 * single-product conversion parses the candidate substitutes and copies the product's own details.
 * In substitute-for-all mode it then prepends the product's saved substitutions when no candidate
 * matches them. Next it tags every candidate with the cart product id and a card layout chosen by
 * auto-clip settings, and marks the candidate matching the first saved substitution, moving it to
 * the top. The bulk methods split a shared response into one per-product response and run each
 * through the single-product conversion with substitute-for-all set.
 */
package com.gg.uma.feature.cartv2.datamapper

import android.content.Context

import com.gg.uma.feature.cartv2.model.MultipleSubstitutionResponse
import com.gg.uma.feature.cartv2.model.ProductSmartSubstitutionResponse
import com.gg.uma.feature.cartv2.model.ProductSubstitutionResponse
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.formatCurrency

/*
    CartSubstitutionDataMapper maps data from ProductSubstitutionResponse to CartSubstitutionPreferenceUiModel as per UI requirements
 */
class CartSubstitutionDataMapper(private val context: Context) {

    fun convertSubstitutionDataToUiModel(
        productModel: ProductModel?,
        data: ProductSubstitutionResponse?,
        isSubstitutionForAll: Boolean = false,
        isInModifyOrderMode: Boolean = false
    ): CartSubstitutionPreferenceUiModel? {
        // A missing product or response gives null rather than an empty model.
        if (data == null || productModel == null) return null

        val cartSubstitutionPreferenceUiModel = CartSubstitutionPreferenceUiModel(
            ProductModel.parseProducts(data.productsinfo ?: emptyList(), false, false, false, false, true),
            productModel.id,
            productModel.description,
            productModel.imageUrl,
            productModel.price,
            productModel.priceUnit,
            getProductDescription(productModel.price, productModel.priceUnit ?: ""),
            productModel.substitutionPreferenceV2,
            productModel.isSubstitutionV2PreferenceSet,
            false,
            productQty = productModel.qty
        )

        // Compares each candidate id with the string form of the first saved substitution's
        // itemId. If none matches, takeIf yields null and the saved substitutions are merged in.
        if(isSubstitutionForAll) {
            cartSubstitutionPreferenceUiModel.substitutionDataList?.filter {
                it.id == productModel.substitutionItemList?.firstOrNull()?.itemId.toString()
            }.takeIf {
                !it.isNullOrEmpty()
            } ?: run {
                // The list is replaced only when it exists; a null candidate list stays null.
                cartSubstitutionPreferenceUiModel.substitutionDataList?.let { subsList ->
                    cartSubstitutionPreferenceUiModel.substitutionDataList =
                        addForPrevSelectionToSubsList(productModel, subsList)
                }
            }
        }

        var selectedSub: ProductModel? = null
        // If several candidates share the saved id, all are flagged selected and the last one
        // becomes selectedSub.
        cartSubstitutionPreferenceUiModel.substitutionDataList?.forEach { item ->
            item.cartProductId = productModel.id
            // The auto-clip check runs again for every candidate, so flag and preference reads
            // repeat per item.
            item.uiType = if(checkAutoClipFlagStatus(isInModifyOrderMode)) {
                R.layout.viewholder_substitution_card_with_offers
            } else R.layout.viewholder_substitution_card

            productModel.substitutionItemList?.firstOrNull()?.let { subsItem ->
                if (item.id == subsItem.itemId.toString()) {
                    item.isItemSelected = true
                    selectedSub = item
                }
            }
        }

        // Move the selected substitution item to the top
        selectedSub?.let {
            // Reorders a mutable copy, for example [A, B, C] with C selected becomes [C, A, B].
            cartSubstitutionPreferenceUiModel.substitutionDataList =
                cartSubstitutionPreferenceUiModel.substitutionDataList?.toMutableList()?.let { subList ->
                    subList.moveItemToIndex(it, 0)
                }
        } ?: run {
            // With no match, only substitute-for-all mode auto-selects the first candidate, and
            // not when the preference is "Do Not Substitute".
            if (isSubstitutionForAll && productModel.substitutionPreferenceV2 != "Do Not Substitute") {
                cartSubstitutionPreferenceUiModel.substitutionDataList?.firstOrNull()?.apply {
                    isAutoSelected = true
                }
            }
        }

        return  cartSubstitutionPreferenceUiModel
    }

    /**
     * True only when the feature flag and the auto-clip preference are both on. The in-store
     * delivery preference must also be unselected, unless the cart is in modify-order mode, which
     * overrides it.
     */
    fun checkAutoClipFlagStatus(isInModifyOrderMode: Boolean) : Boolean {
        return UtilFeatureFlagRetriever.enableAutoClipSubstitution()
                && CartPreferences().isAutoClipEnabled
                && (!Utils.isInStoreDeliveryPreferenceSelected() || isInModifyOrderMode)
    }

    /**
     * Overload for the smart response. Candidates come only from the first productsInfo entry,
     * whatever product it belongs to; the later steps match the other overload.
     */
    fun convertSubstitutionDataToUiModel(
        productModel: ProductModel?,
        data: ProductSmartSubstitutionResponse?,
        isSubstitutionForAll: Boolean = false,
        isInModifyOrderMode: Boolean = false
    ): CartSubstitutionPreferenceUiModel? {
        if (data == null || productModel == null) return null

        val cartSubstitutionPreferenceUiModel = CartSubstitutionPreferenceUiModel(
            ProductModel.parseProducts(data.productsInfo?.firstOrNull()?.substituteList ?: emptyList(), false, false, false, false, true),
            productModel.id,
            productModel.description,
            productModel.imageUrl,
            productModel.price,
            productModel.priceUnit,
            getProductDescription(productModel.price, productModel.priceUnit ?: ""),
            productModel.substitutionPreferenceV2,
            productModel.isSubstitutionV2PreferenceSet,
            false,
            productQty = productModel.qty
        )

        if(isSubstitutionForAll) {
            cartSubstitutionPreferenceUiModel.substitutionDataList?.filter {
                it.id == productModel.substitutionItemList?.firstOrNull()?.itemId.toString()
            }.takeIf {
                !it.isNullOrEmpty()
            } ?: run {
                cartSubstitutionPreferenceUiModel.substitutionDataList?.let { subsList ->
                    cartSubstitutionPreferenceUiModel.substitutionDataList =
                        addForPrevSelectionToSubsList(productModel, subsList)
                }
            }
        }

        var selectedSub: ProductModel? = null
        cartSubstitutionPreferenceUiModel.substitutionDataList?.forEach { item ->
            item.cartProductId = productModel.id
            item.uiType = if(checkAutoClipFlagStatus(isInModifyOrderMode)) {
                R.layout.viewholder_substitution_card_with_offers
            } else R.layout.viewholder_substitution_card

            productModel.substitutionItemList?.firstOrNull()?.let { subsItem ->
                if (item.id == subsItem.itemId.toString()) {
                    item.isItemSelected = true
                    selectedSub = item
                }
            }
        }

        // Move the selected substitution item to the top
        selectedSub?.let {
            cartSubstitutionPreferenceUiModel.substitutionDataList =
                cartSubstitutionPreferenceUiModel.substitutionDataList?.toMutableList()?.let { subList ->
                    subList.moveItemToIndex(it, 0)
                }
        } ?: run {
            if (isSubstitutionForAll && productModel.substitutionPreferenceV2 != "Do Not Substitute") {
                cartSubstitutionPreferenceUiModel.substitutionDataList?.firstOrNull()?.apply {
                    isAutoSelected = true
                }
            }
        }

        return  cartSubstitutionPreferenceUiModel
    }

    /**
     * The third format argument is empty for a blank unit. A unit containing "ea" in any case
     * becomes the per-text plus the each-text. Any other unit, such as "lb", becomes the per-text,
     * a space and the unit as given.
     */
    fun getProductDescription(price: Double, unit: String): String {
        return context.resources.getString(
            R.string.product_price_description,
            formatCurrency(price),
            if (!unit.isNullOrBlank()) context.resources.getString(R.string.text_per) + " " + if (unit.contains("ea", ignoreCase = true)) context.resources.getString(R.string.text_each) else unit else ""
        )
    }

    /**
     * Returns the parsed saved substitutions followed by subsList only when the product has saved
     * items and no entry in subsList has isItemSelected set; otherwise subsList is returned as
     * passed.
     */
    fun addForPrevSelectionToSubsList(product: ProductModel,
                                      subsList: List<ProductModel>): List<ProductModel> {
        var mutableSubsList = subsList
        val prevList = product.substitutionItemList
        if (!prevList.isNullOrEmpty()) {
            subsList.firstOrNull { item ->
                item.isItemSelected
            }.also {
                if(it == null) {
                    mutableSubsList = ProductModel.parseProducts(product.substitutionItemList ?: emptyList()) + subsList
                }
            }
        }
        return mutableSubsList
    }

    /**
     * Finds the item with indexOf, so equality decides which entry moves. After removal, newIndex
     * must lie within 0..size or add throws.
     */
    fun MutableList<ProductModel>.moveItemToIndex(item: ProductModel,
                                                  newIndex: Int): MutableList<ProductModel> {
        val index = indexOf(item)
        // A missing item leaves the list as it was.
        if (index < 0) return this // Item not found
        removeAt(index)
        add(newIndex, item)
        return this
    }

    /**
     * Gives one model per product in input order, and an empty list for a null product list. A
     * null response still builds per-product responses whose candidate list is empty.
     */
    fun convertSubstitutionAllDataToUiModel(
        productModel: List<ProductModel>?,
        data: MultipleSubstitutionResponse?,
        isInModifyOrderMode: Boolean
    ): List<CartSubstitutionPreferenceUiModel> {
        val substitutions = mutableListOf<CartSubstitutionPreferenceUiModel>()
        productModel?.forEach { product ->
            convertSubstitutionDataToUiModel(product, getProductResponseConversion(data, product), true, isInModifyOrderMode)?.let { substitutions.add(it) }
        }
        return substitutions
    }

    fun convertSmartSubstitutionAllDataToUiModel(
        productModel: List<ProductModel>?,
        data: ProductSmartSubstitutionResponse?,
        isInModifyOrderMode: Boolean
    ): List<CartSubstitutionPreferenceUiModel> {
        val substitutions = mutableListOf<CartSubstitutionPreferenceUiModel>()
        // Smart bulk data is first converted to a ProductSubstitutionResponse, so it goes through
        // the first overload rather than the smart overload.
        productModel?.forEach { product ->
            convertSubstitutionDataToUiModel(product, getSmartProductResponseConversion(data, product), true, isInModifyOrderMode)?.let { substitutions.add(it) }
        }
        return substitutions
    }

    /**
     * Copies the shared counts unchanged and keeps only the substituteList of the productsInfo
     * entry whose bpn equals the product id. With no match, productsinfo is null, which the
     * conversion treats as an empty candidate list.
     */
    fun getProductResponseConversion(data: MultipleSubstitutionResponse?, product: ProductModel): ProductSubstitutionResponse = ProductSubstitutionResponse(
        ack = data?.ack,
        bpnCount = data?.bpnCount,
        persBpnCount = data?.persBpnCount,
        genBpnCount = data?.genBpnCount,
        priceCount = data?.priceCount,
        productsInfoCount = data?.productsInfoCount,
        productsErrorCount = data?.productsErrorCount,
        productsinfo =  data?.productsInfo?.find { it.bpn == product.id }?.substituteList,
        campaignRecipeName = data?.campaignRecipeName
    )

    /**
     * Same per-product split for the smart response, picking the entry by bpn instead of taking
     * the first one.
     */
    fun getSmartProductResponseConversion(data: ProductSmartSubstitutionResponse?, product: ProductModel): ProductSubstitutionResponse = ProductSubstitutionResponse(
        ack = data?.ack,
        bpnCount = data?.bpnCount,
        persBpnCount = data?.persBpnCount,
        genBpnCount = data?.genBpnCount,
        priceCount = data?.priceCount,
        productsInfoCount = data?.productsInfoCount,
        productsErrorCount = data?.productsErrorCount,
        productsinfo =  data?.productsInfo?.find { it.bpn == product.id }?.substituteList,
        campaignRecipeName = data?.campaignRecipeName
    )
}
