/*
 * Drives the final review step of a pharmacy appointment flow, then switches the same screen into
 * a thank-you state once the booking succeeds. onCreateView registers LiveData observers on
 * ConfirmationViewModel that turn its events into progress dialogs, error dialogs, screen
 * replacements and analytics calls, and it passes this fragment, the view model and the COVID-test
 * flag to the data-bound layout. State shared with other screens lives in PharmacyFlowHelper
 * flags: isFromConfirmation and isFromAppointmentConflict are set before leaving for an edit
 * screen and cleared again in onFragmentShown or after a successful booking. A read-only map shows
 * the chosen store, and once the thank-you view is showing, back exits the pharmacy section.
 */
package com.dornerel.pharmacy.ui

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.ConfirmationFragmentBinding
import com.dornerel.pharmacy.model.BannerType
import com.dornerel.pharmacy.model.MarketingOfferDialogPayload
import com.dornerel.pharmacy.pharmacylist.ProgressSteps
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.pharmacylist.map.icon
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.cancelSessionWorker
import com.dornerel.pharmacy.util.ui.ActionBarIcon
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll
import com.dornerel.pharmacy.viewmodel.ConfirmationViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class ConfirmationFragment : VaccineSchedulerBaseFragment(), OnMapReadyCallback {

    /**
     * Resolved through Koin on first access, so the view model outlives view recreation within
     * this fragment instance.
     */
    private val viewModel: ConfirmationViewModel by viewModel()

    private lateinit var binding: ConfirmationFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.confirmation_fragment, container, false)

        // Each observer uses viewLifecycleOwner, so it is dropped when the view is destroyed and
        // registered again when onCreateView runs once more.
        viewModel.navigateToNextScreen.observe(
            viewLifecycleOwner
        ) {
            // The COVID-test flow and the standard flow log different confirmation screens before
            // the view turns into the thank-you state.
            if (PharmacyFlowHelper.isFromCovidTestFlow) {
                PharmacyDataHelper.trackState(AnalyticsScreen.CUE_COVID_TEST_CONFIRMATION)
            } else {
                PharmacyDataHelper.trackState(AnalyticsScreen.CONFIRMATION_PAGE)
            }
            navigateToNextScreen()
        }

        // The error code picks the recovery path: a conflict goes back to slot selection, invalid
        // contact details go back to shopper info, and any other code offers a retry.
        viewModel.d365ServiceErrorLiveData.observe(
            viewLifecycleOwner
        ) { error ->
            when (error.errorCode) {
                "Rx-Appointment-Conflict" -> {
                    // Both flags are set before the scheduler screen opens so that screen can tell
                    // it was reached from a conflict on this page; onFragmentShown clears them
                    // when this page shows again.
                    PharmacyFlowHelper.isFromConfirmation = true
                    PharmacyFlowHelper.isFromAppointmentConflict = true
                    showAlertDialog(requireContext(),
                        getString(R.string.error_title_appointment_conflict),
                        getString(R.string.error_message_appointment_conflict),
                        getString(R.string.continue_button_title),
                        onClickListener = { dialog, _ ->
                            dialog.dismiss()
                            navigateToVaccineSchedulerScreen()
                        })
                }
                "Rx-Invalid-Email" -> {
                    // Marks the return trip as coming from confirmation so the shopper info screen
                    // can act on it.
                    PharmacyFlowHelper.isFromConfirmation = true
                    displayErrorDialog(
                        getString(R.string.error_title_email),
                        getString(R.string.error_message_email)
                    ) { dialog, _ ->
                        dialog.dismiss()
                        navigateToShopperInfoScreen()
                    }
                }
                "Rx-Invalid-PhoneNumber" -> {
                    PharmacyFlowHelper.isFromConfirmation = true
                    displayErrorDialog(
                        getString(R.string.error_title_contact_number),
                        getString(R.string.error_message_contact_number)
                    ) { dialog, _ ->
                        dialog.dismiss()
                        navigateToShopperInfoScreen()
                    }
                }
                else -> {
                    // Covers every code not matched above, including unknown ones; the retry calls
                    // confirm() without passing the COVID-test flag.
                    displayNetworkErrorDialog(errorCode = error.errorCode) { _, _ ->
                        viewModel.confirm()
                    }
                }
            }

        }
        viewModel.toggleProgress.observe(viewLifecycleOwner) {
            // A null value is ignored, so only explicit true or false changes the dialog.
            it ?: return@observe
            if (it) {
                // true opens a blocking progress dialog; false dismisses it.
                startProgressDialog("Please wait...", activity)
            } else {
                endProgressDialog()
            }
        }
        viewModel.navigateToShopperInfoScreen.observe(viewLifecycleOwner) {
            navigateToShopperInfoScreen()
        }
        viewModel.navigateToVaccineListScreen.observe(viewLifecycleOwner) {
            navigateToVaccineSelectionScreen()
        }
        viewModel.navigateToVaccineSchedulerScreen.observe(viewLifecycleOwner) {
            navigateToVaccineSchedulerScreen()
        }

        // The observer is a property initialised when the fragment is constructed, so it already
        // exists when this line runs.
        viewModel.showDialog.observe(viewLifecycleOwner, marketingBannerClickObserver)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        // Read once here; a later change to the flag does not reach the layout until the view is
        // created again.
        binding.isCueCovidTest = PharmacyFlowHelper.isFromCovidTestFlow

        initView(binding)
        val softKeyboard =
            binding.scrollView
        // Closes the soft keyboard as soon as the review scroll view is scrolled.
        hideKeyboardOnScroll(requireContext(), softKeyboard)

        // Logs the review screen each time the view is created, separately from the confirmation
        // event logged after booking.
        if(PharmacyFlowHelper.isFromCovidTestFlow)
        {
            PharmacyDataHelper.trackState(AnalyticsScreen.CUE_COVID_TEST_APPOINTMENT_REVIEW)
        }else{
            PharmacyDataHelper.trackState(AnalyticsScreen.APPOINTMENT_REVIEW)
        }

        return binding.root
    }

    /**
     * Only when this fragment is visible does it call super and hide the skip item, so a hidden
     * instance leaves the shared menu untouched.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (isVisible) {
            super.onPrepareOptionsMenu(menu)
            menu.findItem(R.id.menu_skip)?.isVisible = false
        }
    }

    private fun initView(binding: ConfirmationFragmentBinding) {

        // OR-ing in UNDERLINE_TEXT_FLAG keeps whatever paint flags the views already have and only
        // adds the underline to the edit links.
        binding.editTextView.paintFlags = binding.editTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.editVaccineTextView.paintFlags = binding.editVaccineTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.locationLayout.editLocationTextView.paintFlags = binding.locationLayout.editLocationTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.insurance.editInsuranceTextView.paintFlags =
            binding.insurance.editInsuranceTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.medicalQuestionnaire.editInsuranceTextView.paintFlags =
            binding.medicalQuestionnaire.editInsuranceTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.insurance.editInsuranceTextView.setOnClickListener {
            navigateToInsuranceScreen()
        }
        binding.medicalQuestionnaire.editInsuranceTextView.setOnClickListener {
            navigateToMedicalQuestionnaireScreen()
        }

        // The continue button is enabled only when the signature is non-empty and consent is
        // checked. For example, typing "Jo" with consent checked gives true, and clearing the text
        // gives false. This watcher recomputes the value only on text edits.
        binding.signatureValueEditText.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.viewModel?.enableContinueButton =
                    s.isNotEmpty() && binding.viewModel?.signatureConsentChecked == true
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // The map is a child fragment found in the inflated layout; if it is absent, onMapReady is
        // never called and no map is set up.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        // Cleared here and set to true in onDestroy, so the layout can react to teardown.
        binding.destroy = false
    }

    /**
     * Hides the keyboard before the request starts, so it does not cover the progress dialog.
     */
    fun confirmAppointment() {
        CoreUIUtils.hideKeyboard(requireContext(), view)
        viewModel.confirm(PharmacyFlowHelper.isFromCovidTestFlow)
    }

    /**
     * No new fragment is shown; the page turns into the thank-you view. Nothing happens if the
     * fragment is detached from its activity.
     */
    fun navigateToNextScreen() {
        PharmacyFlowHelper.isFromAppointmentConflict = false
        activity?.let {
            // Must be set before updateStepperVisibility, because shouldShowStepperView reads this
            // flag to hide the stepper.
            viewModel.showThankYouView = true
            stepProgressListener?.updateStepperVisibility(shouldShowStepperView())
            // Jumps to the top first, then settles at scroll position zero, so the thank-you
            // content starts at the top.
            binding.scrollView.scrollTo(0, binding.scrollView.top)
            binding.scrollView.smoothScrollTo(0, 0)
            activityViewModel.setHomeIcon(ActionBarIcon.CLOSE)
            cancelSessionWorker()
        }
    }


    /**
     * Uses the fragment's tag as the back-stack name, while the other edit screens use the literal
     * "ConfirmationFragment".
     */
    private fun navigateToShopperInfoScreen() {
        replaceFragment(
            ShopperInfoFragment.newInstance(
                stepProgressListener,
                ProgressSteps.Third.ordinal
            ),
            backStackName = tag, containerId = R.id.pharmacy_fragment_container
        )
    }

    private fun navigateToInsuranceScreen() {
        replaceFragment(
            InsuranceInformationFragment.newInstance(
                stepProgressListener,
                ProgressSteps.Fourth.ordinal
            ), backStackName = "ConfirmationFragment", containerId = R.id.pharmacy_fragment_container
        )
    }

    /**
     * The questionnaire's step index shifts with the insurance step: Fifth when an insurance
     * screen exists, otherwise Fourth.
     */
    private fun navigateToMedicalQuestionnaireScreen() {
        replaceFragment(
            MedicalQuestionnaireFragment.newInstance(
                stepProgressListener,
                if (viewModel.hasInsuranceScreen()) ProgressSteps.Fifth.ordinal else ProgressSteps.Fourth.ordinal
            ), backStackName = "ConfirmationFragment", containerId = R.id.pharmacy_fragment_container
        )
    }

    private fun navigateToVaccineSelectionScreen() {
        replaceFragment(getVaccinesListFragment(), backStackName = "ConfirmationFragment", containerId = R.id.pharmacy_fragment_container)
    }

    /**
     * A null isUnifiedFlow counts as false and opens the older list screen.
     */
    private fun getVaccinesListFragment(): Fragment {
        return if (PharmacyFlowHelper.isUnifiedFlow == true) {
            getUnifiedVaccinesListFragment()
        } else {
            getOldVaccinesListFragment()
        }
    }

    private fun getOldVaccinesListFragment(): VaccinesListFragment {
        return VaccinesListFragment.newInstance(
            stepProgressListener,
            ProgressSteps.First.ordinal
        )
    }

    private fun getUnifiedVaccinesListFragment(): UnifiedVaccinesListFragment {
        return UnifiedVaccinesListFragment.newInstance()
    }

    /**
     * The stepper stays visible during review and is hidden once the thank-you view is shown.
     */
    override fun shouldShowStepperView(): Boolean {
        return !viewModel.showThankYouView
    }

    private fun navigateToVaccineSchedulerScreen() {
        replaceFragment(
            VaccineSchedulerFragment.newInstance(
                stepProgressListener,
                ProgressSteps.Second.ordinal
            ), backStackName = "ConfirmationFragment", containerId = R.id.pharmacy_fragment_container
        )
    }

    /**
     * The step position and the listener are set on the new instance directly rather than through
     * an arguments bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            stepProgressListener: StepProgressListener?,
            stepViewPosition: Int
        ):
                ConfirmationFragment {
            val fragment = ConfirmationFragment()
            fragment.stepViewPosition = stepViewPosition
            fragment.stepProgressListener = stepProgressListener
            return fragment
        }
    }

    /**
     * Gestures are turned off so the map works as a fixed preview of the chosen store. The
     * coordinates become null unless both latitude and longitude are present, and then no marker
     * is added and the camera does not move. A marker is added only when a context is attached and
     * the icon call returns non-null, while the camera still moves to zoom 8 in either case.
     */
    override fun onMapReady(map: GoogleMap) {
        with(map) {
            uiSettings.isScrollGesturesEnabled = false
            uiSettings.isZoomGesturesEnabled = false
            uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = false
            val latLng = PharmacyDataHelper.customerData?.schedulerState?.location?.let { store ->
                if (store.latitude != null && store.longitude != null) LatLng(
                    store.latitude,
                    store.longitude
                ) else null
            }
            if (latLng != null) {
                context?.let { ctx ->
                    MarkerOptions().position(latLng)
                        .icon(
                            ctx,
                            R.drawable.ic_location
                        )
                        ?.also { markerOptions ->
                            PharmacyDataHelper.customerData?.schedulerState?.location?.let { store ->
                                markerOptions.title(store.storeName.orEmpty())
                                    .snippet(store.address.orEmpty())
                            }

                            addMarker(markerOptions)
                        }
                }
                val zoomLevel = 8f
                val locationMarker = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
                moveCamera(locationMarker)
            }
        }
    }

    /**
     * After booking, back leaves the pharmacy section instead of returning to earlier steps;
     * before that, the base class decides.
     */
    override fun onBackPressed(): Boolean {
        CoreUIUtils.hideKeyboard(requireContext(), view)
        return if (viewModel.showThankYouView) {
            activityViewModel.exitPharmacy()
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Runs each time this page comes into view, clearing the return-trip flags set before any edit
     * screen was opened, and then tells the view model.
     */
    override fun onFragmentShown() {
        PharmacyFlowHelper.isFromConfirmation = false
        PharmacyFlowHelper.isFromAppointmentConflict = false
        viewModel.onViewShown()
    }

    /**
     * The positive button opens the screen that matches the banner type, and types other than
     * PRESCRIPTION and VACCINATION do nothing. Any other button only dismisses the dialog. The
     * body string is formatted with the banner's name resource as its one argument.
     */
    private val marketingBannerClickObserver = Observer<MarketingOfferDialogPayload> { payload ->
        val onClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    when (payload.bannerType) {
                        BannerType.PRESCRIPTION -> {
                            // The action is logged against the confirmation screen that matches
                            // the current flow before the transfer screen replaces this one.
                            PharmacyDataHelper.trackAction(
                                "lp:pharmacy|prescription-transfers",
                                if(PharmacyFlowHelper.isFromCovidTestFlow) AnalyticsScreen.CUE_COVID_TEST_CONFIRMATION
                                else AnalyticsScreen.CONFIRMATION_PAGE
                            )
                            replaceFragment(
                                PrescriptionTransferFragment.newInstance(),
                                "PrescriptionTransferFragment",
                                "ConfirmationFragment",
                                R.id.pharmacy_fragment_container
                            )
                        }
                        BannerType.VACCINATION -> {
                            PharmacyDataHelper.trackAction(
                                "lp:pharmacy|vaccinations",
                                if(PharmacyFlowHelper.isFromCovidTestFlow) AnalyticsScreen.CUE_COVID_TEST_CONFIRMATION
                                else AnalyticsScreen.CONFIRMATION_PAGE
                            )
                            replaceFragment(
                                VaccineSchedulerHomeFragment.newInstance(),
                                "VaccineSchedulerHomeFragment",
                                "ConfirmationFragment",
                                R.id.pharmacy_fragment_container
                            )
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                    dialog?.dismiss()
                }
            }
        }
        // The dialog is skipped when the fragment has no context, so a late payload does not show
        // anything.
        context?.let { ctx ->
            showAlertDialog(
                ctx,
                getString(payload.titleStringResource),
                getString(
                    payload.bodyStringResource,
                    getString(payload.bodyBannerNameResource)
                ),
                getString(payload.bannerButtonLabelResource),
                getString(R.string.pharmacy_home_offer_dialog_button_cancel),
                onClickListener
            )
        }
    }

    /**
     * Sets the layout's destroy flag before the base teardown runs.
     */
    override fun onDestroy() {
        binding.destroy = true
        super.onDestroy()
    }
}
