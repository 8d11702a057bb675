/*
 * Holds the display state for a product card's add control: quantity and weight selection with
 * their limits, the stepper styles, and flags for the kind of product, plus a separate set of
 * quantity and weight fields for a product list. The four selection values are var, so they can be
 * changed in place without copy().
 */
package com.gg.uma.ui.compose.productcard.uimodel

import com.gg.uma.ui.compose.productcard.stepper.PDSListStepperType
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType

/**
 * With no arguments this gives zero quantity, a cap of 10, zero weight limits and unset nullable
 * flags. Data-class equality and hashCode cover the mutable fields too, so changing qty on a
 * shared instance changes its equality and hash.
 */
data class AddCtaUiModel(
    val position: Int? = null,
    val description: String? = null,
    val pdsStepperType: PDSStepperType? = null,
    var qty: Int = 0,
    val maxQty: Int = 10,
    var selectedWeight: Float = 0f,
    val maxWeight: Float = 0f,
    val priceUnit: String? = null,
    val weightIncrement: Double? = 0.0,
    val unavailabilityMessage: String? = null,
    val isMadeToOrderProduct: Boolean? = null,
    val isMtoCustomizeProduct: Boolean? = null,
    val isMarketplaceProduct: Boolean? = null,
    val productIsEligibleToAddInMTOCart: Boolean? = null,
    val isHorizontalProduct: Boolean = false,
    val isProductListSearch: Boolean = false,
    val pdsListStepperType: PDSListStepperType? = null,
    var quantityAddedInProductList: Int = 0,
    var selectedWeightInProductList: Float = 0f,
    val maxWeightForProductList: Float = 0f,
    val weightIncrementForProductList: Double? = 0.0,
    val showAddToListCTA: Boolean = false,
    val isMyListSwapPCUi: Boolean = false,
    val isWeightSelectedFrmProductList: Boolean = false
)
