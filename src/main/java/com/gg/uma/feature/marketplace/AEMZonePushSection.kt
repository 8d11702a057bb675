/*
 * Turns an AEM zone's CTA data into a push-section string that names the marketplace screen to
 * open, and builds the Bundle for a category-tile click. Both push-section methods can record the
 * chosen seller in SellerDataHelper before returning, so read that state only after calling them.
 * A null model gives an empty string or a bundle of null entries.
 */
package com.gg.uma.feature.marketplace

import android.os.Bundle
import androidx.core.os.bundleOf
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.marketplace.MarketplaceConstant.AISLES_TEXT
import com.gg.uma.feature.marketplace.MarketplaceConstant.AISLE_TAXONOMY
import com.gg.uma.feature.marketplace.MarketplaceConstant.FILTER_FQ_BRAND
import com.gg.uma.feature.marketplace.MarketplaceConstant.FILTER_FQ_DEPT_NAME
import com.gg.uma.feature.marketplace.MarketplaceConstant.FILTER_FQ_OFFER_TYPE
import com.gg.uma.feature.marketplace.MarketplaceConstant.FILTER_FQ_PRICE
import com.gg.uma.feature.marketplace.MarketplaceConstant.IS_MKP_LANDING_AISLE_CTA
import com.gg.uma.feature.marketplace.MarketplaceConstant.MKP_CATEGORY_ID
import com.gg.uma.feature.marketplace.MarketplaceConstant.MKP_PDP_SELLER_ID
import com.gg.uma.feature.marketplace.MarketplaceConstant.MKP_TEXT
import com.gg.uma.feature.marketplace.MarketplaceConstant.SHELF_ID
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

object AEMZonePushSection {
    fun pushSectionForSellerLanding(dataModel: AEMZoneUiModel?): String {
        // Seller landing needs all four checks: program type "mkp" in any case, a non-empty seller
        // id and name, and a query of "sellerLanding" in any case. A null field fails its check.
        return if (dataModel?.programType.equals(MKP_TEXT, true) &&
            dataModel?.sellerId.isNotNullOrEmpty() &&
            dataModel?.sellerName.isNotNullOrEmpty() &&
            dataModel?.ctaLink?.query.equals("sellerLanding", true)
        ) {
            // Here the seller is looked up by id, unlike the walled-search branch, which builds it
            // from the model's own fields.
            SellerDataHelper.setSelectedSellerItemUiModel(
                SellerDataHelper.getSellerById(dataModel?.sellerId)
            )
            "sellerlanding"
        } else {
            // Otherwise the raw query is passed through unchanged, or an empty string when it is
            // null or empty.
            val url = dataModel?.ctaLink?.query
            if (!url.isNullOrEmpty()) {
                url
            } else {
                ""
            }
        }
    }

    fun pushSectionForCrossSellerOrWalledSearchOrDefaultSearch(dataModel: AEMZoneUiModel?): String {
        return dataModel?.run {
            // Branch order matters. Walled search is tested before cross-seller search because
            // both need the link type "search", which is matched case-sensitively, while "aisles"
            // ignores case. Example: program type "MKP", link type "search" and an empty seller id
            // give "crosssellersearch".
            when {
                ctaLinkType != null && ctaLinkType == "search" &&
                    dataModel.programType.equals(MKP_TEXT, true) &&
                    dataModel.sellerId.isNotNullOrEmpty() &&
                    dataModel.sellerName.isNotNullOrEmpty() -> {
                    SellerDataHelper.setSelectedSellerItemUiModel(
                        SellerListItemUiModel(
                            sellerId,
                            sellerName
                        )
                    )
                    "walledsearch"
                }

                ctaLinkType != null && ctaLinkType == "search" &&
                    dataModel.programType.equals(MKP_TEXT, true) -> "crosssellersearch"

                dataModel.programType != null && dataModel.programType.equals(MKP_TEXT, true) &&
                    dataModel.ctaLinkType != null && dataModel.ctaLinkType.equals(AISLES_TEXT, true) -> "ctatypeaisles"

                else -> {
                    // Any other case falls back to the link type itself, or an empty string when
                    // it is null or empty.
                    val type = dataModel.ctaLinkType
                    if (!type.isNullOrEmpty()) {
                        type
                    } else {
                        ""
                    }
                }
            }
        } ?: run {
            ""
        }
    }

    fun getExtraBundleDataForCategoryTileClick(dataModel: AEMZoneUiModel?): Bundle {
        // Counts underscores in the category id to pick the level: "a_b" gives L2, "a_b_c" gives
        // L3 and "a_b_c_d" gives L4. No underscore, four or more, or a null id gives null.
        val aisleTaxonomy = when (dataModel?.ctaLink?.categoryId?.count { it == '_' }) {
            1 -> {
                AisleTaxonomy.L2.value
            }

            2 -> {
                AisleTaxonomy.L3.value
            }

            3 -> {
                AisleTaxonomy.L4.value
            }

            else -> {
                null
            }
        }

        // The category id is stored under both the category and shelf keys. Missing fields go in
        // as null entries rather than being left out.
        return bundleOf(
            MKP_CATEGORY_ID to dataModel?.ctaLink?.categoryId,
            MKP_PDP_SELLER_ID to dataModel?.sellerId,
            SHELF_ID to dataModel?.ctaLink?.categoryId,
            FILTER_FQ_DEPT_NAME to dataModel?.ctaLink?.departmentName,
            FILTER_FQ_PRICE to dataModel?.ctaLink?.price,
            FILTER_FQ_BRAND to dataModel?.ctaLink?.brand,
            FILTER_FQ_OFFER_TYPE to dataModel?.ctaLink?.offerType,
            IS_MKP_LANDING_AISLE_CTA to true,
            AISLE_TAXONOMY to aisleTaxonomy,
        )
    }
}
