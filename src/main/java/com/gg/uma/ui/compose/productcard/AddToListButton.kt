/*
 * Draws a product card's add-to-list icon button, picking an add or added icon and a matching
 * content description from the model's added flag. The public composable draws nothing without a
 * model or unless visibility is true, then passes the icon, description and click callback to a
 * private builder of a small primary icon button. The horizontal-card flag on
 * ProductCardItemWrapper picks both the layout and the button variant; vertical cards place the
 * button inside an invisible tap area aligned top-end.
 */
package com.gg.uma.ui.compose.productcard

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.ui.compose.productcard.uimodel.AddToListUiModel
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

const val ADD_TO_LIST_BUTTON_TEST_TAG = "AddToListButton"

@Composable
fun AddToListButton(model: AddToListUiModel? = null, addToListClick: () -> Unit) {
    // A null model draws nothing, so the click callback can never fire.
    model?.run {
        val addedToProductList = this.isAddedToProductList
        // Keyed on the model's flag, so the state is rebuilt and follows the model whenever that
        // flag changes between recompositions.
        val addedState = remember(addedToProductList) { mutableStateOf(this.isAddedToProductList) }
        val data = when (addedState.value) {
            false -> {
                Pair(com.dornerel.andztp.R.drawable.add_to_list_outlined_16,
                    stringResource(id = R.string.cd_product_add_to_lists))
            }

            else -> Pair(com.dornerel.andztp.R.drawable.added_to_list_outlined_16,
                stringResource(id = R.string.cd_product_remove_from_lists))
        }
        val (icon, contentDesc) = data
        // A null visibility flag hides the button just as false does.
        if (this.isAddToListIconVisible == true) {
            if (ProductCardItemWrapper.isHorizontalProductCard) {
                // The horizontal card applies the model's modifier to the button itself.
                AddToListButtonInternal(modifier = addToListModifier, icon = icon, contentDesc = contentDesc, onClick = addToListClick)
            } else {
                // Vertical cards wrap the button in a larger invisible tap area
                InvisibleTapAreaComponent(
                    addToListModifier,
                    mutableStateOf(PDSGlobal.sizeWidth700),
                    PDSGlobal.sizeWidth700,
                    contentAlignment = Alignment.TopEnd
                ) {
                    // Here the model's modifier goes to the tap area, so the button gets the
                    // default Modifier.
                    AddToListButtonInternal(icon = icon, contentDesc = contentDesc, onClick = addToListClick)
                }
            }
        }
    }
}

@Composable
private fun AddToListButtonInternal(modifier: Modifier = Modifier, @DrawableRes icon: Int, contentDesc: String, onClick: () -> Unit) {
    val size = PDSButtonSize.SMALL
    // Horizontal cards get SUBTLE; vertical cards get TRANSPARENT.
    val variant = if (ProductCardItemWrapper.isHorizontalProductCard) PDSButtonVariant.SUBTLE else PDSButtonVariant.TRANSPARENT
    val color = PDSButtonColor.PRIMARY
    PDSIconButton(onClick = { onClick() },
        modifier = modifier,
        color = color,
        size = size,
        variant = variant,
        icon = {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = contentDesc
            )
        })
}

@Preview
@Composable
fun AddToListButtonPreview() {
    AddToListButton(AddToListUiModel(true, true)) { }
}
