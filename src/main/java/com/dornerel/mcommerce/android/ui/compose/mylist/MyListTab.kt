/*
 * Renders the My List tab header. The cart badge text and the cart accessibility description come
 * from the view model, and the title and accessibility strings come from resources. All of them
 * are passed to L1HeaderViewComponent, which draws the search and cart icons and sends taps to the
 * two callbacks. Both callbacks do nothing unless the caller supplies them.
 */
package com.dornerel.mcommerce.android.ui.compose.mylist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString

import com.dornerel.coreui.pantry.components.header.legacy.L1HeaderViewComponent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.getCartCount
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

@Composable
fun MyListTabHeaderView(mainActivityViewModel: MainActivityViewModel,
                        mutableState: MutableState<Boolean>,
                        searchIconOnClick: () -> Unit = {},
                        cartIconOnClick: () -> Unit = {}) {
    // This is read again on each recomposition and is shown as the cart icon's badge text.
    val cartCounter = getCartCount(mainActivityViewModel)
    val cartItemCountDescription = mainActivityViewModel.cartItemContentDescription()
    val context = LocalContext.current
    // The same resolved title is shown as the heading and reused as its content description, so
    // the visible text and the spoken text always match.
    val title = context.resources.getString(R.string.mylist_toolbar_title)
    val showActionL2 = false
    L1HeaderViewComponent(
        title = buildAnnotatedString { append(title) },
        // The search icon is only shown while the state flag is set
        firstRightIcon = if (mutableState.value) R.drawable.search_outlined_24 else 0,
        secondRightIcon = R.drawable.cart_outlined_24,
        firstRightIconOnClick = searchIconOnClick,
        secondRightIconOnClick = cartIconOnClick,
        badgeText = cartCounter,
        headingContentDescription = title,
        firstRightIconContentDescription = context.resources.getString(R.string.accessibility_content_description_search_icon),
        secondRightIconContentDescription = cartItemCountDescription,
        firstRightIconAction = context.resources.getString(R.string.accessibility_action_search_icon),
        secondRightIconAction = context.resources.getString(R.string.accessibility_action_cart_icon),
    )
}
