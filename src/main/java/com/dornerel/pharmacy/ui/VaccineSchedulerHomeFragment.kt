/*
 * Hosts the vaccine scheduling flow as a container fragment that picks the first child screen and
 * swaps in later screens. Each time its view is created, it restarts a one-hour unique session
 * work request. After a short delay it routes to the vaccines list, the DOB/ZIP screen, or a
 * pharmacy location fetch, based on customer data and the flags in PharmacyFlowHelper. It then
 * reacts to view model LiveData: the next-page event picks a store locator or scheduler screen,
 * the progress status toggles a dialog, and the session work state shows an expiry alert that
 * clears data, empties the child back stack and restarts the session. Back presses go to the
 * current child first, then to the child back stack.
 */
package com.dornerel.pharmacy.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.VaccineSchedulerHomeFragmentBinding
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.createSessionWorkerRequest
import com.dornerel.pharmacy.util.ui.ActionBarIcon
import com.dornerel.pharmacy.viewmodel.VaccineSchedulerHomeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getViewModel

class VaccineSchedulerHomeFragment : PharmacyBaseFragment() {

    private lateinit var binding: VaccineSchedulerHomeFragmentBinding

    /**
     * Runs on every change to the child back stack and marks the root view as important for
     * accessibility again; the safe call does nothing when no view exists.
     */
    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        view?.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Resolved through Koin on first access, which in practice is the binding setup in
     * onCreateView.
     */
    private val viewModel: VaccineSchedulerHomeViewModel by lazy {
        getViewModel<VaccineSchedulerHomeViewModel>()
    }

    /**
     * Handed to child screens so they can drive the stepper. Visibility and step updates go to the
     * view model, but getCurrentStep reads the bound view, so it needs binding to be initialized
     * first.
     */
    val stepProgressListener = object : StepProgressListener {
        override fun updateStepperVisibility(isVisible: Boolean) {
            viewModel.updateStepperVisibility(isVisible)
        }

        override fun updateCurrentStep(currentStep: Int) {
            viewModel.currentStep = currentStep
        }

        override fun getCurrentStep(): Int {
            return binding.stepProgressView.currentStep
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityViewModel.setHomeIcon(ActionBarIcon.BACK)

        // The covid test flow shows the general pharmacy title; every other flow shows the
        // scheduler title.
        activityViewModel.setToolbarTitle(if (PharmacyFlowHelper.isFromCovidTestFlow) R.string.pharmacy_title else R.string.pharmacy_vaccine_scheduler_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Required for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.vaccine_scheduler_home_fragment, container, false)
        // Only an explicit true counts as the unified flow, so a null flag takes the non-unified
        // path here and everywhere below.
        if(PharmacyFlowHelper.isUnifiedFlow == true)
            stepProgressListener.updateStepperVisibility(false)
        binding.viewModel = viewModel
        // Lets LiveData used in the layout update the views while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // REPLACE drops any pending "SessionWorker" work, so each new view restarts the one-hour
        // timer; the expiry dialog reuses the same unique name.
        val request = createSessionWorkerRequest(SESSION_EXPIRY_DURATION)
        WorkManager.getInstance().enqueueUniqueWork(
                "SessionWorker",
                ExistingWorkPolicy.REPLACE,
                request
        )

        // Removed again in onDestroyView so the listener never outlives the view.
        childFragmentManager.addOnBackStackChangedListener(backStackChangedListener)

        // Scoped to the view lifecycle, so leaving within the 300 ms delay cancels the routing.
        // Order of checks: a known age goes straight to the list; otherwise the covid flow fetches
        // a location, whose result arrives through openNextPageEvent; otherwise unified goes to
        // DOB/ZIP, and the rest to the list.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(DELAY_MS)
            if (PharmacyDataHelper.customerData?.age != null) {
                navigateToVaccinesListFragment()
            } else if (PharmacyFlowHelper.isFromCovidTestFlow) {
                viewModel.fetchPharmacyLocation()
            } else {
                // Navigate to DOB/ZIP first when customer age is null
                if (PharmacyFlowHelper.isUnifiedFlow == true) {
                    navigateToDOBZipFragment()
                } else navigateToVaccinesListFragment()
            }
        }

        // Ends any progress dialog before choosing the next screen.
        viewModel.openNextPageEvent.observe(viewLifecycleOwner, Observer {
            endProgressDialog()
            with(this@VaccineSchedulerHomeFragment) {
                // True when the error message equals "404 NOT_FOUND" ignoring case, or the status
                // is FAILED; a null message compares as not equal.
                val isNoPharmacy =
                        it.errorModel?.message.equals("404 NOT_FOUND", true) || it.status == DataWrapper.STATUS.FAILED
                if (isNoPharmacy) {
                    // With no pharmacy, the unified flow shows its locator with the no-results
                    // flag, and the other flows show StoreLocatorFragment with the error flag and
                    // the step listener.
                    val fragment =
                            if (PharmacyFlowHelper.isUnifiedFlow == true) UnifiedStoreLocatorFragment.newInstance(
                                    true) else StoreLocatorFragment.newInstance(
                                    noResultsError = true,
                                    stepListener = stepProgressListener
                            )
                    // No back stack name is passed in the covid test flow, otherwise this class's
                    // simple name; the unified flow uses the child manager and the others use the
                    // parent manager.
                    replaceFragment(
                            fragment, backStackName = if (PharmacyFlowHelper.isFromCovidTestFlow) {
                        null
                    } else {
                        this@VaccineSchedulerHomeFragment::class.java.simpleName
                    }, fragmentManager = if (PharmacyFlowHelper.isUnifiedFlow == true) childFragmentManager else parentFragmentManager
                    )
                } else {
                    if (PharmacyFlowHelper.isUnifiedFlow == true) {
                        replaceFragment(
                                UnifiedStoreLocatorFragment.newInstance(),
                                backStackName = if (PharmacyFlowHelper.isFromCovidTestFlow) {
                                    null
                                } else {
                                    this@VaccineSchedulerHomeFragment::class.java.simpleName
                                },
                                fragmentManager = childFragmentManager
                        )
                    } else {
                        // Outside the unified flow, a found pharmacy leads to the scheduler in the
                        // child container, starting at step 0.
                        replaceFragment(
                                VaccineSchedulerFragment.newInstance(stepProgressListener, 0),
                                VaccineSchedulerFragment::class.java.simpleName,
                                null,
                                R.id.pharmacy_fragment_container,
                                childFragmentManager
                        )
                    }
                }
            }
        })

        viewModel.progressDialogStatus.observe(viewLifecycleOwner, Observer {
            // True shows the wait dialog; false hides it.
            if (it) {
                startProgressDialog("Please wait...", activity as Context?)
            } else endProgressDialog()
        })

        viewModel.sessionTime.observe(viewLifecycleOwner, Observer {
            // Only the first work info is read; an empty list gives null, and every state except
            // SUCCEEDED is ignored.
            val workInfo = it.firstOrNull()
            when (workInfo?.state) {
                WorkInfo.State.SUCCEEDED -> {
                    endProgressDialog()
                    showAlertDialog(requireContext(),
                                    getString(R.string.session_expired),
                                    getString(R.string.session_expired_alert_message),
                                    onClickListener = object : DialogInterface.OnClickListener {
                                        override fun onClick(dialog: DialogInterface?, which: Int) {
                                            dialog?.dismiss()
                                            PharmacyDataHelper.sessionExpiredClearData()
                                            // Popping inclusively from the first entry's id
                                            // empties the whole child back stack; the count check
                                            // avoids asking for entry 0 of an empty stack.
                                            if (childFragmentManager.backStackEntryCount > 0) {
                                                val entry: FragmentManager.BackStackEntry =
                                                        childFragmentManager.getBackStackEntryAt(0)
                                                childFragmentManager.popBackStackImmediate(entry.id,
                                                                                           FragmentManager.POP_BACK_STACK_INCLUSIVE)
                                            }
                                            // Starts a new one-hour session before sending the
                                            // user back to the vaccines list.
                                            val request =
                                                    createSessionWorkerRequest(SESSION_EXPIRY_DURATION)
                                            WorkManager.getInstance().enqueueUniqueWork(
                                                    "SessionWorker",
                                                    ExistingWorkPolicy.REPLACE,
                                                    request)
                                            navigateToVaccinesListFragment()
                                        }
                                    })
                }
                else -> {
                }
            }
        })
    }

    /**
     * Always targets the child container, tagged with the chosen fragment's class name.
     */
    private fun navigateToVaccinesListFragment() {
        val fragment = getVaccinesListFragment()
        replaceFragment(fragment,
                        fragment.javaClass.simpleName,
                        null,
                        R.id.pharmacy_fragment_container,
                        childFragmentManager
        )
    }

    private fun getVaccinesListFragment(): Fragment {
        return if (PharmacyFlowHelper.isUnifiedFlow == true) {
            getUnifiedVaccinesListFragment()
        } else getOldVaccinesListFragment()
    }

    private fun getOldVaccinesListFragment(): VaccinesListFragment {
        return VaccinesListFragment.newInstance(stepProgressListener, 0)
    }

    /**
     * Shown through the activity instead of the child manager; the as? cast makes this a no-op
     * when the host is not a PharmacyActivity.
     */
    private fun navigateToDOBZipFragment() {
        (requireActivity() as? PharmacyActivity)?.replaceFragmentFromChild(getDOBZipFragment())
    }

    private fun getDOBZipFragment(): Fragment {
        return UnifiedDobZipFragment.newInstance()
    }

    private fun getUnifiedVaccinesListFragment(): Fragment {
        return UnifiedVaccinesListFragment.newInstance()
    }

    override fun onDestroyView() {
        // Matches the registration in onViewCreated.
        childFragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
        super.onDestroyView()
    }

    override fun onFragmentShown() {
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns the child in the container only when it is a VaccineSchedulerBaseFragment; any other
     * child, no child, or an exception yields null, and exceptions are only printed.
     */
    fun getCurrentFragment(): VaccineSchedulerBaseFragment? {
        var currentFragment: VaccineSchedulerBaseFragment? = null
        try {
            val fragment = childFragmentManager.findFragmentById(R.id.pharmacy_fragment_container)
            if (fragment is VaccineSchedulerBaseFragment) {
                currentFragment = fragment
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return currentFragment
    }

    override fun onBackPressed(): Boolean {
        // Returns true if the child handled the press or a child back stack entry was popped;
        // false leaves the press to the caller.
        return (getCurrentFragment()?.onBackPressed() ?: false) || childFragmentManager.popBackStackImmediate()
    }

    companion object {
        @JvmStatic
        internal fun newInstance(): VaccineSchedulerHomeFragment {
            return VaccineSchedulerHomeFragment()
        }

        /**
         * Wait before the first routing decision in onViewCreated.
         */
        private const val DELAY_MS = 300L
        /**
         * 1000 × 60 × 60 = 3,600,000 ms.
         */
        const val SESSION_EXPIRY_DURATION = 1000L * 60 * 60 //One hour
    }
}
