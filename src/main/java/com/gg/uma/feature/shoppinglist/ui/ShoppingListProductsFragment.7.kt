package com.gg.uma.feature.shoppinglist.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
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

class ShoppingListProductsFragment : BaseFragment(),
    DeeplinkProtocol {

    /**
     * Tooltip popup for view map
     */
    private var viewMapTooltip: TooltipPopup? = null

    /* Checks the view map tutorial preference and creates the tooltip. */
    private fun createViewMapTooltip() {
        // Added condition to make sure it shows up only when the view map button is shown
        if (shoppingListViewModel.viewMapButtonState == true &&
            UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext) &&
            TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE
        ) {
            // The shared flag is cleared before the popup is built, so later calls in this process
            // skip the tooltip even if the popup below is never shown.
            TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE = false
            // The fragment must be attached; a null activity fails the cast to Activity.
            viewMapTooltip = TooltipPopup(
                activity = activity as Activity,
                tooltipDataList = arrayListOf(
                    TooltipData(
                        titleResId = R.string.my_list_view_map_cta_tooltip,
                        viewResId = R.id.tv_navigate_to_store_map,
                        subViewId = R.id.tv_navigate_to_store_map,
                        cancellable = true,
                        xOffSetTopTip = 10,
                        yOffSetTopTip = -15,
                        xOffSet = 15,
                        actionButtonTextId = getString(R.string.common_text_got_it),
                        maxWidth = true,
                        topTip = true,
                        titleSpacing = 50f,
                        boxPadding = 10f,
                        heightDynamic = true
                    )
                )
            ).apply {
                if (isVisible) {
                    setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                        override fun onToolTipActionDoneClick() {
                        }
                    })
                    setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                        override fun onToolTipActionOutsideClick() {
                        }
                    })
                    setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                    // The tutorial preference is turned off only in this callback, so a popup that
                    // is never shown leaves the tutorial pending. Clearing the field lets a later
                    // call build a new popup.
                    show { 
                        UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
                        viewMapTooltip = null
                    }
                }
            }
        }
    }

    /**
     * Failures from dismissing the progress dialog are only printed and never thrown.
     */
    fun dismissListV2Progress() {
        try {
            MyListProgressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showListToolDialog(toolItemUiModel: MyListToolUiModel) {
        // Tools are matched by their display title against string resources, so the model titles
        // must come from the same resources. A tool with no description and no matching title does
        // nothing.
        if (toolItemUiModel.title == getString(R.string.uncheck_all_items)) {
            shoppingListViewModel.performMyProductListToolItemAction(toolItemUiModel.title)
            isNavigatingFromListTools = false
        } else if (toolItemUiModel.title == getString(R.string.rename_list)) {
            openCreateOrEditBottomSheet()
        } else if (toolItemUiModel.desc != null) {
            showAlertDialogFroDelete(toolItemUiModel)
        }
    }

    private fun showAlertDialogFroDelete(toolItemUiModel: MyListToolUiModel) {
        val title: String
        val desc: String
        val primaryDialogButton: DialogButton
        val secondaryDialogButton: DialogButton

        // Only the delete-list tool gets the list name in its title and a plain cancel. Every
        // other tool shares the confirm flow below.
        if (toolItemUiModel.title.equals(getString(R.string.delete_list))) {
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "list-tools|delete-list", hashMapOf()
            )

            title =
                "Delete \"${shoppingListViewModel.shoppingListDataModel?.listName}\" list"
            desc = getString(R.string.delete_list_desc)

            primaryDialogButton = DialogButton(
                getString(R.string.delete_list),
                { _: DialogInterface, _: Int ->
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "list-tools-delete-list|delete-list",
                        hashMapOf()
                    )
                    // With no list model or list id, confirming deletes nothing.
                    shoppingListViewModel.shoppingListDataModel?.listId?.let {
                        shoppingListViewModel.deleteList(it)
                    }
                }
            )

            secondaryDialogButton = DialogButton(
                getString(com.dornerel.andztp.R.string.cancel),
                { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
            )
        } else {
            title = toolItemUiModel.title
            desc = getString(R.string.delete_all_items_desc_new)
            primaryDialogButton = DialogButton(
                getString(com.dornerel.andztp.R.string.delete),
                { dialog: DialogInterface, _: Int ->
                    shoppingListViewModel.performMyProductListToolItemAction(toolItemUiModel.title)
                    // Only delete-all-items refreshes deletedItemList; the other tools go straight
                    // to the view model.
                    if (toolItemUiModel.title == getString(R.string.delete_all_items)) {
                        updateMultipleItemDeletedFromList()
                    }

                    // The list-tools navigation flag is reset on both confirm and cancel, so it
                    // never outlives the dialog.
                    isNavigatingFromListTools = false
                    dialog.dismiss()
                }
            )

            secondaryDialogButton = DialogButton(
                getString(com.dornerel.andztp.R.string.cancel),
                { dialog: DialogInterface, _: Int ->
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "delete-all-items|cancel",
                        hashMapOf()
                    )
                    isNavigatingFromListTools = false
                    dialog.dismiss()
                }
            )

        }
        // The title gets a trailing question mark, for example "Delete all items?".
        Utils.showMessageDialog(
            "$title?",
            desc,
            primaryDialogButton,
            secondaryDialogButton,
            null,
            17
        )
    }

    private fun updateMultipleItemDeletedFromList() {
        // removing all previously deleted items
        shoppingListViewModel.deletedItemList.clear()
        val deleteItemList = shoppingListViewModel.allMyListItemsBpnId
        //added items in deleteditemList
        shoppingListViewModel.deletedItemList.addAll(deleteItemList)
    }

    /**
     * Tooltip popup for Deals in List
     */
    private var clippedDealsTabTooltip: TooltipPopup? = null
    private var isDealsInListTooltipVisible = false
    private var isNavigatingFromListTools = false
    private lateinit var shoppingListViewModel: ShoppingListViewModel

    /* Creates and shows the deals in list tooltip */
    fun createTooltip(context: Context, viewTargetId: Int, viewTarget: UMASlideToRevealLayout , viewSubTargetId: Int) {
        // The context must be an Activity, or the cast throws.
        clippedDealsTabTooltip = TooltipPopup(
            activity = context as Activity,
            tooltipDataList = arrayListOf(
                TooltipData(
                    titleResId = R.string.deals_in_list_tooltip_data,
                    viewResId = viewTargetId,
                    subViewId = viewSubTargetId,
                    toView = viewTarget ,
                    actionButtonTextId = context.getString(R.string.got_it_CID),
                    maxWidth = true
                )
            )
        ).apply {
            setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                override fun onToolTipActionDoneClick() {
                    isDealsInListTooltipVisible = false
                    clippedDealsTabTooltip = null
                    UserUtils.disableShowDealsInListToolTips(context)

                    // Confirming the deals tooltip hands focus to the view map step only while the
                    // button is shown and its tutorial is still pending. The TooltipConstants flag
                    // is not checked here.
                    if (shoppingListViewModel.viewMapButtonState == true &&
                        UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)
                    ) {
                        focusOnViewMap()
                    }
                }
            })
            setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                override fun onToolTipActionOutsideClick() {
                    isDealsInListTooltipVisible = false
                    clippedDealsTabTooltip = null
                    UserUtils.disableShowDealsInListToolTips(context)

                    // Dismissing by an outside tap follows the same steps as confirming, so both
                    // ways out lead on to the view map step.
                    if (shoppingListViewModel.viewMapButtonState == true &&
                        UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)
                    ) {
                        focusOnViewMap()
                    }
                }
            })
            setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))
            // The deals tooltip is also marked as seen in the callback given to show, not only on
            // confirm or dismiss.
            show {
                clippedDealsTabTooltip = null
                UserUtils.disableShowDealsInListToolTips(context)
            }
        }
    }

}
