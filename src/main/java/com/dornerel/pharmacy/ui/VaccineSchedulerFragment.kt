/*
 * Lets the user pick a vaccination date from a horizontal week list and then a time slot from a
 * second list. Taps, scrolls and retries go to D365VaccineSchedulerViewModel, and the screen
 * redraws from the LiveData it publishes. initViews runs after both adapters are attached and
 * registers every observer against viewLifecycleOwner. The view model's navigateToNextScreen value
 * picks the next fragment: 1 leads to shopper info or back to confirmation, and 0 opens a store
 * locator. The global flags in PharmacyFlowHelper choose the analytics screen name and which
 * locator is opened.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.util.setupFlexibleList
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.VaccineDateAdapter
import com.dornerel.pharmacy.adapter.VaccineTimeSlotListAdapter
import com.dornerel.pharmacy.databinding.VaccineSchedulerFragmentBinding
import com.dornerel.pharmacy.model.VaccinationDateModel
import com.dornerel.pharmacy.model.VaccinationTimeModel
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.viewmodel.D365VaccineSchedulerViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.util.Locale
import kotlin.math.roundToInt

class VaccineSchedulerFragment : VaccineSchedulerBaseFragment(),
    VaccineDateAdapter.ItemSelected,
    VaccineTimeSlotListAdapter.TimeSlotSelected{

    /**
     * Koin's viewModel delegate resolves this lazily, so the first access, in onCreate, creates or
     * reuses the instance scoped to this fragment.
     */
    private val vaccineSchedulerViewModel: D365VaccineSchedulerViewModel by viewModel()
    private lateinit var binding:VaccineSchedulerFragmentBinding
    companion object {
        /**
         * Sets the step position and progress listener on the base class. The listener may be
         * null, in which case the shopper-info step number later falls back to 0 + 1.
         */
        @JvmStatic
        fun newInstance(stepProgressListener: StepProgressListener?, stepViewPosition: Int): VaccineSchedulerFragment {
            return VaccineSchedulerFragment().apply {
                this.stepViewPosition = stepViewPosition
                this.stepProgressListener = stepProgressListener
            }
        }

        /**
         * Request code passed to setTargetFragment when a store locator opens, so that locator's
         * result can be matched back to this fragment.
         */
        private const val SELECT_STORE_REQUEST = 1998
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vaccineSchedulerViewModel.onCreated()
    }

    override fun onBackPressed(): Boolean {
        // Cached user-information edits are reverted before the base class handles back, so
        // leaving this step does not keep a partial selection.
        vaccineSchedulerViewModel.revertCachedUserInformationModifications()
        return super.onBackPressed()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val skipOption = menu.findItem(R.id.menu_skip)
        // findItem returns null when the menu has no skip item, and the safe call covers that
        // case; otherwise skip is hidden on this step.
        skipOption?.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.vaccine_scheduler_fragment, container, false)
        // The fragment is the ItemSelected listener, so date taps return through
        // onItemClick(VaccinationDateModel, Int).
        binding.recyclerViewWeek.adapter = VaccineDateAdapter(this)
        binding.recyclerViewTimeSlots.setupFlexibleList(true, true)
        binding.isFromCueTest = PharmacyFlowHelper.isFromCovidTestFlow
        binding.recyclerViewTimeSlots.adapter =
            VaccineTimeSlotListAdapter(this)

        // Must follow the adapter setup because initViews reads the week list's layout manager and
        // assigns the binding's view model.
        initViews()

        return binding.root

    }

    override fun onFragmentShown() {
        vaccineSchedulerViewModel.onViewShown()
        if (PharmacyFlowHelper.isFromCovidTestFlow)
            PharmacyDataHelper.trackState(AnalyticsScreen.CUE_COVID_TEST_VACCINE_SCHEDULER)
        else
            PharmacyDataHelper.trackState(AnalyticsScreen.DATE_SELECTION)
    }

    private fun initViews() {
        vaccineSchedulerViewModel.navigateToNextScreen.observe(viewLifecycleOwner, Observer {
            navigateToNextScreen(it)
        })
        vaccineSchedulerViewModel.selectedPosition.observe(viewLifecycleOwner, Observer {
            moveToPosition(it)
        })

        vaccineSchedulerViewModel.datesServicesErrorList.observe(viewLifecycleOwner, Observer {
            // Retrying a date-load error sends the currently fully visible range of the week list.
            // Each end is -1 (RecyclerView.NO_POSITION) when no row is completely visible.
            displayNetworkErrorDialog(errorCode = it?.errorCode) { _, _ ->
                val firstVisibleItemPos =
                    (binding.recyclerViewWeek.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPos =
                    (binding.recyclerViewWeek.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                vaccineSchedulerViewModel.handleTryAgain(firstVisibleItemPos,lastVisibleItemPos)
            }
        })

        vaccineSchedulerViewModel.timeSlotsErrorLiveData.observe(viewLifecycleOwner, Observer {
            // A time-slot error retries only the slot fetch and leaves the date list as it is.
            displayNetworkErrorDialog(errorCode = it?.errorCode) { _, _ ->
                vaccineSchedulerViewModel.fetchVaccinationTimeSlotsData()
            }
        })

        vaccineSchedulerViewModel.vaccineDatesList.observe(viewLifecycleOwner) {
            // Null updates are ignored. Any other update rebinds every row of the week list.
            if (it != null) {
                binding.recyclerViewWeek.adapter?.notifyDataSetChanged()
            }
        }

        vaccineSchedulerViewModel.toggleProgress.observe(viewLifecycleOwner, Observer {
            // Comparing to true treats a null value as false, so null also closes the dialog.
            if (it == true) {
                startProgressDialog("Please wait...", activity)
            } else {
                endProgressDialog()
            }
        })

        vaccineSchedulerViewModel.focusOnTimeList.observe(viewLifecycleOwner, Observer {
            // findViewByPosition returns null when the first slot row is not laid out, and then
            // nothing is focused. Posting to the handler delays the focus and accessibility action
            // until the current message finishes.
            binding.recyclerViewTimeSlots.layoutManager?.findViewByPosition(
                0
            )?.let {
                view?.handler?.post {
                    it.requestFocus()
                    it.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)

                }
            }
        })
        binding.viewModel = vaccineSchedulerViewModel
        // Needed so that LiveData used in the layout's binding expressions updates the views.
        binding.lifecycleOwner = viewLifecycleOwner

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires on every scroll callback, however small, and reports the fully visible
                // range to the view model.
                val firstVisibleItemPos = (binding.recyclerViewWeek.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPos =
                    (binding.recyclerViewWeek.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                vaccineSchedulerViewModel.handleScroll(firstVisibleItemPos,lastVisibleItemPos)
            }
        }
        binding.recyclerViewWeek.addOnScrollListener(scrollListener)
    }

    // Scrolls the week list so the selected date sits near the middle of the screen
    private fun moveToPosition(nextPosition: Int) {
        // If activity is null, the metrics stay at 0, and the offset below becomes negative.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels.toFloat()
        val margin = resources.getDimension(R.dimen.margin_16)
        val viewWidth = resources.getDimension(R.dimen.width_72)
        val linearLayoutManager = binding.recyclerViewWeek.layoutManager as LinearLayoutManager
        // Worked example: with a 1080px screen, a 48px margin and a 216px item, (1080 − 48) / 2 −
        // 216 = 300, so the selected item starts 300px from the list edge.
        val offset = (((screenWidth - margin) / 2) - viewWidth).roundToInt()
        linearLayoutManager.scrollToPositionWithOffset(nextPosition, offset)
    }

    fun navigateToNextScreen(launchScreen: Int) {
        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the ConfirmationFragment entry is popped as well.
        // Values other than 0 and 1 do nothing.
        if (launchScreen == 1 && PharmacyFlowHelper.isFromConfirmation){
            parentFragmentManager.popBackStackImmediate("ConfirmationFragment",1)
        }else if (launchScreen == 1) {
            // Shopper info gets the current step plus one as its position, or 1 when there is no
            // listener.
            replaceFragment(
                fragment = ShopperInfoFragment.newInstance(stepProgressListener,(stepProgressListener?.getCurrentStep() ?: 0) + 1),
                backStackName = "VaccineSchedulerFragment",
                containerId = R.id.pharmacy_fragment_container
            )
        } else if (launchScreen == 0) {
            // Concatenating a null drug name yields the text "null-store|view", and that string is
            // used as both the action and its value.
            val vaccineDrugName: String = PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.lowercase(Locale.US)+ "-store|view"
            if (PharmacyFlowHelper.isFromCovidTestFlow)
                PharmacyDataHelper.trackAction(vaccineDrugName, AnalyticsScreen.CUE_COVID_TEST_VACCINE_SCHEDULER, vaccineDrugName)
            else
                PharmacyDataHelper.trackAction(vaccineDrugName, AnalyticsScreen.DATE_SELECTION, vaccineDrugName)

            // A null isUnifiedFlow counts as false and opens the classic StoreLocatorFragment.
            val fragment = if (PharmacyFlowHelper.isUnifiedFlow == true) {
                UnifiedStoreLocatorFragment.newInstance()
            } else {
                StoreLocatorFragment.newInstance(stepListener = stepProgressListener)
            }
            fragment.setTargetFragment(this, SELECT_STORE_REQUEST)
            replaceFragment(
                fragment = fragment,
                backStackName = "VaccineSchedulerFragment",
                containerId = R.id.pharmacy_fragment_container
            )
        }
    }

    override fun onItemClick(vaccinationDateModel: VaccinationDateModel, position:Int) {
        // The view model gets both the tapped date and its adapter position.
        vaccineSchedulerViewModel.updateOnDateChange(vaccinationDateModel, position)
    }

    override fun onItemClick(vaccinationTimeModel: VaccinationTimeModel, position:Int) {
        vaccineSchedulerViewModel.handleTimeSelected(vaccinationTimeModel, position)
        // After a time tap, every slot row rebinds to show the new selection. Focus and a focused
        // accessibility event then move to the continue button so screen-reader users land on the
        // next action.
        binding.recyclerViewTimeSlots.adapter?.notifyDataSetChanged()
        binding.continueButton.requestFocus()
        binding.continueButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
