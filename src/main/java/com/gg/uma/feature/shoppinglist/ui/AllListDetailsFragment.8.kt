package com.gg.uma.feature.shoppinglist.ui

import android.app.Activity
import android.content.Context
import android.view.Gravity
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.utils.MyListProgressDialog
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.HashMap

class AllListDetailsFragment : BaseFragment(), DeeplinkProtocol {
    lateinit var shoppingListViewModel: ShoppingListViewModel
    var clippedDealsTabTooltip: TooltipPopup? = null
    private var viewMapTooltip: TooltipPopup? = null
    private var isNavigatingFromListTools: Boolean = false
    var isDealsInListTooltipVisible: Boolean = false

    private fun createViewMapTooltip() {
        // A null button state counts as disabled.
        if (shoppingListViewModel.viewMapButtonState != true) return

        val appContext = Settings.GetSingltone().appContext
        if (!UserUtils.shouldShowMyListViewMapTutorial(appContext)) return

        if (!TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE) return

        // The flag is cleared before anything is shown, so this method builds at most one view-map
        // tooltip while the flag stays false, even when the fragment is hidden below.
        TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE = false
        // The fragment must be attached, because a null activity makes this cast throw.
        val mainActivity = activity as Activity
        val dataList = mutableListOf(
            TooltipData(
                R.string.my_list_view_map_cta_tooltip,
                R.id.tv_navigate_to_store_map,
                R.id.tv_navigate_to_store_map,
                false,
                0f,
                null,
                null, null,
                getString(R.string.common_text_got_it),
                true,
                true,
                false,
                false,
                false,
                10,
                -15,
                15,
                null,
                false,
                false,
                true,
                true, 50f, 10f, false
            )
        )
        val tooltip = TooltipPopup(mainActivity, ArrayList(dataList))
        // A hidden fragment only stores the tooltip, with no listeners attached and without
        // showing it; the cleared flag stops this method from building another.
        if (!isVisible) {
            viewMapTooltip = tooltip
            return
        }

        // The tap, dismiss and after-dismiss paths all disable the tutorial and drop the
        // reference, so whichever way the popup closes it is not offered again.
        tooltip.setListener {
            UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
            viewMapTooltip = null
        }

        tooltip.setDismissListener {
            UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
            viewMapTooltip = null
        }

        tooltip.setOverlayContentDescription(getString(R.string.exit_tooltip_message))

        tooltip.show(afterDismiss = {
            UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
            viewMapTooltip = null
        })
        viewMapTooltip = tooltip
    }

    fun dismissListV2Progress() {
        // Dismiss failures are only printed, so the caller carries on.
        try {
            MyListProgressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createTooltip(
        context: Context,
        viewTargetId: Int,
        viewTarget: UMASlideToRevealLayout,
        viewSubTargetId: Int
    ) {
        val dataList = mutableListOf(
            TooltipData(
                R.string.deals_in_list_tooltip_data,
                viewTargetId,
                viewSubTargetId,
                false,
                0f,
                null,
                viewTarget,
                null, context.getString(R.string.got_it_CID),
                false,
                true,
                false,
                false,
                false,
            )
        )
        val tooltip = TooltipPopup(
            context as Activity,
            ArrayList(dataList)
        )

        tooltip.setListener {
            isDealsInListTooltipVisible = false
            clippedDealsTabTooltip = null
            UserUtils.disableShowDealsInListToolTips(context)
            // Closing the deals tooltip hands off to the view-map tooltip, but only when the map
            // button is enabled and that tutorial is still pending.
            if (shoppingListViewModel.viewMapButtonState == true) {
                if (UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) {
                    focusOnViewMap()
                }
            }
        }

        tooltip.setDismissListener {
            isDealsInListTooltipVisible = false
            clippedDealsTabTooltip = null
            UserUtils.disableShowDealsInListToolTips(context)
            if (shoppingListViewModel.viewMapButtonState == true) {
                if (UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) {
                    focusOnViewMap()
                }
            }
        }

        tooltip.setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))

        // The after-dismiss callback only clears state and does not chain to the view-map tooltip.
        tooltip.show(afterDismiss = {
            clippedDealsTabTooltip = null
            UserUtils.disableShowDealsInListToolTips(context)
        })
        clippedDealsTabTooltip = tooltip
    }

    private fun showListToolDialog(data: MyListToolUiModel) {
        // Uncheck-all runs at once with no confirmation; every other tool needs a non-null desc,
        // and a null desc does nothing.
        if (data.title == getString(R.string.uncheck_all_items)) {
            shoppingListViewModel.performMyProductListToolItemAction(data.title)
            isNavigatingFromListTools = false
        } else {
            data.desc?.let { _ ->
                showAlertDialogFroDelete(data)
            }
        }
    }

    /**
     * Alert Dialog on Delete Option
     */
    private fun showAlertDialogFroDelete(data: MyListToolUiModel) {
        var title = ""
        val text: String
        val positiveButton: DialogButton
        val negativeButton: DialogButton

        if (data.title == getString(R.string.delete_list)) {
            val listName = shoppingListViewModel.shoppingListDataModel?.listName
            title = "Delete \"$listName\" list"
            text = getString(R.string.delete_list_desc)
            positiveButton = DialogButton(
                getString(R.string.delete_list),
                { dialog, which ->
                    shoppingListViewModel.shoppingListDataModel?.listId?.let {
                        shoppingListViewModel.deleteList(it)
                    }
                })
            negativeButton = DialogButton(getString(com.dornerel.andztp.R.string.cancel),
                { dialog, which ->
                    dialog.dismiss()
                })
        } else {
            title = data.title
            text = getString(R.string.delete_all_items_desc_new)
            positiveButton = DialogButton(
                getString(com.dornerel.andztp.R.string.delete),
                { dialog, which ->
                    shoppingListViewModel.performMyProductListToolItemAction(data.title)
                    // Deleted ids are recorded only for delete-all-items, not for other tool
                    // titles.
                    if (data.title == getString(R.string.delete_all_items)) {
                        updateMultipleItemDeletedFromList()
                    }
                    isNavigatingFromListTools = false
                    dialog.dismiss()
                })
            negativeButton = DialogButton(getString(com.dornerel.andztp.R.string.cancel),
                { dialog, which ->
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "delete-all-items|cancel",
                        HashMap()
                    )
                    isNavigatingFromListTools = false
                    dialog.dismiss()
                })
        }
        // A question mark is appended to the title, so a list named Weekly gives: Delete "Weekly"
        // list?
        Utils.showMessageDialog(
            "$title?",
            text,
            positiveButton,
            negativeButton,
            null,
            Gravity.CENTER
        )
    }

    private fun updateMultipleItemDeletedFromList() {
        // The previous contents are replaced, not appended to.
        shoppingListViewModel.deletedItemList.clear()
        shoppingListViewModel.deletedItemList.addAll(shoppingListViewModel.getAllMyListItemsBpnId())
    }

    companion object {
        var isViewSimilarCalledFromProduct = false
    }
}
