/*
 * Collects date of birth and zip code through a data-bound layout whose fields are backed by an
 * activity-shared view model, and routes the user onward from there. Setup runs in order:
 * onCreateView binds the view model and registers observers, then onViewCreated checks whether a
 * schedule was already confirmed. A confirmed schedule makes the screen exit the pharmacy flow
 * instead of staying usable. A next-page event swaps in the scheduler home. A have-appointment
 * event opens a bottom sheet instead. Analytics logs the pharmacy home state both when the
 * fragment is shown and when it is unhidden.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.UnifiedDobZipFragmentBinding
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.ui.ActionBarIcon
import com.dornerel.pharmacy.viewmodel.UnifiedDOBZipViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Collects DOB and Zipcode before showing the vaccine scheduler
 */
class UnifiedDobZipFragment : PharmacyBaseFragment() {
    companion object {
        /**
         * initiate the fragment
         */
        fun newInstance(): UnifiedDobZipFragment {
            return UnifiedDobZipFragment()
        }
    }

    private lateinit var binding: UnifiedDobZipFragmentBinding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so flags like isScheduleConfirmed
     * outlive this fragment and are seen when the user returns to it.
     */
    private val viewModel by sharedViewModel<UnifiedDOBZipViewModel>()

    /**
     * inflate the layout for this fragment
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = UnifiedDobZipFragmentBinding.inflate(inflater).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            it.bannerShown =
                    ContextCompat.getDrawable(requireContext(), viewModel.getBannerShown())
        }
        setToolbarTitle()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onCreateView.
        setObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dob.editText.contentDescription = getString(R.string.unified_dob_hint)
        binding.zip.editText.contentDescription = getString(R.string.unified_shopper_info_zipcode)
        activityViewModel.setHomeIcon(ActionBarIcon.BACK)
        isSchedulerHasConfirmed()
    }

    /**
     * Runs after the view exists, because the else branch touches the binding.
     */
    private fun isSchedulerHasConfirmed() {
        if (viewModel.isScheduleConfirmed) {
            startProgressDialog("Please wait...", activity)
            activityViewModel.exitPharmacy()
            // Clearing the flag keeps a later visit to this screen from exiting again.
            viewModel.isScheduleConfirmed = false
        } else {
            // The viewDisabling overlay stays visible while exiting and is removed only when the
            // form should be usable.
            binding.viewDisabling.visibility = View.GONE
        }
    }

    /**
     * sets the toolbarTitle
     */
    private fun setToolbarTitle() {
        activityViewModel.setToolbarTitle(R.string.pharmacy_vaccine_scheduler_title)
    }

    private fun setObservers() {
        viewModel.showHaveAppointmentModal.observe(
                viewLifecycleOwner,
                haveUpcomingAppointmentObserver
        )
        viewModel.nextPage.observe(viewLifecycleOwner, nextPageObserver)
    }

    private val haveUpcomingAppointmentObserver: Observer<Any> by lazy {
        Observer {
            UnifiedHaveAnUpcomingAptmtBottomSheetFragment.newInstance()
                    .show(childFragmentManager, "UnifiedHaveAnUpcomingAptmtBottomSheetFragment")
        }
    }

    private val nextPageObserver: Observer<Any> by lazy {
        Observer {
            replaceFragment(
                    vaccineSchedulerHomeFragment, "VaccineSchedulerHomeFragment",
                    "UnifiedDobZipFragment", R.id.fragment_host, parentFragmentManager
            )
        }
    }

    /**
     * Each read builds a new instance, so every nextPage event replaces the host with a fresh
     * scheduler home.
     */
    private val vaccineSchedulerHomeFragment: Fragment
        get() = VaccineSchedulerHomeFragment.newInstance()

    /**
     * track screen state when user is on this fragment
     */
    override fun onFragmentShown() {
        PharmacyDataHelper.trackState(AnalyticsScreen.PHARMACY_HOME)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            PharmacyDataHelper.trackState(AnalyticsScreen.PHARMACY_HOME)
        }
    }

}
