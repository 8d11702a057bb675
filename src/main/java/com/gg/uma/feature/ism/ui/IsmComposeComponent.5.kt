package com.gg.uma.feature.ism.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import com.gg.uma.feature.ism.ui.dimension.IsmDimensions
import com.gg.uma.feature.ism.viewmodel.IsmViewModel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Store Mode Label view.
 *
 * Displays "Store Mode" title with accessibility heading semantics.
 *
 * Accessibility:
 * - contentDescription: "Store Mode" (localized)
 * - Typography: poppins font, single line
 *
 * @param dimensions Component dimensions
 */
@Composable
fun StoreModeLabel(dimensions: IsmDimensions) {
    val storeModeTitle = stringResource(R.string.store_mode_title)

    Text(
        modifier = Modifier
            .wrapContentWidth()
            .height(dimensions.storeLabelHeight)
            .semantics {
                // Replaces the text as the spoken label. heading() lets screen-reader users jump
                // here by heading navigation.
                contentDescription = storeModeTitle
                heading()
            },
        text = storeModeTitle,
        color = PDSTheme.colorForegroundOnPrimary,
        fontSize = PDSGlobal.fontSize300,
        fontWeight = FontWeight(PDSGlobal.fontWeight500),
        fontFamily = FontFamily.poppins,
        textAlign = TextAlign.Start,
        lineHeight = PDSGlobal.fontLineHeight100.em,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Store Details view.
 *
 * Displays:
 * - Map icon with store address link (left side)
 * - Store timings (right side)
 *
 * Layout: Row with store address taking available space, followed by the timings
 *
 * Accessibility:
 * - Store address: contentDescription is the localized store locate title followed by the address
 * - Clickable: navigates to store details
 * - Map icon: Decorative (contentDescription = null, parent has semantics)
 *
 * @param ismViewModel ViewModel providing store data
 * @param dimensions Component dimensions
 * @param onClickStoreAddressLink Callback for address link clicks
 */
@Composable
fun StoreDetailsView(
    ismViewModel: IsmViewModel,
    dimensions: IsmDimensions,
    onClickStoreAddressLink: (IsmClickAction) -> Unit = {}
) {
    // A null address yields an empty string, which hides the icon and address text below. A null
    // line2 becomes empty, but its surrounding space and comma are kept.
    val storeAddress = (ismViewModel.storeAndAssociatedObj.value).address?.let {
        "${it.line1} ${it.line2.orEmpty()}, ${it.city}, ${it.state}, ${it.zipcode}"
    } ?: ""
    // Title and address are joined with no separator. With no address, screen readers hear only
    // the title.
    val storeLabelAndAddress = stringResource(R.string.store_locate_title) + storeAddress
    // Keyed on the callback so the same lambda is passed to the debounced wrapper across
    // recompositions, and replaced only when the callback changes.
    val handleClick = remember(onClickStoreAddressLink) {
        { onClickStoreAddressLink(IsmClickAction.NavigateToStoreDetails) }
    }
    // Taps go through this wrapper rather than the raw callback, so the whole row shares one
    // debounced navigation.
    val debouncedClick = rememberDebouncedOnClickListener(onClick = handleClick)
    Row(
        modifier = Modifier
            .semantics(mergeDescendants = true) {
                // Store address is clickable (navigates to store details)
                contentDescription = storeLabelAndAddress
            }
            .clickable { debouncedClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Left side: Store address with map icon (takes available space)
        Row(
            modifier = Modifier
                .weight(1f)
                .height(dimensions.storeDetailsHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The row keeps its fixed height and the parent stays clickable even when nothing is
            // drawn here.
            if (storeAddress.isNotEmpty()) {
                // Map icon
                Icon(
                    painter = painterResource(R.drawable.ic_open_store_map),
                    contentDescription = null, // No need as parent composable has semantics
                    modifier = Modifier.size(dimensions.mapIconSize),
                    tint = PDSGlobal.colorGeneralWhiteA100
                )

                Spacer(modifier = Modifier.width(PDSGlobal.space200))

                PDSText(
                    storeAddress,
                    color = TextToken.Color.OnPrimary,
                    size = TextToken.Size.Medium,
                    maxLines = 1,
                    decoration = TextDecoration.Underline,
                )
            }
        }
        // Timings sit outside the weighted row, so they keep their natural width and the address
        // gets only what is left, clipped to one line.
        StoreTimingsView(ismViewModel)
    }
}
