package com.gg.uma.feature.shoppinglist.utils

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.gg.uma.util.CustomSnackBarBuildList
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.setCustomSnackBar
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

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
        CustomSnackBarBuildList.Factory.createCustomListSnackBar(
            activity,
            SpannableString(toastText),
            duration,
            callback = object : BaseTransientBottomBar.BaseCallback<CustomSnackbar?>() {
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
            delay = 500L
        ).setCustomSnackBar()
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
fun getEVarType(): String =
    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() || MyListFeatureFlagUtils.isCustomListV1Enabled()) "lp-my-list" else "my-items"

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
