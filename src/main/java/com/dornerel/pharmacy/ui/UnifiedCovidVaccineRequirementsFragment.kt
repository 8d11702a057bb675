/*
 * Shows the COVID vaccine medical questions of the vaccine scheduling flow, bound through data
 * binding to UnifiedCovidVaccineRequirementsViewModel. Questions already stored in
 * PharmacyDataHelper.customerData are loaded back into the view model; otherwise the view model
 * fetches them. Going back keeps the answers in customerData only when the form is valid, while
 * continuing always stores them. After continuing, the next screen is the Hep B requirements when
 * PharmacyFlowHelper.isHepBSelected is set, otherwise the store locator.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

import androidx.recyclerview.widget.RecyclerView

import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.ItemSelected
import com.dornerel.pharmacy.databinding.UnifiedCovidVaccineRequirementsFragmentBinding
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.viewmodel.UnifiedCovidVaccineRequirementsViewModel

import org.koin.android.viewmodel.ext.android.getViewModel

class UnifiedCovidVaccineRequirementsFragment : VaccineSchedulerBaseFragment(), ItemSelected {

    companion object {
        fun newInstance(): UnifiedCovidVaccineRequirementsFragment {
            return UnifiedCovidVaccineRequirementsFragment()
        }
    }

    private lateinit var binding: UnifiedCovidVaccineRequirementsFragmentBinding
    /**
     * Resolved through Koin on first use, scoped to this fragment.
     */
    private val viewModel by lazy { getViewModel<UnifiedCovidVaccineRequirementsViewModel>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UnifiedCovidVaccineRequirementsFragmentBinding.inflate(inflater).apply {
            viewModel = this@UnifiedCovidVaccineRequirementsFragment.viewModel
            lifecycleOwner = this@UnifiedCovidVaccineRequirementsFragment
            itemSelectedListener = this@UnifiedCovidVaccineRequirementsFragment
        }
        // Runs on every view creation, so answers saved earlier are pushed back into the view
        // model when the fragment returns.
        setCovidVaccinesData()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }

    override fun onBackPressed(): Boolean {
        // A null validity result counts as invalid, so both question lists are cleared and a
        // half-filled form is not kept for the next visit.
        if (viewModel.isFormValid() != true) {
            PharmacyDataHelper.customerData?.covidVaccineMedicalQuestions = null
            PharmacyDataHelper.customerData?.allCovidVaccineMedicalQuestions = null
        } else {
            PharmacyDataHelper.customerData?.covidVaccineMedicalQuestions = viewModel.covidRequirementQuestions.value
            PharmacyDataHelper.customerData?.allCovidVaccineMedicalQuestions = viewModel.allQuestions
        }
        // Pops the entry named after this class's simple name, the same back stack name both
        // forward navigations use.
        popFragment(
            this@UnifiedCovidVaccineRequirementsFragment::class.java.simpleName,
            parentFragmentManager
        )
        return super.onBackPressed()
    }

    private fun setObservers() {
        // Each nextPage emission saves the current answers and then moves on; the observer is
        // bound to the view lifecycle, so it is removed with the view.
        viewModel.nextPage.observe(viewLifecycleOwner) {
            PharmacyDataHelper.customerData?.covidVaccineMedicalQuestions =
                viewModel.covidRequirementQuestions.value
            PharmacyDataHelper.customerData?.allCovidVaccineMedicalQuestions =
                viewModel.allQuestions
            if (PharmacyFlowHelper.isHepBSelected) {
                navigateToHepBScreen()
            } else {
                navigateToStoreLocation()
            }
        }
    }

    private fun setCovidVaccinesData() {
        val covidVaccineMedicalQuestions = PharmacyDataHelper.customerData?.covidVaccineMedicalQuestions
        // Null and empty both trigger a fetch; a stored non-empty list is reused and Continue is
        // enabled at once, because those answers were saved before.
        if (covidVaccineMedicalQuestions.isNullOrEmpty()) {
            viewModel.fetchCovidVaccineRequirementInformation()
        } else {
            viewModel.setCovidVaccineRequirementInformation(covidVaccineMedicalQuestions)
            viewModel.enableContinueButton.value = true
        }
    }

    private fun navigateToHepBScreen() {
        replaceFragment(
            UnifiedHepBRequirementsFragment.newInstance(),
            backStackName = this@UnifiedCovidVaccineRequirementsFragment::class.java.simpleName,
            containerId = R.id.pharmacy_fragment_container
        )
    }

    private fun navigateToStoreLocation() {
        replaceFragment(
            UnifiedStoreLocatorFragment.newInstance(),
            backStackName = this@UnifiedCovidVaccineRequirementsFragment::class.java.simpleName,
            containerId = R.id.pharmacy_fragment_container
        )
    }

    override fun onFragmentShown() {
        PharmacyDataHelper.trackState(AnalyticsScreen.ADDITIONAL_INFO_SCREEN)
    }

    override fun onItemCheck(position: Int, selectView: View) {
        binding.recyclerView.adapter?.let { adapter ->
            val recyclerView = binding.recyclerView
            // Nothing happens while the list is laying out or scrolling, so neither the focus move
            // nor the scroll runs during a layout pass.
            if (!recyclerView.isComputingLayout && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                // Announce the selection only when the checked item is currently laid out
                if (recyclerView.layoutManager?.findViewByPosition(position) != null) {
                    // Posting to the view's handler moves focus and sends the announcement after
                    // the current event is handled; a view without a handler gets no announcement.
                    selectView.handler?.post {
                        selectView.requestFocus()
                        selectView.performAccessibilityAction(
                            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                            null
                        )
                        val msg = resources.getString(R.string.pharmacy_selected)
                        sendAccessibilityMessage(msg)
                    }
                }
                // Scrolls to the last item after any check made while the list is idle; with 5
                // items, this is position 4.
                recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    /**
     * Showing the fragment again after it was hidden records the same analytics screen as
     * onFragmentShown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            PharmacyDataHelper.trackState(AnalyticsScreen.ADDITIONAL_INFO_SCREEN)
        }
    }
}
