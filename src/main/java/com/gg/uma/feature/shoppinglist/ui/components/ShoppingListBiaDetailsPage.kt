/*
 * Draws the header bar for the buy-it-again details screen: a title, a back action, and trailing
 * search and cart buttons. Every interaction is reported as a ShoppingListClickAction through the
 * single clickAction callback, so the caller decides what navigation follows. The cart badge count
 * and the cart button's accessibility description both come from the main activity view model.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.getCartCount
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

@Composable
fun BiaHeaderContent(
    mainActivityViewModel: MainActivityViewModel,
    clickAction: (ShoppingListClickAction) -> Unit
) {
    PDSL2Header(
        title = buildAnnotatedString {
            // The title is wrapped in an annotated string only to fit the header's title
            // parameter. It holds the plain resource text with no styling.
            append(stringResource(R.string.buy_it_again_details_header))
        },
        onBackAction = {
            clickAction(
                ShoppingListClickAction.OnBackPressed
            )
        },
        trailingContent = {
            PDSIconButton(
                onClick = {
                    clickAction(ShoppingListClickAction.NavigateToGlobalSearch)
                },
                variant = PDSButtonVariant.TRANSPARENT,
                color = PDSButtonColor.PRIMARY
            ) {
                // The search image gives no content description of its own.
                Image(
                    painter = painterResource(R.drawable.pds_reskin_search_unselected),
                    contentDescription = null
                )
            }
            CartIconButton(
                badgeText = getCartCount(mainActivityViewModel),
                showBadge = true,
                contentDescription = mainActivityViewModel.cartItemContentDescription(),
                onClick = {
                    clickAction(ShoppingListClickAction.NavigateToCart)
                }
            )
        },
    )
}
