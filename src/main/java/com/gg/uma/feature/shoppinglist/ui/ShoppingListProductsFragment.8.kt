package com.gg.uma.feature.shoppinglist.ui

import android.os.Bundle
import androidx.recyclerview.widget.ConcatAdapter
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.fragment.ScanOCREntryBottomSheetFragment
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel.CheckedItemDetail
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel.MyListTypes
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShoppingListProductsFragment: BaseFragment(), DeeplinkProtocol {

    private var binder: FragmentShoppingListDetailsBinding? = null
    private lateinit var shoppingListViewModel: ShoppingListViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel

    private fun observeErrorLiveData() {
        // Each known error key picks its own title and message. Most dialogs appear only while the
        // screen is visible, so errors that arrive while hidden are dropped.
        shoppingListViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            when (it) {
                "myListSyncCheckError",
                "myListSyncUpdateError",
                "mylistDeleteAllError",
                "myListSyncOOSDeleteError",
                "mylistDeleteAllCheckedItemsError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(it.toString()),
                            getString(R.string.myList_sync_oh_nuts_update_msg),
                            getString(R.string.try_again),
                            getString(com.dornerel.andztp.R.string.cancel),
                            it
                        )
                    }
                }

                "myListSyncCreateError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(it.toString()),
                            getString(R.string.myList_sync_error_msg),
                            getString(R.string.try_again),
                            getString(com.dornerel.andztp.R.string.cancel),
                            it
                        )
                    }
                }

                "myListSyncGetAllError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(it.toString()),
                            getString(R.string.myList_sync_oh_nuts_load_msg),
                            getString(R.string.try_again),
                            getString(com.dornerel.andztp.R.string.cancel),
                            it
                        )
                    }
                }

                "myListDeleteListError" -> {
                    if (isScreenVisible()) {
                        Utils.showMessageDialog(
                            getString(R.string.something_went_wrong),
                            getString(R.string.please_try_again),
                            DialogButton(getString(com.dornerel.andztp.R.string.close)) { dialog, _ ->
                                dialog.dismiss()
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
                    val msg = shoppingListViewModel.getProductTitle()
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(it.toString()),
                            getString(R.string.myList_sync_remove_product_msg, msg),
                            getString(R.string.try_again),
                            getString(com.dornerel.andztp.R.string.cancel),
                            it
                        )
                    }
                }

                "myListDetailNavError" -> {
                    // This error shows its alert whether or not the screen is visible.
                    showApiErrorAlertDialog()
                }

                else -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(it!!),
                            String.format(
                                getString(R.string.list_error_dialog_description),
                                getString(com.dornerel.andztp.R.string.app_name)
                            ),
                            getString(R.string.try_again),
                            getString(com.dornerel.andztp.R.string.cancel),
                            it
                        )
                    }
                }

            }
        }
    }


    private fun showApiErrorAlertDialog() {
        val dismissButton = DialogButton(getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }

        Utils.showMessageDialog(
            getString(R.string.reward_detail_error_title),
            getString(R.string.reward_detail_error_dialog_description),
            dismissButton,
            null,
            null,
            17
        )
    }

    /**
     * A null label leaves that button out. The positive button passes the action back to
     * retryListSyncAPI before dismissing.
     */
    private fun showErrorDialog(
        title: String,
        desc: String,
        positiveButton: String?,
        negativeButton: String?,
        action: String? = null,
    ) {
        val positive = if (positiveButton != null) {
            DialogButton(positiveButton) { dialog, _ ->
                shoppingListViewModel.retryListSyncAPI(action)
                dialog.dismiss()
            }
        } else null

        val negative = if (negativeButton != null) {
            DialogButton(negativeButton) { dialog, _ ->
                dialog.dismiss()
            }
        } else null

        Utils.showMessageDialog(
            title, desc, positive, negative, null, 17
        )
    }

    /**
     * Keys not listed here, such as "mylistDeleteAllCheckedItemsError", get the generic list error
     * title.
     */
    private fun getErrorMessageTitle(action: String): String {
        return when (action) {
            "mylistUpdateError" -> getString(R.string.list_error_update_title)
            "myListSyncCreateError" -> getString(R.string.myList_sync_error_title)
            "myListSyncUpdateError",
            "myListSyncGetAllError",
            "myListSyncDeleteError",
            "myListSyncOOSDeleteError",
            "myListSyncCheckError" -> getString(R.string.myList_sync_oh_nuts_title)

            "mylistDeleteError" -> getString(R.string.list_error_delete_title)
            "mylistDeleteAllError" -> getString(R.string.list_error_delete_title)
            "Generic Error Action" -> getString(R.string.list_error_title)
            else -> getString(R.string.list_error_title)
        }
    }

    override fun onDestroy() {
        // Clears the global flag so later screens are not treated as opened from the list detail.
        Constants.IS_FROM_SHOPPING_LIST_DETAIL = false
        super.onDestroy()
        // Drops the binding reference. Code that reads binder after this sees null and returns
        // early.
        binder = null
    }

    private fun openScanOCR() {
        // Resets the keep-open flag before either path is taken.
        MyListScanOCRUtils.keepScanOCRBottomSheetOpen = false

        // Shows the instructions screen with its nav tag when needed. Otherwise it logs the modal
        // view and opens the entry bottom sheet.
        if (UserUtils.shouldShowMyListOcrInstructionsScreen(requireContext())) {
            val bundle = Bundle()
            val navData = String.format("cta:lp-my-list:shopping-list-details|button|%s", "import-list")
            bundle.putString("NAV_DATA", navData)
            navigateSafely(
                R.id.action_my_items_fragment_to_myListProductImportListFragment,
                bundle
            )
        } else {
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "modalView",
                hashMapOf(
                    DataKeys.MODAL_LINK to "import-list|view",
                    DataKeys.MEDIAPLACEMENT to "skinny-banner#not-recommended#r01#s01"
                )
            )
            ScanOCREntryBottomSheetFragment.getInstance(mainActivityViewModel).show(
                childFragmentManager,
                ScanOCREntryBottomSheetFragment.TAG,
            )
        }
    }

    /**
     * The adapter lookup runs on the caller's dispatcher, and only the adapter update is switched
     * to Main.
     */
    private suspend fun updateCheckedStatusUI(checkedItemDetail: CheckedItemDetail) {
        val concatAdapter = binder?.rvShoppingList?.adapter as? ConcatAdapter ?: return
        val categoryAdapters = concatAdapter.adapters.filterIsInstance<ShoppingListExpandableAdapter>()
        val categoryAdapter = findCategoryAdapter(categoryAdapters, checkedItemDetail)

        withContext(Dispatchers.Main) {
            categoryAdapter?.run {
                updateCheckedItemStatus(checkedItemDetail)
            }
        }
    }

    /**
     * Moves a checked item out of its category section into the "Checked" section. Returns without
     * change when there is no binding or the list adapter is not a ConcatAdapter.
     */
    private suspend fun moveCheckedItem(checkedItemDetail: CheckedItemDetail) {
        val concatAdapter = binder?.rvShoppingList?.adapter as? ConcatAdapter ?: return
        val categoryAdapters = concatAdapter.adapters.filterIsInstance<ShoppingListExpandableAdapter>()
        val sourceAdapter = findCategoryAdapter(categoryAdapters, checkedItemDetail)
        val checkedAdapter = categoryAdapters.firstOrNull { adapter ->
            adapter.getSectionName() == "Checked"
        }

        withContext(Dispatchers.Main) {
            sourceAdapter?.run {
                val checkedItem = checkedItemDetail.item
                val shoppingItemsList = checkedAdapter?.getShoppingItemsList().orEmpty().toMutableList()
                val sourceIndex = getShoppingItemIndex(checkedItem)
                val section = ShoppingListSection.CheckedItem(checkedItem)
                // If the item is already in the Checked list, the insert notification falls back
                // to the item's old index in the source section.
                var destinationIndex = sourceIndex
                if (!shoppingItemsList.contains(section)) {
                    shoppingItemsList.add(section)
                    // This runs before updateList, so isEmpty still shows whether the Checked
                    // section was showing nothing, and the section is attached to the
                    // ConcatAdapter once on its first item.
                    if (checkedAdapter?.isEmpty == true) {
                        concatAdapter.addAdapter(checkedAdapter)
                    }
                    destinationIndex = shoppingItemsList.indexOf(section)
                }
                // The row is taken out of the source section before the Checked section is updated
                // and notified.
                removeItem(sourceIndex)
                checkedAdapter?.updateList(shoppingItemsList)
                checkedAdapter?.notifyItemInserted(destinationIndex)
            }
        }
    }

    /**
     * Returns the section whose name matches the grouping the item falls under for the selected
     * list type, or null when no section matches. Callers then leave the UI untouched.
     */
    private fun findCategoryAdapter(
        categoryAdapters: List<ShoppingListExpandableAdapter>,
        checkedItemDetail: CheckedItemDetail
    ): ShoppingListExpandableAdapter? {
        for (adapter in categoryAdapters) {
            // The name depends only on the item and list type, so it is the same on every loop
            // pass.
            val sectionName = when (shoppingListViewModel.selectedMyListType) {
                // A null or empty aisle location maps to the catch-all "Unknown, Ask for Help"
                // section.
                MyListTypes.STORE_AISLES ->
                    checkedItemDetail.item.aisleInfo?.aisleLocation?.takeIf { it.isNotEmpty() } ?: "Unknown, Ask for Help"

                // The MOST_RECENT view is matched against a single section named "EMPTY".
                MyListTypes.MOST_RECENT ->
                    "EMPTY"

                else ->
                    checkedItemDetail.item.sectionTitle
            }
            if (adapter.getSectionName() == sectionName) {
                return adapter
            }
        }
        return null
    }
}
