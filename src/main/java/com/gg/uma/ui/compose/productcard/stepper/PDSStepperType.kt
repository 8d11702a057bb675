package com.gg.uma.ui.compose.productcard.stepper

/**
 * Which stepper a product card shows; ProductCardItemWrapper.updatePDSStepperType picks it from the
 * product's weight, made-to-order and availability flags.
 */
enum class PDSStepperType {
    REGULAR,
    REGULAR_CART_MULTILINE,
    WEIGHTED,
    WEIGHTED_MULTILINE_PRODUCT,
    CUSTOMIZABLE,
    DISABLED
}
