/*
 * Holds the display text for a seller banner and builds it from a seller list item, adding "More
 * info" to the description only when the seller has both an address and an email.
 */
package com.gg.uma.feature.marketplace.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class SellerDetailsUiModel(var nameTitle: String? = null,
                                var nameSubtitle: String? = null,
                                var sellerDescription: String? = null,
                                var minimumOrderAmount: String? = null,
                                var address: String? = null,
                                var email: String? = null,
                                var shippingFee: String? = null,
                                var etaArrivalDate: String? = null,
                                val domesticShippingFreeThreshold: String? = null,
                                override var uiType: Int = R.layout.viewholder_seller_banner):BaseUiModel {
    companion object{
        /**
         * Arguments are passed by position, so the seller name becomes the title, the categories
         * the subtitle and the shipping time the arrival date.
         */
        fun convertSellerListToSellerDetailUiModel(sellerListItemUiModel: SellerListItemUiModel): SellerDetailsUiModel{
            // Append "More info" only when both address and email are available
            val desc = (if (!sellerListItemUiModel.sellerAddress.isNullOrEmpty() && !sellerListItemUiModel.sellerEmail.isNullOrEmpty()) (sellerListItemUiModel.sellerDescription?.plus(". ") ?: "") + "More info" else "")
            // An empty desc means the address or email was missing, so the plain description is
            // used, or "" if it is null. For example, "Fresh produce" with both contacts gives
            // "Fresh produce. More info", and a null description with both contacts gives "More
            // info".
            return SellerDetailsUiModel(sellerListItemUiModel.sellerName,
            sellerListItemUiModel.sellerCategories,
            (desc.ifEmpty { sellerListItemUiModel.sellerDescription ?: "" }) ,
            sellerListItemUiModel.minOrderAmount,
            sellerListItemUiModel.sellerAddress,
            sellerListItemUiModel.sellerEmail,
            sellerListItemUiModel.shippingFee,
            sellerListItemUiModel.shippingTime,
            sellerListItemUiModel.domesticShippingFreeThreshold
            )
        }
    }
}
