/*
 * Builds the shop screen's header rows from string resources: the top shop header with a cart
 * badge and icon, a categories section header whose call-to-action hands the aisle data to a click
 * listener, and an explore section header with no action. Each one reads resources through
 * LocalContext, so it must run inside a composition.
 */
package com.gg.uma.ui.compose.shop

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.browse.model.BrowseByAisleUiData
import com.gg.uma.feature.browse.viewmodel.BrowseViewModel
import com.dornerel.coreui.pantry.components.header.legacy.L1HeaderViewComponent
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.getCartCount
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

@Composable
fun ShopTabHeaderView(
    shopViewModel: BrowseViewModel,
    mainActivityViewModel: MainActivityViewModel,
    cartIconOnClick: () -> Unit = {},
) {
    // This is the spoken label for the cart icon, while badgeText below carries the visible count.
    val cartItemContentDescription = mainActivityViewModel.cartItemContentDescription()
    val resources = LocalContext.current.resources
    // The title and the heading description both use the shop title string, so screen readers hear
    // what is shown. A cart tap goes straight to the caller's callback, which does nothing by
    // default.
    L1HeaderViewComponent(
        title = buildAnnotatedString { append(resources.getString(R.string.shop_title)) },
        badgeText = getCartCount(mainActivityViewModel),
        firstRightIcon = com.dornerel.andztp.R.drawable.cart_outlined_24,
        firstRightIconOnClick = cartIconOnClick,
        headingContentDescription = resources.getString(R.string.shop_title),
        firstRightIconContentDescription = cartItemContentDescription,
        firstRightIconAction = resources.getString(R.string.accessibility_action_cart_icon)
    )
}

@Composable
fun ByCategorySectionHeaders(
    data: BrowseByAisleUiData,
    clickListener: OnClick<BaseUiModel>
) {
    val resources = LocalContext.current.resources
    // A CTA tap passes the whole aisle data to the listener as a BaseUiModel. The CTA's spoken
    // label joins view all, the categories title and the button text with spaces, so it names the
    // section it opens.
    SectionHeader(
        title = buildAnnotatedString { append(resources.getString(R.string.by_categories)) },
        ctaText = resources.getString(com.dornerel.andztp.R.string.view_all),
        onCtaClick = { clickListener.onClick(data) },
        titleContentDescription = resources.getString(R.string.by_categories),
        ctaContentDescription = resources.getString(com.dornerel.andztp.R.string.view_all) + " " + resources.getString(
            R.string.by_categories
        ) + " " + resources.getString(com.dornerel.andztp.R.string.button_text),
        delegateContentDescription = resources.getString(R.string.accessibility_section_header_cta_action_text_action)
    )
}


@Composable
fun MoreWaysToShopSectionHeaders() {
    val resources = LocalContext.current.resources
    val section = resources.getString(R.string.browse_explore_section)
    val a11Title = resources.getString(R.string.browse_discover_more)
    // One string serves as both the visible title and its spoken description, and no CTA is
    // passed, so this header offers no action.
    SectionHeader(
        title = buildAnnotatedString { append(a11Title) },
        titleContentDescription = a11Title
    )
}
