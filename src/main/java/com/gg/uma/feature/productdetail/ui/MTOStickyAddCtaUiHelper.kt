/*
 * Turns stepper taps, add-to-cart taps and incoming quantity or weight values into writes on
 * Compose state holders and on a MutableStateFlow of MtoStickyAddCtaState. The three click
 * handlers act only for the weighted multiline, customizable and regular multiline stepper types,
 * and do nothing for any other type. In weight mode they step the caller's float state by the
 * product's increment; otherwise they step the int state by one. updateProductState reprices, then
 * recomputes hasChanged, then sets the stepper buttons, and each step reads the flow's value
 * afresh after the previous one has written.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

import com.gg.uma.feature.productdetail.model.MtoStickyAddCtaState
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.dornerel.coreui.listener.MTOAddToCartListener
import com.dornerel.coreui.util.roundToDecimals
import com.dornerel.mcommerce.android.model.ProductModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object MTOStickyAddCtaUiHelper {

  /**
   * Plus tap: weight grows by productModel.incrementWeight, while the gate checks
   * state.incrementWeight. If weight mode is on but the weight test fails, control falls through
   * to the quantity checks. Quantity then stays put only when it is at or above maxQuantity and
   * the item cannot be added, e.g. maxQuantity 5, quantity 5, canAddItemToCart false leaves 5.
   */
  fun onTrailingClick(
    regularProductModelStateQuantity: MutableIntState,
    weightedProductModelState: MutableFloatState,
    productModel: ProductModel,
    state: MtoStickyAddCtaState,
    pdsStepperType: PDSStepperType
  ) {
    when (pdsStepperType) {
      PDSStepperType.WEIGHTED_MULTILINE_PRODUCT,
      PDSStepperType.CUSTOMIZABLE,
      PDSStepperType.REGULAR_CART_MULTILINE -> {
        // With weight 2.0 and maxWeightState 2.0 the first test fails, so only canAddItemToCart
        // can still allow the step.
        if (state.mtoWeightEnable && state.incrementWeight > 0.0f && (weightedProductModelState.floatValue.toDouble() < productModel.maxWeightState || state.canAddItemToCart())) {
          weightedProductModelState.floatValue += productModel.incrementWeight
        } else if (regularProductModelStateQuantity.intValue >= state.maxQuantity && !state.canAddItemToCart()) {
          return
        } else regularProductModelStateQuantity.intValue += 1
      }
      else -> Unit
    }
  }

  /**
   * Minus tap: in weight mode it subtracts the increment while weight is above minWeight or the
   * item can be added. Otherwise quantity drops by one, and this method applies no lower bound;
   * the minus button's enabled flag comes from updateStepper.
   */
  fun onLeadingClick(
    regularProductModelStateQuantity: MutableIntState,
    weightedProductModelState: MutableFloatState,
    productModel: ProductModel,
    pdsStepperType: PDSStepperType,
    state: MtoStickyAddCtaState
  ) {
    when (pdsStepperType) {
      PDSStepperType.WEIGHTED_MULTILINE_PRODUCT,
      PDSStepperType.CUSTOMIZABLE,
      PDSStepperType.REGULAR_CART_MULTILINE -> {
        if (state.mtoWeightEnable && state.incrementWeight > 0.0f && (weightedProductModelState.value > state.minWeight || state.canAddItemToCart())) {
          weightedProductModelState.floatValue -= productModel.incrementWeight
        } else {
          regularProductModelStateQuantity.intValue -= 1
        }
      }
      else -> Unit
    }
  }

  /**
   * A null listener makes this a no-op. Weighted products with a positive increment send quantity
   * 0 plus the weight; all others send the int quantity plus 0.0f. One of the two slots is always
   * zero.
   */
  fun onAddToCartButtonClick(
    mtoAddToCartListener: MTOAddToCartListener?,
    productModel: ProductModel,
    regularProductModelStateQuantity: MutableIntState,
    weightedProductModelState: MutableFloatState,
    estimatedPrice: String,
    isWeightedProduct: Boolean,
    pdsStepperType: PDSStepperType
  ) {
    // Decimal strings are read as numbers and cut to whole units: "12" gives 12, "4.99" gives 4, while "" or null-like text give 0.
    val estimatePrice = estimatedPrice.toDoubleOrNull()?.toInt() ?: 0

    when (pdsStepperType) {
      PDSStepperType.WEIGHTED_MULTILINE_PRODUCT,
      PDSStepperType.CUSTOMIZABLE,
      PDSStepperType.REGULAR_CART_MULTILINE -> {
        if (isWeightedProduct && productModel.incrementWeight > 0.0f) {
          mtoAddToCartListener?.isToAddProductToCart(
            0,
            estimatePrice,
            weightedProductModelState.value
          )
        } else {
          mtoAddToCartListener?.isToAddProductToCart(
            regularProductModelStateQuantity.intValue,
            estimatePrice,
            0.0f
          )
        }
      }
      else -> Unit
    }
  }

  fun updateProductState(
    stateFlow: MutableStateFlow<MtoStickyAddCtaState>,
    quantity: Int,
    weight: Float
  ) {
    setAdditionCharges(stateFlow, quantity, weight)
    checkForQuantityUpdate(stateFlow, quantity, weight)
    updateStepper(stateFlow, quantity, weight)
  }

  /**
   * Stepper-move path: onQuantityUpdate marks quantityUpdated, reprices and notifies the listener,
   * then hasChanged is refreshed; unlike updateProductState it leaves the button flags alone.
   */
  fun verifyAndUpdateQuantityState(
    stateFlow: MutableStateFlow<MtoStickyAddCtaState>,
    quantity: Int,
    weight: Float
  ) {
    onQuantityUpdate(stateFlow, quantity, weight)
    checkForQuantityUpdate(stateFlow, quantity, weight)
  }

  // Check for update on the quantity and/or custom options changes
  fun checkForQuantityUpdate(
    stateFlow: MutableStateFlow<MtoStickyAddCtaState>,
    quantity: Int,
    weight: Float
  ) {
    val state = stateFlow.value

    // Only cart-page edits get a new hasChanged; when navigatedFrmCartPage is false or null the
    // flag keeps its old value.
    if (state.navigatedFrmCartPage == true) {
      // Compute the eligibility state for custom made to order products
      val hasMtoOptionsChanged = (state.isCustomizedMadeToOrderProduct() && (quantity == 1 || state.checkQtyOrOptionsChanged)) || state.checkPreferenceChanged

      // Check if quantity has changed
      val hasQuantityChanged = if (state.mtoWeightEnable && state.incrementWeight > 0.0f) {
        // Exact float comparison, e.g. default 1.5 and weight 1.5 gives false.
        weight != state.defaultWeightedQuantity
      } else quantity != state.defaultStepperQuantity

      // A customized MTO product at quantity 1 counts as changed even when quantity equals its
      // default.
      val hasSomethingChanged = hasQuantityChanged || hasMtoOptionsChanged

      stateFlow.update {
        it.copy(hasChanged = hasSomethingChanged)
      }
    }
  }

  fun onQuantityUpdate(
    stateFlow: MutableStateFlow<MtoStickyAddCtaState>,
    quantity: Int,
    weight: Float
  ) {
    // quantityUpdated is set before repricing and is never reset by this object.
    stateFlow.update {
      it.copy(quantityUpdated = true)
    }

    // Reset price according to quantity.
    setAdditionCharges(stateFlow, quantity, weight)

    // Notify the add to cart listener on the quantity update.
    stateFlow.value.mtoAddToCartListener?.onQuantityStepperUpdate(quantity, weight)
  }

  /**
   * Cart-page edits with no qty or options change and a nonzero stored amount keep that amount.
   * Weight mode uses basePrice times weight plus additionalCharges, e.g. 4.0 × 1.5 + 0.5 = 6.5,
   * through roundToDecimals(2). If basePrice or additionalCharges is null, null is written.
   */
  fun setAdditionCharges(stateFlow: MutableStateFlow<MtoStickyAddCtaState>, quantity: Int, weight: Float) {
    val state = stateFlow.value
    val netPrice = if (state.navigatedFrmCartPage == true && !state.checkQtyOrOptionsChanged && state.netPromotionAmount != 0.0) {
      state.netPromotionAmount
    } else when {
      state.mtoWeightEnable && state.incrementWeight > 0.0f -> {
        val price = state.basePrice?.times(weight)
        state.additionalCharges?.let { additionalCharges ->
          price?.let {
            (it + additionalCharges).roundToDecimals(2)
          }
        }
      }
      else -> {
        state.basePrice?.let { basePrice ->
          state.additionalCharges?.let { additionalCharges ->
            (basePrice + additionalCharges).roundToDecimals(2)
          }
        }?.let {
          // The unit price is rounded before it is multiplied, e.g. (3.25 + 0.5) × 2 = 7.5;
          // quantity 0 gives 0.0.
          it * quantity
        }
      }
    }

    stateFlow.update {
      it.copy(netPromotionAmount = netPrice)
    }
  }

  fun disableStepper(stateFlow: MutableStateFlow<MtoStickyAddCtaState>) {
    stateFlow.update {
      it.copy(
        stepperPlusEnabled = false,
        stepperMinusEnabled = false,
      )
    }
  }

  /**
   * It writes both flags exactly as passed, so it can also turn either button off.
   */
  private fun enableStepper(
    stateFlow: MutableStateFlow<MtoStickyAddCtaState>,
    plusEnabled: Boolean,
    minusEnabled: Boolean
  ) {
    stateFlow.update {
      it.copy(
        stepperPlusEnabled = plusEnabled,
        stepperMinusEnabled = minusEnabled
      )
    }
  }

  /**
   * Updates the stepper's enabled/disabled state based on product quantity and MTO rules.
   *
   * This function evaluates stepper availability for different product types:
   * - Weighted products (mtoWeightEnable && incrementWeight > 0)
   * - Regular non-weighted products
   *
   * Business rules applied:
   * - Cart limits and item eligibility affect stepper state
   * - Maximum/minimum thresholds prevent over/under-ordering
   *
   * @param stateFlow The state flow to update with new stepper state
   * @param quantity Current product quantity (for non-weighted products)
   * @param weight Current product weight (for weighted products)
   */
  fun updateStepper(
    stateFlow: MutableStateFlow<MtoStickyAddCtaState>,
    quantity: Int,
    weight: Float
  ) {
    val state = stateFlow.value

    // Determine if this is an MTO product with a quantity of 1
    val isSingleItemMtoProduct =
      (state.isNonCustomizedMadeToOrderProduct() && quantity == 1) ||
          (state.isCustomizedMadeToOrderProduct() && quantity == 1)

    // Check contextual factors that affect stepper behavior
    val mtoCartLimitReached = state.isMtoCartCountExceedsLimit
    // Only an explicit false counts here; a null addItemToMtoCart is treated as addable.
    val itemNotAddableToMTOCart = state.addItemToMtoCart == false

    if (state.mtoWeightEnable && state.incrementWeight > 0.0f) {
      val maxWeightReached = state.isMaximumWeightQuantityReached(weight)

      when {
        // Branches are tried top down and the first match wins. A single customized MTO item that
        // cannot be added and has hit the cart limit takes the first branch, and the second would
        // also turn both buttons off.
        isSingleItemMtoProduct && mtoCartLimitReached && itemNotAddableToMTOCart -> disableStepper(stateFlow)
        isSingleItemMtoProduct && state.isCustomizedMadeToOrderProduct() && itemNotAddableToMTOCart -> enableStepper(stateFlow, plusEnabled = false, minusEnabled = false)
        // Only MTO products that can still be added get minus turned off at minWeight; a non-MTO
        // product at minWeight falls through to the later branches.
        weight == state.minWeight && state.isMadeToOrderProduct() && state.canAddItemToCart() -> enableStepper(stateFlow, plusEnabled = true, minusEnabled = false)
        (!state.isMadeToOrderProduct() && (maxWeightReached || itemNotAddableToMTOCart)) || (state.isMadeToOrderProduct() && maxWeightReached) -> enableStepper(stateFlow, plusEnabled = false, minusEnabled = true)
        else -> enableStepper(stateFlow, plusEnabled = true, minusEnabled = true)
      }
    } else {
      val maxQuantityReached = state.isMaximumQuantityReached(quantity)

      when {
        // Each clause needs both isSingleItemMtoProduct and itemNotAddableToMTOCart, so the third
        // clause alone decides the match.
        isSingleItemMtoProduct && mtoCartLimitReached && itemNotAddableToMTOCart ||
            isSingleItemMtoProduct && state.isCustomizedMadeToOrderProduct() && itemNotAddableToMTOCart ||
            isSingleItemMtoProduct && itemNotAddableToMTOCart
        -> disableStepper(stateFlow)

        // An addable MTO item at quantity 1 keeps plus on and minus off.
        isSingleItemMtoProduct && state.canAddItemToCart() -> enableStepper(stateFlow, plusEnabled = true, minusEnabled = false)

        (!state.isMadeToOrderProduct() && (maxQuantityReached || itemNotAddableToMTOCart)) ||
            (state.isMadeToOrderProduct() && maxQuantityReached) ->
          enableStepper(stateFlow, plusEnabled = false, minusEnabled = true)

        else -> enableStepper(stateFlow, plusEnabled = true, minusEnabled = true)
      }
    }
  }
}
