/*
 * Click handler that ignores every OnClickRequestModel and returns Unit.
 */
package com.gg.uma.ui.compose.productcard

internal object MealsReceipeCardPreviewOnClick : (OnClickRequestModel<*>) -> Unit {
    override operator fun invoke(it: OnClickRequestModel<*>) = Unit
}
