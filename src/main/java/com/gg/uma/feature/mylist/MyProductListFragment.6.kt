package com.gg.uma.feature.mylist

import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils

class MyProductListFragment : BaseFragment(), RecyclerView.OnItemTouchListener, QuickBasketBannerAdapter.OnItemClickListener {

    lateinit var myListViewModel: MyListViewModel

    /**
     * Function used to observe error messages from the view model and show the matching error dialog
     */
    private fun observeErrorLiveData() {
        // The fragment itself is the lifecycle owner, so values are delivered only while the
        // fragment is at least started.
        myListViewModel.errorMessageLiveDataObserver.observe(this@MyProductListFragment) { action ->
            when (action) {
                "myListSyncCheckError" -> {
                    // If the screen is not visible, no dialog is shown for this value.
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(action!!), getString(R.string.myList_sync_oh_nuts_update_msg), getString(R.string.try_again), getString(com.dornerel.andztp.R.string.cancel), action
                        )
                    }
                }

                "myListDetailNavError" -> {
                    // Unlike the sync errors, this dialog is shown without a visibility check and
                    // offers no retry.
                    showApiErrorAlertDialog()
                }

                "myListSyncUpdateError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(action!!), getString(R.string.myList_sync_oh_nuts_update_msg), getString(R.string.try_again), getString(com.dornerel.andztp.R.string.cancel), action
                        )
                    }
                }

                "myListSyncCreateError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(action!!), getString(R.string.myList_sync_error_msg), getString(R.string.try_again), getString(com.dornerel.andztp.R.string.cancel), action
                        )
                    }
                }

                "myListSyncGetAllError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(action!!), getString(R.string.myList_sync_oh_nuts_load_msg), getString(R.string.try_again), getString(com.dornerel.andztp.R.string.cancel), action
                        )
                    }
                }

                "myListSyncOOSDeleteError" -> {
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(action!!), getString(R.string.myList_sync_oh_nuts_update_msg), getString(R.string.try_again), getString(com.dornerel.andztp.R.string.cancel), action
                        )
                    }
                }

                "myListStoreAisleEmptyResponse" -> {
                    // provideSelectedMyListType() yields null when the type can't be read, and
                    // null never equals STORE_AISLES, so no dialog shows then. The OK button still
                    // goes through the retry path with this action.
                    if (isScreenVisible() && provideSelectedMyListType() == MyListViewModel.MyListTypes.STORE_AISLES) {
                        showErrorDialog(getString(R.string.aisle_sort_error_title), getString(R.string.aisle_sort_error_desc), getString(R.string.ok), null, action)
                    }
                }

                "myListSyncDeleteError" -> {
                    // The product title is read before the visibility check. It fills the
                    // placeholder in the remove-product message.
                    val productDesc = myListViewModel.getProductTitle()

                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(action!!),
                            getString(R.string.myList_sync_remove_product_msg, productDesc),
                            getString(R.string.try_again),
                            getString(com.dornerel.andztp.R.string.cancel), action
                        )
                    }
                }

                else -> {
                    // Any action not matched above gets a title from getErrorMessageTitle and a
                    // description formatted with the app name.
                    if (isScreenVisible()) {
                        showErrorDialog(
                            getErrorMessageTitle(action!!), String.format(
                                getString(R.string.list_error_dialog_description), getString(
                                    com.dornerel.andztp.R.string.app_name
                                )
                            ), getString(
                                R.string.try_again
                            ), getString(com.dornerel.andztp.R.string.cancel), action
                        )
                    }
                }
            }
        }
    }

    /**
     * Function to show an alert dialog when loading the list details fails
     */
    private fun showApiErrorAlertDialog() {
        // OK only dismisses this dialog and never triggers a retry.
        val positiveButton = DialogButton(getString(R.string.ok)) { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }

        Utils.showMessageDialog(
            getString(R.string.reward_detail_error_title),
            getString(R.string.reward_detail_error_dialog_description), positiveButton, null, null, 17
        )
    }

    /**
     * Matching is exact and case-sensitive. Any string not listed, including "Generic Error
     * Action", gets list_error_title.
     */
    private fun getErrorMessageTitle(action: String): String {
        return when (action) {
            "myListSyncCheckError" -> {
                getString(R.string.myList_sync_oh_nuts_title)
            }

            "myListSyncUpdateError" -> {
                getString(R.string.myList_sync_oh_nuts_title)
            }

            "myListSyncCreateError" -> {
                getString(R.string.myList_sync_error_title)
            }

            "myListSyncGetAllError" -> {
                getString(R.string.myList_sync_oh_nuts_title)
            }

            "Generic Error Action" -> {
                getString(R.string.list_error_title)
            }

            "myListSyncOOSDeleteError" -> {
                getString(R.string.myList_sync_oh_nuts_title)
            }

            "mylistDeleteError" -> {
                getString(R.string.list_error_delete_title)
            }

            "mylistUpdateError" -> {
                getString(R.string.list_error_update_title)
            }

            "myListSyncDeleteError" -> {
                getString(R.string.myList_sync_oh_nuts_title)
            }

            else -> {
                getString(R.string.list_error_title)
            }
        }
    }

    /**
     * Function used to show an error dialog with a try again and cancel button, either button is optional
     */
    private fun showErrorDialog(
        title: String,
        desc: String,
        positiveButtonText: String?,
        negativeActionButtonText: String?,
        action: String? = null
    ) {
        // Each button is built only when its text is non-null. A null text leaves that button out
        // of the dialog.
        var positiveButton: DialogButton? = null
        var negativeButton: DialogButton? = null

        positiveButtonText?.let {
            // The retry receives the same action string that chose the dialog, so the view model
            // can tell which sync call to repeat. The retry is requested before the dialog is
            // dismissed.
            positiveButton = DialogButton(it) { dialog: DialogInterface, _: Int ->
                myListViewModel.retryListSyncAPI(action)
                dialog.dismiss()
            }
        }

        negativeActionButtonText?.let {
            negativeButton = DialogButton(it) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
        }

        Utils.showMessageDialog(title, desc, positiveButton, negativeButton, null, 17)
    }

    /**
     * An IllegalStateException from reading selectedMyListType is turned into null, so callers
     * must handle a null type instead of a crash.
     */
    fun provideSelectedMyListType(): MyListViewModel.MyListTypes? {
        return try {
            myListViewModel.selectedMyListType
        } catch (e: IllegalStateException) {
            null
        }
    }
}
