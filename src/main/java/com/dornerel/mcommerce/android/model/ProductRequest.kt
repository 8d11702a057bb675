package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.cartv2.model.ItemId

/**
 * Only itemId is required; other fields default to null except isMtoProduct and isWineProduct
 * (false). quantity, selectedWeight, substituteItems and actionName are var and may change after
 * construction.
 */
data class ProductRequest(
    val itemId: String?,
    var quantity: Int? = null,
    var selectedWeight: Float? = null,
    val displayType: Int? = null,
    val substitutionValue: String? = null,
    var substituteItems: List<ItemId>? = null,
    val name: String? = null,
    val price: Double? = null,
    val comment: String? = null,
    val upc: String? = null,
    val sellerId: String? = null,
    val isFromMarketplace: Boolean? = null,
    val cartCategory: String? = null,
    val modifierOptionUPCs: ArrayList<String>? = null,
    val entryId: Int? = null,
    val isMtoProduct: Boolean? = false,
    val isWineProduct: Boolean? = false,
    val substitutionPreferenceV2: String? = null,
    val isFirstTimeSnsSub: Boolean? = null,
    val isSnsSub: Boolean? = null,
    val unit: String? = null,
    val count: Int? = null,
    var actionName: String? = null,
    // A made-to-order item: its chosen options (custom cakes), whether it can still be configured
    // and holds several customizations (digital deli, when modified), its service department and
    // its collection.
    val optionsItem: ArrayList<OptionsItem>? = null,
    val isConfigurable: Boolean? = null,
    val multiCustomizations: Boolean? = null,
    val serviceDeptNumber: String? = null,
    val mtoCollectionId: String? = null,
) {
    /** The cart type the request goes to, e.g. the marketplace cart's; null for the banner cart. */
    var type: String? = null
}
