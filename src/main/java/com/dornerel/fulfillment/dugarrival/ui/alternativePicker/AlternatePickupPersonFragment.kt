package com.dornerel.fulfillment.dugarrival.ui.alternativePicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseFragment
import com.dornerel.fulfillment.databinding.FragmentAlternatePickupPersonBinding
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.addEditTextRegexFilters
import com.dornerel.fulfillment.dugarrival.utils.altPickupFormDestinationFromDeepLink
import com.dornerel.fulfillment.dugarrival.utils.navigateToAlternatePickupForm
import com.dornerel.fulfillment.dugarrival.utils.isAltPickupFormFragment
import com.dornerel.fulfillment.dugarrival.utils.isComingBackFromAltPickUp
import com.dornerel.fulfillment.dugarrival.utils.savedAltPickUpFrom
import com.dornerel.fulfillment.dugarrival.viewmodel.AlternatePickupPersonViewModel

class AlternatePickupPersonFragment : BaseFragment() {

    /**
     * The view model comes from a factory given the application and DugArrivalRepository, and is
     * scoped to this fragment, so it outlives view recreation but not the fragment itself.
     */
    private val viewModel: AlternatePickupPersonViewModel by viewModels {
        AlternatePickupPersonViewModel.Factory(
            requireActivity().application,
            DugArrivalRepository
        )
    }

    /**
     * Assigned in onCreateView; any use before that, or from code running without a view, throws.
     */
    private lateinit var binding: FragmentAlternatePickupPersonBinding

    /**
     * Gates the save observer so a result already held by altPickerSaved, replayed when the
     * observer is attached, is ignored and only the response to the current request is handled.
     */
    private var saveRequested = false
    /**
     * Same gate as saveRequested, for altPickerDeleted.
     */
    private var deleteRequested = false

    companion object {
        const val TAG = "AltPickupFragment"
        private const val ARG_CTA_CLICK_TRACKING = "cta_click_tracking"
        private const val DELETE = "DELETE"
        private const val SAVE = "SAVE"


        @JvmStatic
        fun newInstance(ctaClickTracking: String? = null) = AlternatePickupPersonFragment().apply {
            ctaClickTracking?.apply {
                arguments = bundleOf(ARG_CTA_CLICK_TRACKING to ctaClickTracking)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or bundle becomes an empty string, so analytics tracking always runs
        // once per fragment creation.
        val ctaClickTracking = arguments?.getString(ARG_CTA_CLICK_TRACKING).orEmpty()
        viewModel.trackStateAnalyticsForAltPickupPerson(ctaClickTracking)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The check is for exactly false; a null value skips the post. postValue is asynchronous,
        // so observers see true only after the main thread runs it.
        if (isAltPickupFormFragment.value == false) {
            isAltPickupFormFragment.postValue(true)
        }

        // The deep-link flag is consumed here so that later views of this screen are not treated
        // as deep-link arrivals.
        if (altPickupFormDestinationFromDeepLink.value == true) {
            altPickupFormDestinationFromDeepLink.postValue(false)
        }
        // The layout binds the fragment and view model; lifecycleOwner lets LiveData expressions
        // in the layout update with the view lifecycle.
        binding = FragmentAlternatePickupPersonBinding.inflate(inflater, container, false).apply {
            fragment = this@AlternatePickupPersonFragment
            viewModel = this@AlternatePickupPersonFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks on a disabled save button are ignored, so the layout's enabled state is what
        // stops invalid submissions.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.saveButton) {
            if (it.isEnabled) {
                onSaveClicked()
            }
        }

        // Runs on every view creation, so fields are fetched again after the view is recreated.
        viewModel.getAltPickerFieldsAPI()

        InstrumentationCallbacks.setOnClickListenerCalled(binding.removeAltPicker) {
            onRemoveClicked()
        }

        // Restricts what can be typed into the phone field using the view model's filter.
        addEditTextRegexFilters(binding.phone.editText, arrayOf(viewModel.validPhoneFilter))

        focusToBackButton()

        // Each field's validator passes its text to the matching view model check.
        binding.firstName.textValidator = {
            viewModel.checkFirstName(it)
        }

        binding.lastName.textValidator = {
            viewModel.checkLastName(it)
        }

        binding.email.textValidator = {
            viewModel.checkEmail(it)
        }

        binding.phone.textValidator = {
            viewModel.checkPhone(it)
        }
    }

    private fun focusToBackButton() {
        binding.toolbar?.back?.apply {
            // Posting defers focus until the view is attached and laid out; if the button has no
            // handler yet, nothing happens.
            handler?.post {
                requestFocus()
                // to announce the button info
                performAccessibilityAction(ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
    }

    fun onSaveClicked() {
        // This observer is tied to the view lifecycle and replaces the previous one on every save
        // attempt, including retries.
        viewModel.altPickerSaved.removeObservers(viewLifecycleOwner)
        // Cleared before observe because LiveData replays its current value to a new observer at
        // once; with the flag false, that stale value is dropped.
        saveRequested = false
        viewModel.altPickerSaved.observe(viewLifecycleOwner, { wasSaved ->
            if (!saveRequested) return@observe
            saveRequested = false
            if (wasSaved) {
                // Sets the shared flag that marks an alternate pickup person as saved before
                // leaving the screen.
                savedAltPickUpFrom = true
                Toast.makeText(
                    activity,
                    "An email with the pickup instructions has been sent to ${viewModel.firstName}.",
                    Toast.LENGTH_SHORT
                ).show()
                onCustomBackArrowPressed()
            } else {
                showApiErrorAlertDialog()
            }
        })
        // Set only after the observer is registered, so the next value posted after
        // addAltPickerInfo is the one handled.
        saveRequested = true
        viewModel.addAltPickerInfo()
        // The keyboard is hidden only while the fragment has a context.
        context?.let {
            CoreUIUtils.hideKeyboard(it, this.view)
        }
    }

    @VisibleForTesting
    internal fun onRemoveClicked() {
        viewModel.altPickerDeleted.removeObservers(viewLifecycleOwner)
        deleteRequested = false
        viewModel.altPickerDeleted.observe(viewLifecycleOwner, { wasSaved ->
            if (!deleteRequested) return@observe
            deleteRequested = false
            if (wasSaved) {
                viewModel.clearFields()
            } else {
                showApiErrorAlertDialog(DELETE)
            }
        })
        deleteRequested = true
        viewModel.deleteAltPicker()
    }

    /**
     * The negative button is the try-again action; it calls onSaveClicked or onRemoveClicked
     * again, which replaces the observer and resends the request.
     */
    private fun showApiErrorAlertDialog(callType: String = SAVE) {

        CoreUIUtils.showAlertDialog(
            context,
            getString(R.string.dug_arrival_common_error_title),
            getString(R.string.dug_arrival_common_error_message),
            getString(android.R.string.ok),
            getString(R.string.try_again),
            object : AlertDialogClickListener {
                override fun onClickNegativeButton() {
                    if (callType == DELETE)
                        onRemoveClicked()
                    else
                        onSaveClicked()
                }
            }
        )
    }

    override fun onDestroy() {
        // Resets shared navigation state when the fragment is destroyed. It also clears the view
        // model fields and sets isComingBackFromAltPickUp, so the screen underneath can tell that
        // the user is returning from here.
        navigateToAlternatePickupForm.postValue(null)
        viewModel.clearFields()
        if (isAltPickupFormFragment.value == true) {
            isAltPickupFormFragment.postValue(false)
        }
        isComingBackFromAltPickUp = true
        super.onDestroy()
    }

    /**
     * Hides the keyboard and clears the form flag before the base class handles back navigation;
     * this is also the path taken after a successful save.
     */
    override fun onCustomBackArrowPressed() {
        context?.let {
            CoreUIUtils.hideKeyboard(it, this.view)
        }
        if (isAltPickupFormFragment.value == true) {
            isAltPickupFormFragment.postValue(false)
        }

        super.onCustomBackArrowPressed()
    }
}
