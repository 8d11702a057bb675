package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSTheme

/**
 * The my deals page when the list screens are drawn with the design system: the header, the info
 * banner until it is dismissed, the department filter pills and the clipped deals of the selected
 * department. [onBackLinkClick] reports the back link after the back action has run.
 */
@Composable
fun ShoppingListDealsPage(
    shoppingListViewModel: ShoppingListViewModel,
    mainActivityViewModel: MainActivityViewModel,
    listener: ProductListener?,
    onBackLinkClick: () -> Unit,
    onClickListener: (ShoppingListClickAction) -> Unit
) {
    // The view model puts the deals of the selected department here each time the filter changes.
    val dealsList = shoppingListViewModel.shoppingListMyDealsState.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PDSTheme.colorBackgroundSunken)
    ) {
        MyDealsHeaderContent(mainActivityViewModel) { action ->
            onClickListener(action)
            if (action is ShoppingListClickAction.OnBackPressed) onBackLinkClick()
        }
        if (shoppingListViewModel.isInfoBannerSeen.value != true) {
            MessageBannerView(
                stringResource(id = R.string.all_lists_info_banner_title),
                stringResource(id = R.string.all_lists_info_banner_details)
            ) {
                shoppingListViewModel.updateAllListsDismissibleInfoBannerSeen(true)
            }
        }
        ShoppingListDealsFilterPills(
            filterChips = { shoppingListViewModel.dealsFilterPills.value },
            onManageListClick = {
                onClickListener(ShoppingListClickAction.OnManageListClicked)
            },
            onFilterChipClick = { chip ->
                shoppingListViewModel.updateSelectedDeptTypeForDeals(chip.name)
                shoppingListViewModel.returnDealsBasedOnDeptSelected()
                shoppingListViewModel.updateDealsCategoryFilterPills()
                shoppingListViewModel.analyticEventForPDSFilterPills()
            }
        )
        ShoppingListDealsContainerView(
            modifier = Modifier.weight(1f),
            shoppingListViewModel = shoppingListViewModel,
            mainActivityViewModel = mainActivityViewModel,
            listener = listener,
            dealsList = dealsList.value.orEmpty(),
            onClickListener = onClickListener,
            onItemClick = { clickType, item, position ->
                // A card click without its item has nothing to act on.
                item?.let {
                    shoppingListViewModel.handleItemAction(clickType, it, position ?: -1, mainActivityViewModel)
                }
            }
        )
    }
}
