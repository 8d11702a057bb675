/*
 * Builds the all-lists screen from ShoppingListViewModel state: a header bar, then a
 * pull-to-refresh box holding either an empty view or the combined deals-and-products list, an
 * add-item button and a tools bottom sheet. Pull-to-refresh chooses between custom-list and
 * shopping-list sync through a feature flag. The list area stays blank until
 * shoppingListProductStateUpdated holds a positive count. Only then does it refresh the filter
 * pills and read dealsAndProductsListLiveData. Pill clicks map the chip name back to a
 * PillsShowTypes value, and the view model tracks that value, reselects and updates the pills.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.shoppinglist.ui.shoppingListItemClickHandler
import com.gg.uma.feature.shoppinglist.utils.ShoppingListBottomSheetClickType
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import compose.PDSTheme

/**
 * onClickListener receives header, banner, sort, manage-list and add-item actions, while
 * onManageListClick is handed only to the tools bottom sheet, so it fires only for choices made
 * inside that sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AllListDetailsPage(shoppingListViewModel: ShoppingListViewModel,
                       mainActivityViewModel: MainActivityViewModel,
                       onClickListener: (ShoppingListClickAction) -> Unit,
                       onManageListClick: (itemType: ShoppingListBottomSheetClickType, currentList: MyListToolUiModel?) -> Unit) {

    // Remembers the view model's own toolsSheetState holder, so the sheet reads the same state
    // that the manage-list click writes.
    val toolsSheetState = remember { shoppingListViewModel.toolsSheetState }

    // refreshState is set to true and back to false inside the same callback, after the sync call
    // returns. The indicator's refreshing value therefore changes only around that call. The
    // screen loading state is set to Loading before either sync starts.
    val pullRefreshState = rememberPullRefreshState(refreshing = shoppingListViewModel.refreshState.value, onRefresh = {
        shoppingListViewModel.refreshState.value = true
        shoppingListViewModel.shoppingListScreenLoadingState.value = ShoppingListViewModel.ScreenLoadingState.Loading
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            // With the custom list V1 flag on, a pull syncs custom lists, and otherwise it syncs
            // the shopping list. Either call is marked as coming from pull-to-refresh.
            shoppingListViewModel.syncCustomListFromServer(isPullToRefresh = true)
        } else {
            shoppingListViewModel.syncShoppingListFromServer(isPullToRefresh = true)
        }
        shoppingListViewModel.refreshState.value = false
    })

    // Reading .value inside the Box makes that content recompose on each new emission, which is
    // how the list area appears once the count rises above zero.
    val shoppingListProductStateUpdatedState = shoppingListViewModel.shoppingListProductStateUpdated.collectAsState()
    // remember keeps the view model's pill holder for the life of this composition, so
    // filterPills.value still reflects later writes the view model makes into that same holder.
    val filterPills = remember {
        shoppingListViewModel.allListFilterPills
    }

    Scaffold(

        topBar = {
            HeaderContentInPDS(
                Modifier,
                mainActivityViewModel,
                clickAction = onClickListener,
                shoppingListDataModel = shoppingListViewModel.shoppingListDataModel,
                isFromAllList = true
            )
        },

        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(it)
                    .pullRefresh(pullRefreshState)
                    .background(PDSTheme.colorBackgroundSunken)
                    .fillMaxSize()
            ) {
                // the lists are only shown once the product state has been updated
                if (shoppingListProductStateUpdatedState.value > 0) {
                    // This call sits in the composition body, so it runs on every recomposition of
                    // this branch. It runs again after each pill click below.
                    shoppingListViewModel.updateAllListFilterPill()
                    Column(modifier = Modifier) {
                        // The banner shows only when isInfoBannerSeen is exactly false, so a null
                        // value hides it, and only when custom list V1 is off.
                        if (shoppingListViewModel.isInfoBannerSeen.value == false
                            && !MyListFeatureFlagUtils.isCustomListV1Enabled()
                        ) {
                            Box(modifier = Modifier
                                .fillMaxWidth()
                                .background(PDSTheme.colorBackgroundBaseline)) {
                                MessageBannerView(
                                    title = stringResource(R.string.all_lists_info_banner_title),
                                    message = stringResource(id = R.string.all_lists_info_banner_details),
                                    onClickListener
                                )
                            }
                        }

                        // The sort header and pills are skipped when the view model reports all
                        // lists as empty. The empty or item view below still renders in that case.
                        if (!shoppingListViewModel.isAllListEmpty()) {
                            val selectedFilterSelectedList =
                                shoppingListViewModel.selectedMyListTypeTextNew.value
                            // The count is the size of the combined list. For example, a null live
                            // data or a null value gives 0, and a list of 5 entries gives 5.
                            val totalItemsDealsCount =
                                shoppingListViewModel.dealsAndProductsListLiveData?.value?.size
                                    ?: 0

                            // The manage-list click writes OPEN into toolsSheetState before
                            // forwarding the action. The bottom sheet at the end of this Box reads
                            // that holder, so the write is what opens it.
                            SortTypeHeaderWithFilterPills(
                                modifier = Modifier,
                                selectedMyListTypeTextNew = selectedFilterSelectedList,
                                filterChips = { filterPills.value },
                                itemCount = totalItemsDealsCount,
                                onSortTypeClick = {
                                    onClickListener(ShoppingListClickAction.OnSortTypeClicked)
                                },
                                onManageListClick = {
                                    shoppingListViewModel.toolsSheetState.value = PDSSheetState.OPEN
                                    onClickListener(ShoppingListClickAction.OnManageListClicked)
                                },
                                onFilterChipClick = { clickedPDSChipDataModel ->
                                    val pillClickedType: ShoppingListViewModel.PillsShowTypes =
                                        when (clickedPDSChipDataModel.name) {
                                            // The chip name is compared with localized strings
                                            // from the app context, so a chip labelled with the
                                            // deals string maps to DEALS. Any name that matches
                                            // none of the three falls back to ALL.
                                            Settings.GetSingltone().appContext.getString(R.string.aggregated_tab_phase2_all) -> {
                                                ShoppingListViewModel.PillsShowTypes.ALL
                                            }

                                            Settings.GetSingltone().appContext.getString(R.string.aggregated_tab_phase2_items) -> {
                                                ShoppingListViewModel.PillsShowTypes.ITEMS
                                            }

                                            Settings.GetSingltone().appContext.getString(R.string.aggregated_tab_phase2_deals) -> {
                                                ShoppingListViewModel.PillsShowTypes.DEALS
                                            }

                                            else -> ShoppingListViewModel.PillsShowTypes.ALL
                                        }
                                    shoppingListViewModel.trackPillSelectionAction(pillClickedType)
                                    shoppingListViewModel.returnValueBasedOnPillSelection(pillClickedType)
                                    shoppingListViewModel.updateAllListFilterPill()
                                }
                            )
                        }
                        // A null or empty combined list shows the empty view with the quick list
                        // data. productList is then passed as an empty list when the value is
                        // null.
                        val aggregatedTabList =
                            shoppingListViewModel.dealsAndProductsListLiveData.value
                        if (aggregatedTabList.isNullOrEmpty()) {
                            val eligibleQuickListData =
                                shoppingListViewModel.quickListDataList
                            EmptyShoppingListDetailsView(
                                modifier = Modifier,
                                eligibleQuickListData,
                                productList = aggregatedTabList ?: emptyList(),
                                onClickListener
                            )
                        } else {
                            // The live data value is read again here, and the elvis operator only
                            // narrows the type to non-null, since this branch runs only when the
                            // earlier read was non-empty.
                            val listToDisplay =
                                shoppingListViewModel.dealsAndProductsListLiveData.value
                                    ?: emptyList()
                            // Item clicks pass the click type, product and value, together with
                            // both view models, to shoppingListItemClickHandler rather than to
                            // onClickListener.
                            ShoppingListItemsContainerView(
                                modifier = Modifier.padding(top = PDSGlobal.space200),
                                shoppingListViewModel = shoppingListViewModel,
                                mainActivityViewModel = mainActivityViewModel,
                                listToDisplay,
                                onClickListener = onClickListener,
                                onItemClick = { clickType, productModel, value ->
                                    shoppingListItemClickHandler(
                                        clickType,
                                        productModel,
                                        value,
                                        shoppingListViewModel,
                                        mainActivityViewModel
                                    )
                                }
                            )
                        }
                    }
                }
                // The add button sits outside the product-state check, so it appears even before
                // the lists load. Because it is drawn after the column, it lies above the list at
                // the bottom end.
                ShoppingListAddItemFABView(
                    modifier = Modifier.align(Alignment.BottomEnd),
                    onAddItemClicked = {
                        onClickListener(ShoppingListClickAction.NavigateToEnhancedListSearch())
                    }

                )
                // The sheet is drawn last in the Box so it covers the other content. Its state
                // comes from the remembered view model holder that the manage-list click sets to
                // OPEN.
                ShoppingListToolBottomSheet(
                    title = stringResource(id = R.string.list_options),
                    uiModels = shoppingListViewModel.getMyProductListToolsList(),
                    state = toolsSheetState.value,
                    onClick = onManageListClick
                )
            }
        }
    )
}
