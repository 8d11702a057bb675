/*
 * Two stepper variants for list items: a regular item and a weighted one.
 */
package com.gg.uma.ui.compose.productcard.stepper

enum class PDSListStepperType {
    REGULAR_LIST_ITEM,
    WEIGHTED_LIST_ITEM
}
