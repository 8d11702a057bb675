/*
 * Shows the pharmacy-and-health screen, with a back button and a list of entries supplied by
 * RxHealthViewModel, and routes taps to pharmacy destinations. onViewCreated binds the view model
 * to the layout, then init attaches the list observer, the navigation observer and the back
 * listener, and finally the page state is reported to analytics. The view model acts as both the
 * list source and the rows' click handler. The navigation observer maps each integer emitted on
 * navigationLiveData, from 0 to 4, to an analytics action followed by a navigateToPharmacy call.
 */
package com.gg.uma.feature.rxhealth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.rxhealth.adapter.RxHealthAdapter
import com.gg.uma.feature.rxhealth.util.PharmacyEnum
import com.gg.uma.feature.rxhealth.util.PharmacyUtils
import com.gg.uma.feature.rxhealth.viewmodel.RxHealthViewModel
import com.gg.uma.util.Util.setAccessibilityForUIElements
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentRxHealthBinding
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Locale

class RXHealthFragment : BaseFragment(
    R.layout.fragment_rx_health,
    BannerUtils.getString(R.string.pharmacy_and_health_title)
),
                         DeeplinkProtocol {

    private var _binding: FragmentRxHealthBinding? = null
    /**
     * Only valid from onCreateView until onDestroyView; reading it outside that throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    override fun getPushSection(): String = "magicalPush"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with attachToParent set to false because the fragment returns
        // the root view and the framework attaches it.
        _binding = FragmentRxHealthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding the destroyed view hierarchy
        // while it sits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the view lifecycle as owner, LiveData expressions in the layout update only while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = rxHealthViewModel
        binding.backBtn.setAccessibilityForUIElements(100L)
        init()
        trackAnalytics()
    }

    /**
     * The view model is created lazily through the Factory on first access, in onViewCreated, and
     * is scoped to this fragment, so it survives a rebuilt view.
     */
    private val rxHealthViewModel: RxHealthViewModel by viewModels {
        RxHealthViewModel.Factory()
    }

    private fun init() {
        setUpAdapter()
        setUpObserver()
        setListeners()
    }

    fun trackAnalytics() {
        trackState(PagePath("shop", "account", "pharmacy-and-health"))
    }

    /**
     * Calling trackAction("pharmacy|rx-transfer"), for example, reports the PHARMACY action with a
     * map of DataKeys.ACTION to that string.
     */
    private fun trackAction(action: String){
        AnalyticsReporter.reportAction(
            AnalyticsAction.PHARMACY,
            AnalyticsReporter.mapWith(DataKeys.ACTION, action)
        )
    }

    private fun setUpAdapter() {
        // Every emission builds a new adapter around the whole list, so a list change replaces all
        // rows. The cast requires RxHealthViewModel to implement OnClick; otherwise it throws
        // ClassCastException.
        rxHealthViewModel.rxHealthItemsLiveData.observe(viewLifecycleOwner) { list ->
            binding.rvPharmacyHealth.adapter =
                RxHealthAdapter(rxHealthViewModel as OnClick<BaseUiModel>, list)
        }
    }

    private fun setListeners() {
        binding.backBtn.setOnClickListener {
            // Routing through the dispatcher means any registered back callbacks run exactly as
            // they do for the system back gesture.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setUpObserver() {
        rxHealthViewModel.navigationLiveData.observe(viewLifecycleOwner) {
            // Values outside 0 to 4 match no branch, so nothing is navigated or tracked.
            when (it) {
                0 -> {
                    trackAction("pharmacy|pharmacy-health")
                    navigateToPharmacy("pharmacy")
                }
                1 -> {
                    trackAction("pharmacy|prescription-refill")
                    navigateToPharmacy(
                        "pharmacyDeepLink".lowercase(Locale.ROOT),
                        PharmacyUtils.getPharmacyBundleData(PharmacyEnum.PRESCRIPTION_REFILL)
                    )
                }
                2 -> {
                    trackAction("pharmacy|rx-transfer")
                    navigateToPharmacy(
                        "pharmacyDeepLink".lowercase(Locale.ROOT),
                        PharmacyUtils.getPharmacyBundleData(PharmacyEnum.RX_TRANSFER)
                    )
                }
                3 -> {
                    trackAction("pharmacy|vaccine-scheduler")
                    navigateToPharmacy(
                        "pharmacyDeepLink".lowercase(Locale.ROOT),
                        PharmacyUtils.getPharmacyBundleData(PharmacyEnum.VACCINE_SCHEDULER)
                    )
                }
                4 -> {
                    trackAction("pharmacy|nutrition-insights")
                    // Unlike cases 1 to 3, this one uses the health deep link instead of the
                    // pharmacy one.
                    navigateToPharmacy(
                        "healthDeepLink".lowercase(Locale.ROOT),
                        PharmacyUtils.getPharmacyBundleData(PharmacyEnum.NUTRITION_INSIGHTS)
                    )
                }
            }
        }
    }
}
