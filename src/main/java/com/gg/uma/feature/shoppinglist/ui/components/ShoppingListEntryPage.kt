/*
 * Builds the lists landing page in Compose from the state of the shopping list view model: a fixed
 * header, then one scrolling column whose rows depend on the custom list feature flag and on
 * whether the quick list has products. EntryListCard draws each list row and picks the empty or
 * the image card by item count, and EntryDwellTiles lays out the tile rows. Every tap is handed on
 * through an action built from clickAction or from the header callbacks, so the hosting screen
 * decides where to go. The page reads view model state during composition and passes the view
 * model on to the ad row, the cards and the scroll effect.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.header.PDSL1Header
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.getCartCount
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import compose.PDSTheme

/**
 * The landing page of the lists: the header with search and cart, the ad banner, the card of each
 * list (all custom lists with their create and import buttons, else the one shopping list), the
 * quick list starter, and the deals, buy it again, meal plan, weekly ad and import tiles. Every tap
 * goes to [clickAction] as a [ShoppingListClickAction]; the header icons call [searchIconOnClick]
 * and [cartIconOnClick].
 */
@Composable
fun ShoppingListEntryPage(
    shoppingListViewModel: ShoppingListViewModel,
    mainActivityViewModel: MainActivityViewModel,
    searchIconOnClick: () -> Unit,
    cartIconOnClick: () -> Unit,
    clickAction: (ShoppingListClickAction) -> Unit
) {
    // observeAsState recomposes the page each time the custom lists change; until the first value
    // arrives it holds null, which the rows below treat as an empty list through orEmpty.
    val customLists = shoppingListViewModel.customListDataFromXAPI.observeAsState()
    // The list state is remembered across recompositions, so the scroll position survives them and
    // the scroll effect moves the same list that the LazyColumn draws.
    val listState = rememberLazyListState()
    // The view model asks for the top of the page after a list change; the flag is cleared there.
    LaunchedEffect(shoppingListViewModel.scrollToTop.value) {
        // The effect is keyed on the flag, so it is cancelled and launched again every time the
        // flag's value changes, clearing included.
        ScrollToTopEffect(shoppingListViewModel, listState).invoke()
    }
    // The header stays fixed at the top while the LazyColumn below takes the remaining height
    // through weight(1f), so only the rows scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PDSTheme.colorBackgroundSunken)
    ) {
        // The cart badge and its content description are read from the main activity view model on
        // each recomposition, so they follow the cart count.
        PDSL1Header(
            title = buildAnnotatedString { append(stringResource(R.string.my_list)) },
            cartContentDescription = mainActivityViewModel.cartItemContentDescription(),
            cartOnClick = CartIconOnClickAction(cartIconOnClick),
            cartBadge = getCartCount(mainActivityViewModel),
            actions = {
                PDSIconButton(
                    onClick = SearchIconOnClickAction(searchIconOnClick),
                    variant = PDSButtonVariant.TRANSPARENT,
                    color = PDSButtonColor.PRIMARY,
                    content = `ComposableSingletons$ShoppingListEntryPageKt`.lambda_1
                )
            }
        )
        // The progress dialog is drawn in addition to the page rather than in place of it, so the
        // header and the rows stay composed while the state is Loading.
        if (shoppingListViewModel.shoppingListScreenLoadingState.value == ShoppingListViewModel.ScreenLoadingState.Loading) {
            ShowProgressDialog()
        }
        // Every row gets the space400 padding around the content, and rows sit 18dp apart.
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(PDSGlobal.space400),
            verticalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            // The ad row is always the first row, whatever the flag and the list data hold.
            item {
                GoogleAdsView(
                    GoogleAdResponseProvider(shoppingListViewModel.googleAdResponseReceived),
                    shoppingListViewModel,
                    CheckGoogleAdImpressionAction(shoppingListViewModel)
                )
            }
            // The flag is read during composition, so a change to it takes effect only on the next
            // recomposition.
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                // One card per custom list, in the view model's order; with no lists (or null) no
                // card is drawn, but the link and the create and import row below still are.
                items(customLists.value.orEmpty()) { customList ->
                    EntryListCard(shoppingListViewModel, customList, clickAction)
                }
                // The view-all link and the utility row appear only on the custom list path.
                item {
                    ViewAllItemsDealsLink(AllListsDetailAction(clickAction))
                }
                item {
                    UtilityView(CreateListAction(clickAction), ImportListAction(clickAction))
                }
            } else {
                // Without custom lists, the view model's single shopping list is passed as it
                // stands.
                item {
                    EntryListCard(shoppingListViewModel, shoppingListViewModel.shoppingListDataFromXAPI.value, clickAction)
                }
            }
            // The quick list card is left out until the quick list has products.
            if (shoppingListViewModel.quickListDataList.value.productData.isNotEmpty()) {
                // The quick list value is read again here, so the card shows the same data the
                // check above saw in this composition.
                item {
                    QuickListContextualCard(
                        contextualCardData = shoppingListViewModel.quickListDataList.value,
                        clickCallBack = { clickAction(ShoppingListClickAction.NavigateToQuickList) }
                    )
                }
            }
            // The clipped deals banner, the tiles and the import banner close the page on both the
            // custom list path and the single list path.
            item {
                ShoppingListClippedDealsDwellBannerView(MyDealsAction(clickAction))
            }
            // The buy it again, meal plan and weekly ad tiles share one row, laid out by
            // EntryDwellTiles.
            item {
                EntryDwellTiles(clickAction)
            }
            // The import banner uses its own action, separate from the import button of the
            // utility row.
            item {
                ShoppingListImportListDwellBannerView(ImportListSecondaryAction(clickAction))
            }
        }
    }
}

/**
 * The card of one list: with products, its images and count; empty, its title with the add-an-item
 * link. A tap opens the list, and the add link opens the list search for it.
 */
@Composable
private fun EntryListCard(
    shoppingListViewModel: ShoppingListViewModel,
    list: ContextualCardData,
    clickAction: (ShoppingListClickAction) -> Unit
) {
    // The same action serves the card tap and the items-and-deals link, so both open the list the
    // same way.
    val openList = ProductListAction(clickAction, shoppingListViewModel, list)
    // The count picks the card: a list with totalItemCount 0 shows its title and the add-an-item
    // link, while one with 3 shows its product images and the count.
    if (list.totalItemCount == 0) {
        // The add link leads to the list search for this list, while the card tap and the
        // items-and-deals link open the list.
        EmptyShoppingListContextualCard(
            title = list.title,
            showAddItemLink = true,
            linkTitle = stringResource(R.string.add_an_item_new),
            showItemsAndDealsLink = true,
            onViewItemsAndDealsLinkClicked = openList,
            onShowAddItemClicked = EnhancedListSearchAction(shoppingListViewModel, list, clickAction),
            onClick = openList
        )
    } else {
        // The image card has no add link; its taps all go through openList.
        ShoppingListContextualCardWithImages(
            title = list.title,
            titleContentDescription = list.titleContentDescription,
            listOfProduct = list.productData,
            totalItemCount = list.totalItemCount,
            onClick = openList,
            showItemsAndDealsLink = true,
            onViewItemsAndDealsLinkClicked = openList
        )
    }
}

/**
 * The two tiles side by side: buy it again and the meal plan, then the weekly ad on its own half.
 */
@Composable
private fun EntryDwellTiles(clickAction: (ShoppingListClickAction) -> Unit) {
    // The tile row and the weekly ad tile are stacked with the same 18dp gap used between the page
    // rows.
    Column(verticalArrangement = Arrangement.spacedBy(18.dp)) {
        // The row's height is set to its children's min intrinsic height, so the row is no taller
        // than its tiles need.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both boxes weigh 1f, so each gets half of the width left after the 18dp gap.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                ShoppingListDwellBannerView(
                    stringResource(id = R.string.buy_it_again),
                    R.drawable.ic_aisle_buy_it_again,
                    BuyItAgainAction(clickAction)
                )
            }
            // The meal plan icon comes from another module's resources, as do the weekly ad icon
            // below and the deals tile icon of the my deals page.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                ShoppingListDwellBannerView(
                    stringResource(id = R.string.meals_plan),
                    com.dornerel.andztp.R.drawable.meals_outlined_24,
                    MealsPlanAction(clickAction)
                )
            }
        }
        // Half of the full column width, which is a little wider than the halves above: for a
        // 360dp column the row tiles get (360 − 18) / 2 = 171dp each, and this tile gets 180dp.
        Box(modifier = Modifier.fillMaxWidth(0.5f), contentAlignment = Alignment.TopStart) {
            ShoppingListDwellBannerView(
                stringResource(id = R.string.weekly_ad),
                com.dornerel.andztp.R.drawable.ads_outlined_24,
                WeeklyAdAction(clickAction)
            )
        }
    }
}
