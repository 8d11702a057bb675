/*
 * Drives an appointment picker: the user chooses a day on a calendar, then a morning or afternoon
 * half, then a time slot, then continues. On view creation the fragment attaches its day and month
 * binders, starts observing view-model state, requests the bookable date range, picks a half of
 * day from the clock and requests slots for the stored or current date. State emissions then drive
 * the UI. A date range configures the calendar and restores any stored day. A slot result shows
 * slots or an empty card and may restore a stored slot. The chosen day, slot and position are kept
 * in fields and handed to the view model when Continue is pressed.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.yearMonth
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.setDateTimeSlots
import com.dornerel.pharmacy.adapter.unified.scheduling.days.CalendarDayBinder
import com.dornerel.pharmacy.adapter.unified.scheduling.months.CalendarMonthBinder
import com.dornerel.pharmacy.databinding.UnifiedDateSelectionFragmentBinding
import com.dornerel.pharmacy.listener.scheduling.DayCallbacks
import com.dornerel.pharmacy.listener.scheduling.MonthCallbacks
import com.dornerel.pharmacy.listener.scheduling.TimeOfDayCallbacks
import com.dornerel.pharmacy.listener.scheduling.TimeSlotSelected
import com.dornerel.pharmacy.model.VaccinationTimeModel
import com.dornerel.pharmacy.model.scheduling.CalendarDateBundle
import com.dornerel.pharmacy.model.scheduling.DateSelectionState
import com.dornerel.pharmacy.model.scheduling.DayTime
import com.dornerel.pharmacy.model.scheduling.SchedulingDayWrapper
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.getDateOrToday
import com.dornerel.pharmacy.util.getWeekDayCommaMonthDayOfMonth
import com.dornerel.pharmacy.util.ui.scheduling.getNextMonthAsDate
import com.dornerel.pharmacy.util.ui.scheduling.getPreviousMonthAsDate
import com.dornerel.pharmacy.viewmodel.UnifiedDateSelectionViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Acts as the listener for month navigation, day clicks, slot clicks and the morning/afternoon
 * toggle, so the binders and layout call back into this fragment.
 */
class UnifiedDateSelectionFragment : VaccineSchedulerBaseFragment(), MonthCallbacks,
    DayCallbacks, TimeSlotSelected,
    TimeOfDayCallbacks {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: UnifiedDateSelectionFragmentBinding
    /**
     * Set only by handleDaySelected and stays null until a day is chosen or restored.
     */
    private var selectedDayWrapper: SchedulingDayWrapper? = null
    /**
     * This field and the next are set together by handleSlotClick and passed unchanged to
     * onContinueButtonClicked.
     */
    private var timeModelSelected: VaccinationTimeModel? = null
    private var timePosition: Int? = null

    private val vaccineSchedulerViewModel: UnifiedDateSelectionViewModel by viewModel()
    /**
     * Created lazily on first use in setupCalendar, receiving this fragment as its callback
     * target; it also holds the current day read by getCurrentlySelectedDate.
     */
    private val dayAdapter: CalendarDayBinder by lazy { CalendarDayBinder(this) }
    private val monthAdapter: CalendarMonthBinder by lazy { CalendarMonthBinder(this) }

    /**
     * Keeps the inflated binding for the other methods and returns only its root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UnifiedDateSelectionFragmentBinding.inflate(inflater, container, false).also { binding ->
        this.binding = binding
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binders must be attached before observing, because a DateRangeSuccess emission calls
        // calendarView.setup and restores a stored day through them.
        setupCalendar()

        stepProgressListener?.updateStepperVisibility(false)

        observeViewModel()

        vaccineSchedulerViewModel.fetchDateRange()
        // Runs a toggle handler, which already asks the view model for slots using the day
        // binder's current day, before any day is selected here.
        determineMorningOrAfternoon()
        setupContinueButton()
        // Shows today's date as the initial text; handleDaySelected replaces it when a stored day
        // is restored after the date range arrives.
        setSelectedDateAsToday()
        // Uses the stored vaccine date when present, otherwise the current moment.
        vaccineSchedulerViewModel.onDateSelected(
            PharmacyDataHelper.customerData?.schedulerState?.selectedDate?.vaccineDate
                ?: Date()
        )
    }

    override fun onBackPressed(): Boolean {
        // Removes this fragment's named back-stack entry before the base class handles the press.
        popFragment(UnifiedDateSelectionFragment::class.java.simpleName, parentFragmentManager)
        return super.onBackPressed()
    }

    private fun determineMorningOrAfternoon() {
        // NOON itself is not before NOON, so 11:59 picks morning and 12:00 picks afternoon.
        if (LocalTime.now() < LocalTime.NOON) onMorningClicked() else onAfternoonClicked()
    }

    private fun setSelectedDateAsToday() {
        binding.appointmentDateTextView.text = getWeekDayCommaMonthDayOfMonth(LocalDate.now())
    }

    private fun setupCalendar() {
        binding.calendarView.dayBinder = dayAdapter
        binding.calendarView.monthHeaderBinder = monthAdapter
        binding.timeSlotListener = this
        binding.morningAfternoonCallback = this
    }

    private fun observeViewModel() {
        // Collection is bound to the view lifecycle; collectLatest cancels handling of an older
        // state if a newer one arrives first.
        viewLifecycleOwner.lifecycleScope.launch {
            vaccineSchedulerViewModel.state.collectLatest { state ->
                when (state) {
                    is DateSelectionState.Loading -> onLoadingState()
                    is DateSelectionState.DateRangeSuccess -> onDateRangeSuccess(state.calendarDateBundle)
                    is DateSelectionState.DaySlotScheduleSuccess -> onDaySlotRetrieved(state.dailySchedule)
                    is DateSelectionState.DaySlotScheduleFailure -> onDaySlotFailure()
                    is DateSelectionState.None -> Unit
                }
            }
        }
        // The else branch covers a null value, which leaves the dialog as it is.
        vaccineSchedulerViewModel.toggleProgress.observe(viewLifecycleOwner) { isLoading ->
            when (isLoading) {
                true -> {
                    startProgressDialog(
                        "Please wait...",
                        activity
                    )
                }
                false -> {
                    endProgressDialog()
                }
                else -> { /* Do nothing */
                }
            }
        }
    }

    /**
     * While loading, Continue stays disabled and both the slot list and the empty-state views are
     * hidden until a result arrives.
     */
    private fun onLoadingState() {
        binding.continueButton.isEnabled = false
        binding.timeSlots.visibility = View.GONE
        binding.noAppointmentsFoundCard.visibility = View.GONE
        binding.noAppointmentsFoundTextView.visibility = View.GONE
        binding.noAppointmentsFoundImageView.visibility = View.GONE
    }

    private fun onDateRangeSuccess(calendarDateBundle: CalendarDateBundle) {
        dayAdapter.setEnabledDays(calendarDateBundle.enabledDateRange)
        monthAdapter.setBoundaryMonths(
            calendarDateBundle.initialDay.yearMonth,
            calendarDateBundle.finalDay.yearMonth
        )
        // The calendar spans the months of initialDay through finalDay, with weeks starting on
        // Sunday.
        binding.calendarView.setup(
            calendarDateBundle.initialDay.yearMonth,
            calendarDateBundle.finalDay.yearMonth,
            DayOfWeek.SUNDAY
        )
        // Re-selecting a stored day updates the header text and the selection highlight, and
        // triggers a new slot request for that day.
        PharmacyDataHelper.customerData?.schedulerState?.daySelectedWrapper?.let {
            handleDaySelected(
                it
            )
        }
    }

    private fun onDaySlotRetrieved(dailySchedule: List<VaccinationTimeModel>?) {
        // A null list and an empty list are treated the same, as no slots.
        val areSlotsAvailable = !dailySchedule.isNullOrEmpty()
        binding.noAppointmentsFoundCard.visibility = if (areSlotsAvailable) View.GONE else View.VISIBLE
        binding.noAppointmentsFoundImageView.visibility =
            if (areSlotsAvailable) View.GONE else View.VISIBLE
        binding.noAppointmentsFoundTextView.visibility =
            if (areSlotsAvailable) View.GONE else View.VISIBLE
        binding.timeSlots.visibility = if (areSlotsAvailable) View.VISIBLE else View.GONE
        // The list is handed to the slot view even when null or empty.
        binding.timeSlots.setDateTimeSlots(dailySchedule, this)
        // Both halves stay visible on an empty result, so the user can try the other half of the
        // day.
        binding.morningAfternoonBackground.visibility = View.VISIBLE
        binding.afternoonButton.visibility = View.VISIBLE
        binding.morningButton.visibility = View.VISIBLE

        // Captured before the stored-slot lookups below and compared against them.
        val selectedDateTime = vaccineSchedulerViewModel.selectedDateTime
        val selectedDate = vaccineSchedulerViewModel.selectedDate
        PharmacyDataHelper.customerData?.schedulerState?.timeModelSelected?.let { selectedTimeModel ->
            PharmacyDataHelper.customerData?.schedulerState?.timePosition?.let { position ->
                val storedDayTime = PharmacyDataHelper.customerData?.schedulerState?.dayTime
                val storedDate = PharmacyDataHelper.customerData?.schedulerState?.selectedTime?.date ?: ""

                // A stored slot is re-applied only when its half of day and its date both match
                // the current choice. For example, a stored morning slot is not restored while
                // afternoon is selected.
                if (storedDayTime == selectedDateTime && selectedDate == storedDate) {
                    // Deferred with post so the click is applied after the slot view has processed
                    // the list just set.
                    binding.timeSlots.post {
                        handleSlotClick(selectedTimeModel, position)
                    }
                }
            }
        }
    }

    /**
     * Unlike an empty result, a failure also hides the morning and afternoon buttons.
     */
    private fun onDaySlotFailure() {
        binding.timeSlots.visibility = View.GONE
        binding.morningAfternoonBackground.visibility = View.GONE
        binding.afternoonButton.visibility = View.GONE
        binding.morningButton.visibility = View.GONE
        binding.noAppointmentsFoundCard.visibility = View.VISIBLE
        binding.noAppointmentsFoundImageView.visibility = View.VISIBLE
        binding.noAppointmentsFoundTextView.visibility = View.VISIBLE
    }

    override fun onMorningClicked() {
        // Switching halves invalidates any chosen slot, so Continue waits for a new slot click.
        binding.continueButton.isEnabled = false
        vaccineSchedulerViewModel.onDayTimeSelected(getCurrentlySelectedDate(), DayTime.MORNING)

        // The unselected button's spoken description is prefixed with "not selected".
        binding.afternoonButton.contentDescription =
            NOT_SELECTED + ", " + getString(R.string.afternoon_button_cd)
        binding.afternoonButton.isSelected = false

        binding.morningButton.contentDescription = getString(R.string.morning_button_cd)
        binding.morningButton.isSelected = true

        setDayTimeButtonsStyleAsMorning()
        binding.morningButton.requestFocus()
        // Applies pending binding changes right away instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun onAfternoonClicked() {
        binding.continueButton.isEnabled = false
        vaccineSchedulerViewModel.onDayTimeSelected(
            getCurrentlySelectedDate(),
            DayTime.AFTERNOON
        )

        binding.afternoonButton.contentDescription = getString(R.string.afternoon_button_cd)
        binding.afternoonButton.isSelected = true

        binding.morningButton.contentDescription =
            NOT_SELECTED + ", " + getString(R.string.morning_button_cd)
        binding.morningButton.isSelected = false

        setDayTimeButtonsStyleAsAfternoon()
        binding.afternoonButton.requestFocus()
        binding.executePendingBindings()
    }

    /**
     * Reads the day that handleDaySelected last stored in the day binder.
     */
    private fun getCurrentlySelectedDate() = dayAdapter.currentDay

    private fun setDayTimeButtonsStyleAsAfternoon() {
        binding.afternoonButton.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        // The selected half uses white text and the other uses unified_common_400; the morning
        // variant below mirrors this.
        binding.morningButton.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.unified_common_400
            )
        )
    }

    private fun setDayTimeButtonsStyleAsMorning() {
        binding.afternoonButton.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.unified_common_400
            )
        )
        binding.morningButton.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
    }

    private fun setupContinueButton() {
        // The view model receives the current fields, which may still be null.
        binding.continueButton.setOnClickListener {
            vaccineSchedulerViewModel.onContinueButtonClicked(
                selectedDayWrapper,
                timeModelSelected,
                timePosition
            )
            // When the flow came from confirmation, the back stack is popped to return there;
            // otherwise the shopper-info step replaces this one, and the back-stack entry uses
            // this fragment's class name.
            if (PharmacyFlowHelper.isFromConfirmation) {
                parentFragmentManager.popBackStackImmediate()
            } else {
                replaceFragment(
                    UnifiedShopperInfoFragment.newInstance(),
                    backStackName = UnifiedDateSelectionFragment::class.java.simpleName,
                    containerId = R.id.pharmacy_fragment_container
                )
            }
        }
    }

    override fun onPreviousMonthClicked(currentMonth: CalendarMonth) {
        // Scrolls to a date in the adjacent month computed from the visible one.
        binding.calendarView.scrollToDate(currentMonth.getPreviousMonthAsDate())
    }

    override fun onNextMonthClicked(currentMonth: CalendarMonth) {
        binding.calendarView.scrollToDate(currentMonth.getNextMonthAsDate())
    }

    override fun onFragmentShown() {
        // Records the date-selection screen for analytics each time the fragment is shown.
        PharmacyDataHelper.trackState(AnalyticsScreen.DATE_SELECTION)
    }

    override fun onDayClicked(date: SchedulingDayWrapper) {
        handleDaySelected(date)
    }

    private fun handleDaySelected(date: SchedulingDayWrapper) {
        // Any previous slot choice no longer applies to a new day, so Continue is disabled until a
        // slot is clicked.
        binding.continueButton.isEnabled = false
        binding.appointmentDateTextView.text = getWeekDayCommaMonthDayOfMonth(date.day.date)
        // Announces the new date with a "selected" suffix for screen-reader users.
        binding.appointmentDateTextView.announceForAccessibility(
            binding.appointmentDateTextView.text.toString() + " " + getString(
                R.string.pharmacy_selected
            )
        )
        dayAdapter.currentDay = date.day
        // The binder's current day must be set before the calendar is redrawn, so the highlight
        // moves to the new day.
        binding.calendarView.notifyCalendarChanged()
        // Requests slots for the new day; the result arrives as a state emission handled by
        // onDaySlotRetrieved.
        vaccineSchedulerViewModel.onDateSelected(getDateOrToday(date.day))
        selectedDayWrapper = date
    }

    override fun onSlotClick(timeModel: VaccinationTimeModel, position: Int) {
        handleSlotClick(timeModel, position)
    }

    private fun handleSlotClick(timeModel: VaccinationTimeModel, position: Int) {
        vaccineSchedulerViewModel.onTimeSlotSelected(timeModel)
        // The binding variable marks which slot row is selected.
        binding.selectedPosition = position
        // A slot click is the only place in this fragment that enables Continue.
        binding.continueButton.isEnabled = true
        timeModelSelected = timeModel
        timePosition = position
    }

    companion object {
        /**
         * Literal English prefix used in the toggle buttons' content descriptions.
         */
        private const val NOT_SELECTED = "not selected"
        @JvmStatic
        fun newInstance() = UnifiedDateSelectionFragment()
    }
}
