/*
 * Shows the COVID-19 vaccine eligibility screen and turns integer action codes from its view model
 * into navigation, progress dialogs and external links. onCreateView inflates the data-binding
 * layout, hands it the view model and view lifecycle owner, attaches a requirements adapter and
 * records an analytics screen view. onViewCreated then asks the view model to fetch eligibility
 * and observes two streams: action codes and service errors. The binding must exist before
 * onViewCreated runs, and observers use viewLifecycleOwner so they stop when the view is
 * destroyed.
 */
package com.dornerel.pharmacy.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.RequirementsListAdapter
import com.dornerel.pharmacy.databinding.FragmentCovidEligibleBinding
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel
import java.util.Locale
import org.koin.android.viewmodel.ext.android.viewModel

class Covid19EligibleFragment : VaccineSchedulerBaseFragment() {
    private lateinit var binding: FragmentCovidEligibleBinding
    private val viewModel by viewModel<Covid19EligibleViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_covid_eligible,
            container,
            false
        )
        // Setting the lifecycle owner lets LiveData bound in the layout update the views
        // automatically.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        val requirementsListAdapter = RequirementsListAdapter()
        binding.recyclerView.adapter = requirementsListAdapter
        PharmacyDataHelper.trackState(AnalyticsScreen.COVID19_ELIGIBLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchCovidEligibilityByState()
        viewModel.updateUILiveData.observe(
            viewLifecycleOwner,
            { action ->
                when {
                    // Action 0 opens the info screen, passing the listener's current step, or 0
                    // when there is no listener.
                    action == 0 -> {
                        replaceFragment(
                            Covid19InfoFragment.newInstance(
                                stepProgressListener,
                                stepProgressListener?.getCurrentStep() ?: 0
                            ),
                            "Covid19InfoFragment",
                            "Covid19EligibleFragment",
                            R.id.pharmacy_fragment_container
                        )
                    }

                    action == 2 -> {
                        val customerData = PharmacyDataHelper.customerData
                        // Builds the analytics name from the lowercased drug name, for example
                        // "Pfizer" becomes "pfizer-store|view". If any part of the chain is null,
                        // the string concatenation yields "null-store|view".
                        val drugName = customerData?.selectedVaccine?.drugName?.lowercase(Locale.US) + "-store|view"
                        PharmacyDataHelper.trackAction(drugName, AnalyticsScreen.DATE_SELECTION, drugName)
                        // Comparing with true sends a null flag to the non-unified locator.
                        val storeLocatorFragment: Fragment = if (PharmacyFlowHelper.isUnifiedFlow == true) {
                            UnifiedStoreLocatorFragment.newInstance()
                        } else {
                            StoreLocatorFragment.newInstance(stepListener = stepProgressListener)
                        }
                        // Registers this fragment as the target with SELECT_STORE_REQUEST so the
                        // locator can deliver its result back here.
                        storeLocatorFragment.setTargetFragment(this, SELECT_STORE_REQUEST)
                        replaceFragment(
                            storeLocatorFragment,
                            "StoreLocatorFragment",
                            "Covid19EligibleFragment",
                            R.id.pharmacy_fragment_container
                        )
                    }

                    // Action 4 closes the progress dialog and action 3 opens it.
                    action == 4 -> {
                        endProgressDialog()
                    }

                    action == 3 -> {
                        startProgressDialog("Please wait...", activity)
                    }

                    action == 5 -> {
                        // A null or empty link does nothing.
                        viewModel.buttonLink?.let { link ->
                            if (link.isNotEmpty()) {
                                val uri = Uri.parse(viewModel.buttonLink)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                // The link is launched only when some activity can handle it, so
                                // an unmatched URI is ignored instead of throwing.
                                if (intentPresent(intent)) {
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                    // Actions 6 and 1 both open the not-eligible page for the current banner.
                    action == 6 || action == 1 -> {
                        // Every "@" in the template is replaced with the banner name string
                        // resource.
                        val uri = Uri.parse(NOT_ELIGIBLE_URL.replace("@", getString(Banners.currentBanner.bannerName)))
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        if (intentPresent(intent)) {
                            startActivity(intent)
                        }
                    }
                }
            }
        )

        viewModel.serviceErrorLiveData.observe(
            viewLifecycleOwner
        ) {
            // The dialog's button triggers the fetch again, which can emit new actions or another
            // error.
            displayNetworkErrorDialog(errorCode = it.errorCode) { _, _ ->
                viewModel.fetchCovidEligibilityByState()
            }
        }
    }

    /**
     * Returns false when the fragment has no activity or no installed activity matches the intent.
     */
    private fun intentPresent(intent: Intent): Boolean {
        val packageManager = activity?.packageManager
        val activities = packageManager?.queryIntentActivities(intent, 0)
        val isIntentSafe = activities?.isNotEmpty()
        return isIntentSafe == true
    }

    /**
     * A fragment that is re-shown after being hidden does not run onCreateView again, so the view
     * model refresh and the screen tracking are repeated here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            viewModel.onHiddenChanged()
            PharmacyDataHelper.trackState(AnalyticsScreen.COVID19_ELIGIBLE)
        }
    }

    override fun onFragmentShown() {
        viewModel.onViewShown()
    }

    companion object {
        /**
         * This code is matched against incoming results from the store locator.
         */
        private const val SELECT_STORE_REQUEST = 1997
        private const val ARG_IS_FROM_CONFIRMATOIN = "isFromConfirmation"
        // '@' is replaced with the current banner name
        private const val NOT_ELIGIBLE_URL = "https://www.@.com/my-vaccine-communication.html"

        /**
         * Only isFromConfirmation goes into the arguments bundle. The step position and listener
         * are set directly as fields on this instance.
         */
        @JvmStatic
        fun newInstance(
            stepProgressListener: StepProgressListener?,
            stepViewPosition: Int,
            isFromConfirmation: Boolean = false
        ): Covid19EligibleFragment {
            val fragment = Covid19EligibleFragment()
            val data = Bundle()
            data.putBoolean(ARG_IS_FROM_CONFIRMATOIN, isFromConfirmation)
            fragment.arguments = data
            fragment.stepViewPosition = stepViewPosition
            fragment.stepProgressListener = stepProgressListener
            return fragment
        }
    }
}
