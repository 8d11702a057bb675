/*
 * A bottom sheet that collects a birthday as month and day, masks the digits as they are typed and
 * submits the date through RewardsViewModel. onCreate reads the flow type from the arguments into
 * MemberViewModel, and onCreateDialog then binds the layout, wires the input listeners, the sheet
 * callbacks and the observers. MemberViewModel's updateDobApiCallEvent starts the request, and the
 * isBirthdayApiSuccess observer handles the reply and dismisses the sheet. Callers observe the
 * three public LiveData events; onDismiss fires sendCallbackToCallingFragment depending on the
 * flow type and the stored date of birth.
 */
package com.gg.uma.feature.deals.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.cartv2.ui.CartProgressDialog
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.gg.uma.feature.member.viewmodel.RewardsViewModel
import com.gg.uma.feature.newmember.ui.ProfileAndPreferencesFragment
import com.gg.uma.feature.progressiveprofiling.util.Utils as ProgressiveProfilingUtils
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.DisplayUtil
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.customviews.CustomTextInputEditText
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DealsAddBirthdayCardLayoutBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import unnamed.TextUtils

/**
 * The layout calls back into this fragment through binding.listener, so its members serve both the
 * layout and the calling screen.
 */
class AddBirthdayBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: DealsAddBirthdayCardLayoutBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var memberViewModel: MemberViewModel
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Set from the points allocation status of a successful reply in the account flow; it stays
     * false, or keeps its earlier value, when the reply has no status.
     */
    private var pointsStatus: Boolean = false

    /**
     * Created on first use, either in callUpdateDOBApi or when observeApiSuccess subscribes, and
     * scoped to this fragment.
     */
    private val rewardsViewModel: RewardsViewModel by lazy {
        ViewModelProvider(this, MemberViewModelFactory(requireContext())).get(
            RewardsViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ProvideBirthdaySheetStyle)
        // memberViewModel is lateinit, so every later read would throw if this block were skipped
        // because no context was attached.
        context?.let {
            memberViewModel =
                ViewModelProvider(this, MemberViewModelFactory(requireContext())).get(
                    MemberViewModel::class.java
                )
            // A missing argument becomes an empty string, which matches none of the flow checks
            // below: no forced expansion or keyboard, and onDismiss sends no callback.
            memberViewModel.birthdayPopUpNavFlowType = arguments?.getString(navFlowType, "") ?: ""
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens instead of letting the
        // keyboard cover the input.
        bottomSheetDialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply window@{
            this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Inflated with no parent because the root is handed straight to the dialog as its content
        // view.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.deals_add_birthday_card_layout, null, false
        )
        bottomSheetDialog.setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewmodel = memberViewModel
        binding.listener = this
        bottomSheetBehavior = BottomSheetBehavior.from(binding.birthdayCardLayout)
        // The account flow shows only the confirm CTA, opens full height on show and moves focus
        // to the input after OPEN_KEYBOARD_DELAY_TIME so the keyboard appears without a tap.
        if ("FROM_ACCOUNT" == memberViewModel.birthdayPopUpNavFlowType) {
            handleButtonVisibility()
            handleBottomSheetOnShowListener()
            binding.inputEditText.postDelayed({
                binding.inputEditText.apply {
                    requestFocus()
                    Utils.showKeyboard(this@AddBirthdayBottomSheetDialogFragment.context, this as View)
                }
            }, Constants.OPEN_KEYBOARD_DELAY_TIME)
        } else {
            // Other flows start with the keyboard closed; the sheet only expands once the user
            // focuses the field.
            binding.inputEditText.clearFocus()
        }
        // Focus swaps in the enabled background and expands the sheet, so it is never left at peek
        // height while typing.
        binding.inputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) expandBottomSheet()
        }
        binding.inputEditText.addTextChangedListener(textWatcher)
        // While the input has focus the back key closes the whole sheet, not just the keyboard.
        binding.inputEditText.setBackPressListener(object : CustomTextInputEditText.OnBackPressListener {
            override fun onBackKeyPressed() {
                dismiss()
            }
        })
        // All three observers use this fragment as lifecycle owner, so they are registered again
        // each time the dialog is created.
        handleBottomSheetCallBacks()
        observeCallbacks()
        observeApiSuccess()
        callAnalyticsTrackState()
        return bottomSheetDialog
    }

    /**
     * Sent on every dialog creation, whatever the flow; the formatted value is
     * "cta:account:profile-info|accordian|birthday".
     */
    private fun callAnalyticsTrackState() {
        val pagePath = PagePath(
            "shop",
            "account",
            "profile-info",
            "birthday"
        )
        val map = ConcurrentHashMap<String, Any>()
        map["sf.nav"] = String.format(
            "cta:account:profile-info|accordian|%s",
            "birthday"
        )
        AdobeAnalytics.trackStateWithMap(pagePath, map)
    }

    private fun handleBottomSheetOnShowListener() {
        // Runs once the dialog is shown, when the design_bottom_sheet container exists;
        // skipCollapsed makes a downward drag hide the sheet instead of stopping at peek height.
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheet =
                (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * The binding reads these flags to show confirm and hide the later CTA.
     */
    private fun handleButtonVisibility() {
        memberViewModel.iWillDoLaterCtaVisibility = false
        memberViewModel.confirmCtaVisibility = true
    }

    /**
     * Both dismiss events close the sheet; the update event hides the keyboard first so it does
     * not stay open over the progress dialog.
     */
    private fun observeCallbacks(){
        memberViewModel.dismissLiveEvent.observe(this) {
            dismiss()
        }
        memberViewModel.sendCallbackToCallingFragment.observe(this) {
            dismiss()
        }
        memberViewModel.updateDobApiCallEvent.observe(this) {
            Utils.hideKeyboard(context, binding.root)
            callUpdateDOBApi()
        }
    }

    private fun handleBottomSheetCallBacks(){
        // Peek height is device height minus 350 px, for example 2000 - 350 = 1650.
        bottomSheetBehavior.peekHeight =
            DisplayUtil.getDeviceHeight(Settings.GetSingltone().appContext) - 350

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The behavior's own state is checked, which equals newState at this point.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    changeBottomSheetHeight(bottomSheet)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Resizing happens only while the user is dragging, not during the settling
                // animation.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING) {
                    changeBottomSheetHeight(bottomSheet)
                }
            }
        })
    }

    /**
     * Switches to the confirm CTA whenever the sheet is expanded or dragged, in any flow, then
     * sets the card height to device height minus the corner dimension, truncated; for example
     * 2000 and 16.5 give 1984.
     */
    private fun changeBottomSheetHeight(bottomSheet: View) {
        handleButtonVisibility()
        val params = binding.birthdayCardLayout.layoutParams
        params?.height = DisplayUtil.getDeviceHeight(Settings.GetSingltone().appContext) -
                resources.getDimension(R.dimen.store_list_bottom_sheet_corner).toInt()
        bottomSheet.requestLayout()
    }

    private fun expandBottomSheet() {
        binding.inputEditText.background = context?.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_deals_bday_input_enabled_bg
            )
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Public so the layout or a caller can reach it; only afterTextChanged does any work.
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Applies the month/day mask: a separator typed by hand is stripped, otherwise the
        // next mask character is inserted before the last typed digit.
        override fun afterTextChanged(editable: Editable) {
            // An empty field changes nothing, so clearing the text leaves the previous error and
            // validity flags as they were.
            if (editable.isNotEmpty()) {
                memberViewModel.showInvalidBdayError = false
                memberViewModel.validBirthdayDate = false
                // Validation runs only on a full month and day such as "03/14".
                if (editable.length == maxLength) {
                    memberViewModel.checkDealsBdayValidDate(editable.toString())
                }
                // Reached when a backspace from "03/1" leaves "03/" or when "/" is typed by hand;
                // the text becomes "03" and the cursor goes to its end. setText fires this watcher
                // again, so the return keeps the insert below from running on the old Editable.
                if (editable.length == editableLength && editable.contains(dateFormatSymbol)) {
                    val finalString: String =
                        editable.toString().replace(dateFormatSymbol, "").trim()
                    binding.inputEditText.setText(finalString)
                    binding.inputEditText.setSelection(finalString.length)
                    return
                }
                // The mask character is looked up at the position of the digit just typed.
                val openingTagsToInsert = context?.let {
                    TextUtils.editTextLoopToNextChar(
                        it.getString(R.string.deals_mask_date_without_year),
                        editable.length - 1
                    )
                }
                // An empty result leaves the text as typed; a non-empty one goes in before the
                // last digit, and that insert fires this watcher again.
                if (openingTagsToInsert != null && openingTagsToInsert.isEmpty()) return
                editable.insert(editable.length - 1, openingTagsToInsert)
            }
        }
    }

    /**
     * Makes the framework's sheet container fill the window so STATE_EXPANDED opens at full
     * height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * When online, a progress dialog tagged "ADD_BDAY" appears and the confirm CTA is hidden until
     * the reply arrives. The phase 2 flag is fetched before the request is sent. Offline, only an
     * error is shown and the CTA stays visible for a retry.
     */
    private fun callUpdateDOBApi() {
        if (NetworkUtil.isNetworkAvailable(requireContext()) == true) {
            context?.let { CartProgressDialog.createAndDisplayDialog(it, "ADD_BDAY") }
            memberViewModel.confirmCtaVisibility = false
            ProgressiveProfilingUtils.getPhase2PointsAllocationStatus() { isPhase2PointsAllocationEnabled ->
                rewardsViewModel.updateUserDOBApi(
                    com.gg.uma.util.DateConversionUtils.getBirthdayDate(binding.inputEditText.text.toString()), isPhase2PointsAllocationEnabled
                )
            }
        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * FROM_DEALS notifies the caller only when no date of birth is stored, so closing without
     * saving is reported; FROM_FOR_U_SCREEN notifies only when one is stored. Other flows send
     * nothing. This is the fragment's own event, not the one in MemberViewModel.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Utils.hideKeyboard(context, view)
        if (memberViewModel.birthdayPopUpNavFlowType == "FROM_DEALS" && UserPreferences(Settings.GetSingltone().appContext).dateOfBirth
                .isNullOrEmpty()
        ) {
            _sendCallbackToCallingFragment.call()
        } else if (memberViewModel.birthdayPopUpNavFlowType == "FROM_FOR_U_SCREEN" && UserPreferences(
                Settings.GetSingltone().appContext
            ).dateOfBirth
                .isNotNullOrEmpty()
        ) {
            _sendCallbackToCallingFragment.call()
        }
    }

    /**
     * The progress dialog is closed on every reply, success or error.
     */
    private fun observeApiSuccess() {
        rewardsViewModel.isBirthdayApiSuccess.observe(this) {
            if (context != null) {
                CartProgressDialog.dismiss()
            }
            if (it.data?.getStatus() == DataWrapper.STATUS.SUCCESS) {
                // The first two characters of "MM/DD" are the month, for example "03" from
                // "03/14". Another month shows the snackbar and the current month fires the sorry
                // callback; dismiss() is a separate statement, so it runs in both cases.
                if (!DateConversionUtils.givenDateIsInCurrentMonth(
                       binding.inputEditText.text.toString()
                            .substring(0, 2)
                    )
                ) displayBirthdaySnackBar() else _showSorryWeMissedYouCallback.call() ; dismiss()
                // Only the account flow turns the lowercased status into pointsStatus and posts a
                // fragment result asking to refresh personal info and whether to open the points
                // allocation sheet.
                if (memberViewModel.birthdayPopUpNavFlowType == "FROM_ACCOUNT") {
                    it.data.data?.let { response ->
                        response.pointsAllocationStatus?.lowercase(Locale.ROOT)?.let { status ->
                            ProgressiveProfilingUtils.getPointsAllocationStatusSuccess(status)
                        }?.let { isSuccess ->
                            pointsStatus = isSuccess
                        }
                    }
                    var shouldShowBottomSheet = false
                    context?.let {ctx ->
                        shouldShowBottomSheet =
                            ProgressiveProfilingUtils.shouldShowPointsAllocationBottomSheet(pointsStatus, UserPreferences(ctx))
                    }
                    activity
                        ?.supportFragmentManager
                        ?.setFragmentResult(
                            ProfileAndPreferencesFragment.REQUEST_KEY,
                            bundleOf(
                                ProfileAndPreferencesFragment.PERSONAL_INFO_KEY to true,
                                ProfileAndPreferencesFragment.LAUNCH_POINTS_ALLOCATION_BOTTOM_SHEET to shouldShowBottomSheet
                            )
                        )
                }
                // Fired on every successful reply, after the account flow result is posted.
                _sendApiSuccessCallback.call()
            } else {
                // A missing error code becomes an empty string, which leaves the code line out of
                // the message.
                showApiErrorAlertDialog(it?.data?.errorCode ?: "")
            }
        }
    }

    /**
     * Attached to the activity's content view so it stays visible after the sheet closes; 10
     * seconds is 10000 ms.
     */
    private fun displayBirthdaySnackBar() {
        CustomSnackbar.make(
            requireActivity().findViewById(android.R.id.content),
            SpannableStringBuilder().append(getString(R.string.deals_birthday_toast_message)),
            CustomSnackbar.Type.CHECK,
            TimeUnit.SECONDS.toMillis(10L).toInt(),
            startDrawable = R.drawable.ic_close_without_circle_outline,
            marginBottom = resources.getDimensionPixelSize(R.dimen.margin_64),
            marginHorizontal = requireActivity().resources.getDimensionPixelOffset(R.dimen.margin_8),
        )?.show()
    }

    /**
     * The dismiss button shows the confirm CTA again and reopens the keyboard so the user can
     * resubmit; for code "E1" the message is the technical text plus a new line with the code
     * label and "E1".
     */
    private fun showApiErrorAlertDialog(errorCode: String) {
        val dialogBtn = DialogButton(
            getString(R.string.dismiss_placeholder)
        ) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            memberViewModel.confirmCtaVisibility = true
            Utils.showKeyboard(context, binding.inputEditText as View)
        }
        val errorMsg = "${getString(R.string.sub_txt_technical_difficulties)}${
            if (errorCode.isNotEmpty()) "\n(${getString(R.string.fp_code)} $errorCode)" else errorCode
        }"
        Utils.showMessageDialog(
            getString(R.string.txt_technical_difficulties), errorMsg, dialogBtn, null, null, Gravity.CENTER
        )
    }

    /**
     * Sets an empty title on the dialog.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.setTitle(getString(R.string.empty_string))
    }

    /**
     * These events belong to the fragment, so callers observe them on the instance they show.
     */
    private val _sendCallbackToCallingFragment: SingleLiveEvent<Void> = SingleLiveEvent()
    val sendCallbackToCallingFragment: LiveData<Void> = _sendCallbackToCallingFragment

    private val _sendApiSuccessCallback: SingleLiveEvent<Void> = SingleLiveEvent()
    val sendApiSuccessCallback: LiveData<Void> = _sendApiSuccessCallback

    //called when the saved birthday falls in the current month
    private val _showSorryWeMissedYouCallback: SingleLiveEvent<Void> = SingleLiveEvent()
    val showSorryWeMissedYouCallback: LiveData<Void> = _showSorryWeMissedYouCallback

    /**
     * The separator that the mask inserts and that the watcher strips.
     */
    private val dateFormatSymbol = "/"

    /**
     * Length of a month followed by the separator, as in "03/".
     */
    private val editableLength = 3

    /**
     * Length of a complete month and day, as in "03/14".
     */
    private val maxLength = 5


    companion object {

        private const val navFlowType = "navFlowType"

        /**
         * Stores the flow type under navFlowType for onCreate to read; the values this code checks
         * are "FROM_ACCOUNT", "FROM_DEALS" and "FROM_FOR_U_SCREEN".
         */
        fun getInstance(flowType: String): AddBirthdayBottomSheetDialogFragment {
            return AddBirthdayBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(navFlowType, flowType)
                }
            }
        }
    }
}
