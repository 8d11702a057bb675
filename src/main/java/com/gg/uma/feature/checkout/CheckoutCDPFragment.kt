/*
 * Shows a delivery-preferences step of a progressive checkout flow, taking its address from
 * fragment arguments or from a profile fetch. The fragment-scoped AddressCDPViewModel holds the
 * address, delivery type and disableUI flag, and the layout is bound to it. The activity-scoped
 * ProgressiveFlowViewModel answers the restricted-items check, locks bottom-sheet drag and moves
 * the flow on. A save click or the Enter key calls updateDeliveryAddressV2, and the update
 * observer then hides progress and leaves the step. Every showProgress call is matched by a
 * hideProgress on each path, since both toggle the drag lock and disableUI together.
 */
package com.gg.uma.feature.checkout

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.observe
import com.gg.uma.feature.checkout.viewmodel.AddressCDPViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CheckoutCdpFragmentBinding
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.contextWithNullCheck

class CheckoutCDPFragment : BaseFragment(R.layout.checkout_cdp_fragment),
    DeeplinkProtocol {
    override fun getPushSection(): String = "magicalPush"

    /**
     * ARG_ADDRESS and ARG_BUTTON_TEXT are the argument keys read in onViewCreated.
     */
    companion object {
        val TAG: String = CheckoutCDPFragment::class.java.simpleName
        const val ARG_ADDRESS = "ARG_ADDRESS"
        const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"
    }

    private lateinit var binding: CheckoutCdpFragmentBinding
    private lateinit var addressCDPViewModel: AddressCDPViewModel
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel

    /**
     * On success, takes the address selected for the current banner's alternative name, or "" when
     * there is none. It then loads that address by id into the view model. hasRestrictedItems is
     * assigned before disableUnAttendedDeliveryButton runs, because that method reads it. Any
     * other status shows an error dialog instead.
     */
    private val mAddressObserver =
        Observer<DataWrapper<ProfileResponse>> { dataWrapper: DataWrapper<ProfileResponse> ->
            when (dataWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    addressCDPViewModel.selectedAddressId =
                        dataWrapper.data.getSelectedAddress(
                            getString(
                                Banners.currentBanner.alternativeBannerName
                            )
                        )?.addressId ?: ""
                    addressCDPViewModel.address?.set(
                        dataWrapper.data.getAddressById(
                            addressCDPViewModel.selectedAddressId
                        )
                    )
                    addressCDPViewModel.hasRestrictedItems =
                        progressiveFlowViewModel.hasRestrictedItems()
                    addressCDPViewModel.setAllData()
                    disableUnAttendedDeliveryButton()
                }
                else -> displayError(
                    dataWrapper.errorCode,
                    dataWrapper.message,
                    { _: DialogInterface, _: Int -> },
                    { dialog: DialogInterface, _: Int -> dialog.dismiss() },
                    17
                )
            }
            // Runs after both branches, so the progress started by fetchAddress is always cleared.
            hideProgress()
        }

    /**
     * Ignores the payload and its status, so success and failure both end the step through
     * handleOnBackPress.
     */
    private val updateAddressObserver =
        Observer { dataWrapper: DataWrapper<ProfileResponse> ->
            hideProgress()
            handleOnBackPress()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the address state lives only as long as this screen.
        addressCDPViewModel = ViewModelProvider(
            this, AddressCDPViewModel.Factory(
                UserPreferences(context),
                AddressBookRepository()
            )
        ).get(AddressCDPViewModel::class.java)
        // Scoped to the activity, so it is the same instance that any other fragment of that
        // activity gets.
        progressiveFlowViewModel = ViewModelProvider(
            requireActivity(), ProgressiveFlowViewModelFactory()
        ).get(ProgressiveFlowViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CheckoutCdpFragmentBinding.bind(view)
        // A missing or empty button text leaves the layout's own label, because of the isNotEmpty
        // check below.
        val buttonText = arguments?.getString(ARG_BUTTON_TEXT) ?: ""
        val address = arguments?.getSerializable(ARG_ADDRESS)
        // When an address is passed in, no network fetch happens and progress is hidden directly.
        // Without one, fetchAddress shows progress, and mAddressObserver hides it later.
        if (address != null) {
            addressCDPViewModel.address?.set(address as Address)
            addressCDPViewModel.hasRestrictedItems =
                progressiveFlowViewModel.hasRestrictedItems()
            disableUnAttendedDeliveryButton()
            hideProgress()
        } else {
            fetchAddress()
        }

        // Needed so LiveData used in the layout's bindings updates with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = addressCDPViewModel
        binding.cdpToolbar.setNavigationOnClickListener { handleOnBackPress() }
        binding.cdpToolbar.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
        if (buttonText.isNotEmpty()) {
            binding.addressCdpBtn.text = buttonText
        }
        binding.edtInstructions.editTextView.setOnKeyListener(onKeyListener())
        // Observers are tied to viewLifecycleOwner and only get values once the view is started,
        // so a fetch started just above is still observed.
        setObservers()
    }

    private fun fetchAddress() {
        showProgress()
        addressCDPViewModel.getAddressLiveData()
    }

    private fun setObservers() {
        observe(
            addressCDPViewModel.cdpSaveClick
        ) { callApi() }

        addressCDPViewModel.getAddressLive.observe(viewLifecycleOwner, mAddressObserver)
        addressCDPViewModel.updateAddressLive.observe(
            viewLifecycleOwner, updateAddressObserver
        )
    }

    /**
     * Besides the base spinner, this locks bottom-sheet drag and sets disableUI; hideProgress
     * undoes both.
     */
    override fun showProgress() {
        super.showProgress()
        progressiveFlowViewModel.disableBottomSheetDrag(true)
        addressCDPViewModel.disableUI = true
    }

    override fun hideProgress() {
        super.hideProgress()
        progressiveFlowViewModel.disableBottomSheetDrag(false)
        addressCDPViewModel.disableUI = false
    }

    /**
     * Reacts only to ACTION_DOWN, so one Enter press, which sends a down and an up event, saves
     * once. Returning true consumes the event.
     */
    private fun onKeyListener() = View.OnKeyListener { _, keyCode, event ->
        when {
            (keyCode == KeyEvent.KEYCODE_ENTER) && event.action == KeyEvent.ACTION_DOWN -> {
                callApi()
                true
            }
            else -> false
        }
    }

    /**
     * Inside a progressive flow, the CDP step is reported as completed. Otherwise the shared view
     * model handles a normal back.
     */
    private fun handleOnBackPress() {
        if (progressiveFlowViewModel.isProgressiveFlow) {
            progressiveFlowViewModel.onStepCompleted(
                ProgressiveFlowSteps.CDP
            )
        } else {
            progressiveFlowViewModel.onBackPressed()
        }
    }

    private fun callApi() {
        showProgress()
        // The save button is turned off before the request, so further clicks can't start a second
        // update while it runs.
        disableSaveButton()
        addressCDPViewModel.updateDeliveryAddressV2()
    }

    private fun disableSaveButton() {
        binding.addressCdpBtn.isEnabled = false
    }

    /**
     * Only acts when restricted items are present. It then forces ATTENDED delivery and gives the
     * unattended chip the disabled slot colour for background and stroke. Inside
     * contextWithNullCheck, this is the Context used for the colour lookups.
     */
    private fun disableUnAttendedDeliveryButton() {
        if (addressCDPViewModel.hasRestrictedItems) {
            contextWithNullCheck {
                addressCDPViewModel.selectedDeliveryType =
                    AddressCDPViewModel.DeliveryType.ATTENDED
                binding.unAttendedDelivery.chipBackgroundColor =
                    ContextCompat.getColorStateList(this, R.color.slot_card_disabled_color)
                binding.unAttendedDelivery.chipStrokeColor =
                    ContextCompat.getColorStateList(this, R.color.slot_card_disabled_color)
            }
        }
    }
}
