/*
 * Shows the vaccine list, lets the user pick vaccines through the view model and routes to the
 * next screen. The view model's LiveData drive the rows, the Hep B dose dialog, progress, errors,
 * the maintenance notice and navigation. Continue first fetches an OTC offer, whose answer either
 * opens the OTC popup or calls the view model's continue. openNextPageEvent then either sends a
 * failure to the store locator or lets the view model pick the next screen.
 */
package com.dornerel.pharmacy.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.unified.selection.UnifiedVaccinesListAdapter
import com.dornerel.pharmacy.databinding.UnifiedVaccinesListFragmentBinding
import com.dornerel.pharmacy.listener.VaccineInfOnClick
import com.dornerel.pharmacy.model.OfferResponseData
import com.dornerel.pharmacy.model.VaccinesListFragHandler
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.observeOnceOnShown
import com.dornerel.pharmacy.util.ui.vaccinelist.VaccineListNextFragmentOptions
import com.dornerel.pharmacy.viewmodel.UnifiedVaccinesListViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Vaccine selection screen of the unified flow. The view model decides which screen follows.
 */
class UnifiedVaccinesListFragment : VaccineSchedulerBaseFragment(),
    DialogInterface.OnClickListener, VaccinesListFragHandler {

    companion object {
        @JvmStatic
        fun newInstance() = UnifiedVaccinesListFragment()

        /**
         * The values match the label indices in serviceTypeName: index 0 labels the negative
         * button (two dose), index 1 the positive (three dose).
         */
        private const val TWO_DOSE = 0
        private const val THREE_DOSE = 1
    }

    private val viewModel: UnifiedVaccinesListViewModel by viewModel()

    private val offerOTCobserver by lazy {
        // A null offer (failed fetch) continues without the popup.
        Observer<OfferResponseData?> { responseOfferOTCApi(it) }
    }

    /**
     * Runs once per fragment instance, before the view exists, so the maintenance state is
     * refreshed before showMaintenanceMode is observed in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.refreshMaintenanceModel()
    }

    /**
     * Undoes the view model's cached user information changes, then returns the base false so the
     * activity pops its back stack.
     */
    override fun onBackPressed(): Boolean {
        viewModel.revertCachedUserInformationModifications()
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated unattached; the fragment returns the root and the container attaches it.
        val fragmentBinding: UnifiedVaccinesListFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.unified_vaccines_list_fragment,
            container,
            false
        )
        fragmentBinding.lifecycleOwner = this
        fragmentBinding.handler = this
        // The rows: the view model's list, a tap selects through it; the info icon stays hidden (VaccineItemViewHolderV2).
        val vaccinesAdapter = UnifiedVaccinesListAdapter(viewModel, object : VaccineInfOnClick {
            override fun vaccineItemClick(pos: Int) = Unit
        })
        fragmentBinding.recyclerView.adapter = vaccinesAdapter
        viewModel.nonCovidVaccineList.observe(viewLifecycleOwner) { vaccinesAdapter.setData(it) }

        viewModel.showHepBVaccineAlertDialog.observe(viewLifecycleOwner, Observer { vaccine ->
            // serviceTypeName holds "<negative label>|<positive label>"
            val eligibleDoseArray = vaccine.serviceTypeName.split("|")
            // For "A|B" the positive button reads "B" and the negative "A"; a value without "|"
            // makes index 1 throw. Cancelling the dialog runs no button listener, so no vaccine is
            // added.
            showAlertDialog(
                requireContext(),
                requireContext().getString(R.string.vaccine_hep_b_dialog_title),
                requireContext().getString(R.string.vaccine_hep_b_dialog_body),
                eligibleDoseArray[1], eligibleDoseArray[0], this, isCancelable = true
            )
        })

        viewModel.openNextPageEvent.observe(viewLifecycleOwner, Observer {
            // Closes the progress dialog before either route.
            endProgressDialog()
            // A "404 NOT_FOUND" message in any case, or a FAILED status, skips the view model's
            // choice and goes to the store locator; a null errorModel never matches.
            if (it.errorModel?.message.equals("404 NOT_FOUND", true) || it.status == DataWrapper.STATUS.FAILED) {
                navigateTo(UnifiedStoreLocatorFragment.newInstance())
                return@Observer
            }
            openNextPage()
        })

        // True shows a cancelable please-wait dialog, or updates its text if one is already up;
        // false dismisses it.
        viewModel.progressDialogStatus.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                startProgressDialog(getString(R.string.please_wait), activity)
            } else {
                endProgressDialog()
            }
        }

        // The payload's try-again listener runs only on the positive button.
        viewModel.errorDialogEvent.observe(viewLifecycleOwner, Observer {
            displayNetworkErrorDialog(it)
        })

        viewModel.offerOTCLiveData.observe(viewLifecycleOwner, offerOTCobserver)

        fragmentBinding.viewModel = viewModel
        // Tracked when the view is created; onHiddenChanged tracks it again each time the screen
        // is unhidden.
        PharmacyDataHelper.trackState(AnalyticsScreen.VACCINE_LIST)
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, including when the screen returns from the back
        // stack after a replace.
        viewModel.fetchVaccinesListData()
        viewModel.showMaintenanceMode.observeOnceOnShown(viewLifecycleOwner, Observer {
            // Only true shows the notice; its single Continue button has no listener, so it just
            // closes.
            if (it == true) showAlertDialog(
                requireContext(),
                requireContext().getString(R.string.maintenance_dialog_title),
                requireContext().getString(R.string.maintenance_dialog_body),
                requireContext().getString(R.string.continue_button_title),
                null, null, isCancelable = true
            )
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Calling super first runs onFragmentShown, so onViewShown comes before the selection is
        // refreshed.
        if (!hidden) {
            PharmacyDataHelper.trackState(AnalyticsScreen.VACCINE_LIST)
            viewModel.refreshVaccineSelection()
        }
    }

    /**
     * Called on resume while not hidden and on each unhide.
     */
    override fun onFragmentShown() {
        viewModel.onViewShown()
    }

    private fun openNextPage() {
        // Skipped once the fragment is detached, since navigation needs its fragment manager.
        if (activity == null) return
        when (viewModel.getNextFragmentOption()) {
            VaccineListNextFragmentOptions.PopBackStack -> parentFragmentManager.popBackStackImmediate()
            VaccineListNextFragmentOptions.UnifiedCovidVaccineRequirementsFragment ->
                navigateTo(UnifiedCovidVaccineRequirementsFragment.newInstance())
            VaccineListNextFragmentOptions.HepBRequirementsFragment ->
                navigateTo(UnifiedHepBRequirementsFragment.newInstance())
            VaccineListNextFragmentOptions.StoreLocatorFragment ->
                navigateTo(UnifiedStoreLocatorFragment.newInstance())
        }
    }

    private fun navigateTo(fragment: Fragment) {
        // Each forward screen goes on the back stack under this class's name, so Back returns to
        // this list.
        replaceFragment(
            fragment,
            backStackName = UnifiedVaccinesListFragment::class.java.simpleName,
            containerId = R.id.pharmacy_fragment_container
        )
    }

    /**
     * Positive (label at index 1) adds the three dose series, negative (label at index 0) the
     * two dose series.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The base showAlertDialog dismisses the dialog before calling here; any other button code
        // only dismisses.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> viewModel.addHepBVaccine(THREE_DOSE)
            DialogInterface.BUTTON_NEGATIVE -> viewModel.addHepBVaccine(TWO_DOSE)
            else -> dialog?.dismiss()
        }
    }

    private fun responseOfferOTCApi(data: OfferResponseData?) {
        // The OTC popup opens once, when there is an offer and the flag equals 1.
        if (data != null && !PharmacyDataHelper.isOTCShowed && PharmacyFlowHelper.enableOTCPopUpAND == 1) {
            OTCDialogFragment(this, data).show(childFragmentManager, "")
        } else {
            // No offer, popup already shown or flag not 1: continue without the popup.
            viewModel.onClickContinue()
        }
    }

    /**
     * Continue first fetches the OTC offer; its answer decides between the popup and moving on.
     */
    override fun onClickContinue() {
        // The offer arrives through offerOTCLiveData, which calls responseOfferOTCApi.
        viewModel.fetchOfferOtc()
    }

    override fun setOTCValue(count: Int) {
        // Flow-wide flag, so later Continue taps skip the popup.
        PharmacyDataHelper.isOTCShowed = true
    }
}
