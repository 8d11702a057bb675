/*
 * Builds the pharmacy landing screen by inflating a data-bound layout tied to
 * PharmacyLandingViewModel and turning that view model's LiveData events into navigation, dialogs
 * and a progress indicator. A tapped link arrives through openLink: prescription transfer and
 * refill are handled at once, while vaccine scheduling and the COVID test modal first go through
 * getVaccineConfig and come back on nextPage. There, flags in PharmacyFlowHelper choose the
 * destination: the unified or the classic scheduler, or the maintenance dialog instead of the test
 * modal. Offer banners open a dialog whose confirm button hands a link back to onLinkClicked.
 */
package com.dornerel.pharmacy.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.PharmacyLandingFragmentBinding
import com.dornerel.pharmacy.model.BannerType
import com.dornerel.pharmacy.model.PharmacyLandingPageLinks
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.ui.ActionBarIcon
import com.dornerel.pharmacy.viewmodel.PharmacyLandingViewModel
import org.koin.android.viewmodel.ext.android.getViewModel

class PharmacyLandingFragment : PharmacyBaseFragment() {

    /**
     * Lazy, so the Koin view model is first resolved in onCreateView and then reused for every
     * observer and the binding.
     */
    private val viewModel: PharmacyLandingViewModel by lazy {
        getViewModel<PharmacyLandingViewModel>()
    }

    /**
     * Runs on every start of the fragment, so the toolbar's back icon and title are restored each
     * time this screen becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        PharmacyDataHelper.sessionExpiredClearData()
        activityViewModel.setHomeIcon(ActionBarIcon.BACK)
        activityViewModel.setToolbarTitle(R.string.pharmacy_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Observers are registered against viewLifecycleOwner, so each recreated view gets a fresh
        // set and the old ones are dropped with the old view.
        viewModel.openLink.observe(viewLifecycleOwner) { link ->
            when (link) {
                // Does not navigate here; the config request answers through nextPage, which picks
                // the actual screen.
                PharmacyLandingPageLinks.VACCINE_SCHEDULER -> viewModel.getVaccineConfig(link)

                PharmacyLandingPageLinks.PRESCRIPTION_TRANSFER -> {
                    val fragment = PrescriptionTransferFragment.newInstance()
                    replaceFragment(
                        fragment,
                        PrescriptionTransferFragment::class.java.simpleName,
                        PharmacyLandingFragment::class.java.simpleName,
                        R.id.fragment_host,
                        parentFragmentManager
                    )
                }

                PharmacyLandingPageLinks.PRESCRIPTION_REFILL -> {
                    // Skipped when the fragment is detached, and the browser intent is started
                    // only if some app resolves it, so a missing handler does nothing instead of
                    // throwing.
                    activity?.let {
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(viewModel.getRefillLink())
                            if (resolveActivity(it.packageManager) != null) {
                                startActivity(this)
                            }
                        }
                    }
                }

                PharmacyLandingPageLinks.COVID_CUE_TEST_MODAL -> viewModel.getVaccineConfig(link)

                else -> Unit
            }
        }

        viewModel.showOfferDialog.observe(
            viewLifecycleOwner,
            {
                // Captures the emitted offer; the positive button maps PRESCRIPTION and
                // VACCINATION banners to their links, other banner types do nothing, and any other
                // button just dismisses.
                val positiveClick = DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            when (it.bannerType) {
                                BannerType.PRESCRIPTION -> viewModel.onLinkClicked(
                                    PharmacyLandingPageLinks.PRESCRIPTION_TRANSFER
                                )
                                BannerType.VACCINATION -> viewModel.onLinkClicked(
                                    PharmacyLandingPageLinks.VACCINE_SCHEDULER
                                )
                                else -> Unit
                            }
                        }
                        else -> dialog?.dismiss()
                    }
                }
                // No dialog without a context; the body string is formatted with the banner name
                // as its argument.
                context?.let { ctx ->
                    showAlertDialog(
                        ctx,
                        getString(it.titleStringResource),
                        getString(it.bodyStringResource, getString(it.bodyBannerNameResource)),
                        getString(it.bannerButtonLabelResource),
                        getString(R.string.pharmacy_home_offer_dialog_button_cancel),
                        positiveClick
                    )
                }
            }
        )

        // Any emission opens VaccineSchedulerHomeFragment; the emitted value itself is ignored.
        viewModel.goToCovidTestSchedulerScreen.observe(viewLifecycleOwner, {
            val fragment = VaccineSchedulerHomeFragment.newInstance()
            replaceFragment(
                fragment,
                VaccineSchedulerHomeFragment::class.java.simpleName,
                PharmacyLandingFragment::class.java.simpleName,
                R.id.fragment_host,
                parentFragmentManager
            )
        })

        viewModel.nextPage.observe(viewLifecycleOwner) {
            when (it) {
                PharmacyLandingPageLinks.VACCINE_SCHEDULER -> gotoVaccineScheduler()
                PharmacyLandingPageLinks.COVID_CUE_TEST_MODAL -> {
                    // isMaintenanceMode is nullable, so null counts as not in maintenance and the
                    // test modal is shown.
                    if(PharmacyFlowHelper.isMaintenanceMode == true){
                        showMaintenanceDialog()
                    }else{
                        showCovidTestModal()
                    }
                }
                else -> Unit
            }
        }

        // true shows the "please wait" progress dialog, false ends it.
        viewModel.progressDialogStatus.observe(viewLifecycleOwner) { progressDialogStatus ->
            if (progressDialogStatus) {
                startProgressDialog(getString(R.string.please_wait),activity)
            } else {
                endProgressDialog()
            }
        }

        val dataBinding: PharmacyLandingFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.pharmacy_landing_fragment, container, false
        )
        // The same view model serves as both the layout's data source and its click listener.
        dataBinding.viewModel = viewModel
        dataBinding.listener = viewModel
        return dataBinding.root
    }

    /**
     * Clears isFromCovidTestFlow before entering the vaccine route; isUnifiedFlow being null or
     * false selects the classic scheduler.
     */
    private fun gotoVaccineScheduler(){
        PharmacyFlowHelper.isFromCovidTestFlow = false
        if (PharmacyFlowHelper.isUnifiedFlow == true) {
            replaceFragment(
                getUnifiedDobZipFragment(),
                getUnifiedDobZipTag(),
                PharmacyLandingFragment::class.java.simpleName,
                R.id.fragment_host,
                parentFragmentManager
            )
        } else {
            replaceFragment(
                getVaccineSchedulerHomeFragment(),
                getVaccineSchedulerTag(),
                PharmacyLandingFragment::class.java.simpleName,
                R.id.fragment_host,
                parentFragmentManager
            )
        }
    }

    private fun getVaccineSchedulerHomeFragment() = VaccineSchedulerHomeFragment.newInstance()

    private fun getUnifiedDobZipFragment() = UnifiedDobZipFragment.newInstance()

    private fun getVaccineSchedulerTag() = VaccineSchedulerHomeFragment::class.java.simpleName

    private fun getUnifiedDobZipTag() = UnifiedDobZipFragment::class.java.simpleName


    /**
     * Shown on childFragmentManager under its class name, the tag navigateToCovidTestingFlow later
     * uses to find and close it.
     */
    private fun showCovidTestModal() {
        Covid19TestInfoModalFragment
            .newInstance()
            .show(childFragmentManager, Covid19TestInfoModalFragment::class.java.simpleName)
    }

    /**
     * Single-button dialog: the negative label is null and the continue button only dismisses.
     */
    private fun showMaintenanceDialog() {
        showAlertDialog(
            requireContext(),
            requireContext().getString(R.string.maintenance_dialog_title),
            requireContext().getString(R.string.maintenance_dialog_body),
            requireContext().getString(R.string.continue_button_title),
            null,
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            },
            false,
            true
        )
    }


    /**
     * Closes the COVID test modal if it is present, since the lookup yields null when it is not,
     * and then asks the view model to move on to date scheduling.
     */
    fun navigateToCovidTestingFlow() {
        val covid19TestDialog =
            childFragmentManager.findFragmentByTag(Covid19TestInfoModalFragment::class.java.simpleName) as BottomSheetDialogFragment?
        covid19TestDialog?.dismiss()
        viewModel.goToCovidTestingDateScheduler()
    }

    /**
     * Records the landing page analytics state each time the fragment reports being shown.
     */
    override fun onFragmentShown() {
        PharmacyDataHelper.trackState(AnalyticsScreen.PHARMACY_LANDING_PAGE)
    }

    companion object {
        @JvmStatic
        fun newInstance(): PharmacyLandingFragment {
            return PharmacyLandingFragment()
        }
    }
}
