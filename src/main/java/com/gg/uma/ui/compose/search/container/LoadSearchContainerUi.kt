/*
 * Builds the search container screen. It shows a shimmer placeholder while the view model reports
 * loading; otherwise it stacks a cart header, the search query field and, when allowed, a
 * call-to-action below them. Text typed into the query field goes two ways: to the local
 * searchText state that gates the call-to-action, and to searchEntryViewModel.searchQuery, which
 * the call-to-action displays. The header reads cart count, icon and description from
 * MainActivityViewModel. Every optional navigation callback is invoked only when the caller
 * supplied one.
 */
package com.gg.uma.ui.compose.search.container

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import com.gg.uma.feature.search.SearchEntryViewModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import compose.PDSTheme

@Composable
@Suppress("LongParameterList")
fun LoadSearchContainerUi(
    searchEntryViewModel: SearchEntryViewModel,
    mainActivityViewModel: MainActivityViewModel,
    isFromCart:Boolean,
    onBackPressed: (() -> Unit)? = null,
    isSearchResultFragment: Boolean,
    popBackStack: (() -> Unit)? = null,
    updateScanIcon: (() -> Unit)? = null,
    /** Hides the soft keyboard; called when the search field loses focus. Before the last lambda, which callers pass trailing. */
    hideKeypad: (() -> Unit)? = null,
    onFFTCtaViewClick: (() -> Unit)? = null
) {
    // Declared outside the shimmer branch, so the typed text survives the screen switching between
    // shimmer and content. It is used only to decide whether the call-to-action appears.
    var searchText by remember { mutableStateOf("") }
    if(searchEntryViewModel.showShimmerView) {
        SearchShimmerView()
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val isAddItemMode = searchEntryViewModel.isAddItemMode
            setSearchHeaderView(mainActivityViewModel, isFromCart, onBackPressed, isAddItemMode)
            setSearchQueryView(
                searchEntryViewModel,
                popBackStack,
                isSearchResultFragment,
                updateScanIcon,
                onTextChanged = { searchText = it},
                hideKeypad = hideKeypad,
            )
            // Both conditions must hold. With the flag on, typing "milk" shows the call-to-action,
            // and editing the field back to an empty string hides it again on the next
            // recomposition.
            if(searchEntryViewModel.showYourUsualsBuyItAgainLayout && searchText.isNotEmpty()) {
                setFFTCtaView(searchEntryViewModel, onFFTCtaViewClick)
            }
        }
    }
}

/**
 * Routes the cart icon by origin: returning through onBackPressed when opened from the cart,
 * otherwise opening the cart screen.
 */
@Composable
private fun setSearchHeaderView(
    mainActivityViewModel: MainActivityViewModel,
    isFromCart:Boolean,
    onBackPressed: (() -> Unit)? = null,
    isAddItemMode: Boolean
) {
    val context = LocalContext.current
    val cartContentDesc = mainActivityViewModel.cartItemContentDescription()
    val cartIcon = mainActivityViewModel.getCartIcon()
    // LiveData.value is null before any value is posted, so the badge text falls back to an empty
    // string rather than failing.
    val cartCount = mainActivityViewModel.cartCountLiveData.value ?: ""

    // Handle navigation based on where the user came from
    val onCartIconClick: () -> Unit = {
        if (isFromCart) {
            // Navigate back to cart
            onBackPressed?.invoke()
        } else {
            // Navigate to the cart screen
            (context as MainActivity).launchCartFragment(false)
        }
    }

    // Search icon back arrow navigates back
    val onSearchIconBackClick: () -> Unit = {
        onBackPressed?.invoke()
    }

    SearchHeaderView(
        onCartClick = onCartIconClick,
        onBackClick = onSearchIconBackClick,
        cartCountText = cartCount,
        cartContentDescription = cartContentDesc,
        cartIconId = cartIcon,
        isAddItemMode = isAddItemMode
    )
}


/**
 * Copies the view model's display flags into the query field and turns each field event into a
 * view model call.
 */
@Composable
private fun setSearchQueryView(
    searchEntryViewModel: SearchEntryViewModel,
    popBackStack: (() -> Unit)? = null,
    isSearchResultFragment: Boolean = false,
    updateScanIcon: (() -> Unit)? = null,
    onTextChanged: (String) -> Unit,
    hideKeypad: (() -> Unit)? = null
) {
    val isEnhancedListSearchVisible = searchEntryViewModel.isEnhanceListSearch
    val isNavigatedFromDealsTab = searchEntryViewModel.isNavigatedFromDealsTab
    val isSearchIconToBeShown = searchEntryViewModel.isSearchIconToBeShown
    val isShouldSearchDeals = searchEntryViewModel.shouldSearchDeals
    val isAddItemMode = searchEntryViewModel.isAddItemMode

    SearchQueryViewContainer(
        isSearchIconToBeShown = isSearchIconToBeShown,
        isEnhanceListSearch = isEnhancedListSearchVisible,
        onValueChange = { searchQuery, barcodeSearch ->
            onTextChanged(searchQuery)
            searchEntryViewModel.searchQuery = searchQuery
            if(isSearchResultFragment && barcodeSearch){
                // Only a barcode search made from the results fragment pops the back stack and
                // then refreshes the scan icon, in that order. Typed searches never navigate here.
                popBackStack?.invoke()
                updateScanIcon?.invoke()
            }
        },
        shouldSearchDeals = isShouldSearchDeals,
        isNavigatedFromDealsTab = isNavigatedFromDealsTab,
        onEditActionClicked = {
            searchEntryViewModel.onEditActionClicked(true)
        },
        onSearchTextFocusChange = { isFocussed ->
            searchEntryViewModel.onSearchTextFocusChange(isFocussed, false)
            if (!isFocussed) hideKeypad?.invoke()
        },
        launchScanFromAnywhere = {
            searchEntryViewModel.launchScanFromAnywhere()
        },
        clearSearch = {
            searchEntryViewModel.clearSearch()
        },
        isAddItemMode = isAddItemMode,

        )
}

@Composable
private fun setFFTCtaView(searchEntryViewModel: SearchEntryViewModel, onFFTCtaViewClick: (() -> Unit)? = null) {
    // Collecting the state flow makes this composable recompose whenever the result-screen flag
    // changes.
    val searchResultState = searchEntryViewModel.searchResultScreen.collectAsState()
    val searchQuery = searchEntryViewModel.searchQuery

    // This Boolean swaps the colours. When true, the border uses colorBackgroundPrimary and the
    // fill uses colorForegroundOnPrimary. When false, the border uses colorOutlineNeutralHigh and
    // the fill uses colorBackgroundPrimary.
    val ctaVisibilityManager = searchResultState.value
    val ctaModifier = Modifier.fillMaxWidth()
        .wrapContentSize(Alignment.Center)
        .padding(top = PDSGlobal.sizeHeight400, bottom = PDSGlobal.sizeHeight50)
        .shadow(elevation = PDSGlobal.borderRadius100, shape = RoundedCornerShape(size = PDSGlobal.borderRadius1000))
    AddFFTCtaView(searchQuery, ctaVisibilityManager, ctaModifier
        .clickable {
            onFFTCtaViewClick?.invoke()
        }
        .border(
            BorderStroke(PDSGlobal.borderWidth100, if (ctaVisibilityManager) PDSTheme.colorBackgroundPrimary else PDSTheme.colorOutlineNeutralHigh),
            RoundedCornerShape(PDSGlobal.borderRadius1000)
        )
        .background(if (ctaVisibilityManager)PDSTheme.colorForegroundOnPrimary else PDSTheme.colorBackgroundPrimary))
}
