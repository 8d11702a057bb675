package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import androidx.recyclerview.widget.ConcatAdapter
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.fragment.ScanOCREntryBottomSheetFragment
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.removeFormatter
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAllListDetailsBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dornerel.andztp.R as AndztpR

class AllListDetailsFragment : BaseFragment(), DeeplinkProtocol {

    lateinit var shoppingListViewModel: ShoppingListViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    var binder: FragmentAllListDetailsBinding? = null

    /**
     * Built from the application context taken from Settings, not from the fragment's context.
     */
    private val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())

    /**
     * The error code picks the dialog body. The same code is passed as the action, so Try again
     * retries that operation.
     */
    private fun observeErrorLiveData() {
        shoppingListViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            when (it) {
                "myListDetailNavError" -> {
                    // This is the only branch that shows a dialog without first checking that the
                    // screen is visible.
                    showApiErrorAlertDialog()
                }

                "myListSyncCheckError",
                "myListSyncUpdateError",
                "mylistDeleteAllError",
                "myListSyncOOSDeleteError",
                "mylistDeleteAllCheckedItemsError" -> {
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(action = it!!),
                        getString(R.string.myList_sync_oh_nuts_update_msg),
                        getString(R.string.try_again),
                        getString(AndztpR.string.cancel),
                        action = it
                    )
                }

                "myListSyncCreateError" -> {
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(action = it!!),
                        getString(R.string.myList_sync_error_msg),
                        getString(R.string.try_again),
                        getString(AndztpR.string.cancel),
                        action = it,
                    )
                }

                "myListSyncGetAllError" -> {
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(action = it!!),
                        getString(R.string.myList_sync_oh_nuts_load_msg),
                        getString(R.string.try_again),
                        getString(AndztpR.string.cancel),
                        action = it
                    )
                }

                "myListDeleteListError" -> {
                    if (isScreenVisible()) {
                        // Deleting a whole list has no retry. The dialog offers Close only.
                        Utils.showMessageDialog(
                            getString(R.string.something_went_wrong),
                            getString(R.string.please_try_again),
                            DialogButton(getString(AndztpR.string.close)) { alertDialog, _ ->
                                alertDialog.dismiss()
                            },
                            null,
                            null,
                            17
                        )
                    }
                }

                "myListSyncDeleteError" -> {
                    // The product title is read before the visibility check, so it is fetched even
                    // when no dialog is shown.
                    val productTitle = shoppingListViewModel.getProductTitle()
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(action = it!!),
                        getString(R.string.myList_sync_remove_product_msg, productTitle),
                        getString(R.string.try_again),
                        getString(AndztpR.string.cancel),
                        action = it,
                    )
                }

                else -> {
                    // Codes with no own branch get a generic description with the app name
                    // formatted into it. Their title comes from getErrorMessageTitle, which has
                    // its own default.
                    if (isScreenVisible()) showErrorDialog(
                        getErrorMessageTitle(it!!),
                        String.format(
                            getString(R.string.list_error_dialog_description),
                            getString(AndztpR.string.app_name)
                        ),
                        getString(R.string.try_again),
                        getString(AndztpR.string.cancel),
                        action = it,
                    )
                }
            }
        }
    }

    /**
     * Method to show the error dialog when opening the list details fails.
     */
    private fun showApiErrorAlertDialog() {
        val positiveButton = DialogButton(getString(R.string.ok)) { alertDialog, _ ->
            alertDialog.dismiss()
        }
        Utils.showMessageDialog(
            getString(R.string.reward_detail_error_title),
            getString(R.string.reward_detail_error_dialog_description), positiveButton, null, null, 17
        )
    }

    /**
     * Method to show error dialog.
     * @param title Title of the error dialog.
     * @param desc Description of the error dialog.
     * @param positiveButton Positive button text.
     * @param negativeButton Negative button text.
     * @param action Error action.
     */
    private fun showErrorDialog(
        title: String, desc: String, positiveButton: String?, negativeButton: String?, action: String? = null
    ) {

        // A null label leaves that button out of the dialog. The positive button retries before it
        // dismisses.
        val positiveBtn = positiveButton?.let {
            DialogButton(positiveButton) { alertDialog, _ ->
                shoppingListViewModel.retryListSyncAPI(action)
                alertDialog.dismiss()
            }
        }
        val negativeBtn = negativeButton?.let {
            DialogButton(negativeButton) { alertDialog, _ ->
                alertDialog.dismiss()
            }
        }
        Utils.showMessageDialog(title, desc, positiveBtn, negativeBtn, null, 17)
    }

    /**
     * Method to get error dialog title value corresponding to particular operation.
     */
    private fun getErrorMessageTitle(action: String) = when (action) {
        "myListSyncGetAllError" -> getString(R.string.myList_sync_oh_nuts_title)
        "myListSyncCheckError" -> getString(R.string.myList_sync_oh_nuts_title)
        "myListSyncCreateError" -> getString(R.string.myList_sync_error_title)
        "myListSyncUpdateError" -> getString(R.string.myList_sync_oh_nuts_title)
        "myListSyncOOSDeleteError" -> getString(R.string.myList_sync_oh_nuts_title)
        "myListSyncDeleteError" -> getString(R.string.myList_sync_oh_nuts_title)
        "mylistDeleteAllError" -> getString(R.string.list_error_delete_title)
        "mylistUpdateError" -> getString(R.string.list_error_update_title)
        "mylistDeleteError" -> getString(R.string.list_error_delete_title)
        else -> getString(R.string.list_error_title)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding makes later calls to updateCheckedStatusUI see null and skip the
        // update.
        binder = null
    }

    private fun openScanOCR() {
        // The keep-open flag is reset before either path is taken.
        MyListScanOCRUtils.setKeepScanOCRBottomSheetOpen(false)
        val shouldShowOCRInstructionScreen = UserUtils.shouldShowMyListOcrInstructionsScreen(requireContext())
        if (shouldShowOCRInstructionScreen) {
            val bundle = Bundle()
            val scanOCR = "import-list"
            // The show-only type goes into the tag only when lists exist. For example, with type X
            // the tag is "cta:lp-my-list:all-lists-details:x|button|import-list". The empty case
            // formats the template with scanOCR alone.
            val data: String = if (shoppingListViewModel.isAllListEmpty) {
                "cta:lp-my-list:all-lists-details:%s|button|%s".removeFormatter()
                    .format(scanOCR)
            } else {
                "cta:lp-my-list:all-lists-details:%s|button|%s".format(
                    ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString()
                        .toLowerCase(LocaleList.current),
                    scanOCR
                )
            }
            // The import screen reads this tag under the key NAV_DATA.
            bundle.putString("NAV_DATA", data)
            navigateSafely(
                R.id.action_my_items_fragment_to_myListProductImportListFragment,
                bundle
            )
        } else {
            // The modal view is tracked before the bottom sheet is shown.
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "modalView", hashMapOf(
                    DataKeys.MODAL_LINK to "import-list|view",
                    DataKeys.MEDIAPLACEMENT to "skinny-banner#not-recommended#r01#s01"
                )
            )

            ScanOCREntryBottomSheetFragment.getInstance(mainActivityViewModel)
                .show(childFragmentManager, ScanOCREntryBottomSheetFragment.TAG)
        }
    }

    /**
     * Finds the expandable section that holds the checked item. The match is on sectionName, and
     * the key is worked out the same way the list is grouped for the selected list type. Returns
     * null when no section matches.
     */
    private fun findCategoryAdapter(
        expandableAdapters: List<ShoppingListExpandableAdapter>,
        checkedItemDetail: ShoppingListViewModel.CheckedItemDetail
    ): ShoppingListExpandableAdapter? {
        val foundExpandableAdapter = expandableAdapters.find {
            // MOST_RECENT always uses the fixed key "EMPTY", so every item maps to the same
            // section.
            val value = when (shoppingListViewModel.selectedMyListType) {
                ShoppingListViewModel.MyListTypes.MOST_RECENT -> {
                    "EMPTY"
                }

                // Deal models are keyed by sectionTitle and other items by aisle location. A null
                // or empty key falls back to "Unknown, Ask for Help", so items without an aisle
                // still match the catch-all section.
                ShoppingListViewModel.MyListTypes.STORE_AISLES -> {
                    (if (checkedItemDetail.item is MyListDealsUiModel || checkedItemDetail.item is MyListDealsWithEligibleItemsUiModel) {
                        checkedItemDetail.item.sectionTitle
                    } else {
                        checkedItemDetail.item.aisleInfo?.aisleLocation
                    }).orEmpty().ifEmpty {
                        "Unknown, Ask for Help"
                    }
                }

                else -> {
                    // Actual products and free-form text are keyed by sectionTitle. Every other
                    // item type uses categoryName.
                    if (checkedItemDetail.item.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue || checkedItemDetail.item.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                        checkedItemDetail.item.sectionTitle
                    } else {
                        checkedItemDetail.item.categoryName
                    }
                }
            }

            it.sectionName == value
        }
        return foundExpandableAdapter
    }

    /**
     * Does nothing when the binding has been released or when the list adapter is not a
     * ConcatAdapter. The section lookup runs on the caller's dispatcher, and only the UI update is
     * moved to Main.
     */
    suspend fun updateCheckedStatusUI(checkedItemDetail: ShoppingListViewModel.CheckedItemDetail) {
        val expandableAdapters = binder?.rvShoppingList
            ?.adapter
            ?.let { it as? ConcatAdapter }
            ?.adapters
            ?.filterIsInstance<ShoppingListExpandableAdapter>()
        if (expandableAdapters != null) {
            val adapter = findCategoryAdapter(expandableAdapters, checkedItemDetail)
            withContext(Dispatchers.Main) {
                // The adapter may be null here when no section matched.
                updateCheckedStatusAction(adapter, checkedItemDetail)
            }
        }
    }
}
