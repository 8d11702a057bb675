/*
 * Shows the appointment review screen and, once the view model reports a confirmed booking, turns
 * the same layout into a thank-you view. The view is bound to an activity-scoped
 * UnifiedConfirmationViewModel. Its LiveData events drive navigation to the edit screens, the
 * error dialogs, a progress dialog and a coupon offer. confirmAppointment starts the booking
 * request, and navigateToNextScreen runs when the model reports success. Global flags in
 * PharmacyFlowHelper carry state across screens: the covid-test flag picks analytics screens and
 * icons, showCouponDialog lets the coupon dialog open only once, and isCouponDialogClosed decides
 * whether onPrepareOptionsMenu shows that dialog again.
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.UnifiedConfirmationFragmentBinding
import com.dornerel.pharmacy.model.BannerClickListener
import com.dornerel.pharmacy.model.BannerType
import com.dornerel.pharmacy.model.CouponOfferResponseData
import com.dornerel.pharmacy.model.MarketingOfferDialogPayload
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.cancelSessionWorker
import com.dornerel.pharmacy.util.ui.ActionBarIcon
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll
import com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel
import com.dornerel.pharmacy.viewmodel.UnifiedDOBZipViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Also acts as the BannerClickListener for the marketing banners on this screen and forwards their
 * taps to the view model.
 */
class UnifiedConfirmationFragment : VaccineSchedulerBaseFragment(), BannerClickListener {
    /**
     * sharedViewModel scopes both models to the activity, so their state outlives this fragment's
     * view and is seen by the other fragments of the flow.
     */
    private val viewModel by sharedViewModel<UnifiedConfirmationViewModel>()
    /**
     * Used only by clearData, which marks the schedule as confirmed on it.
     */
    private val unifiedDOBZipViewModel by sharedViewModel<UnifiedDOBZipViewModel>()
    private lateinit var binding: UnifiedConfirmationFragmentBinding
    /**
     * Set either by the restore lookup in onCreateView or by getCouponObserver;
     * onPrepareOptionsMenu shows it again.
     */
    private lateinit var couponDialogFragment: CouponDialogFragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.unified_confirmation_fragment,
                container,
                false
            )
        // A coupon dialog the system recreated with this screen is the one onPrepareOptionsMenu
        // shows again.
        (childFragmentManager.findFragmentByTag("CouponFrag") as? CouponDialogFragment)?.let { couponDialogFragment = it }
        // bannerShown on the view model is a drawable resource id, resolved here into the Drawable
        // the layout expects.
        binding.bannerShown = ContextCompat.getDrawable(requireContext(), viewModel.bannerShown)

        // Tracks the confirmation analytics state for the current flow before switching to the
        // thank-you view.
        viewModel.navigateToNextScreen.observe(viewLifecycleOwner) {
            if (PharmacyFlowHelper.isFromCovidTestFlow) {
                PharmacyDataHelper.trackState(AnalyticsScreen.CUE_COVID_TEST_CONFIRMATION)
            } else {
                PharmacyDataHelper.trackState(AnalyticsScreen.CONFIRMATION_PAGE)
            }
            navigateToNextScreen()
        }

        // Each known error code gets its own dialog and target screen, and any other code gets a
        // network error dialog with retry.
        viewModel.d365ServiceErrorLiveData.observe(viewLifecycleOwner) {
            when (it.errorCode) {
                "Rx-Appointment-Conflict" -> {
                    // These flags are cleared again in onFragmentShown when this screen comes back
                    // into view.
                    PharmacyFlowHelper.isFromConfirmation = true
                    PharmacyFlowHelper.isFromAppointmentConflict = true
                    showAlertDialog(requireContext(),
                        getString(R.string.error_title_appointment_conflict),
                        getString(R.string.error_message_appointment_conflict),
                        getString(R.string.continue_button_title),
                        null,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            navigateToVaccineSchedulerScreen()
                        })
                }
                "Rx-Invalid-Email" -> {
                    PharmacyFlowHelper.isFromConfirmation = true
                    displayErrorDialog(
                        getString(R.string.error_title_email),
                        getString(R.string.error_message_email),
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            navigateToShopperInfoScreen()
                        })
                }
                "Rx-Invalid-PhoneNumber" -> {
                    PharmacyFlowHelper.isFromConfirmation = true
                    displayErrorDialog(
                        getString(R.string.error_title_contact_number),
                        getString(R.string.error_message_contact_number),
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            navigateToShopperInfoScreen()
                        })
                }
                else -> {
                    // The retry calls confirm without the covid-flow argument that
                    // confirmAppointment passes.
                    displayNetworkErrorDialog(errorCode = it.errorCode,
                        retry = DialogInterface.OnClickListener { _, _ ->
                            viewModel.confirm()
                        })
                }
            }
        }
        // Only true or false changes the dialog, so a null value leaves it as it is.
        viewModel.toggleProgress.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                startProgressDialog("Please wait...", activity)
            } else if (it == false) {
                endProgressDialog()
            }
        })
        viewModel.navigateToShopperInfoScreen.observe(viewLifecycleOwner) { navigateToShopperInfoScreen() }

        viewModel.navigateToVaccineListScreen.observe(viewLifecycleOwner) { navigateToVaccineSelectionScreen() }

        viewModel.navigateToVaccineSchedulerScreen.observe(viewLifecycleOwner) { navigateToVaccineSchedulerScreen() }
        viewModel.navigateToStoreLocationScreen.observe(viewLifecycleOwner) { navigateToStoreLocationScreen() }
        // Banner taps reach the view model through onBannerClick and come back here as showDialog
        // payloads.
        viewModel.showDialog.observe(
            viewLifecycleOwner, marketingBannerClickObserver
        )
        viewModel.openRelationshipPicker.observe(viewLifecycleOwner) { showRelationshipPicker() }
        // postValue applies asynchronously on the main thread. For example, in the covid-test flow
        // this posts false, which hides the bottom documentation.
        viewModel.showBottomDocumentation.let { viewModel.showBottomDocumentation.postValue(determineWhetherToShowDocumentation()) }
        viewModel.fetchCouponOfferLiveData.observe(viewLifecycleOwner, getCouponObserver)
        // Giving the binding a lifecycle owner lets LiveData used in the layout update the views
        // while the view lifecycle is active.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        // The layout receives the fragment, so it can call confirmAppointment, and the flow flag,
        // so it can choose its covid-test variant.
        binding.isCueCovidTest = PharmacyFlowHelper.isFromCovidTestFlow

        initView(binding)
        hideKeyboardOnScroll(requireContext(), binding.scrollView)

        // The review analytics state is sent on each view creation, while the confirmation state
        // is sent only after a successful booking.
        if (PharmacyFlowHelper.isFromCovidTestFlow) {
            PharmacyDataHelper.trackState(AnalyticsScreen.CUE_COVID_TEST_APPOINTMENT_REVIEW)
        } else {
            PharmacyDataHelper.trackState(AnalyticsScreen.APPOINTMENT_REVIEW)
        }

        return binding.root
    }

    /**
     * True in every flow except the covid-test flow.
     */
    private fun determineWhetherToShowDocumentation() = !PharmacyFlowHelper.isFromCovidTestFlow

    private fun initView(binding: UnifiedConfirmationFragmentBinding) {
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and only adds the
        // underline.
        binding.editTextView.paintFlags =
            binding.editTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.editVaccineTextView.paintFlags =
            binding.editVaccineTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.locationLayout.editLocationTextView.paintFlags =
            binding.locationLayout.editLocationTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.medicalQuestionnaire.editInsuranceTextView.paintFlags =
            binding.medicalQuestionnaire.editInsuranceTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The listener goes through the instrumentation wrapper. The insurance edit link opens the
        // medical questionnaire screen.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.medicalQuestionnaire.editInsuranceTextView, View.OnClickListener {
            navigateToMedicalQuestionnaireScreen()
        })
        // Only the start drawable is set; the three zeros mean no top, end or bottom drawable.
        binding.vaccineLabelTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(getIconBasedOnFlow(),
            0,
            0,
            0)
        binding.signatureValueEditText.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            // The continue button is enabled only when the signature is non-empty and consent is
            // already checked. This watcher re-evaluates only when the text changes.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.viewModel?.enableContinueButton =
                    s.isNotEmpty() && (binding.viewModel?.signatureConsentChecked == true)
            }
        })
        // The layout's destroy variable stays false while the view exists; onDestroy sets it to
        // true.
        binding.destroy = false
    }

    private fun getIconBasedOnFlow() =
        if (PharmacyFlowHelper.isFromCovidTestFlow) R.drawable.ic_cue_covid_test_unified_confirmation else R.drawable.ic_vaccine_selection_unified

    /**
     * Hides the keyboard first so it does not cover the progress dialog or the thank-you view that
     * follow.
     */
    fun confirmAppointment() {
        CoreUIUtils.hideKeyboard(requireContext(), view)
        viewModel.confirm(PharmacyFlowHelper.isFromCovidTestFlow)
    }

    /**
     * context?.let skips the dialog if the fragment is detached. The positive button tracks the
     * banner action and replaces this screen inside the pharmacy container, with this screen's
     * back stack name, so back returns here. Other banner types do nothing, and any other button
     * only dismisses the dialog.
     */
    private val marketingBannerClickObserver = Observer<MarketingOfferDialogPayload> {
        context?.let { context ->
            showAlertDialog(context,
                getString(it.titleStringResource),
                getString(it.bodyStringResource, getString(it.bodyBannerNameResource)),
                getString(it.bannerButtonLabelResource),
                getString(R.string.pharmacy_home_offer_dialog_button_cancel),
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        when (it.bannerType) {
                            BannerType.PRESCRIPTION -> {
                                PharmacyDataHelper.trackAction(
                                    "lp:pharmacy|prescription-transfers",
                                    if (PharmacyFlowHelper.isFromCovidTestFlow) AnalyticsScreen.CUE_COVID_TEST_CONFIRMATION else AnalyticsScreen.CONFIRMATION_PAGE
                                )
                                // replace current fragment with Prescription Transfer Fragment
                                replaceFragment(
                                    PrescriptionTransferFragment.newInstance(),
                                    "PrescriptionTransferFragment",
                                    "UnifiedConfirmationFragment",
                                    R.id.pharmacy_fragment_container
                                )
                            }
                            BannerType.VACCINATION -> {
                                PharmacyDataHelper.trackAction(
                                    "lp:pharmacy|vaccinations",
                                    if (PharmacyFlowHelper.isFromCovidTestFlow) AnalyticsScreen.CUE_COVID_TEST_CONFIRMATION else AnalyticsScreen.CONFIRMATION_PAGE
                                )
                                replaceFragment(
                                    VaccineSchedulerHomeFragment.newInstance(),
                                    "VaccineSchedulerHomeFragment",
                                    "UnifiedConfirmationFragment",
                                    R.id.pharmacy_fragment_container
                                )
                            }
                            else -> {}
                        }
                    } else {
                        dialog?.dismiss()
                    }
                })
        }
    }

    /**
     * Plain membership in a fixed list of store ids; a null id is never in it, so it yields false.
     */
    private fun isNewJerseyStore(storeID: String?) = storeID in arrayOf(
        "0294", "0295", "0664", "0780", "0831", "0833", "0852", "0890",
        "0943", "0992", "1054", "1058", "1065", "1077", "1083", "1092", "1095", "1096", "1099",
        "1582", "1777", "1782", "1787", "1851", "1856", "1908", "1992", "2649", "2820", "2827",
        "2855", "2914", "2927", "2931", "2956", "2982", "2995", "2998", "3835", "3858", "3919",
        "3920", "3924", "3961", "3970", "3994", "4926", "4932"
    )

    /**
     * A missing customer or age yields false. Age 60 returns true because the test is inclusive,
     * while 59 returns false.
     */
    private fun isAgeAbove60() = PharmacyDataHelper.customerData?.age?.let { it >= 60 } ?: false
    /**
     * Matching ignores case, so a drug name like "COVID-19 Booster" counts. A null drug name or
     * vaccine list yields false.
     */
    private fun isCovidSelected() =
        PharmacyDataHelper.customerData?.selectedVaccines?.any { it.drugName?.contains("covid", true) == true } == true

    /**
     * The flag makes this fire only once per request. It is reset after showing, so a later
     * emission, such as LiveData replaying its latest value to a new view's observer, does not
     * open a second dialog. A null response passes a null value to the dialog. The "CouponFrag"
     * tag matches the lookup in onCreateView.
     */
    private val getCouponObserver = Observer<CouponOfferResponseData?> {
        if (PharmacyFlowHelper.showCouponDialog) {
            val value =
            it?.root?.responsivegrid?.abs_generic_list?.containerData?.item0?.value
            couponDialogFragment = CouponDialogFragment(value)
            couponDialogFragment.show(childFragmentManager, "CouponFrag")
            PharmacyFlowHelper.showCouponDialog = false
        }
    }

    private fun isNewYorkStore(storeID: String?) =
        storeID in arrayOf("1063", "2411", "2418", "2422", "2428")

    fun navigateToNextScreen() {
        // Cleared first so the flag is reset even when the fragment is detached and the method
        // returns early.
        PharmacyFlowHelper.isFromAppointmentConflict = false
        if (activity == null) return
        // The coupon request depends on the booked location. A webUrl containing "united" gets
        // none. A store in the isNewJerseyStore list needs a customer aged 60 or more, and a store
        // in the isNewYorkStore list needs a covid vaccine. Any other store not excluded always
        // gets the request. For example, store "1063" with a covid vaccine selected sets
        // showCouponDialog and calls getCouponOffer, whose result reaches getCouponObserver.
        PharmacyDataHelper.customerData?.schedulerState?.location?.let {
            // Stores listed here never get the coupon offer
            if (PharmacyFlowHelper.enableCouponAND == 1 && it.storeId !in arrayOf("0611",
                    "0339",
                    "1708",
                    "1118", "0001", "0052", "0056", "0058", "0059", "0063", "0068", "0080",
                    "0081", "0086", "0092", "0116", "0122", "0123", "0157", "0185", "0187",
                    "0202", "0224", "0230", "0260", "0264", "0283", "0288", "0362",
                    "0606", "0607", "0659", "0754", "0901", "1074", "1111", "1156",
                    "1190", "1241", "1256", "1296", "1303", "1306",
                    "1403", "1424", "1518", "2160", "2219", "2265", "2310", "2313",
                    "2346", "2363", "2444", "2488", "2504", "2507", "2517", "2602",
                    "2702", "3003", "3051",
                    "3053", "3061", "3073", "3082", "3084", "3088", "3097", "3098",
                    "3165", "3167", "3170", "3176", "3178", "3181", "3182", "3188",
                    "3191", "3192", "3198", "3216", "3219", "3220", "3223", "3224",
                    "3230", "3240", "3262", "3272", "3278", "3284", "3290",
                    "3291", "3294", "3316", "3331", "3338", "3340", "3341", "3343",
                    "3344", "3345", "3346", "3347", "3348", "3349", "3374", "3376",
                    "3381", "3394", "3405", "3407", "3415", "3421", "3422", "3425",
                    "3426", "3428", "3429", "3432", "3441", "3442", "3443", "3445",
                    "3446", "3451", "3453", "3455", "3456", "3459", "3461", "3464",
                    "3465", "3466", "3470", "3473", "3474", "3475", "3476", "3477",
                    "3478", "3479", "3481", "3484", "3485", "3486", "3487", "3488",
                    "3490", "3491", "3495", "3496", "3503", "3514", "3515", "3538",
                    "3546", "3632", "3720", "3721", "3730", "3741", "3770", "3775",
                    "3776", "4013", "4029", "4047", "4057", "4060", "4138", "4228",
                    "4252", "4268", "4305", "4308", "4500", "4516",
                    "0076", "0127", "1189"
                )
            ) {
                when {
                    it.webUrl!!.contains("united") -> {}
                    isNewJerseyStore(it.storeId) -> {
                        if (isAgeAbove60()) {
                            PharmacyFlowHelper.showCouponDialog = true; viewModel.getCouponOffer()
                        }
                    }
                    isNewYorkStore(it.storeId) -> {
                        if (isCovidSelected()) {
                            PharmacyFlowHelper.showCouponDialog = true; viewModel.getCouponOffer()
                        }
                    }
                    else -> {
                        PharmacyFlowHelper.showCouponDialog = true; viewModel.getCouponOffer()
                    }
                }
            }
        }
        // From here the same layout becomes the thank-you view. Top documentation follows the
        // flow, and bottom documentation is always hidden.
        viewModel.showThankYouView = true
        viewModel.showTopDocumentation.postValue(determineWhetherToShowDocumentation())
        viewModel.showBottomDocumentation.postValue(false)
        // The stepper's visibility is recomputed now that the flow step is done.
        stepProgressListener?.updateStepperVisibility(shouldShowStepperView())
        // Jumps and then smooth-scrolls to offset zero, so the thank-you content is shown from its
        // top.
        binding.scrollView.let {
            it.scrollTo(0, binding.scrollView.top)
            it.smoothScrollTo(0, 0)
        }
        // Switches the home icon to DONE and calls cancelSessionWorker now that the booking is
        // complete.
        activityViewModel.setHomeIcon(ActionBarIcon.DONE)
        cancelSessionWorker()
    }

    /**
     * Each edit screen replaces this one under the "UnifiedConfirmationFragment" back stack name,
     * so pressing back returns to this review.
     */
    private fun navigateToShopperInfoScreen() {
        replaceFragment(
            UnifiedShopperInfoFragment.newInstance(),
            backStackName = "UnifiedConfirmationFragment",
            containerId = R.id.pharmacy_fragment_container
        )
    }

    /**
     * Passes the step listener and the value 3 on to the insurance screen.
     */
    private fun navigateToInsuranceScreen() {
        replaceFragment(
            InsuranceInformationFragment.newInstance(stepProgressListener, 3),
            backStackName = "UnifiedConfirmationFragment",
            containerId = R.id.pharmacy_fragment_container
        )
    }

    private fun navigateToStoreLocationScreen() {
        replaceFragment(
            UnifiedStoreLocatorFragment.newInstance(),
            backStackName = "UnifiedConfirmationFragment",
            containerId = R.id.pharmacy_fragment_container
        )
    }

    private fun navigateToMedicalQuestionnaireScreen() {
        replaceFragment(
            UnifiedMedicalQuestionnaireFragment.newInstance(),
            backStackName = "UnifiedConfirmationFragment",
            containerId = R.id.pharmacy_fragment_container
        )
    }

    /**
     * Returns replaceFragment's result directly, which the navigation observers ignore.
     */
    private fun navigateToVaccineSelectionScreen() = replaceFragment(
        getUnifiedVaccinesListFragment(),
        backStackName = "UnifiedConfirmationFragment",
        containerId = R.id.pharmacy_fragment_container
    )

    private fun getUnifiedVaccinesListFragment() =
        UnifiedVaccinesListFragment.newInstance()

    private fun navigateToVaccineSchedulerScreen() = replaceFragment(
        UnifiedDateSelectionFragment.newInstance(),
        backStackName = "UnifiedConfirmationFragment",
        containerId = R.id.pharmacy_fragment_container
    )

    /**
     * Shown as a child dialog, so it is tied to this fragment's lifetime.
     */
    private fun showRelationshipPicker() {
        RelationshipPickerFragment.newInstance()
            .show(childFragmentManager, "RelationshipPickerFragment")
    }

    /**
     * Marks the schedule as confirmed on the DOB/zip model and clears the session data. It resets
     * the thank-you state, top documentation, relationship and signature only while an activity is
     * attached.
     */
    private fun clearData() {
        unifiedDOBZipViewModel.isScheduleConfirmed = true
        PharmacyDataHelper.sessionExpiredClearData()
        activity?.let {
            viewModel.showThankYouView = false
            viewModel.showTopDocumentation.postValue(false)
            viewModel.relationship = ""
            viewModel.signature = ""
        }
    }

    /**
     * Clears the flags the error handlers set before leaving, then lets the view model refresh for
     * the shown view.
     */
    override fun onFragmentShown() {
        PharmacyFlowHelper.isFromConfirmation = false
        PharmacyFlowHelper.isFromAppointmentConflict = false
        viewModel.onViewShown()
    }

    /**
     * Back from the thank-you view clears everything and leaves the pharmacy flow, reporting the
     * press as handled. Otherwise the base class decides.
     */
    override fun onBackPressed(): Boolean {
        CoreUIUtils.hideKeyboard(requireContext(), view)
        if (viewModel.showThankYouView) {
            clearData()
            activityViewModel.exitPharmacy()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * The marketing banners the system recreates report their taps here, which go to the view
     * model the banner pager hands to the banners it creates.
     */
    override fun onBannerClick(bannerType: BannerType) = viewModel.onBannerClick(bannerType)

    /**
     * Resetting the flag on pause stops onPrepareOptionsMenu from reopening the coupon dialog
     * unless the flag is set again later.
     */
    override fun onPause() {
        PharmacyFlowHelper.isCouponDialogClosed = false
        super.onPause()
    }

    /**
     * The skip menu item is hidden only while this fragment is visible. The coupon dialog is shown
     * again whenever the closed flag is set.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (isVisible) {
            super.onPrepareOptionsMenu(menu)
            menu.findItem(R.id.menu_skip)?.isVisible = false
        }
        if (PharmacyFlowHelper.isCouponDialogClosed) {
            couponDialogFragment.show(childFragmentManager, "CouponFrag")
        }
    }

    override fun onDestroyView() {
        // The same reset as in onPause, applied when the view is torn down.
        PharmacyFlowHelper.isCouponDialogClosed = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Tells the binding the fragment is finished, the counterpart of the false set in
        // initView.
        binding.destroy = true
        super.onDestroy()
    }

    /**
     * Takes no arguments; all data comes from the shared view models and global helpers.
     */
    companion object {
        @JvmStatic
        fun newInstance() = UnifiedConfirmationFragment()
    }
}
