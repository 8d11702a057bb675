package com.gg.uma.feature.mylist.model

import android.os.Parcelable
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.shoppinglist.model.ShoppingListMtoUIModel
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * [productTitle] - Product Name
 * [productImageUrl] - Product Image
 * [productQuantity] - Product Quantity
 */
@Parcelize
data class MyProductListUiModel(
    override val id: String?,
    val upc: String?,
    val productTitle: String?,
    val productImageUrl: String?,
    var productQuantity: Int?,
    var maxPurchaseQty: Int? = 20,
    var selectedWeight: String? = null,
    val maxWeight: Float = 0.0f,
    val weightIncrement: Float = 0.0f,
    var isItemOutOfStock: Boolean = false,
    override var isSelected: Int?,
    override var categoryName: String?,
    val displayType: Int?,
    val sellByWeight: String?,
    override var addedDate: String? = null,
    var isItemRemoved: Boolean = false,
    override var uiType: Int = R.layout.viewholder_product_card_for_product_list,
    var offers: List<OfferObject> = emptyList(),
    val bpnId: String? = null,
    var price: Double? = 0.0,
    var basePrice: Double? = 0.0,
    var pricePer: Double? = 0.0,
    var listId: String? = null,
    var unitQuantity: String? = null,
    var displayUnitQuantityText: String? = null,
    var hasNecessaryCustomizations: Boolean? = false,
    var isCustomizable: Boolean? = null,
    var selectedModifiers: List<MyListSyncSelectedModifierItemResponse>? = null,
    var preferences: String? = null,
    var isMtoProduct: Boolean? = null,
    var isFreshPrep: Boolean? = null,
    var multiCustomizations: Boolean? = null,
    override var itemId: String? = null,
    override var itemType: String? = null,
    override var sectionTitle: String? = null,
    override var aisleInfo: AisleInfo? = null,
    val incrementPriceList: List<CustomListGetAllListV2Response.IncrementPrice>? = null
) : MyListBaseUiModel(id, productTitle, isSelected, categoryName), Parcelable {

    fun getSelectWeightVisibility() = isWeightedItem()

    fun getAisleLocationVisibility() = aisleInfo?.aisleLocation.isNotNullOrEmpty()

    // Kotlin's `price != 0.0` is true for a null price, so the null check is what hides the price
    // view when price is missing.
    fun isPriceViewVisible() = !GeoExt.isNull(price) && price != 0.0

    // Weighted items show the per-unit price; all others show the item price.
    fun getPricePerUnitOrEach() = if (isWeightedItem()) pricePer else price

    fun isWeightedItem(): Boolean {
        // An item counts as weighted only when displayType is 3 and sellByWeight is "W", or "P"
        // while the bulk select-weight flag is on.
        if (this.sellByWeight == "W" || (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && this.sellByWeight == "P")) {
            return this.displayType == 3
        }
        return false
    }

    // A null isMtoProduct is not a deli product.
    val isDeliProduct:Boolean get() = StoreDetailsHelper().isEcomm1PEnabled() && isMtoProduct == true

    // Only an explicit false shows "not customized"; null and true both give an empty string.
    val deliCustomizedStatus:String
        get() = if (hasNecessaryCustomizations == false) Settings.GetSingltone().appContext.getString(
            R.string.not_customized) else ""

    // Recomputed on every read and never parcelled. It is null unless isMtoProduct is exactly
    // true. The list id is listId only while custom list V1 is enabled.
    @IgnoredOnParcel
    private val shoppingListMtoUiModel
        get() =
            if (isMtoProduct == true) ShoppingListMtoUIModel(
            itemId,
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) listId else Constants.xAPIShoppingListId,
            productQuantity,
            selectedWeight,
            bpnId,
            isCustomizable,
            hasNecessaryCustomizations,
            preferences,
            selectedModifiers
        ) else null

    // A null listId falls back to the shared shopping list id, and a null isMtoProduct becomes
    // false.
    fun createProductModel(): ProductModel {
         return ProductModel(
                id = id,
                productImage = productImageUrl,
                offers = offers,
                upc = upc,
                addedDate = addedDate,
                productName = productTitle,
                description = productTitle,
                isMtoProduct = isMtoProduct == true,
                listId = listId ?: Constants.xAPIShoppingListId,
                shoppingListMTOUIModel = shoppingListMtoUiModel
                )
    }
}
