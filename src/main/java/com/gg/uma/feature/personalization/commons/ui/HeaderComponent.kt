/*
 * Draws a header with a back action, a search button and a cart button with a badge. Each tap is
 * reported to clickAction as a GridClickAction, with null for both other arguments. The title text
 * comes from state and the badge text from cartCount. Both are read during composition, so Compose
 * redraws the header when their values change.
 */
package com.gg.uma.feature.personalization.commons.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import com.gg.uma.feature.personalization.commons.entities.Attribute
import com.gg.uma.feature.personalization.gridcomponent.GridClickAction
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal

/**
 * This function is responsible for Header Component
 */
@Composable
fun HeaderComponent(
    mainActivityViewModel: MainActivityViewModel,
    clickAction: (clickAction: GridClickAction, attribute: CarouselUiModel<*>?, List<Attribute>?) -> Unit,
    state: MutableState<String?>?,
    cartCount: MutableState<String>
) {

    // remember keeps the state object passed on the first composition, and a different object
    // passed later is ignored. Changes to that first object's value still trigger recomposition,
    // because its value is read on the next line.
    val title = remember { mutableStateOf(state) }
    // A null state or a null string both give an empty title rather than a crash.
    val valueString: AnnotatedString = AnnotatedString.Builder().apply {
        append(title.value?.value ?: "")
    }.toAnnotatedString()

    // Back presses go out as GridClickAction.BACK_PRESS. The header is inset by PDSGlobal.space400
    // on the start and end sides only.
    PDSL2Header(
        title = valueString,
        onBackAction = {
            clickAction(
                GridClickAction.BACK_PRESS,
                null,
                null
            )
        },
        modifier = Modifier.padding(
            start = PDSGlobal.space400,
            end = PDSGlobal.space400
        ),
        trailingContent = {
            PDSIconButton(
                onClick = {
                    clickAction(
                        GridClickAction.NAVIGATE_TO_GLOBAL_SEARCH,
                        null,
                        null
                    )
                },
                variant = PDSButtonVariant.TRANSPARENT,
            ) {
                // The search tap is sent as NAVIGATE_TO_GLOBAL_SEARCH. The cart button after this
                // icon always shows its badge with cartCount's current text, and its taps are sent
                // as NAVIGATE_TO_CART.
                Icon(
                    painter = painterResource(R.drawable.search_outlined_24),
                    contentDescription = "search products or deals",
                    tint = colorResource(id = R.color.colorBackgroundPrimary)
                )
            }

            CartIconButton(
                badgeText = cartCount.value,
                contentDescription = mainActivityViewModel.cartItemContentDescription(),
                showBadge = true,
                onClick = {
                    clickAction(
                        GridClickAction.NAVIGATE_TO_CART,
                        null,
                        null
                    )
                }
            )
        }
    )
}
