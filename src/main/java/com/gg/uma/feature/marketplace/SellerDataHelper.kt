package com.gg.uma.feature.marketplace

import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.gg.uma.feature.marketplace.model.ShipMethods
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel

/**
 * Holds the marketplace sellers for the session: the list of all sellers, once loaded, and the
 * seller whose pages the user is on. The sellers' shipping methods are the ones stored in
 * AEMSupportPreferences.
 */
object SellerDataHelper {

    var allSellersList: List<SellerListItemUiModel>? = null
        @JvmName("allSellersList") get
        @JvmName("allSellersList") set

    var selectedSellerItemUiModel: SellerListItemUiModel? = null
        @JvmName("selectedSellerItemUiModel") get
        @JvmName("selectedSellerItemUiModel") set

    val selectedSellerId: String?
        @JvmName("selectedSellerId") get() = selectedSellerItemUiModel?.sellerId

    val selectedSellerName: String?
        @JvmName("selectedSellerName") get() = selectedSellerItemUiModel?.sellerName

    fun getAllSellersList(): List<SellerListItemUiModel>? = allSellersList

    fun setAllSellersList(sellers: List<SellerListItemUiModel>?) {
        allSellersList = sellers
    }

    fun getSelectedSellerItemUiModel(): SellerListItemUiModel? = selectedSellerItemUiModel

    fun setSelectedSellerItemUiModel(seller: SellerListItemUiModel?) {
        selectedSellerItemUiModel = seller
    }

    fun getSelectedSellerId(): String? = selectedSellerId

    fun getSelectedSellerName(): String? = selectedSellerName

    /**
     * The seller of that id in the loaded list, null when the list is not loaded or has no such
     * seller.
     */
    fun getSellerById(sellerId: String?): SellerListItemUiModel? =
        sellerId?.let { id -> allSellersList?.firstOrNull { it.sellerId == id } }

    fun getSellerShippingMethodList(): List<ShipMethods>? =
        AEMSupportPreferences.getInstance().getSellerShipMethods()?.shipMethods

    fun getSellerShipMethod(sellerId: String?): ShipMethods? =
        sellerId?.let { id -> getSellerShippingMethodList()?.firstOrNull { it.sellerId == id } }
}
