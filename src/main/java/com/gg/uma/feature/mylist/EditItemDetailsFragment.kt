/*
 * Shows one shopping-list item's name, quantity and category for editing, and decides on back
 * press whether to save the edits. The view model is built in onCreate and then given the
 * "data_model" argument in onViewCreated. Its LiveData drives progress and error display, moves to
 * the category, offers and aisle-feedback screens, and returns to the list. Fragment results from
 * the category picker update the category label, and results from aisle feedback show a snackbar.
 * isDataUpdateRequired links the observers to onBackPressed, so a screen already on its way out is
 * not saved a second time.
 */
package com.gg.uma.feature.mylist

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.extension.gainAccessibilityFocus
import com.gg.uma.extension.removeAccessibilityFocus
import com.gg.uma.feature.mylist.fragment.MyListAisleFeedbackFragment
import com.gg.uma.feature.mylist.utils.RemovedItemToastMessageHelper
import com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel
import com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModelFactory
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.coreui.customviews.snackbar.MyListSnackBar
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentItemDetailScreenBinding
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class EditItemDetailsFragment :  MyListBaseFragment(R.layout.fragment_item_detail_screen) {

    private lateinit var editItemDetailsViewModel: EditItemDetailsViewModel
    private var binder: FragmentItemDetailScreenBinding? = null
    /**
     * Starts true. It is set false just before the navigateBackToMyList observer or
     * handleNegativeButtonAction calls onBackPressed, so that inner back press returns false and
     * lets navigation go ahead instead of starting another update.
     */
    private var isDataUpdateRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads editItemDetailsViewModel right away. If
        // context is null here, the lateinit field stays unset and the first read of it throws.
        initViewModel()
        trackPageState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentItemDetailScreenBinding.bind(view)
        binder?.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = editItemDetailsViewModel
            // The layout gets the argument parcel directly for its first display; the view model
            // gets the same parcel later through setDataModel.
            itemUiModel = arguments?.getParcelable("data_model")
            toolbarItemDetail.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
        configueProgressAndErrorObserver()
        // The category picker sends back the chosen item under "request_key". Both the visible
        // label and its content description are rebuilt from its categoryName using format
        // strings.
        setFragmentResultListener("request_key") { _, bundle ->
            val data = bundle.getParcelable<MyListItemUiModel>("data_model")
            data?.run {
                binder?.tvCatgoryName?.run {
                    text = String.format(getString(R.string.category_name_listing_string), data.categoryName)
                }
                binder?.tvCatgoryName?.run {
                    contentDescription = String.format(getString(R.string.category_name_listing_string_content_desc), data.categoryName)
                }
            }
        }

        // When the item was removed, the current name text is stored in
        // RemovedItemToastMessageHelper.removedItemName before the screen is left.
        editItemDetailsViewModel.navigateBackToMyList.observe(viewLifecycleOwner) {
            Utils.hideKeyboard(context, this@EditItemDetailsFragment.view)
            isDataUpdateRequired = false
            if (editItemDetailsViewModel.removedItemFromList) {
                RemovedItemToastMessageHelper.removedItemName = binder?.etItemName?.text.toString()
            }
            requireActivity().onBackPressed()
        }
        editItemDetailsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            screenNavigation ?: return@observe
            // Each action code picks a navigation action, and extraData is passed on as its
            // arguments. Only the category listing hides the keyboard first, and any other code is
            // ignored.
            when (screenNavigation.screenNavigationAction) {
                3012 -> {
                    Utils.hideKeyboard(context, this@EditItemDetailsFragment.view)
                    navigateSafely(this@EditItemDetailsFragment, R.id.action_editItemDetailFragment_to_categoryListingFragment, screenNavigation.extraData)
                }
                3013 -> {
                    navigateSafely(this@EditItemDetailsFragment, R.id.action_editItemDetailFragment_to_relatedOffersFragment, screenNavigation.extraData)
                }

                3014 -> {
                    navigateSafely(this@EditItemDetailsFragment, R.id.action_editItemDetailFragment_to_aisleFeedbackFragment, screenNavigation.extraData)
                }
                else -> {

                }
            }
        }

        // Called after all observers are registered, so emissions that come from setting the model
        // reach them.
        editItemDetailsViewModel.setDataModel(arguments?.getParcelable("data_model"))

        // The snackbar shows only when the result bundle holds
        // MyListAisleFeedbackFragment.BUNDLE_KEY.
        setFragmentResultListener(MyListAisleFeedbackFragment.REQUEST_KEY) { requestKey, bundle ->
            if(bundle.containsKey(MyListAisleFeedbackFragment.BUNDLE_KEY)){
                showFeedbackSelectedSnackbar(R.string.feedback_selected)
            }
        }
    }

    override fun onDestroyView() {
        binder = null
        super.onDestroyView()
    }

    /**
     * Returns true when it handles back itself by starting an update, and false to let the default
     * back navigation run.
     */
    override fun onBackPressed(): Boolean {
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            ShoppingListUtils.backCtaPressedFrom = ShoppingListScreens.SHOPPING_LIST_FFT_EDIT_SCREEN
            if (checkIfDataChanged()) {
                // For name "Milk", quantity "2" and label "Category: Dairy", the value becomes
                // "fft|Milk-2-Dairy".
                AdobeAnalytics.setDeeplinkAnalyticsMap(
                    hashMapOf(
                        Pair(
                            "sf.usermessages", "fft|" + binder?.etItemName?.text + "-" + binder?.etItemQuantity?.text + "-" + (binder?.tvCatgoryName?.text.toString().replace("Category: ", ""))
                        )
                    )
                )
            }
        }

        /**
         * Saves the edited item on back press, unless isDataUpdateRequired was cleared because
         * the screen is already leaving after an update, removal or a dismissed error.
         */
        if (isDataSetChange() && isDataUpdateRequired) {
            callUpdateCallOnBackPressed()
            return true
        } else {
            return false
        }
    }

    /**
     * Passes the trimmed name, the raw quantity and the full label text to shouldMakeApiCall, and
     * returns false once the view is destroyed.
     */
    private fun isDataSetChange(): Boolean {
        return binder?.let {
            editItemDetailsViewModel.shouldMakeApiCall(it.etItemName.text.toString().trim(), binder!!.etItemQuantity.text.toString(), binder!!.tvCatgoryName.text.toString())
        } ?: false
    }

    /**
     * Leaves the screen without saving.
     */
    override fun handleNegativeButtonAction(action: String?) {
        isDataUpdateRequired = false
        requireActivity().onBackPressed()
    }

    /**
     * Retries the call that failed. An update error runs the update again, and a delete error or
     * "No data" calls deleteItem again. Any other action does nothing.
     */
    override fun handleErrorAction(action: String?) {
        when (action) {
            "mylistUpdateError" -> {
                callUpdateCallOnBackPressed()
            }

            "mylistDeleteError", "No data" -> {
                editItemDetailsViewModel.deleteItem()
            }
        }
    }

    private fun callUpdateCallOnBackPressed() {
        binder?.let { binder ->
            editItemDetailsViewModel.trackProductsQuantityChange(binder.etItemQuantity.text.toString())
            var sectionTitle: String? = null
            // Items under the "Checked" category keep their sectionTitle as the section. For
            // example, a checked item with sectionTitle "Dairy" is saved under "Dairy", while an
            // item with categoryName "Produce" is saved under "Produce".
            if (editItemDetailsViewModel.myListItemUiModel.categoryName == "Checked") {
                sectionTitle = editItemDetailsViewModel.myListItemUiModel.sectionTitle
            } else {
                sectionTitle = editItemDetailsViewModel.myListItemUiModel.categoryName
            }
            editItemDetailsViewModel.updateItemStatusOfflineToMyListSyncDb(binder.etItemName.text.toString(), binder.etItemQuantity.text.toString(), sectionTitle)
        }
    }

    /**
     * The screen name comes from the feature flag and, when the flag is on, from
     * IS_FROM_ALL_LIST_DETAIL.
     */
    private fun trackPageState() {
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            ShoppingListAnalyticsHelper.trackStateShoppingList(
                if (Constants.IS_FROM_ALL_LIST_DETAIL) AnalyticsScreen.ALL_LIST_EDIT_ITEM_DETAILS_SCREEN else AnalyticsScreen.SHOPPING_LIST_EDIT_ITEM_DETAILS_SCREEN,
                hashMapOf(DataKeys.NAV to String.format("cta:lp-my-list:shopping-list-details|button|%s", "edit"))
            )
        } else trackState(AnalyticsScreen.EDIT_ITEM_DETAILS_SCREEN.adobeName!!)
    }

    private fun initViewModel() {
        if (context != null) {
            editItemDetailsViewModel = ViewModelProvider(this.viewModelStore, EditItemDetailsViewModelFactory(requireContext()))[EditItemDetailsViewModel::class.java]
        }
    }

    /**
     * Sends every status and message change to the base class
     * configureApiErrorAndProgressObserver.
     */
    private fun configueProgressAndErrorObserver() {
        editItemDetailsViewModel.apiProgressLiveData.observe(viewLifecycleOwner) {
            configureApiErrorAndProgressObserver(it.status, it.message)
        }
    }

    companion object {
        private const val TAG = "EditItemDetailsFragment"
    }

    /**
     * Does nothing when the view is gone, because flSnackbarCoordinator is then unreachable.
     */
    private fun showFeedbackSelectedSnackbar(stringRes: Int) {
        binder?.flSnackbarCoordinator?.let {
            binder?.clItemDetailInner?.removeAccessibilityFocus()
            MyListSnackBar.make(
                stringRes,
                it, 8, 0.0f, true
            ).show()

            // Focus is taken off the inner layout while the snackbar shows, then given back to the
            // inner layout and then the toolbar after 2000 ms. The null-safe calls make this a
            // no-op if the view has been destroyed in the meantime.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    binder?.clItemDetailInner?.gainAccessibilityFocus()
                    binder?.toolbarItemDetail?.gainAccessibilityFocus()
                }, 2000L
            )
        }
    }

    /**
     * Used only to decide whether the analytics message is recorded. Unlike isDataSetChange, it
     * compares the untrimmed name and builds the expected label from sectionTitle rather than
     * categoryName.
     */
    private fun checkIfDataChanged(): Boolean {
        return editItemDetailsViewModel.myListItemUiModel.itemName != binder?.etItemName?.text.toString() ||
                editItemDetailsViewModel.myListItemUiModel.quantity != binder?.etItemQuantity?.text.toString() ||
                getString(R.string.category_name_listing_string, editItemDetailsViewModel.myListItemUiModel.sectionTitle) != binder?.tvCatgoryName?.text.toString()
    }
}
