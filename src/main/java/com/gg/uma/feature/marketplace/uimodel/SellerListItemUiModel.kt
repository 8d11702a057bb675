/*
 * Turns marketplace seller data into parcelable list-card UI models, either from full seller
 * responses or from the seller attached to a product. Full parsing runs image references through
 * the Util preset helpers, and runs prices and shipping time through Util validation and
 * formatting. Product parsing fills only id, name and logo. The list helpers map each element in
 * order and pass a null list through as null.
 */
package com.gg.uma.feature.marketplace.uimodel

import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.marketplace.model.SellerListItem
import com.gg.uma.util.Util
import com.gg.uma.util.Util.MKPImagePresetType
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default, so a model can carry only part of the seller data.
 * uiType defaults to the seller list card layout.
 */
@Parcelize
class SellerListItemUiModel(
    val sellerId: String? = null,
    val sellerName: String? = null,
    val sellerLogo: String? = null,
    val sellerLogoAltText: String? = null,
    val sellerThumbnailImage: String? = null,
    val sellerThumbnailImageAltText: String? = null,
    val sellerHeaderImage: String? = null,
    val sellerHeaderImageAltText: String? = null,
    val sellerCategories: String? = null,
    val sellerDescription: String? = null,
    val shippingTime: String? = null,
    val minOrderAmount: String? = null,
    val sellerAddress: String? = null,
    val sellerEmail: String? = null,
    val shippingFee: String? = null,
    val aisleTaxonomy: String? = null,
    val domesticShippingFreeThreshold: String? = null,
    override var uiType: Int = R.layout.viewholder_mkp_seller_list_card
) : BaseUiModel, Parcelable {

    companion object {
        /**
         * The logo URL is built from the seller id, while thumbnail and header come from the
         * response's own image URLs, each with its own preset type. Logo and header alt text both
         * read sellerHeroAltText. A null response still returns a model: directly copied fields
         * are null and each Util helper receives null.
         */
        fun parseSeller(sellerResponseItem: SellerListItem?): SellerListItemUiModel {
            return SellerListItemUiModel(
                sellerId = sellerResponseItem?.sellerId,
                sellerName = sellerResponseItem?.sellerName,
                sellerLogo = Util.addPresetToMkpImageUsingSellerId(
                    sellerResponseItem?.sellerId,
                    MKPImagePresetType.SELLER_LOGO
                ),
                sellerLogoAltText = sellerResponseItem?.sellerHeroAltText,
                sellerThumbnailImage = Util.addPresetToMkpImageUsingURL(
                    sellerResponseItem?.sellerThumbnailImg,
                    MKPImagePresetType.SELLER_THUMBNAIL
                ),
                sellerThumbnailImageAltText = sellerResponseItem?.sellerThumbnailImgAltText,
                sellerHeaderImage = Util.addPresetToMkpImageUsingURL(
                    sellerResponseItem?.sellerHeroImg,
                    MKPImagePresetType.SELLER_HEADER
                ),
                sellerHeaderImageAltText = sellerResponseItem?.sellerHeroAltText,
                sellerCategories = sellerResponseItem?.sellerCategory,
                sellerDescription = sellerResponseItem?.sellerDescription,
                shippingTime = Util.validateDateAndFormat(sellerResponseItem?.shippingTime),
                minOrderAmount = Util.validatePriceAndFormat(
                    sellerResponseItem?.orderMinAmount),
                sellerAddress = sellerResponseItem?.address?.fullAddress,
                sellerEmail = sellerResponseItem?.emailAddress,
                shippingFee = Util.validatePriceAndFormat(
                    sellerResponseItem?.shippingCost),
                aisleTaxonomy = sellerResponseItem?.aisleTaxonomy,
                domesticShippingFreeThreshold = Util.validatePriceAndFormat(
                    sellerResponseItem?.domesticShippingFreeThreshold)
            )
        }

        /**
         * A null input returns null and an empty list returns an empty list. Otherwise the result
         * holds one model per seller, in the same order.
         */
        fun parseSellerList(sellerList: List<SellerListItem>?): List<SellerListItemUiModel>? {
            return sellerList?.map { seller ->
                parseSeller(seller)
            }
        }

        /**
         * Only id, name and logo are set, and every other field keeps its null default. A null
         * product or seller leaves id and name null.
         */
        private fun parseProductModelToSeller(productModel: ProductModel?): SellerListItemUiModel {
            val sellerLogoUrl =
                Util.addPresetToMkpImageUsingSellerId(
                    productModel?.seller?.sellerId,
                    MKPImagePresetType.SELLER_LOGO
                )
            return SellerListItemUiModel(
                sellerId = productModel?.seller?.sellerId,
                sellerName = productModel?.seller?.sellerName,
                sellerLogo = sellerLogoUrl
            )
        }

        /**
         * Maps each product through parseProductModelToSeller in order, and a null list stays
         * null. Several products from one seller give several identical-looking models.
         */
        fun parseProductModelToSellerListItemUiModel(productModelList: List<ProductModel>?): List<SellerListItemUiModel>? {
            return productModelList?.map { item ->
                parseProductModelToSeller(item)
            }
        }
    }
}
