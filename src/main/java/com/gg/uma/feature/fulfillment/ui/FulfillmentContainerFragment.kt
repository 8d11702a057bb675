/*
 * Hosts the fulfillment navigation graph inside a bottom sheet and turns view-model events into
 * navigation, drag locking, dismissal or a hand-off to another flow. initViewModel gets two
 * activity-scoped view models and seeds a partial-coverage address from delivery preferences;
 * onViewCreated then subscribes to their events. The drag-disabled flag set in
 * ProgressiveFlowViewModel is copied into FulfillmentContainerViewModel, and that copy drives both
 * the sheet's draggability and the back-press rules. Closing the sheet clears
 * FulfillmentContainerViewModel, which would otherwise keep its state for the activity's lifetime.
 */
package com.gg.uma.feature.fulfillment.ui

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gg.uma.common.BaseContainerBottomSheetFragment
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.elevateduserflow.ui.ElevatedUserContainerFrag
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.StoreDetailsPageFragment

class FulfillmentContainerFragment : BaseContainerBottomSheetFragment() {


    /**
     * Both view models are keyed to the activity, so any fragment that asks the activity's
     * ViewModelProvider for the same class gets these same instances.
     */
    private lateinit var viewModel: ProgressiveFlowViewModel
    private lateinit var fulfillmentContainerViewModel: FulfillmentContainerViewModel


    override fun initViewModel() {
        viewModel = ViewModelProvider(
            requireActivity(),
            ProgressiveFlowViewModelFactory(
                OrderRepository()
            )
        )[ProgressiveFlowViewModel::class.java]
        fulfillmentContainerViewModel = ViewModelProvider(
            requireActivity(),
            FulfillmentContainerViewModel.Factory()
        )[FulfillmentContainerViewModel::class.java]
        // This must run after fulfillmentContainerViewModel is assigned, because it writes
        // selectedAddress into it.
        setPartialZipAddress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }

    /**
     * This returns false until the LiveData holds a value, so the sheet stays draggable by
     * default.
     */
    override fun disableBottomSheetDrag() = fulfillmentContainerViewModel.disableBottomSheetDrag.value ?: false

    private fun setPartialZipAddress() {
        context?.let {
            val prefs = DeliveryTypePreferences(it)
            // The address is built only when coverage equals "PARTIAL"; for any other value,
            // selectedAddress is left unchanged.
            if (prefs.deliveryAddressZipCoverage == "PARTIAL") {
                val address = prefs.let {
                    Address(
                        zipCode = it.homeAddressZipCode,
                        city = it.deliveryHomeAddressCity,
                        address1 = it.deliveryHomeAddress1,
                        stateCode = it.deliveryHomeAddressState,
                        address2 = prefs.deliveryHomeAddress2,
                        zipCoverage = it.deliveryAddressZipCoverage,
                    )
                }
                fulfillmentContainerViewModel.selectedAddress = address
            }
        }
    }

    private fun setObservers() {
        viewModel.onBackPressed.observe(this) { handleOnBackPress() }
        // Drag locking runs in two hops: the progressive flow's flag is copied here, and the
        // observer below applies the inverse to the sheet behaviour. If mBehavior is null, the
        // flag is stored but has no visible effect.
        viewModel.disableBottomSheetDrag.observe(this) {
            fulfillmentContainerViewModel.disableBottomSheetDrag.value = it
        }
        fulfillmentContainerViewModel.disableBottomSheetDrag.observe(this) { disable -> mBehavior?.let { it.isDraggable = !disable } }
        viewModel.exitProgressiveFlow.observe(this) { handleOnBackPress() }
        fulfillmentContainerViewModel.switchToPickUpTab.observe(this) {
            switchToPickUpTab(it)
        }

        fulfillmentContainerViewModel.launchElevatedFlow.observe(this){
            // The pair carries the welcome offer first and the mbox value second, and either may
            // be null.
            launchElevatedFlow(welcomeOfferResponse = it.first, elevatedFlowMboxValue = it.second)
        }
        fulfillmentContainerViewModel.exitFulfillmentFlow.observe(this) {
            dismissContainer() }
        fulfillmentContainerViewModel.onBackPressed.observe(this) { handleOnBackPress() }
        fulfillmentContainerViewModel.launchAddAddress.observe(this) { launchAddAddress(it) }
        fulfillmentContainerViewModel.launchAddressBook.observe(this) { launchAddressBook() }
        fulfillmentContainerViewModel.launchEditAddress.observe(this) { launchEditAddressFromAddressBook(it) }
        fulfillmentContainerViewModel.launchStoreDetails.observe(this) { launchStoreDetails(it) }
        fulfillmentContainerViewModel.launchBrandMismatch.observe(this) { launchBrandMismatch(it) }
        // The redirect payload is ignored; it always opens the address book.
        fulfillmentContainerViewModel.redirect.observe(this) { launchAddressBook(true) }
        // Null edit requests are dropped, so nothing is navigated.
        viewModel.launchEditAddressFromAddressBook.observe(this) { it?.let { launchEditAddressFromAddressBook(it) } }
        viewModel.launchAddAddressFromAddressBook.observe(this) { launchAddAddressFromAddressBook() }
    }


    private fun launchAddAddressFromAddressBook() {
        val args = bundleOf(
            "ARG_BUTTON_TEXT" to getString(R.string.label_Save),
            "ARG_MODE" to SlotSelectorViewModel.ShoppingMode.FULFILLMENT,
            "ARG_FRAGMENT_TAG" to "accountAddCheckoutDeliveryAddressForm"
        )
        // The zip code is forwarded only when one was searched; otherwise whatever zip code the
        // progressive view model already holds is kept.
        fulfillmentContainerViewModel.searchedZipCode?.let { viewModel.setZipCode(it) }

        navController?.navigate(R.id.addressFragment, args)
    }

    private fun launchEditAddressFromAddressBook(prefilledAddress: ProgressiveFlowViewModel.EditAddressRequest) {
        val args = bundleOf(
            "ARG_BUTTON_TEXT" to getString(R.string.label_Save),
            "EDIT_ADDRESS" to prefilledAddress.address,
            "IS_DELETE_ENABLED" to prefilledAddress.isDeleteEnabled,
            "ARG_MODE" to SlotSelectorViewModel.ShoppingMode.FULFILLMENT,
            "ARG_FRAGMENT_TAG" to "accountEditCheckoutDeliveryAddressForm"
        )

        navController?.navigate(R.id.addressFragment, args)
    }

    private fun launchAddAddress(zipCode: String) {
        val args = bundleOf(
            "ARG_BUTTON_TEXT" to getString(com.dornerel.andztp.R.string.continue_btn),
            "ARG_MODE" to SlotSelectorViewModel.ShoppingMode.FULFILLMENT,
            "ARG_FRAGMENT_TAG" to "deliveryStoreSearchAddressForm"
        )
        // The zip code is set before navigating, so it is already in the shared view model when
        // the address form opens.
        viewModel.setZipCode(zipCode)

        navController?.navigate(R.id.action_selectServiceTypeFragV3_to_addressFragment, args)
    }

    private fun launchAddressBook(popup: Boolean = false) {
        val args = bundleOf(
            "ARG_MODE" to SlotSelectorViewModel.ShoppingMode.FULFILLMENT
        )

        // The current destination is popped first, so the address book replaces it instead of
        // stacking on top.
        navigator?.popBackStack()
        navController?.navigate(R.id.action_selectServiceTypeFragV3_to_addressBookRedesignFragment, args)
    }

    private fun launchStoreDetails(bundle: Bundle) {
        navController?.navigate(R.id.action_selectServiceTypeFragV3_to_storeDetailsPageFragment, bundle)
    }
    private fun launchBrandMismatch(bundle: Bundle) {
        navController?.navigate(R.id.action_selectServiceTypeFragV3_to_brandMismatchFragmentV2, bundle)
    }

    /**
     * For example, with drag disabled on any screen other than store details or brand mismatch,
     * back is swallowed (true). Off the start screen with a successful pop, it returns true.
     * Otherwise the container is dismissed and false is returned. A null navigator while drag is
     * locked also counts as consumed.
     */
    override fun handleOnBackPress(): Boolean {
        // While dragging is disabled, back is consumed unless store details or brand mismatch is shown.
        if (disableBottomSheetDrag()) {
            val navigator = navigator ?: return true
            if (navigator.currentFragment !is StoreDetailsPageFragment && navigator.currentFragment !is BrandMismatchFragmentV2) {
                return true
            }
        }
        if(navigator?.currentFragment !is SelectServiceTypeFragV3)
            // This inner if is the body of the one above, so no pop is tried on
            // SelectServiceTypeFragV3, which falls through to dismissal.
            if (navigator?.popBackStack() == true) return true
        dismissContainer()
        return false
    }

    override fun dismissContainer() {
        // findNavController throws when no NavController is found. The failure is only logged, so
        // dismiss() still runs below.
        try {
            val navController = findNavController()
            val previousBackStackEntry = navController.previousBackStackEntry
            val savedStateHandle = previousBackStackEntry?.savedStateHandle
            // The flag goes into the entry below the current one, where that screen can read
            // "FulfillmentFlowExited" from its SavedStateHandle.
            savedStateHandle?.set("FulfillmentFlowExited", true)
        } catch (e: Exception) {
            Log.w(TAG, "Exception while finding NaVController ")
        }
        dismiss()
        (activity)?.supportFragmentManager?.popBackStackImmediate( "NewToSafeway", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun switchToPickUpTab(zipCode: String) {
        try {
            val navController = navController
            // Despite the variable name, this is the current entry, not the previous one.
            val previousBackStackEntry = navController?.currentBackStackEntry
            val savedStateHandle = previousBackStackEntry?.savedStateHandle
            // The pair (true, zipCode) is stored under PICK_UP_TAB.
            savedStateHandle?.set(PICK_UP_TAB, Pair(true, zipCode))
        } catch (e: Exception) {
            Log.w(TAG, "Exception while finding NaVController ")
        }
        // A false or null result, meaning no navigator or no unwind, closes the whole container
        // instead.
        if(navigator?.popBackStackTillStart() != true) {
            dismissContainer()
        }
    }

    private fun launchElevatedFlow(
        welcomeOfferResponse: DealUiModel?,
        elevatedFlowMboxValue: String?
    ) {
        // If the activity is not a MainActivity or has no fm, nothing happens and the sheet stays
        // open.
        val activity = activity as? MainActivity
        activity?.fm?.let { fm ->
            if (fm.backStackEntryCount > 0) {
                // Popping inclusively from the first entry's id empties the activity's whole
                // fragment back stack before the new container is added.
                val entry = fm.getBackStackEntryAt(0)
                fm.popBackStack(
                    entry.id,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            val bundle = Bundle()
            welcomeOfferResponse?.let {
                bundle.putParcelable("WELCOME_OFFER_BOTTOM_UI_MODEL", it)
            }

            // A null mbox value is still stored under the key, as null.
            bundle.putString("ELEVATED_USER_MBOX_VALUE",elevatedFlowMboxValue)
            // The bundle becomes this fragment's arguments, replacing any passed to newInstance,
            // and those arguments are then handed to ElevatedUserContainerFrag.
            setArguments(bundle)

            dismiss()

            // The elevated container replaces the activity container's content and is added to the
            // back stack under its TAG, so back returns from it.
            fm.beginTransaction()
                .replace(
                    R.id.fragment_uma_container, //pass the active activity container ID
                    ElevatedUserContainerFrag.newInstance(arguments),ElevatedUserContainerFrag.TAG
                )
                .addToBackStack(ElevatedUserContainerFrag.TAG)
                .commit()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Because the view model is activity-scoped, clearing it here stops the next opening of
        // the sheet from seeing stale selections.
        fulfillmentContainerViewModel.clearData()
    }

    override fun getContainerId() = R.id.progressive_container
    override fun getGraphId() = R.navigation.nav_graph_fulfillment
    override fun getStartDestination() = R.id.selectServiceTypeFragV3


    companion object {

        val TAG = "FulfillmentContainerFragment"
        /**
         * This is the SavedStateHandle key that switchToPickUpTab writes its (true, zipCode) pair
         * under.
         */
        const val PICK_UP_TAB = "PICK_UP_TAB"

        @JvmStatic
        fun newInstance(bundleArgs: Bundle? = null): FulfillmentContainerFragment =
            FulfillmentContainerFragment().also { it.arguments = bundleArgs }
    }
}
