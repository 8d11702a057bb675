/*
 * Shows the account's address preferences screen: it binds the layout to an
 * AddressPreferenceViewModel and sends taps on the delivery and pickup rows to bottom sheets. The
 * profile is fetched again on every resume, whenever the fragment is un-hidden, and whenever a
 * "ProgressiveFlowExited" value appears on the current back stack entry. Each result arrives
 * through fullProfileLiveData. Its observer refreshes the address fields and hides the progress
 * indicator that is shown when the view is created.
 */
package com.gg.uma.feature.addresspreference

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.addresspreference.viewmodel.AddressPreferenceViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyAccountAddressBinding
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import kotlin.LazyThreadSafetyMode

class AddressPreferenceFragment : BaseFragment(R.layout.fragment_my_account_address) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every access uses a safe call and does
     * nothing while no view exists.
     */
    var binder: FragmentMyAccountAddressBinding? = null

    /**
     * Created on first access without synchronization, so it must only be touched from the main
     * thread. It is scoped to the fragment's viewModelStore, so it outlives view recreation, and
     * the factory supplies its repository and delivery preferences.
     */
    private val addressPreferenceViewModel: AddressPreferenceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            viewModelStore,
            AddressPreferenceViewModel.Factory(
                ProfileRepository(),
                DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
            )
        )[AddressPreferenceViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentMyAccountAddressBinding.bind(view)
        // Setting fragment and viewModel on the binding lets layout expressions reach onClick and
        // the view-model fields, and lifecycleOwner lets bound LiveData update the views.
        binder?.apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@AddressPreferenceFragment
            viewModel = addressPreferenceViewModel
            toolbarAddressPreferences.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
        setupObservers()
        showProgress()
        initViews()
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return true
    }

    override fun getAnalyticsScreenName() = PagePath(
        "shop",
        "account",
        "address-book"
    )

    private fun initViews() {
        view?.let {
            // The value itself is ignored; any emission, including null, triggers a fresh profile
            // fetch after the progressive flow returns here.
            Navigation.findNavController(it).currentBackStackEntry?.savedStateHandle
                ?.getLiveData<Boolean?>("ProgressiveFlowExited")
                ?.observe(viewLifecycleOwner) {
                    addressPreferenceViewModel.fetchFullProfile()
                }
        }
        // The delivery row and its divider are hidden only for these two banners when
        // Features.DELIVERY_AVAILABLE_HA is off; for every other banner both stay visible.
        if ((Utils.isAndronicosBanner() || Utils.isHaggenBanner()) && !Features.DELIVERY_AVAILABLE_HA) {
            binder?.clDelivery?.visibility = View.GONE
            binder?.dividerLine2?.visibility = View.GONE
        }
    }

    private fun setupObservers() {
        addressPreferenceViewModel.fullProfileLiveData.observe(viewLifecycleOwner) {
            // updateAddress runs before notifyVariables so the bindings are notified only after
            // the address values have changed.
            addressPreferenceViewModel.apply {
                updateAddress()
                notifyVariables()
            }
            hideProgress()
        }
    }

    /**
     * Has no Kotlin caller; the layout reaches it through the fragment variable set on the
     * binding.
     */
    @SuppressWarnings("unused")
    fun onClick(view: View) {
        when (view.id) {
            // Passes whether the view model reports no delivery address, plus the current delivery
            // zip, to the delivery bottom sheet.
            R.id.cl_delivery -> {
                val bundle = bundleOf(
                    "ARG_ADD_ADDRESS" to addressPreferenceViewModel.isPennzoilNoDeliveryAddress,
                    "ARG_ZIP_CODE" to addressPreferenceViewModel.deliveryZipCode
                )
                findNavController().navigate(
                    R.id.addressPreferenceBottomSheet,
                    bundle
                )
            }
            R.id.cl_doh -> {
                // When the app context is null, a tap on the pickup row does nothing.
                Settings.GetSingltone().getAppContext()?.let {
                    val deliveryTypePreferences = DeliveryTypePreferences(it)
                    val bundle = bundleOf(
                        ACCOUNT_ADD_ADDRESS_BOOK to addressPreferenceViewModel.getDugZipCode(),
                        ARG_STORE_ID to deliveryTypePreferences.selectedDugStoreNumber
                    )
                    findNavController().navigate(
                        R.id.addressPreferencePickUpBottomSheet,
                        bundle
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        binder = null
        super.onDestroyView()
    }

    /**
     * Show and hide transactions do not call onResume, so a fetch is started here whenever the
     * fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            addressPreferenceViewModel.fetchFullProfile()
        }
    }

    override fun onResume() {
        super.onResume()
        addressPreferenceViewModel.fetchFullProfile()
    }

    companion object {
        /**
         * Bundle keys used for the pickup bottom sheet's arguments.
         */
        const val ARG_STORE_ID = "storeId"
        const val ACCOUNT_ADD_ADDRESS_BOOK = "ACCOUNT_ADD_ADDRESS_BOOK"
    }
}
