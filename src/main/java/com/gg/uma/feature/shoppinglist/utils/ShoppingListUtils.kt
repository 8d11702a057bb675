package com.gg.uma.feature.shoppinglist.utils

import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction.NavigateListToCartList
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction.NavigateToEnhancedListSearch
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction.NavigateToImportList
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction.NavigateToMealsPlan
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction.NavigateToMyDeals
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction.NavigateToQuickList
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction.NavigateToStoreMap
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction.NavigateToWeeklyAd
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction.OnDeleteThisListClicked
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction.OnManageListClicked
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction.OnSortTypeClicked
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

object ShoppingListUtils {

    const val EXPERIMENT_VARIANT_B = "b"
    const val EXPERIMENT_VARIANT_C = "c"

    /**
     * Process-wide navigation state that outlives any one screen until it is reset.
     */
    @JvmField
    var screenTobeLaunched = ShoppingListScreens.SHOPPING_LIST_LANDING_SCREEN
    @JvmField
    var isShoppingListNonEntryScreenLaunched = false
    @JvmField
    var backCtaPressedFrom: ShoppingListScreens? = null
    var previousCheckedItemID: List<String> = ArrayList()
    var currentShoppingListName = ""

    /**
     * Only these two fields are reset; backCtaPressedFrom, previousCheckedItemID and
     * currentShoppingListName keep their values.
     */
    fun resetShoppingListNavData() {
        screenTobeLaunched = ShoppingListScreens.SHOPPING_LIST_LANDING_SCREEN
        isShoppingListNonEntryScreenLaunched = false
    }

    /**
     * Built on first access to ShoppingListUtils, so Settings must already hold an app context
     * then.
     */
    val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())

    /**
     * A non-empty id becomes the primary id and the API list id. It becomes active only if no
     * active list is stored, so a chosen secondary list survives. A null or empty id reuses the
     * stored primary id, or "" if none.
     */
    fun setPrimaryShoppingListInfoInPreferences(listId: String? = null) {
        if (listId.isNotNullOrEmpty()) {
            userPreferences.run {
                setPrimaryShoppingListId(listId)
                // listId is non-empty here, per the check above.
                Constants.setXAPIShoppingListId(listId!!)
                if (getActiveShoppingListId().isNullOrEmpty()) {
                    setActiveShoppingListId(listId)
                    setActiveShoppingListName("Shopping list")
                }
            }
        } else {
            Constants.setXAPIShoppingListId(getPrimaryShoppingListId())
        }
    }

    fun getPrimaryShoppingListId(): String = userPreferences.getPrimaryShoppingListId() ?: ""

    /**
     * Reading also seeds the active list from the primary one when unset. The result can still be
     * empty if no primary id is stored.
     */
    fun getActiveShoppingListId(): String? {
        return userPreferences.getActiveShoppingListId().takeIf { !it.isNullOrEmpty() } ?: run {
            // No active list stored yet, fall back to the primary list
            userPreferences.run {
                setActiveShoppingListId(getPrimaryShoppingListId())
                setActiveShoppingListName("Shopping list")
                getActiveShoppingListId()
            }
        }
    }

    fun setActiveShoppingListInfoInPreferences(shoppingListDataModel: ShoppingListDataModel?) {
        shoppingListDataModel?.run {
            userPreferences.run {
                setActiveShoppingListId(listId)
                // Only secondary lists keep their own name; any other list is named "Shopping
                // list".
                setActiveShoppingListName(listName.takeIf { isSecondaryList } ?: "Shopping list")
            }
        }
    }

    fun resetActiveShoppingListToPrimaryShoppingList() {
        userPreferences.run {
            setActiveShoppingListId(getPrimaryShoppingListId())
            setActiveShoppingListName("Shopping list")
        }
    }

    /**
     * Inside run these calls read userPreferences directly, without the primary fallback of
     * getActiveShoppingListId above.
     */
    fun getActiveShoppingListDataModelFromPreferences(): ShoppingListDataModel =
        userPreferences.run {
            ShoppingListDataModel(
                listId = getActiveShoppingListId() ?: getPrimaryShoppingListId() ?: "",
                isSecondaryList = getActiveShoppingListId() != getPrimaryShoppingListId(),
                listName = getActiveShoppingListName() ?: "Shopping list"
            )
        }

    /**
     * Only the product details screen switches the active list, and only for the actions listed.
     * Other screens and actions leave it as stored.
     */
    fun setActiveListBasedOnClickActions(
        clickAction: ShoppingListClickAction,
        shoppingListDataModel: ShoppingListDataModel?,
        screens: ShoppingListScreens
    ) {
        when (screens) {
            ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN -> {
                when (clickAction) {
                    OnManageListClicked, OnSortTypeClicked, OnDeleteThisListClicked,
                    NavigateListToCartList,
                    NavigateToQuickList, NavigateToWeeklyAd, NavigateToMealsPlan, NavigateToMyDeals,
                    NavigateToStoreMap, NavigateToImportList -> {
                        setActiveShoppingListInfoInPreferences(shoppingListDataModel)
                    }

                    is NavigateToEnhancedListSearch -> {
                        if (!clickAction.isForAllList) {
                            setActiveShoppingListInfoInPreferences(shoppingListDataModel)
                        }
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
}
