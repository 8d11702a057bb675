/*
 * Builds the shopping list details screen in Jetpack Compose: a titled header with back, search
 * and cart buttons, a sort and manage row, a banner area of navigation tiles, and the page that
 * puts them together. None of these composables navigates by itself; user taps become
 * ShoppingListClickAction values passed to a caller-supplied callback. ShoppingListDetailsPage
 * reads state held by ShoppingListViewModel and MainActivityViewModel. A collected update counter
 * decides whether the list area is drawn. Pull-to-refresh and the tools bottom sheet write back
 * into that same view model state.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListBottomSheetClickType
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.getCartCount
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Lays out the sort button at the start and the overflow button at the end of one row;
 * SpaceBetween pushes them to opposite edges. The caller supplies the current sort label text.
 */
@Composable
fun SortTypeHeader(
    selectedMyListTypeTextNew: String,
    onSortTypeClick: () -> Unit,
    onManageListClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PDSTheme.colorBackgroundBaseline)
            .padding(horizontal = PDSGlobal.space300),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Used as the clickable modifier's onClickLabel, so accessibility services announce the
        // action of changing the sort preference rather than only the visible sort label.
        val sortTypeContentDescription = stringResource(R.string.ada_change_sort_preference)
        // onSortTypeClick is attached twice: as the button's onClick and inside the clickable
        // modifier that carries the accessibility label. Changing one without the other makes the
        // two paths call different actions.
        PDSButton(
            onClick = onSortTypeClick,
            modifier = Modifier.clickable(
                onClickLabel = sortTypeContentDescription,
                role = Role.Button,
                onClick = onSortTypeClick
            ),
            text = selectedMyListTypeTextNew,
            color = PDSButtonColor.NEUTRAL,
            size = PDSButtonSize.SMALL,
            variant = PDSButtonVariant.OUTLINED,
            trailing = {
                Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
        )
        // The overflow icon runs the manage-list callback, and its content description is the
        // manage-list string.
        IconButton(onClick = onManageListClick) {
            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = stringResource(R.string.manage_list))
        }
    }
}

/**
 * Stacks the banner area with 18dp between items in this order: delete-all link, quick list card,
 * clipped deals banner, navigation tiles, import list banner, then trailing space. Reading
 * quickListDataList.value inside composition makes this recompose when that state changes.
 */
@Composable
fun DwellBannerContent(
    quickListDataList: MutableState<ContextualCardData>,
    list: List<BaseUiModel>?,
    clickAction: (ShoppingListClickAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(PDSGlobal.space400),
        verticalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        // A null list and an empty list both hide the delete-all link. It shows only when there is
        // at least one item.
        list?.let {
            if (it.isNotEmpty()) {
                PDSLink(
                    text = stringResource(id = R.string.delete_all_items),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    onClick = {
                        clickAction.invoke(ShoppingListClickAction.OnDeleteThisListClicked)
                    }
                )
            }
        }
        // The quick list card appears only when the contextual card data holds at least one
        // product.
        if (quickListDataList.value.productData.isNotEmpty()) {
            QuickListContextualCard(
                contextualCardData = quickListDataList.value,
                clickCallBack = {
                    clickAction.invoke(ShoppingListClickAction.NavigateToQuickList)
                }
            )
        }
        // The trailing lambda is the banner's click handler, forwarded as a navigate-to-deals
        // action.
        ShoppingListClippedDealsDwellBannerView {
            clickAction.invoke(ShoppingListClickAction.NavigateToMyDeals)
        }

        // Balducci's and Kings banners only show the weekly ad tile
        if (Utils.isBalduccisBanner()||Utils.isKingsBanner()) {
            // Holds one tile, left-aligned, instead of the two shared tiles used in the other
            // branch.
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
            ) {
                // fillMaxWidth(0.5f) takes half of the row's width, and the 16dp start and 9dp end
                // padding are taken inside that half.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(start = 16.dp, end = 9.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShoppingListDwellBannerView(
                        stringResource(id = R.string.weekly_ad),
                        com.dornerel.andztp.R.drawable.ads_outlined_24
                    ) {
                        clickAction.invoke(ShoppingListClickAction.NavigateToWeeklyAd)
                    }
                }
            }
        } else {
            // The two tiles use weight 1f each, so they split the width left after the 18dp gap
            // equally. For example, a 360dp row gives each tile (360 − 18) / 2 = 171dp.
            // IntrinsicSize.Min sets the row height from the children's minimum intrinsic heights.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(18.dp),
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShoppingListDwellBannerView(
                        stringResource(id = R.string.meals_plan),
                        com.dornerel.andztp.R.drawable.meals_outlined_24
                    ) {
                        clickAction.invoke(ShoppingListClickAction.NavigateToMealsPlan)
                    }
                }
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShoppingListDwellBannerView(
                        stringResource(id = R.string.weekly_ad),
                        com.dornerel.andztp.R.drawable.ads_outlined_24
                    ) {
                        clickAction.invoke(ShoppingListClickAction.NavigateToWeeklyAd)
                    }
                }
            }
        }

        // The import-list banner comes last, after the tiles of either branch.
        ShoppingListImportListDwellBannerView {
            clickAction.invoke(ShoppingListClickAction.NavigateToImportList)
        }
        // Padding on an empty Spacer gives it space400 on every side, leaving blank space after
        // the last banner.
        Spacer(modifier = Modifier.padding(PDSGlobal.space400))
    }
}

/**
 * Builds the top bar from feature flags and the optional list model. Back, search and cart taps
 * are forwarded as click actions.
 */
@Composable
fun HeaderContent(
    mainActivityViewModel: MainActivityViewModel,
    clickAction: (ShoppingListClickAction) -> Unit,
    model: ShoppingListDataModel? = null,
    isFromAllList: Boolean? = null
) {
    // Branches are tested in order and the first match wins. With the custom-list flag on, a
    // secondary list gets the list-details title even when isFromAllList is true. A null
    // isFromAllList is treated like false.
    val title = when {
        MyListFeatureFlagUtils.isCustomListV1Enabled() && model?.isSecondaryList == true -> {
            stringResource(R.string.list_details)
        }

        isFromAllList == true && MyListFeatureFlagUtils.isCustomListV1Enabled() -> {
            stringResource(R.string.all_list_title_new)
        }

        isFromAllList == true -> {
            stringResource(R.string.all_list_title)
        }

        else -> stringResource(R.string.shopping_list_title_upper_case)
    }
    // Wraps the plain title in an AnnotatedString because that is the form passed to PDSL2Header
    // as its title.
    val customTitle = buildAnnotatedString {
        append(title)
    }
    // A subtitle is built only when the flag is on, the model is a secondary list and its name is
    // not null or empty; otherwise null is passed. After model?.isSecondaryList == true succeeds,
    // model is smart-cast to non-null, so listName is read without a safe call.
    val customList =
        if (MyListFeatureFlagUtils.isCustomListV1Enabled() && model?.isSecondaryList == true && model.listName.isNotNullOrEmpty()) {
            buildAnnotatedString {
                append(model.listName)
            }
        } else {
            null
        }
    // The trailing content holds the search and cart buttons. The cart badge count and its content
    // description are read from MainActivityViewModel during composition, and the badge is set to
    // show.
    PDSL2Header(
        title = customTitle,
        onBackAction = {
            clickAction.invoke(ShoppingListClickAction.OnBackPressed)
        },
        subtitle = customList,
        trailingContent = {
            PDSIconButton(
                onClick = {
                    clickAction.invoke(ShoppingListClickAction.NavigateToGlobalSearch)
                },
                variant = PDSButtonVariant.TRANSPARENT,
                color = PDSButtonColor.PRIMARY
            ) {
                // The icon sets no content description of its own.
                Icon(
                    painter = painterResource(id = com.dornerel.coreui.pantry.R.drawable.search_outlined_24),
                    contentDescription = null
                )
            }
            val itemCount = getCartCount(mainActivityViewModel)
            val contentDescription = mainActivityViewModel.cartItemContentDescription()
            CartIconButton(
                contentDescription = contentDescription,
                badgeText = itemCount,
                showBadge = true,
                onClick = {
                    clickAction.invoke(ShoppingListClickAction.NavigateToCart)
                }
            )
        }
    )
}

/**
 * Assembles the full screen. The header opens the tools sheet. The body shows the list or the
 * empty view once the update counter is positive. The add-item button and tools sheet are layered
 * on top.
 */
@Composable
fun ShoppingListDetailsPage(
    shoppingListViewModel: ShoppingListViewModel,
    mainActivityViewModel: MainActivityViewModel,
    onClickListener: (ShoppingListClickAction) -> Unit,
    onManageListClick: (ShoppingListBottomSheetClickType, MyListToolUiModel?) -> Unit
) {
    // remember has no keys, so the state object taken from the view model on first composition is
    // kept for as long as this composable stays in the composition. Its .value is read later to
    // drive the bottom sheet.
    val toolsSheetState = remember {
        shoppingListViewModel.toolsSheetState
    }
    // On pull, the callback marks refreshing and sets the screen state to Loading, then starts the
    // sync chosen by the feature flag. refreshState is set back to false right after the chosen
    // sync method returns, within the same callback.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = shoppingListViewModel.refreshState.value,
        onRefresh = {
            shoppingListViewModel.refreshState.value = true
            shoppingListViewModel.shoppingListScreenLoadingState.value =
                ShoppingListViewModel.ScreenLoadingState.Loading
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                // With custom lists enabled the custom-list sync runs. Otherwise the shopping-list
                // sync runs with showProgress = false.
                shoppingListViewModel.syncCustomListFromServer()
            } else {
                shoppingListViewModel.syncShoppingListFromServer(showProgress = false)
            }
            shoppingListViewModel.refreshState.value = false
        }
    )
    // Collecting the counter as Compose state recomposes the page on every emitted value. The
    // value gates the content and is logged.
    val state = shoppingListViewModel.shoppingListProductStateUpdated.collectAsState()
    // The topBar's secondary action opens the tools sheet through the view model. The other header
    // taps go straight to onClickListener.
    Scaffold(
        topBar = {
            HeaderContentInPDS(
                modifier = Modifier,
                mainActivityViewModel = mainActivityViewModel,
                clickAction = onClickListener,
                shoppingListDataModel = shoppingListViewModel.shoppingListDataModel,
                secondaryClickAction = {
                    shoppingListViewModel.openToolsSheet()
                }
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(it)
                    .pullRefresh(pullRefreshState)
                    .background(PDSTheme.colorBackgroundSunken)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Nothing from the list area is drawn while the counter is 0 or below. In that
                // case only the add-item button and the tools sheet are composed in this Box.
                if (state.value > 0) {
                    // Logs the counter each time this branch is composed.
                    Log.d("List Update Count", state.value.toString())
                    Column(verticalArrangement = Arrangement.Top) {
                        // A null or empty product list falls to the empty view. Only a non-empty
                        // list gets the sort header and the item container.
                        if (shoppingListViewModel.myProductListLiveData.value?.isNotEmpty() == true) {
                            SortTypeHeaderInPDS(
                                modifier = Modifier,
                                selectedMyListTypeTextNew = shoppingListViewModel.selectedMyListTypeTextNew.value,
                                onSortTypeClick = {
                                    onClickListener(ShoppingListClickAction.OnSortTypeClicked)
                                },
                                onManageListClick = {
                                    shoppingListViewModel.onManageListClicked(onClickListener)
                                }
                            )
                            // Item taps are passed to handleItemAction with the click type, the
                            // item, its position and MainActivityViewModel. The ?: emptyList()
                            // fallback only matters if the value changed to null after the check
                            // above.
                            ShoppingListItemsContainerView(
                                modifier = Modifier.padding(top = PDSGlobal.space200),
                                shoppingListViewModel = shoppingListViewModel,
                                mainActivityViewModel = mainActivityViewModel,
                                productList = shoppingListViewModel.myProductListLiveData.value ?: emptyList(),
                                onClickListener = onClickListener,
                                onItemClick = { clickType, item, position ->
                                    shoppingListViewModel.handleItemAction(
                                        clickType,
                                        item,
                                        position,
                                        mainActivityViewModel
                                    )
                                }
                            )
                        } else {
                            // The empty view gets the same list, with null turned into an empty
                            // list. isSecondaryList defaults to false when the view model holds no
                            // data model. Its manage action goes to handleEmptyListAction rather
                            // than onManageListClicked.
                            EmptyShoppingListDetailsView(
                                modifier = Modifier,
                                quickListDataList = shoppingListViewModel.quickListDataList,
                                productList = shoppingListViewModel.myProductListLiveData.value ?: emptyList(),
                                clickAction = onClickListener,
                                isSecondaryList = shoppingListViewModel.shoppingListDataModel?.isSecondaryList
                                    ?: false,
                                onManageListClick = {
                                    shoppingListViewModel.handleEmptyListAction(onClickListener)
                                }
                            )
                        }
                    }
                }
                // Composed after the list, so within the Box it draws above the content, anchored
                // to the bottom-end corner.
                ShoppingListAddItemFABView(
                    modifier = Modifier.align(
                        Alignment.BottomEnd
                    ),
                    onAddItemClicked = {
                        onClickListener(ShoppingListClickAction.NavigateToEnhancedListSearch())
                    }
                )
                // Composed last in the Box, so it draws over everything else. The tool list is
                // fetched from the view model on every recomposition of this block, and taps go to
                // onManageListClick with the click type and tool model.
                ShoppingListToolBottomSheet(
                    title = stringResource(R.string.list_options),
                    uiModels = shoppingListViewModel.getMyProductListToolsList(),
                    state = toolsSheetState.value,
                    onClick = onManageListClick
                )
            }
        }
    )
}
