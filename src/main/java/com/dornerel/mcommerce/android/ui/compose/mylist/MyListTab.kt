package com.dornerel.mcommerce.android.ui.compose.mylist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString

import com.dornerel.coreui.pantry.components.header.legacy.L1HeaderViewComponent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.getCartCount
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Builds the My List tab header. The search icon is hidden when the flag is false; the cart icon
 * and its count are always shown.
 */
@Composable
fun MyListTabHeaderView(mainActivityViewModel: MainActivityViewModel,
                        mutableState: MutableState<Boolean>,
                        searchIconOnClick: () -> Unit = {},
                        cartIconOnClick: () -> Unit = {}) {
    // Read on every recomposition, so the badge follows the view model's current cart count.
    val cartCounter = getCartCount(mainActivityViewModel)
    val cartItemCountDescription = mainActivityViewModel.cartItemContentDescription()
    val context = LocalContext.current
    // The title doubles as the header's first content description for screen readers.
    val title = context.resources.getString(R.string.mylist_toolbar_title)
    // The second-level action row is always off for this tab.
    val showActionL2 = false
    L1HeaderViewComponent(
        mTitle = buildAnnotatedString { append(title) },
        // The search icon is only shown while the state flag is set
        searchIcon = if (mutableState.value) R.drawable.search_outlined_24 else 0,
        cartIcon = R.drawable.cart_outlined_24,
        handleSearchIconClick = searchIconOnClick,
        handleCartIconClick = cartIconOnClick,
        showActionL2 = showActionL2,
        cartCounter = cartCounter,
        contentDescription1 = title,
        contentDescription2 = context.resources.getString(R.string.accessibility_content_description_search_icon),
        contentDescription3 = cartItemCountDescription,
        searchAccessibilityActionLabel = context.resources.getString(R.string.accessibility_action_search_icon),
        cartAccessibilityActionLabel = context.resources.getString(R.string.accessibility_action_cart_icon),
        isCartBounceEffectEnable = true,
    )
}
