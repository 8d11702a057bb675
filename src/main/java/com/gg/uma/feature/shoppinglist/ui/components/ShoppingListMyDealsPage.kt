/*
 * Draws the header and the foot of the my deals list. Neither holds state of its own: each tap
 * becomes a ShoppingListClickAction passed to the caller's callback, and the caller decides what
 * it does. The header reads the cart count and its content description from the main activity view
 * model. The foot shows its delete-all link only when the caller's isListEmpty flag is false.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.getCartCount
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal

/**
 * Header of the my deals list: the title with the back action, the search icon and the cart icon
 * with its count, as on the entry and details pages.
 */
@Composable
fun MyDealsHeaderContent(
    mainActivityViewModel: MainActivityViewModel,
    clickAction: (ShoppingListClickAction) -> Unit
) {
    // The back arrow only sends OnBackPressed; ShoppingListDealsPage forwards that action and then
    // runs its own back link callback.
    PDSL2Header(
        title = buildAnnotatedString {
            // The header takes an annotated title, so the plain string resource is wrapped into
            // one.
            append(stringResource(R.string.tab_clipped_deals))
        },
        onBackAction = {
            clickAction.invoke(ShoppingListClickAction.OnBackPressed)
        },
        trailingContent = {
            PDSIconButton(
                onClick = {
                    clickAction.invoke(ShoppingListClickAction.NavigateToGlobalSearch)
                },
                variant = PDSButtonVariant.TRANSPARENT,
                color = PDSButtonColor.PRIMARY,
                content = `ComposableSingletons$ShoppingListMyDealsPageKt`.lambda_1
            )
            CartIconButton(
                contentDescription = mainActivityViewModel.cartItemContentDescription(),
                badgeText = getCartCount(mainActivityViewModel),
                showBadge = true,
                onClick = {
                    clickAction.invoke(ShoppingListClickAction.NavigateToCart)
                }
            )
        }
    )
}

/**
 * Foot of the my deals list: the delete-all link while the list has deals, then the deals and
 * weekly ad tiles side by side.
 */
@Composable
fun MyDealsDwellBannerContent(
    onClickListener: (ShoppingListClickAction) -> Unit,
    isListEmpty: Boolean
) {
    // The foot spans the full width inside the space400 padding, with 18dp between the link, the
    // tile row and the spacer.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(PDSGlobal.space400),
        verticalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        // While isListEmpty is true the delete-all link is left out, so OnDeleteAllMyDealsClicked
        // cannot be sent for an empty list.
        if (!isListEmpty) {
            PDSLink(
                text = stringResource(id = R.string.delete_all_my_deals),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                onClick = {
                    onClickListener.invoke(ShoppingListClickAction.OnDeleteAllMyDealsClicked)
                }
            )
        }
        // Equal weights at min intrinsic height give both tiles the same size.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each of the two boxes weighs 1f and so takes half of the width left after the 18dp
            // gap.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                ShoppingListDwellBannerView(
                    stringResource(id = R.string.deals),
                    com.dornerel.andztp.R.drawable.deals_outlined_24
                ) {
                    // The deals tile sends NavigateToDeals.
                    onClickListener.invoke(ShoppingListClickAction.NavigateToDeals)
                }
            }
            // The weekly ad tile uses the same icon and title as the weekly ad tile of the entry
            // page.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                ShoppingListDwellBannerView(
                    stringResource(id = R.string.weekly_ad),
                    com.dornerel.andztp.R.drawable.ads_outlined_24
                ) {
                    // The weekly ad tile sends NavigateToWeeklyAd.
                    onClickListener.invoke(ShoppingListClickAction.NavigateToWeeklyAd)
                }
            }
        }
        // A Spacer with padding only is as tall as the padding on its two sides, so it adds twice
        // space400 below the tiles, after the column's 18dp gap.
        Spacer(modifier = Modifier.padding(PDSGlobal.space400))
    }
}
