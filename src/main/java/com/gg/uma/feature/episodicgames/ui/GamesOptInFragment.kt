/*
 * Shows the episodic-games opt-in form as a bottom sheet and sends the enrollment request. The
 * name, email and phone fields are prefilled from UserPreferences. Every field edit recomputes
 * form validity into GamesViewModel.areFieldsValid, which enables or disables the terms checkbox.
 * The view model's verificationChecked then enables or disables the start button.
 * startPlayingClick builds an EpisodicEnrollmentModel and hands it to the view model, whose
 * dismissOptIn and optInError LiveData either close the sheet or show an error dialog with a retry
 * option. A dismiss callback is kept in the companion object, so every instance shares it.
 */
package com.gg.uma.feature.episodicgames.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.episodicgames.model.EpisodicEnrollmentModel
import com.gg.uma.feature.episodicgames.model.ListEnrollments
import com.gg.uma.feature.episodicgames.model.ListPhone
import com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel
import com.gg.uma.feature.episodicgames.viewmodel.GamesViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.util.DateConversionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentGamesOptInBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class GamesOptInFragment : BottomSheetDialogFragment(), DeeplinkProtocol {
    lateinit var binding: FragmentGamesOptInBinding
    val userPreferences = UserPreferences(context)
    /**
     * Error code compared case-insensitively with the first entry of an optInError list; a match
     * fires the birthday-error analytics on view and again when the dialog's cancel button is
     * pressed.
     */
    private val BIRTHDAY_ERROR = "OCGP_40202"
    /**
     * Set from the "programCode" argument in onViewCreated, or "" if it is missing; it becomes the
     * program of the single enrollment sent in startPlayingClick.
     */
    private var programCode: String = ""

    /**
     * Scoped to this fragment's own viewModelStore, so the data binding, the click handler and the
     * observers all share one instance that lives only as long as this fragment.
     */
    private val gamesViewModel: GamesViewModel by lazy {
        ViewModelProvider(viewModelStore, GamesViewModelFactory()).get(GamesViewModel::class.java)
    }

    companion object {
        /**
         * Companion field, so it is shared across all instances of this fragment; set by
         * setOnDismissListener, called when dismissOptIn emits true, and cleared in onDestroyView.
         */
        var onDismissSheetListener: OnDismissSheetListener? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGamesOptInBinding.inflate(inflater, container, false)
        binding.viewModel = gamesViewModel
        // The view model also serves as the binding's click handler, so layout clicks reach it
        // directly rather than going through this fragment.
        binding.onClick = gamesViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.userPrefs = userPreferences
        binding.firstName.editTextView.setText(userPreferences.firstName)
        binding.lastName.editTextView.setText(userPreferences.lastName)
        binding.emailName.editTextView.setText(userPreferences.firstEmail)
        binding.phoneNumber.editTextView.setText(userPreferences.phoneNumber)
        // The start button begins disabled; only the verificationChecked observer, through
        // enableStartbutton, can turn it back on.
        binding.faOptInStartBtn.isEnabled = false
        // Each listener recomputes validity over all five fields, not just the one that changed;
        // postValue delivers the result on the main thread, and the last posted value wins.
        binding.firstName.textChangeListener {
            gamesViewModel.areFieldsValid.postValue(allEditTextValid())
        }
        binding.lastName.textChangeListener {
            gamesViewModel.areFieldsValid.postValue(allEditTextValid())
        }

        binding.emailName.textChangeListener {
            gamesViewModel.areFieldsValid.postValue(allEditTextValid())
        }

        binding.phoneNumber.textChangeListener {
            gamesViewModel.areFieldsValid.postValue(allEditTextValid())
        }
        // The birth date counts as valid as soon as its text is non-empty (see selectDatePicker).
        binding.birthDateDtPicker.textChangeListener {
            gamesViewModel.areFieldsValid.postValue(allEditTextValid())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing argument keys fall back to empty strings rather than null.
        arguments?.let {
            programCode = it.getString("programCode") ?: ""
            gamesViewModel.gamesOfficialRulesURL = it.getString("officialRulesURL") ?: ""
        }
        binding.fragment = this
        // Close records the "almost-there|close" analytics before dismissing; the back icon
        // dismisses without tracking.
        binding.ivClose.setOnClickListener {
            triggerAlmostThereCloseTrackAction()
            dismissAllowingStateLoss()
        }
        binding.icBack.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The soft keyboard is suppressed, so the only way to fill this field is the date picker
        // launched on tap, which writes into this EditText.
        binding.birthDateDtPicker.editTextView.apply {
            showSoftInputOnFocus = false
            setOnClickListener {
                launchDatePicker(this)
            }
        }
        setObservers()
    }

    /**
     * Clears the shared dismiss callback and detaches the observers; dismissOptIn was observed
     * with the fragment itself as owner, so it is removed with that owner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onDismissSheetListener = null
        gamesViewModel.apply {
            screenNavigationLiveDataObserver.removeObservers(viewLifecycleOwner)
            hideKeyboardOnOutsideClick.removeObservers(viewLifecycleOwner)
            verificationChecked.removeObservers(viewLifecycleOwner)
            areFieldsValid.removeObservers(viewLifecycleOwner)
            dismissOptIn.removeObservers(this@GamesOptInFragment)
            optInError.removeObservers(viewLifecycleOwner)
        }
    }

    private fun triggerAlmostThereCloseTrackAction() {
        val actionInfo = AnalyticsReporter.mapWith(
            DataKeys.ACTION,
            getString(R.string.flavor_adventure_analytics) + ":almost-there|close"
        )
        actionInfo.put(DataKeys.IS_EPISODIC_ALMOST_THERE_CLOSE, true)
        LoyaltyAnalytics.trackActionLoyalty(
            "games-track-action",
            actionInfo
        )
    }

    /**
     * Once the dialog is shown, the sheet container gets a transparent background and a height of
     * 90% of the window. It is also made non-draggable and forced to expanded, so it can only be
     * closed through the buttons or the dismiss flow.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_games_opt_in)
        dialog.setOnShowListener { dialog ->
            val d = dialog as? BottomSheetDialog
            val bottomSheet = d?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
            bottomSheet?.let {
                it.setBackgroundResource(android.R.color.transparent)
                setupBottomSheetHeight(it)
                val behavior = BottomSheetBehavior.from(it)
                behavior.isDraggable = false
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

        }
        return dialog
    }

    /**
     * Must run after the binding exists, because the callbacks touch binding views. A false
     * areFieldsValid disables both the checkbox and the start button, while true only enables the
     * checkbox; the start button still needs verificationChecked to be true.
     */
    fun setObservers() {
        // Only the two web-view actions navigate, passing extraData as arguments; any other action
        // is ignored.
        gamesViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            when (it.screenNavigationAction) {
                R.id.action_gamesOptInFragmentOfficalRules_to_umaWebviewDialog -> {
                    findNavController().navigate(it.screenNavigationAction, it.extraData)
                }
                R.id.action_gamesOptInFragmentPrivacyPolicy_to_umaWebviewDialog -> {
                    findNavController().navigate(it.screenNavigationAction, it.extraData)
                }
                else -> {}
            }
        }
        gamesViewModel.hideKeyboardOnOutsideClick.observe(viewLifecycleOwner) {
            hideKeyboardOnOutsideClick()
        }
        gamesViewModel.verificationChecked.observe(viewLifecycleOwner) {
            if (it == true) enableStartbutton() else disableStartButton()
        }
        gamesViewModel.areFieldsValid.observe(viewLifecycleOwner) {
            if (it == false){
                disableTermsCheckbox()
                disableStartButton()
            }
            else{
                enableCheckBox()
            }
        }
        // On true, the sheet calls the shared dismiss callback, dismisses itself and stops the
        // progress dialog shown by requestDataApi.
        gamesViewModel.dismissOptIn.observe(this) {
            if (it) {
                onDismissSheetListener?.onDismissSheet()
                dismissAllowingStateLoss()
                (activity as MainActivity).stopProgressDialog()
            }
        }
        // The progress dialog stops on any emission. An error dialog appears only when the list
        // has at least two entries, read as [0] error code and [1] message; null or shorter lists
        // show nothing.
        gamesViewModel.optInError.observe(viewLifecycleOwner) {
            (activity as MainActivity).stopProgressDialog()
            if (it != null && it.size > 1) {
                if (it[0].equals(BIRTHDAY_ERROR, ignoreCase = true)) {
                    triggerBirthDayErrorTrackAction()
                }

                showApiErrorAlertDialog(it[0], it[1])
            }
        }
    }

    /**
     * The flag picks the action and link suffix: false gives "modalView" with
     * ":we-are-sorry|view", and true gives "modalClick" with ":we-are-sorry|closed".
     */
    private fun triggerBirthDayErrorTrackAction(isBirthdayErrorClose: Boolean = false) {
        val modalView = if (isBirthdayErrorClose) "modalClick" else "modalView"
        val modalLink =
            if (isBirthdayErrorClose) ":we-are-sorry|closed" else ":we-are-sorry|view"
        val actionInfo = AnalyticsReporter.mapWith(DataKeys.ACTION, modalView)
        actionInfo[DataKeys.MODAL_LINK] = getString(R.string.flavor_adventure_analytics) + modalLink
        LoyaltyAnalytics.trackActionLoyalty(
            "games-track-action",
            actionInfo
        )
    }

    private fun hideKeyboardOnOutsideClick() {
        val mContext = Settings.GetSingltone().appContext
        Utils.hideKeyboard(mContext, binding.containerGameOptIn)
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * Integer math, for example a 2000 px window gives 2000 * 90 / 100 = 1800 px.
     */
    private fun getBottomSheetDialogDefaultHeight(): Int {
        return getWindowHeight() * 90 / 100
    }

    /**
     * If the activity is detached, the DisplayMetrics keep their default heightPixels of 0, and
     * the sheet height becomes 0.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Short-circuits left to right, so later fields are not checked once one is invalid; the birth
     * date check is only non-emptiness.
     */
    private fun allEditTextValid(): Boolean {
        return binding.lastName.isFieldValid() && binding.firstName.isFieldValid() &&
                binding.emailName.isFieldValid() && binding.phoneNumber.isFieldValid() &&
                selectDatePicker(binding.birthDateDtPicker.editTextView.text.toString())
    }

    /**
     * Rechecks every field before enabling, because it is also called from launchDatePicker,
     * outside the areFieldsValid observer.
     */
    private fun enableCheckBox() {
        if (!allEditTextValid())
            disableTermsCheckbox()
        else {
            binding.radioButton.isEnabled = true
        }
    }

    /**
     * Rechecks the fields, because verificationChecked can turn true while a field is invalid; in
     * that case the button is disabled and restyled instead.
     */
    private fun enableStartbutton() {
        if (!allEditTextValid())
            disableStartButton()
        else {
            binding.faOptInStartBtn.isEnabled = true
            context?.let {
                binding.faOptInStartBtn.setTextColor(it.getColor(com.fenrolor.sfml.R.color.white_text_color))
                binding.faOptInStartBtn.backgroundTintList =
                    ColorStateList.valueOf(it.getColor(com.obdaria.menu.R.color.uma_primary_1))
            }
        }
    }

    /**
     * Unchecks and disables the checkbox and disables the start button, but leaves the button's
     * colors as they were.
     */
    private fun disableTermsCheckbox() {
        binding.radioButton.isChecked = false
        binding.radioButton.isEnabled = false
        binding.faOptInStartBtn.isEnabled = false
    }

    /**
     * Also unchecks the terms checkbox, so the user must tick it again before the button can be
     * re-enabled.
     */
    private fun disableStartButton() {
        binding.faOptInStartBtn.isEnabled = false
        binding.radioButton.isChecked = false
        context?.let {
            binding.faOptInStartBtn.setTextColor(it.getColor(R.color.marketplace_small_text_color))
            binding.faOptInStartBtn.backgroundTintList =
                ColorStateList.valueOf(it.getColor(R.color.slot_card_disabled_color))
        }
    }

    /**
     * enableCheckBox runs as soon as the picker call returns; the date field's text listener
     * recomputes validity again once the text changes.
     */
    private fun launchDatePicker(view: EditText) {
        DateConversionUtils.datePickerDialog(
            requireContext(), android.R.style.Theme_Holo_Light_Dialog_MinWidth,
            view
        )
        enableCheckBox()
    }

    override fun getPushSection(): String {
        return "magicalPush"
    }

    fun startPlayingClick() {
        // Strips every non-digit, for example "(555) 123-4567" becomes "5551234567"; the result is
        // sent only when the stored profile has no phone number.
        val mobileNumber =
            cleanUpPhoneNumber(binding.phoneNumber.editTextView.text.toString().trim())
        val birthDate = binding.birthDateDtPicker.editTextView.text.toString()
        val userData = EpisodicEnrollmentModel()
        val phone = ListPhone()

        // Only fields missing from the stored profile are sent from the form
        val emailAddressPref: String? = userPreferences.firstEmail
        if (emailAddressPref.isNullOrEmpty()) {
            userData.email = binding.emailName.editTextView.text.toString().trim()
        }
        val firstNamePref: String? = userPreferences.firstName
        if (firstNamePref.isNullOrEmpty()) {
            userData.firstName = binding.firstName.editTextView.text.toString().trim()
            LogAdapter.debug("FA-OPTIN", "firstNamePref: "+firstNamePref+" firstNameEntry: "+userData.firstName, true)
        }
        val lastNamePref: String? = userPreferences.lastName
        if (lastNamePref.isNullOrEmpty()) {
            userData.lastName = binding.lastName.editTextView.text.toString().trim()
        }
        val phoneNumberPref: String? = userPreferences.phoneNumber
        if (phoneNumberPref.isNullOrEmpty()) {
            phone.number = mobileNumber
            phone.purpose = "Delivery"
            userData.phone = phone
        }
        // The request always carries exactly one ACTIVE enrollment for programCode, which is "" if
        // no argument was given.
        val lstEnrollments = ListEnrollments(status = "ACTIVE", program = programCode)
        userData.enrollments = listOf(lstEnrollments)
        // Reformats the picked text between the two date patterns; requestDataApi sends nothing if
        // the result is empty.
        userData.dateOfBirth =
            DateConversionUtils.getFormattedDate(
                birthDate,
                "MMMM dd, yyyy",
                "MM/dd/yyyy"
            )
        // The store ID comes only from preferences; an empty value blocks the request below.
        userData.storeId = userPreferences.storeId

        // An empty birth date sends nothing and shows nothing. A missing store shows the
        // store-missing message with only an OK button and no retry.
        if (selectDatePicker(birthDate)) {
            if (userData.storeId.isNullOrEmpty().not()) {
                requestDataApi(userData)
            } else {
                showApiErrorAlertDialog(null, getString(R.string.fa_store_missing), false)
            }
        }
    }

    //region Data APIs
    private fun requestDataApi(userData: EpisodicEnrollmentModel) {
        // Shows the progress dialog after starting the update; the dismissOptIn or optInError
        // observer closes it. An empty formatted date instead disables the checkbox and start
        // button.
        if (userData.dateOfBirth.isNotNullOrEmpty()) {
            gamesViewModel.updatePlayNowEnrollment(userData)
            (activity as MainActivity).showProgressDialog(null)
        } else {
            disableTermsCheckbox()
        }
    }

    private fun cleanUpPhoneNumber(phone: String): String {
        val regex = "[^\\d]".toRegex()
        return phone.replace(regex, "")
    }

    /**
     * Validity here means only that the text is non-empty; it does not check the date's format or
     * range.
     */
    private fun selectDatePicker(date: String): Boolean {
        return date.isNotNullOrEmpty()
    }
    //Dialog box
    private fun showApiErrorAlertDialog(errorCode: String?,message: String, isTryAgainEnabled: Boolean = true) {
        // Both branches append the formatted error code to the message when one is present. The
        // retry variant's "try again" reruns startPlayingClick, which reads the current form
        // again, and its cancel tracks the birthday-error close. The other variant has only an OK
        // button that does nothing.
        var messageText:String = message
        if (isTryAgainEnabled) {
            var header:String = getString(R.string.technical_difficulties_games)
            if(!errorCode.isNullOrEmpty()){

                var err:String = getString(R.string.error_code)
                err = String.format(err, errorCode)
                messageText += err
            }

            Utils.showMessageDialog(
                header,
                messageText,
                DialogButton(
                    getString(R.string.try_again),
                    DialogInterface.OnClickListener { _, _ ->
                        startPlayingClick()
                    }),
                DialogButton(
                    getString(com.dornerel.andztp.R.string.cancel),
                    DialogInterface.OnClickListener { _, _ ->
                        if (errorCode.equals(BIRTHDAY_ERROR, ignoreCase = true)) {
                            triggerBirthDayErrorTrackAction(true)
                        }
                    }),
                null,
                Gravity.CENTER
            )
        } else {
            var header:String = getString(R.string.technical_difficulties_games)
            if(!errorCode.isNullOrEmpty()){
                var err = getString(R.string.error_code)
                err = String.format(err, errorCode)
                messageText += err
            }
            Utils.showMessageDialog(
                header, messageText, DialogButton(
                    getString(R.string.ok),
                    DialogInterface.OnClickListener { _, _ ->
                    }),
                null,
                null,
                Gravity.CENTER
            )
        }
    }
    //endregion

    fun setOnDismissListener(callback: OnDismissSheetListener){
        // Writes the shared companion field, so the last caller's callback replaces any earlier
        // one until onDestroyView clears it.
        onDismissSheetListener = callback
    }

    interface OnDismissSheetListener {
        fun onDismissSheet()
    }
}
