/*
 * Turns a ProductModel into the ProductCardDetails for a product card, using empty strings for a
 * null name, id, image URL or estimate text and 0.0 for null prices. Each helper first tests
 * whether the product is sold by weight: sellByWeight is "W", or it is "P" with the
 * select-weight-for-bulk flag on, in any letter case. Weight-sold products with displayType 3 use
 * pricePer, and all other products use price and originalPrice. TimeUtil's check of the promo end
 * date picks which price is current and which is the base.
 */
package com.gg.uma.util

import android.content.Context
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductCardDetails
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.Locale

class ProductPriceUtil {
    companion object {
        const val SELL_BY_WEIGHT = "W"
        const val SELL_BY_WEIGHT_P = "P"
        /**
         * The last argument is true when estimate text exists or when the product is weight-sold
         * with displayType 3, the only case where showApproxBasedFromDisplayType returns false.
         */
        fun getProductCardDetails(context: Context, product: ProductModel): ProductCardDetails {
            val screenReaderUnitOrUnitQuantityText =
                getUnitOrUnitQuantityText(context, product)

            return ProductCardDetails(
                product.name ?: "",
                product.id ?: "",
                product.imageUrl ?: "",
                productPrice(product),
                productBasePrice(product),
                screenReaderUnitOrUnitQuantityText,
                product.displayEstimateText ?: "",
                !product.displayEstimateText.isNullOrBlank() || !showApproxBasedFromDisplayType(product)
            )
        }

        private fun getUnitOrUnitQuantityText(
            context: Context,
            product: ProductModel,
        ): String {
            var screenReaderUnitOrUnitQuantityText = ""

            if (product.sellByWeight.equals(SELL_BY_WEIGHT, ignoreCase = true) || (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight.equals(
                    SELL_BY_WEIGHT_P, ignoreCase = true
                ))
            ) {
                // Display type 3: average-weight product, shown as "/ unit"
                if (product.displayType == 3) {
                    val labelAvgPrice = context.getString(R.string.format_forward_slash_with_space)

                    // A unitOfMeasure of "LB" yields the slash resource text, a space and "lb"; a
                    // null unit leaves just the resource text and the space.
                    screenReaderUnitOrUnitQuantityText =
                        labelAvgPrice + " " + (product.unitOfMeasure?.lowercase(Locale.US) ?: "")
                } else {
                    screenReaderUnitOrUnitQuantityText = product.displayUnitQuantityText ?: ""
                }
            } else {
                screenReaderUnitOrUnitQuantityText = product.displayUnitQuantityText ?: ""
            }
            return screenReaderUnitOrUnitQuantityText
        }

        private fun showApproxBasedFromDisplayType(product: ProductModel): Boolean {
            return (!product.sellByWeight.equals(SELL_BY_WEIGHT, true) &&
                    !(UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled()
                            && product.sellByWeight.equals(SELL_BY_WEIGHT_P, true))) ||
                    product.displayType != 3
        }

        private fun productPrice(product: ProductModel) : Double {
            return if (TimeUtil.checkDateIsFutureDate(product.promoEndDate ?: ""))
                getProductPricePer(product)
            else
                product.originalPrice ?: 0.0
        }

        private fun productBasePrice(product: ProductModel) : Double {
            // && binds tighter than ||, so the flag gates only the "P" code. For a plain product
            // with price 2.99 and originalPrice 3.49, a future promo date gives a current price of
            // 2.99 and a base of 3.49; otherwise the current price is 3.49 and the base is 0.0.
            return if ((product.sellByWeight.equals(SELL_BY_WEIGHT, ignoreCase = true) ||
                        UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled()
                        && product.sellByWeight.equals(SELL_BY_WEIGHT_P, ignoreCase = true))
                && product.displayType == 3)  {
                // Weight-sold type 3 products reverse this: pricePer is the base once the date is
                // no longer future, and originalPrice is the base while it is.
                if (!TimeUtil.checkDateIsFutureDate(product.promoEndDate ?: ""))
                    product.pricePer ?: 0.0
                else product.originalPrice ?: 0.0
            } else {
                if (TimeUtil.checkDateIsFutureDate(product.promoEndDate ?: ""))
                    product.originalPrice ?: 0.0
                else 0.0
            }
        }

        private fun getProductPricePer(product: ProductModel): Double {
            return if (product.sellByWeight.equals(SELL_BY_WEIGHT, ignoreCase = true) ||
                UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled()
                && product.sellByWeight.equals(SELL_BY_WEIGHT_P, ignoreCase = true)) {
                if (product.displayType == 3)
                    // product.price is returned as it is, so unlike pricePer it has no 0.0
                    // fallback here.
                    product.pricePer ?: 0.0
                else product.price
            } else {
                product.price
            }
        }
    }
}
