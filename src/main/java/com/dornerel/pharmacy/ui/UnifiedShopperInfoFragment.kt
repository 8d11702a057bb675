/*
 * Runs the shopper information form in the pharmacy booking flow, backed by a view model that Koin
 * shares with the host activity. onCreateView inflates the data-bound layout and subscribes to the
 * view model's events for navigating, scrolling, the progress dialog and opening the two state
 * pickers. It also attaches input filters and records an analytics screen, which depends on
 * whether the COVID test flow is active. Before a picker opens, the typed values are copied into
 * the customer profile. The chosen state returns as a fragment result keyed by the tag the picker
 * was shown with.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.setAccessibillityHeader
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.UnifiedShopperInfoFragmentBinding
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.ui.addEditTextRegexFilters
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

class UnifiedShopperInfoFragment : VaccineSchedulerBaseFragment() {

  private lateinit var binding: UnifiedShopperInfoFragmentBinding

  private val viewModel by sharedViewModel<ShopperInformationViewModel>()

  companion object {
    // Pixels added below the primary care subheader's bottom edge when scrolling to the primary
    // care name.
    const val SCROLL_OFFSET = 50
    // Tags the state pickers are shown with, and so the keys of the results they hand back.
    const val STATE_PICKER = "statePicker"
    const val PROVIDER_STATE_PICKER = "providerStatePicker"
    @JvmStatic
    fun newInstance() = UnifiedShopperInfoFragment()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    // The last argument is false because the fragment manager attaches the returned root view
    // itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.unified_shopper_info_fragment, container, false)

    viewModel.notifyMappedStateList()
    hideKeyboardOnScroll(requireContext(), binding.scrollView)
    // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are not
    // stacked again when it is recreated.
    viewModel.navigateToNextScreen.observe(viewLifecycleOwner, {
      navigateToNextScreen()
    })

    viewModel.scrollToPrimaryCareName.observe(viewLifecycleOwner, {
      // Posting puts the scroll on the view's message queue, so it runs after the current frame's
      // pending layout and reads the subheader's laid-out bottom.
      binding.scrollView.post {
        binding.scrollView.scrollTo(0, binding.primaryCareSubHeader.bottom + SCROLL_OFFSET)
      }
    })

    binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

    viewModel.toggleProgress.observe(viewLifecycleOwner,{
      // The value is a nullable Boolean, so null neither starts nor ends the dialog.
      if (it == true){
        startProgressDialog("Please wait...",activity)
      }
      else if (it == false)
        endProgressDialog()
    })

    viewModel.openProividerStatePicker.observe(viewLifecycleOwner,{
      showProviderStatePicker()
    })

    // Every {BANNER} placeholder in the consent text becomes the current banner's display name,
    // matched case-sensitively.
    viewModel.textEmailConsent = getString(R.string.unified_email_consent).replace("{BANNER}", getString(Banners.getCurrentBanner().displayName), false)


    viewModel.openStatePicker.observe(viewLifecycleOwner, {
      showStatePicker()
    })

    // The pickers hand back the chosen state as a fragment result, which also reaches the screen
    // the system recreates, from a picker it recreated with it.
    childFragmentManager.setFragmentResultListener(STATE_PICKER, viewLifecycleOwner) { _, result ->
      viewModel.state = result.getString(StatePickerFragment.STATE, "")
    }
    childFragmentManager.setFragmentResultListener(PROVIDER_STATE_PICKER, viewLifecycleOwner) { _, result ->
      viewModel.providerState = result.getString(StatePickerFragment.STATE, "")

      // Once a provider state is chosen, focus moves on to the provider zip code, the next field
      // to fill.
      binding.primaryCareProvider.primaryCareZipCode.requestFocus()
    }

    // The fields are initialized before the view model is set on the binding, so the layout reads
    // initialized values from the start.
    viewModel.initializeFields()
    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner
    binding.isFromCueTest = PharmacyFlowHelper.isFromCovidTestFlow
    if (PharmacyFlowHelper.isFromCovidTestFlow) {
      PharmacyDataHelper.trackState(AnalyticsScreen.CUE_COVID_TEST_SHOPPER_INFO)
    } else {
      PharmacyDataHelper.trackState(AnalyticsScreen.SHOPPER_INFO)
    }
    val validNameFilter = viewModel.validNameFilter
    val validAddressFilter = viewModel.validAddressFilter
    val validPhoneFilter = viewModel.validPhoneFilter

    with(binding) {
      // The name filter also covers the provider name and city, and the address and phone fields
      // get their own filters below.
      firstName.editText.addEditTextRegexFilters(arrayOf(validNameFilter))
      lastName.editText.addEditTextRegexFilters(arrayOf(validNameFilter))
      middleName.editText.addEditTextRegexFilters(arrayOf(validNameFilter))
      primaryCareProvider.primaryCareProviderName.editText.addEditTextRegexFilters(arrayOf(validNameFilter))
      city.editText.addEditTextRegexFilters(arrayOf(validNameFilter))

      address.editText.addEditTextRegexFilters(arrayOf(validAddressFilter))

      phone.editText.addEditTextRegexFilters(arrayOf(validPhoneFilter))
      primaryCareProvider.primaryCarePhone.editText.addEditTextRegexFilters(arrayOf(validPhoneFilter))

      title.setAccessibillityHeader(true)

      // Returning true consumes the keyboard action on the last name field, so the keyboard is
      // hidden and the default action does not run.
      lastName.editText.setOnEditorActionListener { v, _, _ ->
        CoreUIUtils.hideKeyboard(requireContext(), v)
        true
      }

    }

    return binding.root
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // A fragment revealed by show/hide does not pass through onCreateView again, so the analytics
    // screen is recorded here each time it becomes visible.
    if (!hidden) {
      if (PharmacyFlowHelper.isFromCovidTestFlow) {
        PharmacyDataHelper.trackState(AnalyticsScreen.CUE_COVID_TEST_SHOPPER_INFO)
      } else {
        PharmacyDataHelper.trackState(AnalyticsScreen.SHOPPER_INFO)
      }
    }
  }

  override fun onBackPressed(): Boolean {
    CoreUIUtils.hideKeyboard(requireContext(), view)
    popFragment( "UnifiedShopperInfoFragment",parentFragmentManager)

    return super.onBackPressed()
  }

  private fun navigateToNextScreen() {
    activity?.let {
      CoreUIUtils.hideKeyboard(it, view)
      // When the user came here to edit from the confirmation screen, popping the back stack
      // returns there instead of going forward.
      if (PharmacyFlowHelper.isFromConfirmation) {
        parentFragmentManager.popBackStackImmediate()
      } else {
        // The two when blocks must test the same conditions in the same order, so the tag matches
        // the fragment. For example, with no insurance screen, no COVID test flow and a skipped
        // questionnaire, both select the confirmation screen. The insurance screen gets the next
        // step number: step 2 gives 3, and a null listener gives 1.
        replaceFragment(when {
          viewModel.hasInsuranceScreen() -> InsuranceInformationFragment.newInstance(stepProgressListener, (stepProgressListener?.getCurrentStep() ?: 0) + 1)
          PharmacyFlowHelper.isFromCovidTestFlow -> UnifiedConfirmationFragment.newInstance()
          else -> {
            if (PharmacyDataHelper.customerData?.questionnaireSkipped == true) {
              UnifiedConfirmationFragment.newInstance()
            }
            else{
              UnifiedMedicalQuestionnaireFragment.newInstance()
            }
          }

        }, when {
          viewModel.hasInsuranceScreen() -> "InsuranceInformationFragment"
          PharmacyFlowHelper.isFromCovidTestFlow -> "UnifiedConfirmationFragment"
          (PharmacyDataHelper.customerData?.questionnaireSkipped==true) -> "UnifiedConfirmationFragment"
          else -> "UnifiedMedicalQuestionnaireFragment"
        }, "UnifiedShopperInfoFragment", R.id.pharmacy_fragment_container, parentFragmentManager)
      }
    }
  }

  override fun onFragmentShown() {
    viewModel.onViewShown()
  }

  // Keeps the entered values in the customer profile so they survive the state picker.
  private fun retainEditTextInfo() {
    // If either the customer data or its profile is null, none of the values are written.
    with(PharmacyDataHelper.customerData?.customerProfile) {
      this?.firstName = binding.firstName.unifiedValue
      this?.middleName = binding.middleName.unifiedValue
      this?.weight = binding.weight.unifiedValue
      this?.lastName = binding.lastName.unifiedValue
      this?.addressLine1 = binding.address.unifiedValue
      this?.addressLine2 = binding.secondAddress.unifiedValue
      this?.city = binding.city.unifiedValue
      this?.zip = binding.zipcode.unifiedValue
      this?.emailAddress = binding.email.unifiedValue
      this?.confirmEmailAddress = binding.confirmEmail.unifiedValue
    }
  }

  private fun showStatePicker() {
    retainEditTextInfo()

    viewModel.initSaveEnabled()
    // The current state is passed in as the picker's starting selection, and the tag is also the
    // result key that the listener for STATE_PICKER reads.
    StatePickerFragment.newInstance(viewModel.state).show(childFragmentManager, STATE_PICKER)
  }

  private fun showProviderStatePicker() {
    retainEditTextInfo()

    viewModel.initProviderSaveEnabled()
    // The provider picker uses a separate tag, so its result updates providerState rather than the
    // shopper's state.
    StatePickerFragment.newInstance(viewModel.providerState).show(childFragmentManager, PROVIDER_STATE_PICKER)
  }
}
