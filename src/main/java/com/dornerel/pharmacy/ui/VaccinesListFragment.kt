/*
 * Lets the user pick vaccines in a step-based scheduling flow and sends them to the next screen.
 * VaccinesListViewModel drives it through LiveData events, which this class turns into dialogs and
 * fragment replacements in R.id.pharmacy_fragment_container. Continue runs onClickContinue, then
 * fetchOfferOtc, then offerOTCLiveData, then responseOfferOTCApi, which either shows
 * OTCDialogFragment or calls viewModel.onClickContinue. openNextPageEvent then opens a store
 * locator on failure, or the next step. The store locator's result comes back through
 * onActivityResult, and flow state is shared through the PharmacyFlowHelper and PharmacyDataHelper
 * objects.
 */
package com.dornerel.pharmacy.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.VaccinesListFragmentBinding
import com.dornerel.pharmacy.model.OfferResponseData
import com.dornerel.pharmacy.model.VaccinesListFragHandler
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.observeOnceOnShown
import com.dornerel.pharmacy.viewmodel.VaccinesListViewModel
import org.koin.android.viewmodel.ext.android.getViewModel

class VaccinesListFragment : VaccineSchedulerBaseFragment(),
    DialogInterface.OnClickListener, VaccinesListFragHandler {

    companion object {
        @JvmStatic
        fun newInstance(
            stepProgressListener: StepProgressListener?,
            stepViewPosition: Int
        ): VaccinesListFragment {
            // Sets stepViewPosition and stepProgressListener directly on the new instance rather
            // than through an arguments Bundle.
            return VaccinesListFragment().apply {
                this.stepViewPosition = stepViewPosition
                this.stepProgressListener = stepProgressListener
            }
        }

        /**
         * Dose options passed to addHepBVaccine: the negative dialog button maps to TWO_DOSE (0)
         * and the positive button maps to THREE_DOSE (1).
         */
        private const val TWO_DOSE = 0
        private const val THREE_DOSE = 1

        /**
         * Request code given to the store locator's setTargetFragment, so that onActivityResult
         * can recognise its result.
         */
        private const val SELECT_STORE_REQUEST = 1996
    }

    /**
     * Set only by setOTCValue, at the same moment the OTC popup is marked as shown.
     */
    var count = 0


    /**
     * Resolved lazily through Koin on first access, which happens in onCreate once the fragment is
     * attached.
     */
    val viewModel: VaccinesListViewModel by lazy {
        getViewModel<VaccinesListViewModel>()
    }

    private val offerOTCobserver by lazy {
        // A single observer instance; null emissions are ignored.
        Observer<OfferResponseData> { t -> if (t != null) responseOfferOTCApi(t) }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Returns before super when this fragment is hidden, so only the visible fragment hides
        // the skip item.
        if (!this.isVisible) return
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.menu_skip)
        item?.isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the global flag into the view model; a null flag becomes false.
        viewModel.maintenanceModeMutable.value = PharmacyFlowHelper.isMaintenanceMode == true
        viewModel.onCreated()
    }

    override fun onBackPressed(): Boolean {
        // Undoes cached user edits before the base class handles back navigation.
        viewModel.revertCachedUserInformationModifications()
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding: VaccinesListFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.vaccines_list_fragment,
            container,
            false
        )
        // Needed so that LiveData used in the layout's bindings updates the views.
        fragmentBinding.lifecycleOwner = this
        fragmentBinding.handler = this

        viewModel.showHepBVaccineAlertDialog.observe(viewLifecycleOwner, Observer { vaccine ->
            // serviceTypeName holds "<negative label>|<positive label>"
            val eligibleDoseArray = vaccine.serviceTypeName.split("|")
            // The positive button takes element 1 and the negative button takes element 0, so
            // "A|B" shows B as positive. A name without "|" splits into one element, and index 1
            // then throws.
            showAlertDialog(
                requireContext(),
                requireContext().getString(R.string.vaccine_hep_b_dialog_title),
                requireContext().getString(R.string.vaccine_hep_b_dialog_body),
                eligibleDoseArray[1], eligibleDoseArray[0], this, isCancelable = true
            )
        })

        viewModel.openNextPageEvent.observe(viewLifecycleOwner, Observer {
            endProgressDialog()
            val fragment: Fragment
            // Matches "404 NOT_FOUND" ignoring case; a null error model or message gives false.
            // Either that 404 or a FAILED status sends the user to choose a store instead of
            // continuing.
            if (it.errorModel?.message.equals("404 NOT_FOUND", true) || it.status == DataWrapper.STATUS.FAILED) {
                fragment = if (PharmacyFlowHelper.isUnifiedFlow == true) {
                    UnifiedStoreLocatorFragment.newInstance()
                } else {
                    StoreLocatorFragment.newInstance(
                        true,
                        stepProgressListener
                    )
                }
                // Makes the locator's result arrive in this fragment's onActivityResult with
                // SELECT_STORE_REQUEST.
                fragment.setTargetFragment(this, SELECT_STORE_REQUEST)
                replaceFragment(
                    fragment,
                    null,
                    "VaccineSchedulerHomeFragment",
                    R.id.pharmacy_fragment_container
                )
                // Skips openNextPage because the store locator replaced this screen.
                return@Observer
            }

            openNextPage(it.covidVaccineSelected)
        })

        viewModel.openWebSchedulerEvent.observe(viewLifecycleOwner, Observer {
            val nextFragment =
                CovidWebSchedulerFragment.newInstance(stepProgressListener)

            replaceFragment(
                nextFragment,
                null,
                "VaccinesListFragment",
                R.id.pharmacy_fragment_container
            )
        })

        // Shows or hides the shared progress dialog as the view model's loading flag changes.
        viewModel.progressDialogStatus.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                startProgressDialog(
                    "Please wait...",
                    activity
                )
            } else {
                endProgressDialog()
            }
        }
        viewModel.errorDialogEvent.observe(viewLifecycleOwner, Observer {
            displayNetworkErrorDialog(it)
        })

        viewModel.offerOTCLiveData.observe(viewLifecycleOwner, offerOTCobserver)

        fragmentBinding.viewModel = viewModel
        PharmacyDataHelper.trackState(AnalyticsScreen.PHARMACY_HOME)
        return fragmentBinding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_STORE_REQUEST) {
            // Only a COVID selection with extra "selected_new_store" true leads to the eligibility
            // screen at the current step. Every other result goes to the scheduler at the next
            // step: current step 2 gives 3, and a null listener gives 1.
            if (viewModel.isCovidVaccineSelected())
                if (data?.extras?.getBoolean("selected_new_store") == true) {
                    val nextFragment =
                        Covid19EligibleFragment.newInstance(
                            stepProgressListener,
                            stepProgressListener?.getCurrentStep() ?: 0
                        )
                    replaceFragment(
                        nextFragment,
                        null,
                        "VaccinesListFragment",
                        R.id.pharmacy_fragment_container
                    )
                    return
                }
            val nextFragment =
                VaccineSchedulerFragment.newInstance(stepProgressListener,
                    (stepProgressListener?.getCurrentStep() ?: 0) + 1)
            replaceFragment(
                nextFragment,
                "VaccineSchedulerFragment",
                "VaccinesListFragment",
                R.id.pharmacy_fragment_container
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data loading starts once the view exists, so the observers registered in onCreateView
        // receive its events.
        viewModel.fetchVaccinesListData()
        viewModel.showMaintenanceMode.observeOnceOnShown(viewLifecycleOwner, Observer {
            // Shows the maintenance notice with only a continue button and no listener.
            if (it == true) showAlertDialog(
                requireContext(),
                requireContext().getString(R.string.maintenance_dialog_title),
                requireContext().getString(R.string.maintenance_dialog_body),
                requireContext().getString(R.string.continue_button_title),
                null, null, isCancelable = true
            )
        })
    }


    /**
     * Runs when the fragment is shown or hidden by a transaction rather than recreated; on reshow
     * it re-tracks the screen and refreshes the selection.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            PharmacyDataHelper.trackState(AnalyticsScreen.PHARMACY_HOME)
            viewModel.refreshVaccineSelection()
        }
    }

    private fun openNextPage(covidVaccineSelected: Boolean) {
        // Without an attached activity no navigation is attempted.
        if (activity == null) return
        // Returning from confirmation with an existing appointment, a chosen time, an unchanged
        // vaccine list and, for COVID, available inventory pops back to confirmation instead of
        // stepping forward.
        if (PharmacyFlowHelper.isFromConfirmation &&
            !PharmacyDataHelper.customerData?.appointmentId.isNullOrEmpty() &&
            PharmacyDataHelper.customerData?.schedulerState?.selectedTime != null &&
            ((viewModel.isCovidVaccineSelected() && PharmacyDataHelper.customerData?.inventoryAvailable == true) ||
                    !viewModel.isCovidVaccineSelected()) && viewModel.areVaccineListsTheSame()
        ) {
            parentFragmentManager.popBackStackImmediate()
            return
        }

        // A COVID selection opens the eligibility check at the same step; otherwise the scheduler
        // opens one step later under the tag "VaccineSchedulerFragment".
        if (covidVaccineSelected) {
            val nextFragment =
                Covid19EligibleFragment.newInstance(
                    stepProgressListener,
                    stepProgressListener?.getCurrentStep() ?: 0
                )
            replaceFragment(
                nextFragment,
                null,
                "VaccinesListFragment",
                R.id.pharmacy_fragment_container
            )
        } else {
            val nextFragment =
                VaccineSchedulerFragment.newInstance(stepProgressListener,
                    (stepProgressListener?.getCurrentStep() ?: 0) + 1)
            replaceFragment(
                nextFragment,
                "VaccineSchedulerFragment",
                "VaccinesListFragment",
                R.id.pharmacy_fragment_container
            )
        }
    }

    override fun onFragmentShown() {
        viewModel.onViewShown()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any button other than positive or negative only dismisses the dialog without adding a
        // vaccine.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> viewModel.addHepBVaccine(THREE_DOSE)
            DialogInterface.BUTTON_NEGATIVE -> viewModel.addHepBVaccine(TWO_DOSE)
            else -> dialog?.dismiss()
        }
    }

    private fun responseOfferOTCApi(data: OfferResponseData) {
        // The popup appears only while isOTCShowed is false and the remote flag equals exactly 1;
        // otherwise the flow continues immediately.
        if (!PharmacyDataHelper.isOTCShowed && PharmacyFlowHelper.enableOTCPopUpAND == 1) {
            val dialog = OTCDialogFragment(this, data)
            dialog.show(childFragmentManager, "")
        } else {
            viewModel.onClickContinue()
        }
    }

    /**
     * Called from the layout or the OTC dialog; the offer response comes back through
     * offerOTCobserver.
     */
    override fun onClickContinue() {
        viewModel.fetchOfferOtc()
    }

    override fun setOTCValue(count: Int) {
        // Marks the popup as shown, so later offer responses skip it and continue directly.
        PharmacyDataHelper.isOTCShowed = true
        this.count = count
    }


}
