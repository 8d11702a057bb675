/*
 * Holds the display state of an add/update button and quantity stepper for made-to-order products,
 * with checks derived from the wrapped ProductModel. Constructor fields carry quantity, weight
 * bounds, prices and button flags, and the methods and getters compute stock status, displayed
 * price, stepper type and limit checks from those fields and the product. Several fields are var,
 * so holders can change them after the state is built.
 */
package com.gg.uma.feature.productdetail.model

import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.dornerel.coreui.listener.MTOAddToCartListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatPrice

data class MtoStickyAddCtaState constructor(
    var productModel: ProductModel? = null,
    val defaultStepperQuantity: Int = MINIMUM_QUANTITY,
    val quantity: Int = 0,
    val defaultWeightedQuantity: Float = 0f,
    val mtoWeightEnable: Boolean = false,
    val minWeight: Float = 0f,
    val maxWeight: Float = 0f,
    val incrementWeight: Float = 0f,
    val maxQuantity: Int = 0,
    var estimatedPrice: Double? = 0.0,
    val netPromotionAmount: Double? = null,
    var additionalCharges: Double? = 0.0,
    var unavailabilityMessage: String = "",
    val addUpdateBtnLabel: String = "",
    var enableAddUpdateCTA: Boolean = false,
    val madeToOrderProduct: Boolean = false,
    val customizedMadeToOrderProduct: Boolean = false,
    val addItemToMtoCart: Boolean? = null,
    val isMtoCartCountExceedsLimit: Boolean = false,
    val navigatedFrmCartPage: Boolean? = null,
    val mtoAddToCartListener: MTOAddToCartListener? = null,
    var checkQtyOrOptionsChanged: Boolean = false,
    val checkPreferenceChanged: Boolean = false,
    var stepperPlusEnabled: Boolean = false,
    var stepperMinusEnabled: Boolean = false,
    val pdpStepperUpdate: Boolean = false,
    val hasChanged: Boolean = false,
    val quantityUpdated: Boolean = false,
    // Out-of-stock text of a required customization, or "" when all are available.
    val anyRequiredCustomizationOutOfStock: String = "",
    val canUpdateMtoItem: Boolean = true,
    val showAddCta: Boolean = true
) {
    fun isMadeToOrderProduct(): Boolean {
        return this.productModel?.isMadeToOrderProduct == true
    }

    fun isCustomizedMadeToOrderProduct(): Boolean {
        return this.productModel?.isMtoCustomizeProduct == true
    }

    /**
     * True only when the product is made-to-order and not customizable; a null productModel yields
     * false.
     */
    fun isNonCustomizedMadeToOrderProduct(): Boolean {
        return isMadeToOrderProduct() && isCustomizedMadeToOrderProduct().not()
    }

    /**
     * Returns null when productModel is null; otherwise it returns the product's own
     * unavailability message.
     */
    fun unavailabilityMessage(): String? {
        return productModel?.let {
            it.getUnavailabilityMessage(false)
        }
    }

    /**
     * The add-to-cart resource text counts as available, so only a non-empty message that differs
     * from that text marks the item out of stock.
     */
    fun isOutOfStock(): Boolean {
        return unavailabilityMessage().isNotNullOrEmpty()
                && unavailabilityMessage().toString() != BannerUtils.getString(R.string.add_to_cart)
    }

    /**
     * Built from netPromotionAmount, not from the estimatedPrice field, with a literal dollar sign
     * in front.
     */
    fun getEstimatedPrice(): String {
        return "\$" + netPromotionAmount.formatPrice()
    }

    /**
     * Sell-by-weight "W" always uses pricePer. With the bulk-weight flag on, displayType 3 with
     * "P" also uses pricePer. Every other case uses price, and a null productModel gives null.
     */
    val basePrice: Double?
        get() = when {
            productModel?.sellByWeight == "W" -> productModel?.pricePer
            UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() -> {
                if (productModel?.displayType == 3 && productModel?.sellByWeight == "P") {
                    productModel?.pricePer
                } else {
                    productModel?.price
                }
            }

            else -> productModel?.price
        }

    fun canAddItemToCart(): Boolean {
        return this.addItemToMtoCart == true
    }

    /**
     * Compares against the pharmacy update string, ignoring case.
     */
    fun isUpdateButtonLabel (): Boolean {
        return this.addUpdateBtnLabel.equals(BannerUtils.getString(com.dornerel.pharmacy.R.string.update), true)
    }

    /**
     * Falls back to REGULAR without a product; otherwise a null unavailability message is passed
     * to the wrapper as "".
     */
    val pdsStepperType: PDSStepperType
        get() = this.productModel?.let {
            with(ProductCardItemWrapper) { it.updatePDSStepperType(unavailabilityMessage() ?: "") }
        } ?: PDSStepperType.REGULAR

    val stepperFor: String
        get() = this.productModel?.description ?: ""

    /**
     * The check is inclusive, so a quantity equal to maxQuantity counts as reached. With the
     * default maxQuantity of 0, any non-negative quantity is reached.
     */
    fun isMaximumQuantityReached(quantity: Int): Boolean {
        return quantity >= maxQuantity
    }

    /**
     * Inclusive like the quantity check: a weight equal to maxWeight counts as reached.
     */
    fun isMaximumWeightQuantityReached(productModelStateWeightedValue: Float): Boolean {
        return productModelStateWeightedValue >= maxWeight
    }

    companion object {
        /**
         * Default for defaultStepperQuantity.
         */
        const val MINIMUM_QUANTITY: Int = 1
    }
}
