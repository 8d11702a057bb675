/*
 * Collects insurance and identity details for one step of the pharmacy flow, then moves the user
 * on. The layout is data-bound to the view model and to this fragment. Leaving the step goes
 * through navigateToNextScreen from two places: the view model's navigateToNextScreen event saves
 * the form, and the Skip menu item does not. Saved values go into the shared
 * PharmacyDataHelper.customerData. PharmacyFlowHelper.isFromConfirmation decides whether to pop
 * back or open the medical questionnaire.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.InsuranceInformationFragmentBinding
import com.dornerel.pharmacy.model.Insurance
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll
import com.dornerel.pharmacy.viewmodel.InsuranceInformationViewModel
import org.koin.android.viewmodel.ext.android.getViewModel

class InsuranceInformationFragment : VaccineSchedulerBaseFragment() {

    /**
     * The Koin lookup is deferred until first use, which happens in onCreateView or a later
     * callback, not at construction.
     */
    private val viewModel : InsuranceInformationViewModel by lazy {
        getViewModel()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            stepProgressListener: StepProgressListener?,
            stepViewPosition: Int
        ): InsuranceInformationFragment {

            // The listener may be null, and navigateToNextScreen then computes the next step as 0
            // + 1.
            return InsuranceInformationFragment().apply {
                this.stepViewPosition = stepViewPosition
                this.stepProgressListener = stepProgressListener
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Skipping calls navigateToNextScreen(true), so none of the form values are written to
            // customerData.
            R.id.menu_skip -> {
                PharmacyDataHelper.trackAction(
                    "skip-step-5",
                    AnalyticsScreen.INSURANCE_INFO
                )
                navigateToNextScreen(true)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // findItem returns null when the inflated menu has no skip item, so the visibility and
        // content description are set only if it exists.
        val menuSkip = menu.findItem(R.id.menu_skip)
        if (menuSkip != null) {
            menuSkip.isVisible = true
            MenuItemCompat.setContentDescription(
                menuSkip,
                getString(R.string.insurance_skip_cd)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, the fragment would not receive onPrepareOptionsMenu or
        // onOptionsItemSelected, and Skip would never appear.
        setHasOptionsMenu(true)

        val binding = DataBindingUtil.inflate<InsuranceInformationFragmentBinding>(
            inflater,
            R.layout.insurance_information_fragment,
            container,
            false
        )

        // Scoping the observer to viewLifecycleOwner drops it when the view is destroyed, and each
        // event saves the form before navigating.
        viewModel.navigateToNextScreen.observe(viewLifecycleOwner){
            navigateToNextScreen()
        }

        binding.viewModel = viewModel
        binding.fragment = this
        hideKeyboardOnScroll(requireContext(), binding.scrollView)
        PharmacyDataHelper.trackState(AnalyticsScreen.INSURANCE_INFO)

        return binding.root
    }

    override fun onFragmentShown() {
        viewModel.onViewShown()
    }

    /**
     * A hidden fragment that is shown again does not rerun onCreateView, so the screen view is
     * tracked again here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            PharmacyDataHelper.trackState(AnalyticsScreen.INSURANCE_INFO)
        }
    }

    /**
     * Does nothing while detached from an activity. The Insurance object is rebuilt from scratch
     * on each save, and empty SSN or license strings become null. The step index is the listener's
     * current step plus one, for example 4 gives 5.
     */
    fun navigateToNextScreen(skipClicked: Boolean = false) {
        if (activity != null) {
            if (!skipClicked) {
                PharmacyDataHelper.customerData?.let {
                    val insurance = Insurance()
                    insurance.insurancePlanNumber = viewModel.planName
                    insurance.insuranceId = viewModel.idNumber
                    insurance.insuranceGroup = viewModel.groupNumber
                    insurance.insurancePayer = viewModel.payerId
                    it.insuranceData = insurance
                    // Work on a copy of the profile so the identity fields below replace it as a whole
                    val copy =PharmacyDataHelper.customerData?.customerProfile?.copy()
                    it.customerProfile = copy
                    it.customerProfile?.apply {
                        // ifEmpty only tests length, so a whitespace-only value is stored as it
                        // is.
                        governmentId = viewModel.ssn.ifEmpty { null}
                        driverLicenseNumber = viewModel.driverLicenseNumber.ifEmpty { null}
                        // The state is kept only when one was picked and a license number is present
                        driverLicenseState = if (viewModel.driverLicenseState
                                .equals("Select State", ignoreCase = true)
                            || viewModel.driverLicenseNumber.isBlank()) null else viewModel.driverLicenseState
                    }
                    it.insuranceInfoFilled = viewModel.isInsuranceInfoFilled()
                }
            }
            // Returning from the confirmation screen pops synchronously to it instead of opening
            // the next step.
            if (PharmacyFlowHelper.isFromConfirmation) {
                parentFragmentManager.popBackStackImmediate()
            } else {
                replaceFragment(
                    MedicalQuestionnaireFragment.newInstance(
                        stepProgressListener,
                        (stepProgressListener?.getCurrentStep()
                            ?: 0) + 1
                    ),
                    "MedicalQuestionnaireFragment",
                    "InsuranceInformationFragment",
                    R.id.pharmacy_fragment_container
                )
            }
        }
    }
}
