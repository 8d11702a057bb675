/*
 * Runs a screen for editing the user's first and last name, prefilled from UserPreferences, with
 * each edit validated through FullNameViewModel. Validation results update per-field error state
 * and the form-wide validity flags held in the view model. saveContactInfo sends both names to the
 * view model, and the reply comes back through fullNameLiveData to mFullNameObserver. On success
 * the observer posts a fragment result for ProfileAndPreferencesFragment and leaves the screen; on
 * failure it shows a retry dialog and reports an analytics error. When accessibility is enabled, a
 * field that shows an error gets focus back after a fixed delay.
 */
package com.gg.uma.feature.newmember.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.newmember.viewmodel.FullNameViewModel
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.dornerel.authenticator.util.Util
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFullNameBinding
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FullNameFragment :
    BaseFragment(
        R.layout.fragment_full_name,
        BannerUtils.getString(R.string.full_name)
    ), DeeplinkProtocol {

    /**
     * Set in onCreateView and nulled in onDestroyView, so binding throws if it is read while no
     * view exists.
     */
    private var _binding: FragmentFullNameBinding? = null

    private val binding
        get() = _binding!!

    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

    /**
     * Holds the one pending delayed-focus coroutine, so a newer error cancels the older request
     * instead of stacking focus jumps.
     */
    private var accessibilityFocusJob: Job? = null

    override fun getPushSection(): String = "magicalPush"
    /**
     * Scoped to this fragment; the factory supplies a fresh ProfileRepository to the view model.
     */
    private val viewModel by viewModels<FullNameViewModel> {
        FullNameViewModel.Factory(
            ProfileRepository()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentFullNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes the view model and this fragment to the layout's data binding, and the view
        // lifecycle owner lets bound LiveData refresh the views.
        binding.fullNameViewModel = viewModel
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        // These saved names are the baseline that handleNameValidationResponse compares edits
        // against to decide whether form validity must be recomputed.
        viewModel.firstName = userPreferences.firstName
        viewModel.lastName = userPreferences.lastName
        setListeners()
        setObservers()
        callAnalyticsTrackState()
    }

    private fun setObservers() {
        viewModel.fullNameLiveData.observe(viewLifecycleOwner, mFullNameObserver)
    }

    companion object {
        /**
         * Milliseconds to wait, 4 seconds, before moving accessibility focus back to a field that
         * shows an error.
         */
        const val ACCESSIBILITY_EDIT_TEXT_DELAY = 4000L
    }

    /**
     * Hides the progress bar first, whatever the outcome, since saveContactInfo showed it before
     * the request.
     */
    private val mFullNameObserver = Observer<DataWrapper<ProfileResponse>> { dataWrapper ->
        showProgressBar(false)

        if (dataWrapper?.status == DataWrapper.STATUS.SUCCESS) {
            // A null or missing allocation status gives false; otherwise the lowercased status is
            // checked by Utils.
            val isSuccess = dataWrapper.data?.pointsAllocationStatus?.lowercase()?.let {
                Utils.getPointsAllocationStatusSuccess(it)
            } ?: false
            val mainActivity = activity as? MainActivity
            // The result is posted only when the host is a MainActivity; with any other host
            // nothing is posted, but the screen still closes.
            mainActivity?.supportFragmentManager?.setFragmentResult(
                ProfileAndPreferencesFragment.REQUEST_KEY,
                bundleOf(
                    ProfileAndPreferencesFragment.PERSONAL_INFO_KEY to true,
                    ProfileAndPreferencesFragment.LAUNCH_POINTS_ALLOCATION_BOTTOM_SHEET to Utils.shouldShowPointsAllocationBottomSheet(
                        isSuccess,
                        userPreferences
                    )
                )
            )
            // Closes this screen after the result is posted, so the previous screen can read it.
            requireActivity().onBackPressed()
        } else if (isScreenVisible()) {
            // The positive button resends the names currently in the fields; the negative button
            // only dismisses the dialog.
            displayError(
                getString(R.string.service_problem),
                dataWrapper?.message ?: getString(R.string.techincal_difficulties_msg),
                { _, _ -> handleTryAgain() },
                { dialog, _ -> dialog.dismiss() },
                Gravity.CENTER
            )

            // Missing message or error code is reported as an empty string.
            AnalyticsReporter.reportAction(
                AnalyticsAction.ERROR_NAME,
                hashMapOf(
                    DataKeys.ERROR_FEATURE to "account-name",
                    DataKeys.ERROR_MESSAGE to (dataWrapper?.message ?: ""),
                    DataKeys.ERROR_ID to (dataWrapper?.errorCode ?: "")
                )
            )
        }
    }

    private fun handleTryAgain() {
        saveContactInfo()
    }

    /**
     * On a touch-down it validates the first empty field and consumes the event; any other action
     * returns false so the event passes on.
     */
    val onTouchListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            checkEditTextFields()
            return@OnTouchListener true
        }
        false
    }

    private fun setListeners() {
        // Text is set before the watchers are attached, so prefilling does not trigger validation.
        binding.firstName.editTextView.setText(userPreferences.firstName)
        binding.lastName.editTextView.setText(userPreferences.lastName)

        binding.firstName.imageStatusView.setOnClickListener {
            binding.firstName.editTextView.clearFocus()
            binding.firstName.clear()
        }

        binding.lastName.imageStatusView.setOnClickListener {
            binding.lastName.editTextView.clearFocus()
            binding.lastName.clear()
        }

        binding.backBtn.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Each edit stores the raw text in the view model, then revalidates the first name.
        binding.firstName.editTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewModel.firstNameEditText.set(s.toString())
                handleNameValidationResponse(binding.firstName, s, true)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { /* no-op */
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { /* no-op */
            }
        })

        binding.lastName.editTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewModel.lastNameEditText.set(s.toString())
                handleNameValidationResponse(binding.lastName, s, false)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { /* no-op */
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { /* no-op */
            }
        })
        // On the Next action it hides the keyboard and validates the current text; returning true
        // consumes the action, so the keyboard's default focus move does not run.
        binding.firstName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                hideKeyboardAndClearFocus(binding.firstName)
                handleNameValidationResponse(binding.firstName, binding.firstName.editTextView.text, true)
                return@setOnEditorActionListener true
            }
            false
        }

        binding.lastName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                hideKeyboardAndClearFocus(binding.lastName)
                handleNameValidationResponse(binding.lastName, binding.lastName.editTextView.text, false)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Finds the first empty name field (first name before last name), hides the keyboard
     * and runs the validation for it so its error is shown
     */
    private fun checkEditTextFields() {
        if (binding.firstName.editTextView.text.isEmpty()) {
            hideKeyboardAndClearFocus(binding.firstName)
            handleNameValidationResponse(binding.firstName, binding.firstName.editTextView.text, true)
        } else if (binding.lastName.editTextView.text.isEmpty()) {
            hideKeyboardAndClearFocus(binding.lastName)
            handleNameValidationResponse(binding.lastName, binding.lastName.editTextView.text, false)
        }
    }

    /**
     * Validates the given name input, shows or clears its error message, updates the
     * form validity when the name changed and handles accessibility focus on errors
     */
    private fun handleNameValidationResponse(
        editTextAnalyzed: FormEditText,
        s: Editable?,
        isFirstName: Boolean,
    ) {
        // The pair's first value marks a failed check and its second is the message to show; a
        // null Editable gives null, which takes the valid branch and clears the error.
        val data = s?.let {
            viewModel.handleNameValidations(it.toString(), isFirstName)
        }
        if (data?.first == true) {
            viewModel.isValid = false
            viewModel.showErrorMessage(data.second, isFirstName)
        } else {
            viewModel.isValid = true
            viewModel.clearErrorMessage(isFirstName)
        }
        // Overall validity is recomputed only when the text differs from the saved name; retyping
        // the original name leaves areAllContactFormFieldsValid at its last value.
        s?.let { editable ->
            if ((isFirstName && editable.toString() != viewModel.firstName) || (!isFirstName && editable.toString() != viewModel.lastName)) {
                checkIfAllFieldsValidated()
            }
        }
        // Reads the error flag after showErrorMessage or clearErrorMessage has updated it.
        if (isFirstName) {
            setAccessibilityForEditTextLastAndFirstName(
                binding.firstName.editTextView,
                viewModel.isFirstNameErrorShown.get() ?: false
            )
        } else {
            setAccessibilityForEditTextLastAndFirstName(
                binding.lastName.editTextView,
                viewModel.isLastNameErrorShown.get() ?: false
            )
        }
    }

    private fun checkIfAllFieldsValidated() {
        viewModel.areAllContactFormFieldsValid = areAllFieldsValid()
    }

    /**
     * Only emptiness and the literal "null" are checked per field; isValid and the two error flags
     * are shared, so any error fails both passes. Example: first name "Ann" and an empty last name
     * pass the first pass and return false on the second.
     */
    private fun areAllFieldsValid(): Boolean {
        var isValid: Boolean
        val editTexts =
            arrayOf(
                binding.firstName,
                binding.lastName
            )
        for (editText in editTexts) {
            // A field fails if it is empty, holds the literal text "null", the last validation
            // set isValid to false, or a first or last name error is showing. The loop stops at
            // the first failure.
            isValid =
                !(
                    editText.editTextView.text.toString().isEmpty() ||
                        editText.editTextView.text.toString() == "null" ||
                        !viewModel.isValid ||
                        viewModel.isFirstNameErrorShown.get() == true ||
                        viewModel.isLastNameErrorShown.get() == true
                    )
            if (!isValid) {
                return false
            }
        }
        return true
    }

    /**
     * Public, and also reached from the retry button. The raw field text is sent untrimmed, and
     * the progress bar stays up until mFullNameObserver receives the result.
     */
    fun saveContactInfo() {
        context?.let {
            CoreUIUtils.hideKeyboard(it, view)
        }
        showProgressBar(true)
        viewModel.callUpdateFullName(
            binding.firstName.editTextView.text.toString(),
            binding.lastName.editTextView.text.toString()
        )

        // Records the save action with an empty data map, before any reply arrives.
        AdobeAnalytics.trackAction("account|save", HashMap<String, Any?>())
    }

    /**
     * called to hide or show progress view
     * @param doShow
     */
    private fun showProgressBar(doShow: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.progressBar.visibility = if (doShow) View.VISIBLE else View.GONE
    }

    private fun hideKeyboardAndClearFocus(editText: FormEditText) {
        CoreUIUtils.hideKeyboard(requireContext(), editText)
        editText.clearFocus()
    }

    /**
     * Acts only while a context is attached, accessibility is enabled and an error is showing. It
     * waits ACCESSIBILITY_EDIT_TEXT_DELAY on the main thread, then focuses the field, announces it
     * and opens the keyboard. The job runs in the view lifecycle scope, so it is cancelled when
     * the view is destroyed.
     */
    private fun setAccessibilityForEditTextLastAndFirstName(view: View, isErrorShown: Boolean?) {
        val context = context
        if (context != null && Util.isAccessibilityEnabled(context) && isErrorShown == true) {
            accessibilityFocusJob?.cancel()
            accessibilityFocusJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                delay(ACCESSIBILITY_EDIT_TEXT_DELAY)
                view.requestFocus()
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                Util.showKeyboard(context, view)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references because the fragment can outlive its view.
        _binding = null
    }

    private fun callAnalyticsTrackState() {
        val pagePath = PagePath("shop", "account", "profile-info", "full-name")
        val analyticsMap = ConcurrentHashMap<String, Any>()
        // Resolves to "cta:account:profile-info|accordian|full-name".
        val navText = String.format("cta:account:profile-info|accordian|%s", "full-name")
        analyticsMap["sf.nav"] = navText
        // Sent once each time the view is created, from onViewCreated.
        trackState(pagePath, analyticsMap)
    }
}
