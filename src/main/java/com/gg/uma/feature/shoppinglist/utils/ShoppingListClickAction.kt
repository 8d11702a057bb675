/*
 * Defines the click actions a shopping list screen can emit. Actions without data are singleton
 * objects, and the ones that carry a list model, a search scope or a filter pill are classes. On
 * the products details screen, ShoppingListUtils.setActiveListBasedOnClickActions stores the
 * accompanying list as the active list in preferences for several of these actions, and ignores
 * them on any other screen.
 */
package com.gg.uma.feature.shoppinglist.utils

import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

sealed class ShoppingListClickAction {
    class NavigateToProductList(
        val dataModel: ShoppingListDataModel? = null
    ) : ShoppingListClickAction()

    /**
     * When isForAllList is true, setActiveListBasedOnClickActions leaves the active list
     * unchanged; otherwise it stores the passed list as active.
     */
    class NavigateToEnhancedListSearch(val isForAllList: Boolean = false) :
        ShoppingListClickAction()

    object NavigateToWeeklyAd : ShoppingListClickAction()
    object NavigateToMealsPlan : ShoppingListClickAction()
    object NavigateToMyDeals : ShoppingListClickAction()
    object NavigateToStoreMap : ShoppingListClickAction()
    object NavigateToDeals : ShoppingListClickAction()
    /**
     * Unlike the plain objects, this data object gets a generated toString that prints its name.
     */
    data object NavigateToAllListsDetail : ShoppingListClickAction()

    object OnDeleteAllMyDealsClicked : ShoppingListClickAction()
    object NavigateToQuickList : ShoppingListClickAction()
    object NavigateToBuyItAgain : ShoppingListClickAction()
    object NavigateToGlobalSearch : ShoppingListClickAction()
    object OnManageListClicked : ShoppingListClickAction()
    object OnSortTypeClicked : ShoppingListClickAction()
    object OnDeleteThisListClicked : ShoppingListClickAction()
    object SaveToList : ShoppingListClickAction()
    object NavigateToCreateList : ShoppingListClickAction()
    object NavigateToImportList : ShoppingListClickAction()
    object NavigateToCart : ShoppingListClickAction()
    /**
     * A plain class rather than a data class, so two instances are never equal; match it with is,
     * not by value.
     */
    class GoToList(
        val shoppingListDataModel: ShoppingListDataModel? = null
    ) : ShoppingListClickAction()

    object NavigateListToCartList : ShoppingListClickAction()
    object OnBackPressed : ShoppingListClickAction()
    object OnCloseMessageClick : ShoppingListClickAction()

    class OnFilterPillClicked(val filterType: ShoppingListViewModel.PillsShowTypes) :
        ShoppingListClickAction()
}
