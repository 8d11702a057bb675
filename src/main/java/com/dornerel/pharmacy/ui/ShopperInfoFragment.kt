/*
 * Collects shopper details for one step of the pharmacy scheduling flow, then moves the user on.
 * onCreateView inflates the data-bound layout and observes three view-model streams: navigation,
 * scrolling to the primary care section, and the progress dialog. It then initializes the fields,
 * logs an analytics screen and attaches regex input filters to the text fields. When the view
 * model signals navigation, navigateToNextScreen either pops back or replaces the container with
 * the next step's fragment. The two flow flags are read from PharmacyFlowHelper once, when the
 * instance is constructed.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.ShopperInfoFragmentBinding
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.ui.addEditTextRegexFilters
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel

import org.koin.android.viewmodel.ext.android.getViewModel

class ShopperInfoFragment : VaccineSchedulerBaseFragment() {

    private lateinit var binding: ShopperInfoFragmentBinding

    private val viewModel: ShopperInformationViewModel by lazy {
        getViewModel<ShopperInformationViewModel>()
    }

    /**
     * Both flags are captured at construction, so a later change in PharmacyFlowHelper has no
     * effect on an existing instance.
     */
    private val isFromConfirmation = PharmacyFlowHelper.isFromConfirmation
    private val isFromCovidCueTest = PharmacyFlowHelper.isFromCovidTestFlow

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.shopper_info_fragment, container, false)

        viewModel.notifyMappedStateList()

        hideKeyboardOnScroll(requireContext(), binding.scrollView)

        viewModel.navigateToNextScreen.observe(viewLifecycleOwner, {
            navigateToNextScreen()
        })

        viewModel.scrollToPrimaryCareName.observe(viewLifecycleOwner, {
            // post defers the scroll until after layout so barrier.bottom holds its measured
            // value. For example, a barrier bottom of 800 px scrolls to y = 850.
            binding.scrollView.post {
                binding.scrollView.scrollTo(0, binding.barrier.bottom + 50)
            }
        })

        // A true value shows the blocking dialog and false dismisses it, so every true emission
        // needs a matching false.
        viewModel.toggleProgress.observe(viewLifecycleOwner, Observer { value ->
            when (value) {
                true -> startProgressDialog("Please wait...", activity)
                false -> endProgressDialog()
            }
        })

        viewModel.initializeFields()

        binding.viewModel = viewModel
        // Setting the lifecycle owner lets the layout's LiveData bindings update while the view is
        // alive.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.isFromCueTest = isFromCovidCueTest

        // The cue test flow logs its own screen name, and onHiddenChanged repeats the same choice.
        if (isFromCovidCueTest) PharmacyDataHelper.trackState(AnalyticsScreen.CUE_COVID_TEST_SHOPPER_INFO)
        else PharmacyDataHelper.trackState(AnalyticsScreen.SHOPPER_INFO)

        val nameRegex = viewModel.validNameFilter
        val addressRegex = viewModel.validAddressFilter
        val phoneRegex = viewModel.validPhoneFilter

        // Add regex filters for
        // First name, Last name, Middle name, primary care provider name
        binding.firstName.editTextView.addEditTextRegexFilters(arrayOf(nameRegex))
        binding.lastName.editTextView.addEditTextRegexFilters(arrayOf(nameRegex))
        binding.middleName.editTextView.addEditTextRegexFilters(arrayOf(nameRegex))
        binding.primaryCareProvider.primaryCareProviderName.editTextView.addEditTextRegexFilters(
            arrayOf(nameRegex)
        )
        // City, Address, home phone, primary care phone
        binding.city.editTextView.addEditTextRegexFilters(arrayOf(nameRegex))
        binding.address.editTextView.addEditTextRegexFilters(arrayOf(addressRegex))
        binding.phone.editTextView.addEditTextRegexFilters(arrayOf(phoneRegex))
        binding.primaryCareProvider.primaryCarePhone.editTextView.addEditTextRegexFilters(
            arrayOf(phoneRegex)
        )

        return binding.root
    }

    /**
     * A fragment that is hidden and shown again is not recreated, so the screen is logged again
     * each time it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (isFromCovidCueTest) PharmacyDataHelper.trackState(AnalyticsScreen.CUE_COVID_TEST_SHOPPER_INFO)
            else PharmacyDataHelper.trackState(AnalyticsScreen.SHOPPER_INFO)
        }
    }

    override fun onBackPressed(): Boolean {
        // The keyboard is dismissed before the base class handles the back press.
        CoreUIUtils.hideKeyboard(requireContext(), view)
        return super.onBackPressed()
    }

    /**
     * Does nothing if the fragment is detached. The confirmation flag is checked first, then the
     * insurance screen, then the cue test flow, so confirmation overrides every other branch. The
     * next fragment gets the listener's current step plus one: step 2 becomes 3, and a null
     * listener gives 1. Each forward transition is recorded under the same back stack name.
     */
    private fun navigateToNextScreen() {
        activity?.let {
            CoreUIUtils.hideKeyboard(it, view)
            if (isFromConfirmation) {
                // Removes this fragment from the back stack at once, returning to the screen
                // beneath it instead of advancing.
                parentFragmentManager.popBackStackImmediate()
            } else when {
                viewModel.hasInsuranceScreen() -> replaceFragment(
                    InsuranceInformationFragment.newInstance(
                        stepProgressListener,
                        (stepProgressListener?.getCurrentStep() ?: 0) + 1
                    ),
                    backStackName = "ShopperInfoFragment",
                    containerId = R.id.pharmacy_fragment_container
                )
                isFromCovidCueTest -> replaceFragment(
                    ConfirmationFragment.newInstance(
                        stepProgressListener,
                        (stepProgressListener?.getCurrentStep() ?: 0) + 1
                    ),
                    backStackName = "ShopperInfoFragment",
                    containerId = R.id.pharmacy_fragment_container
                )
                else -> replaceFragment(
                    MedicalQuestionnaireFragment.newInstance(
                        stepProgressListener,
                        (stepProgressListener?.getCurrentStep() ?: 0) + 1
                    ),
                    backStackName = "ShopperInfoFragment",
                    containerId = R.id.pharmacy_fragment_container
                )
            }
        }
    }

    override fun onFragmentShown() {
        // Forwards the base class's shown event to the view model.
        viewModel.onViewShown()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            stepProgressListener: StepProgressListener?,
            stepViewPosition: Int
        ): ShopperInfoFragment {
            // Both properties are assigned on the new instance before it is returned, so the
            // caller gets a fully configured fragment.
            return ShopperInfoFragment().apply {
                this.stepViewPosition = stepViewPosition
                this.stepProgressListener = stepProgressListener
            }
        }
    }
}
