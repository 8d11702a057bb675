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
import android.app.Activity
import android.text.SpannableString
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.gg.uma.util.CustomSnackBarBuildList
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.customSnackBar
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import android.content.Context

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
    var previousCheckedItemID: MutableList<String> = ArrayList()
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
                Constants.xAPIShoppingListId = listId!!
                if (getActiveShoppingListId().isNullOrEmpty()) {
                    setActiveShoppingListId(listId)
                    setActiveShoppingListName("Shopping list")
                }
            }
        } else {
            Constants.xAPIShoppingListId = getPrimaryShoppingListId()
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
        clickAction: ShoppingListClickAction?,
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

/**
 * Retrieves the user message to display when adding an item to a shopping list.
 *
 * This function fetches the active shopping list from preferences, formats its name
 * by replacing spaces with hyphens, and constructs a message indicating that
 * an item has been saved to the list. A missing list name yields an empty suffix.
 *
 * @return A formatted string message, for example: "saved-to-Grocery-List".
 */
fun getCustomListUserMessageOnAddingItem(): String =
    "saved-to-${ShoppingListUtils.getActiveShoppingListDataModelFromPreferences().listName?.replace(" ", "-") ?: ""}"

/**
 * Displays a snack bar for shopping list item actions.
 * @param view The view that is given accessibility focus when the snack bar is dismissed.
 * @param name The name of the product.
 * @param isAddedToList If true, indicates the product was added to the list; otherwise, indicates removal.
 */
fun shoppingListSnackbar(view: View? = null, name: String?, isAddedToList: Boolean? = false) {
    // A null isAddedToList is treated as a removal, the same as false.
    val toastText = Settings.GetSingltone().appContext.getString(
        if (isAddedToList == true) R.string.product_added_new else R.string.product_removed_new,
        getTrimmedProductNameForSnackBar(
            Settings.GetSingltone().appContext,
            name,
            // 1 for removal, 0 for addition
            if (isAddedToList != true) 1 else 0
        )
    )
    // The duration is derived from the final text, which already holds the trimmed product name.
    val duration: Int = Utils.getToastDuration(
        toastText, Settings.GetSingltone().appContext
    )
    // The snack bar is shown only when the UI context unwraps to an Activity. Otherwise the text
    // is built but nothing is displayed.
    val activity: Activity? = Util.unwrapContext(Settings.GetSingltone().uiContext)
    if (activity != null) {
        customSnackBar = CustomSnackBarBuildList.Factory.createCustomListSnackBar(
            activity,
            SpannableString(toastText),
            duration,
            callback = object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                override fun onDismissed(
                    transientBottomBar: CustomSnackbar?,
                    event: Int
                ) {
                    // On dismissal, accessibility focus goes back to the given view, so a screen
                    // reader resumes there. With a null view nothing is focused.
                    view?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    super.onDismissed(transientBottomBar, event)
                }
            },
            view = view,
            accessibilityDelay = 500L
        )
    }
}

fun String.removeFormatter(): String {
    // This removes only the first ":%s". A string without it is returned unchanged.
    return this.replaceFirst(":%s", "")
}

/**
 * Determines the appropriate evar type based on multi-list and custom-list feature flags.
 *
 * @return "my-items" if both multi-list foundation work and custom-list v1 are disabled;
 *         otherwise, "lp-my-list".
 */
val eVarType: String
    get() = if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() || MyListFeatureFlagUtils.isCustomListV1Enabled()) "lp-my-list" else "my-items"

/**
 * Trims the product name for display in snack bar based on toast type and screen width.
 *
 * The maximum length depends on the device's screen width and the specified [toastType]:
 * - If `toastType` is 0 (item added):
 *   - width <= 800: 15, <= 960: 20, <= 1280: 22, <= 1400: 28, <= 1500: 41, otherwise 48.
 * - Otherwise (item removed):
 *   - width <= 800: 21, <= 960: 29, <= 1280: 32, <= 1400: 41, <= 1500: 48, otherwise 55.
 *
 * @param context The context used to get the screen width specifications.
 * @param message The product name to trim.
 * @param toastType 0 for an added item, any other value for a removed item.
 * @return The trimmed product name string with an appropriate maximum length.
 */
fun getTrimmedProductNameForSnackBar(context: Context?, message: String?, toastType: Int): String {
    // Only the first element of the screen spec is used as the width.
    val width = Utils.getScreenSpec(context)[0]

    val maxLength = if (toastType == 0) {
        when {
            width <= 800 -> 15
            width <= 960 -> 20
            width <= 1280 -> 22
            width <= 1400 -> 28
            width <= 1500 -> 41
            else -> 48
        }
    } else {
        // The branches are checked in ascending order and the first match wins, so the thresholds
        // must stay sorted. Removal limits are higher than addition limits in every band, for
        // example width 900 gives 29 here versus 20.
        when {
            width <= 800 -> 21
            width <= 960 -> 29
            width <= 1280 -> 32
            width <= 1400 -> 41
            width <= 1500 -> 48
            else -> 55
        }
    }
    return Utils.getTrimmedString(message, maxLength)
}
