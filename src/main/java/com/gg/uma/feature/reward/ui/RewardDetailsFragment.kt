/*
 * Shows one reward's details in a bottom sheet dialog and lets the member redeem, clip or unclip
 * it. The "data_model" and "SCREEN_NAME" arguments seed the bound ui model and the screen name.
 * Taps arrive through the two onClick overloads, which call SeeAllRewardsViewModel. The view
 * model's LiveData streams (progress, multi-clip results, balance, errors, navigation) come back
 * through observers that update the binding, show snack bars or dialogs, or dismiss the sheet. On
 * dismiss, isClosedWhileApiLoading is captured before rewardsDetailDismissAction fires, so
 * listeners can read whether a clip was still running.
 */
package com.gg.uma.feature.reward.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.gg.uma.api.model.reward.MultiClipItem
import com.gg.uma.api.util.Utils.isAdaEnabled
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.usecase.MemberBaseFragment
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment
import com.gg.uma.feature.inAppReviews.InAppReviewUtils
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.member.viewmodel.RewardsViewModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.viewmodel.SeeAllRewardViewModelFactory
import com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel
import com.gg.uma.feature.wallet.datamapper.RedeemedHistoryDataMapper
import com.gg.uma.feature.wallet.ui.RedeemedHistoryFragment
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.coreui.customviews.RewardMultiClipStepper
import com.dornerel.coreui.customviews.UMASpinnerButton
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.isVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentRewardsDetailBinding
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.textToBoldSpan

import java.util.HashMap
import java.util.concurrent.TimeUnit

class RewardDetailsFragment : BottomSheetDialogFragment(), OnClick<Any> {
    companion object {
        val TAG = "RewardDetailsFragment"
        /**
         * Returns an instance with no arguments, so uiModel and screenName read as null unless the
         * caller sets "data_model" and "SCREEN_NAME" before the fragment is shown.
         */
        fun getInstance(): RewardDetailsFragment {
            return RewardDetailsFragment()
        }
    }

    /**
     * Assigned in initViewModel during onCreate; every observer and click handler below reads it.
     */
    lateinit var viewModel: SeeAllRewardsViewModel
    /**
     * Nullable because it only exists between onCreateView and the view's destruction, so each
     * access goes through a safe call.
     */
    var binding: FragmentRewardsDetailBinding? = null
    /**
     * Read from the "SCREEN_NAME" argument; the multi-clip snackbar CTA compares it with
     * RedeemedHistoryFragment.TAG to decide whether to dismiss.
     */
    var screenName: String? = null
    /**
     * Carries no value, only the event; it is fired from onDismiss through performDismissAction.
     */
    private val _rewardDetailDismissAction: SingleLiveEvent<Void> = SingleLiveEvent<Void>()
    /**
     * Both helpers are built lazily from the application context, so they are only created on the
     * first "not_enough_rewards" stepper tap.
     */
    private val aemPreferences by lazy { AEMAppLoyaltyHubPreference((Settings.GetSingltone()).appContext) }
    private val loyaltyHubDataMapper by lazy { LoyaltyHubDataMapper((Settings.GetSingltone()).appContext) }

    /**
     * Read-only view of the dismiss event for whoever shows this sheet.
     */
    val rewardsDetailDismissAction: LiveData<Void> = _rewardDetailDismissAction

    // Set on dismiss when a clip call was still in progress.
    var isClosedWhileApiLoading = false

    /**
     * on Fragment creation (fragment associated with an activity)
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The custom theme has to be set here, before onCreateDialog builds the dialog, or the
        // dialog would not pick it up.
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        initViewModel()
        // Observed with the fragment itself as owner because no view exists yet; the result
        // updates the bound model, and its snackbar CTA routes back to onSnackbarClickForClip.
        viewModel.showToastObserver.observe(this, Observer { model ->
            val isSuccess = model.first
            val rewardsItemUiData: RewardsItemUiData? = model.second
            binding?.uiModel = rewardsItemUiData
            displayRedeemRewardsSnackBar(isSuccess, rewardsItemUiData) { rewardsItemModel ->
                viewModel.onSnackbarClickForClip(isSuccess, rewardsItemUiData)
            }
        })
        // Starts loading reward data (and the balance used by showRewardsAlertPopup) as soon as
        // the fragment is created.
        viewModel.getRewardData()
        // Stays true until onDestroy resets it, which tells the shared view model logic that the
        // details sheet is the active screen.
        viewModel.isRewardDetailsFragment = true
    }

    /**
     * on View creation (load XML layout)
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRewardsDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * on View creation  post layout (referencing views)
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            listener = this@RewardDetailsFragment
            // The bound model comes straight from the caller's argument; binding listener is this
            // fragment, so layout clicks land in onClick.
            uiModel = arguments?.getParcelable("data_model") as RewardsItemUiData?
        }
        screenName = arguments?.getString("SCREEN_NAME")
        val itemData = binding?.uiModel
        val offerType = itemData?.offerType
        // Only multi-clip offers need the summary refreshed on open; the no-argument call is also
        // used after every multi-clip result.
        if (offerType == getString(R.string.offer_multi_clip)) {
            viewModel.updateSummaryScreenAfterClip()
        }

        // Only three error strings produce a dialog. The clip error gets its own title and button.
        // No internet and the generic error share one dialog whose description is formatted with
        // the app name. Any other message is ignored here.
        viewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            if (it == getString(R.string.clip_error_dialog_desc)) {
                val title = getString(R.string.clip_rewards_error_title)
                val description = getString(R.string.clip_error_dialog_desc)
                val button = getString(R.string.clip_error_dialog_button)
                showErrorDialog(title, description, button)
            } else if (it == getString(R.string.internet_not_enabled) || it == getString(R.string.generic_error_message)) {
                val title = getString(R.string.rewards_error_title)
                val desc = getString(R.string.rewards_error_dialog_description)
                val descMsg = String.format(desc, getString(R.string.app_name))
                val button = getString(R.string.ok)
                showErrorDialog(title, descMsg, button)
            }
        }
        // Reports the detail page view once per view creation, tagged with the screen the sheet
        // was opened from.
        AnalyticsReporter.trackState(
            AnalyticsScreen.REWARD_DETAIL_PAGE, RewardUtils.mapDataForRewardDetailTrackState(
                "rewards",
                "offer-details", screenName
            )
        )

        setUpObservers()

        // The navigation observer must be set up after the view exists because it observes with
        // viewLifecycleOwner.
        setUpnavigationObserver()
        setSeparatorLinePosition()

        // Inside the cart marketplace screen an extra state call is made through the view model.
        if (parentFragment is CartMarketPlaceFragment) {
            viewModel.callTrackState()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the page name used by API logging whenever the sheet returns to the foreground;
        // onHiddenChanged does the same when the sheet becomes visible again.
        ApiLoggerConfig.pageName = "memberRewardDetail"
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            ApiLoggerConfig.pageName = "memberRewardDetail"
        }
    }

    private fun setUpObservers() {
        // Showing progress as btn state when clipping offer or unclipping offer
        viewModel.isProgressObserver.observe(viewLifecycleOwner) { isProgress ->
            (viewModel.redeemButtonLiveData.value as UMASpinnerButton?)?.apply {
                // The button comes from redeemButtonLiveData, which onClick fills with the tapped
                // spinner button. If no button was stored, the cast gives null and nothing
                // happens.
                showProgress = isProgress
                if (!isProgress) {
                    // Only when progress ends after a successful redeem is the button switched to
                    // its done state; a failure leaves btnState as it was.
                    if (viewModel.isRedeemApiSuccess) {
                        btnState = true
                    }
                }
            }
        }

        // Handles stepper clip and unclip results as a pair of success flag and item; a null item
        // skips the snackbar but still refreshes the summary.
        viewModel.multiClipObserver.observe(viewLifecycleOwner, Observer { clipModel ->
            val isSuccess = clipModel.first
            val multiClipItem: MultiClipItem? = clipModel.second
            if (multiClipItem != null) {
                if (isSuccess) {
                    AdobeAnalytics.trackAction(
                        RewardUtils.getTrackActionDataForUsePtsBtn(
                            TAG, multiClipItem
                        ), hashMapOf<String, Any?>()
                    )
                    // On success the item's data model is replaced according to its flow type
                    // before the snackbar reads it, so the message reflects the updated reward.
                    multiClipItem.dataModel =
                        RewardsViewModel.updateMultiClipItemBasedOnFlowType(multiClipItem)
                }
                displayRedeemRewardsSnackBar(
                    isSuccess, multiClipItem.dataModel,
                    isUnclip = multiClipItem.isUnclip()
                ) { rewardsItemModel: RewardsItemUiData? ->
                    if (isSuccess && screenName == RedeemedHistoryFragment.TAG) {
                        // A successful clip opened from redeemed history closes the sheet when its
                        // CTA is tapped; otherwise the CTA goes to the unclip or clip snackbar
                        // handler.
                        dismiss()
                    } else {
                        (if (multiClipItem.isUnclip()) viewModel.onSnackbarClickForUnclip(isSuccess) else viewModel.onSnackbarClickForClip(
                            isSuccess,
                            rewardsItemModel
                        ))
                    }
                }
            }
            viewModel.updateSummaryScreenAfterClip(multiClipItem)
        })

        // Rebuilds the bound model from the new balance by mapping a one-item list and taking its
        // first entry. The multi-clip item's model is preferred over the current one, and a null
        // current model stays null.
        viewModel.rewardBalanceLiveData.observe(viewLifecycleOwner) {
            val balance = it.first
            val multiClipItem = it.second

            binding?.let { binding ->
                binding.uiModel = binding.uiModel?.let { uiModel ->
                    RedeemedHistoryDataMapper.mapRewardBalanceToItems(
                        balance,
                        mutableListOf(multiClipItem?.dataModel ?: uiModel)
                    ).first()
                }
            }
        }
    }

    /**
     * Places the separator line beneath the redeem button when the reward stepper is hidden
     */
    private fun setSeparatorLinePosition() {
        // The cast assumes the separator sits directly in a ConstraintLayout.
        val layoutParams =
            binding?.offerSeperator?.layoutParams as ConstraintLayout.LayoutParams
        val noData = arguments?.getParcelable("data_model") as RewardsItemUiData?
        noData?.let {
            // When the reward can be redeemed or is already clipped but the stepper is hidden, the
            // separator is pinned below the spinner button. In every other case the same params
            // are reapplied unchanged. Nothing runs when the "data_model" argument is missing.
            if ((noData.rewardsAvailableToRedeem || noData.isClipped) && binding?.rewardStepper != null && !binding?.rewardStepper?.isVisible!!) {
                binding?.btnUmaSpinner?.let { layoutParams.topToBottom = it.id }
            }
            binding?.offerSeperator?.layoutParams = layoutParams
            binding?.offerSeperator?.requestLayout()
        }
    }

    /**
     * on Dialog Box creation (e.g. Popup)
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast is needed because BottomSheetBehavior and the sheet container are only
        // reachable through BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_rewards_detail)
        // design_bottom_sheet is the Material container that holds the sheet; forcing
        // STATE_EXPANDED on show opens the sheet fully instead of at peek height.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // set default state
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * on click of views having id attribute set
     */
    override fun onClick(view: View, dataModel: Any?) {
        // Layout clicks: close dismisses, the redeem button asks for confirmation first, and the
        // spinner button redeems directly or through the non-reversible warning.
        if (view.id == R.id.btn_close) {
            dismiss()
        } else if (view.id == R.id.btn_redeem_reward) {
            showRewardsAlertPopup(dataModel as RewardsItemUiData)
        } else if (view.id == R.id.btn_uma_spinner && dataModel != null && view is UMASpinnerButton) {
            (viewModel.redeemButtonLiveData as MutableLiveData<View>).value = view
            LoyaltyAnalytics.trackActionLoyalty("reward_redeemed", hashMapOf())
            // For a reward needing 2 points the link becomes "redeem-reward|redeem-2-reward"; a
            // null count is formatted as "null".
            val modalLink = "redeem-reward|redeem-%s-reward".format((dataModel as RewardsItemUiData).noOfRewardsRequired)
            callTrackAction("modalClick", modalLink)
            // Only an explicit false counts as non-refundable and routes through the confirmation
            // sheet in finalRedeemMsg; true and null clip at once with progress shown.
            if (dataModel.isRewardRefundable == false) {
                finalRedeemMsg(dataModel)
            } else {
                //Mark as clipped.
                viewModel._isProgress.postValue(true)
                viewModel.clipOffer(dataModel as RewardsItemUiData)
            }
        }
    }

    private fun callTrackAction(action: String, modalLink: String?) {
        // Sends the action both as the event name and under DataKeys.ACTION, with the modal link
        // alongside.
        val trackActionData: MutableMap<DataKeys, Any?> = HashMap()
        trackActionData.put(DataKeys.ACTION, action)
        trackActionData.put(DataKeys.MODAL_LINK, modalLink)
        LoyaltyAnalytics.trackActionLoyalty(action, trackActionData)
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // Stepper taps are handled completely inside this block and return early, so they never
        // reach the close or redeem checks below.
        if (view is RewardMultiClipStepper) {
            // isClipInProgress guards against overlapping requests. A tap while it is set resets
            // the stepper with onApiSuccess(false) and clears the flag instead of starting another
            // call.
            if (!viewModel.isClipInProgress) {
                viewModel.isClipInProgress = true
                viewModel.rewardsItemUiData = dataModel as RewardsItemUiData
                // The stepper's flow type decides both the item wrapper and the branch below.
                val multiClipItem = MultiClipItem(dataModel, view.getFlowType())
                when (view.getFlowType()) {
                    "warning_cant_be_unclipped" -> {
                        // For a reward that cannot be unclipped, the flag is cleared straight away
                        // because the actual clip only starts if the user confirms in
                        // finalRedeemMsg.
                        viewModel.rewardsItemUiData?.let {
                            finalRedeemMsg(it, multiClipItem)
                        }
                        viewModel.isClipInProgress = false
                    }

                    "unclip_reward" -> {
                        // For unclip and clip the flag stays set after this handler, so further
                        // taps are rejected while the request runs.
                        viewModel.rewardsReclaimAPI(multiClipItem)
                    }

                    "clip_reward" -> {
                        // Records the clip as an event for in-app review prompts before the clip
                        // request is sent.
                        InAppReviewUtils.saveEvent(
                            "clippedRewardsPoints", UserPreferences(
                                (Settings.GetSingltone()).appContext
                            )
                        )
                        viewModel.clipOffer(dataModel, multiClipItem)
                    }
                    "not_enough_rewards" -> {
                        // Each warning branch first returns the stepper to its pre-tap state with
                        // onApiSuccess(false), then shows its message and clears the in-progress
                        // flag.
                        view.onApiSuccess(false)
                        loyaltyHubDataMapper.mapRewardsSimplifiedToastMessage(
                            aemPreferences, "ADDITIONAL_POINTS"
                        )?.let {
                            displayWarningSnackBar(it.title.toString())
                        }
                        viewModel.isClipInProgress = false
                    }
                    "clip_limit_exceeded" -> {
                        view.onApiSuccess(false)
                        // The item's multiClipLimit is put into the limit message; for a limit of
                        // 3 the string's placeholder is filled with 3.
                        val maxLimitNumber =
                            String.format(
                                getString (R.string.offer_limit_reached),
                                multiClipItem.dataModel.multiClipLimit
                            )
                        displayWarningSnackBar(maxLimitNumber)
                        viewModel.isClipInProgress = false
                    }
                    "clip_date_passed_warning" -> {
                        view.onApiSuccess(false)
                        // This snackbar is anchored to the dialog window's decor view so it
                        // appears above the sheet; with no dialog window nothing is shown.
                        val warningMessage =
                            SpannableStringBuilder(context?.getString(R.string.this_offer_clip_by_date_has_passed))
                        Util.getWarningSnackBar(message = warningMessage, view = dialog?.window?.decorView)?.show()
                        viewModel.isClipInProgress = false
                    }
                    "reward_cannot_be_reclaimed" -> {
                        view.onApiSuccess(false)
                        CannotReclaimBottomSheetDialogFragment().show(childFragmentManager, TAG)
                        viewModel.isClipInProgress = false
                    }
                    else -> {
                        view.onApiSuccess(false)
                        viewModel.isClipInProgress = false
                    }
                }
            } else {
                (view as RewardMultiClipStepper).onApiSuccess(false)
                viewModel.isClipInProgress = false
            }

            return
        }
        // Non-stepper clicks through this overload close the sheet, or clip right away for the
        // redeem button without the confirmation popup used by the other onClick.
        if (view != null && view.id == R.id.btn_close) {
            dismiss()
        } else if (view != null && view.id == R.id.btn_redeem_reward) {
            viewModel.clipOffer(dataModel as RewardsItemUiData)
        }

    }

    /**
     * Creates the ViewModel inside the fragment with the fragment's context
     */
    private fun initViewModel() {
        context?.also {
            // The view model is scoped to this fragment's own store, so it lives only as long as
            // this sheet and is not shared with the parent. It is only assigned when a context is
            // available.
            viewModel = ViewModelProvider(
                viewModelStore,
                SeeAllRewardViewModelFactory(it)
            )[SeeAllRewardsViewModel::class.java]
        }
    }

    private fun showRewardsAlertPopup(data: RewardsItemUiData) {
        // Nothing is shown when the reward has no required count.
        data.noOfRewardsRequired?.let {
            val count = it
            context?.let { context ->
                context?.resources?.let { res ->
                    res.getQuantityString(
                        R.plurals.rewards_will_be_redeemed,
                        count,
                        count
                    )?.let { title ->
                        val description = String.format(
                            getString(R.string.rewards_clipped_desc),
                            viewModel.seeAllRewardUiModel
                                .value?.balance?.minus(count)
                        )
                        // The title is the plural for the count. The description shows the balance
                        // left afterwards, so a balance of 10 and a count of 3 gives 7. If no
                        // balance is loaded, null is formatted into the text. The
                        // "CLIP_REWARD_POPUP" action makes the positive button clip the reward.
                        showErrorDialog(
                            title,
                            description,
                            getString(R.string.continue_text),
                            getString(R.string.cancel),
                            "CLIP_REWARD_POPUP",
                            data
                        )
                    }
                }
            }
        }
    }

    /**
     * @param positiveButton - Add this Parameter if want to have positive Button in DialogBox (e.g. Ok, Yes)
     * @param negativeButton - Add this Parameter if want to have negative Button in DialogBox (e.g. No, Cancel)
     * @param title - Parameter for showing title in DialogBox
     * @param description - Parameter for showing description in DialogBox
     */
    private fun showErrorDialog(
        title: String,
        description: String,
        positiveButton: String?,
        negativeButton: String? = null,
        action: String? = null,
        data: RewardsItemUiData? = null,
    ) {
        // Either button stays null when its text is not given, so the dialog shows only the
        // buttons asked for.
        var positiveBtn: DialogButton? = null
        var negativeBtn: DialogButton? = null

        // The positive button clips only when the action is "CLIP_REWARD_POPUP" and a reward is
        // passed; in every case it then closes the dialog.
        positiveButton?.let {
            positiveBtn = DialogButton(positiveButton) { dialog: DialogInterface?, which: Int ->
                if (action != null && action == "CLIP_REWARD_POPUP" && data != null) {
                    viewModel.clipOffer(data)
                }
                dialog!!.dismiss()
            }
        }

        negativeButton?.let {
            negativeBtn = DialogButton(it) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }
        }

        // The dialog is shown through the shared utility with the message centered.
        Utils.showMessageDialog(
            title, description, positiveBtn, negativeBtn,
            null, Gravity.CENTER
        )
    }

    /**
     * Notifies observers that the details sheet was dismissed
     */
    private fun performDismissAction() {
        _rewardDetailDismissAction.call()
    }

    /**
     * on Dialog Box cancel (e.g. Popup)
     */
    override fun onDismiss(dialog: DialogInterface) {
        // The in-progress flag is copied before the dismiss event fires, so observers reacting to
        // the event already see whether a clip was running.
        this.isClosedWhileApiLoading = viewModel.isClipInProgress
        performDismissAction()
        super.onDismiss(dialog)
    }

    private fun displayRedeemRewardsSnackBar(
        isSuccess: Boolean,
        rewardsItemUiData: RewardsItemUiData?,
        isUnclip: Boolean = false,
        onCtaClick: ((RewardsItemUiData?) -> Unit)? = null,
    ) {
        // The helper returns the CTA button text and the message; an empty button text means the
        // message is shown as is.
        val (buttonText, message) = MemberBaseFragment.getSnackBarText(
            isSuccess, rewardsItemUiData, isUnclip
        )

        // With a button text, the message becomes a bold, clickable span whose tap passes the item
        // to onCtaClick. Under a CartMarketPlaceFragment parent the builder is instead emptied in
        // place.
        val snackBarMessage = if (buttonText.isNotEmpty()) {
            // In cart we do not need CTA
            if (parentFragment is CartMarketPlaceFragment) message.replace(0, message.length, "")
            else message.asClickableSpan(null, 0, null, true, clickHandler =  {
                onCtaClick?.invoke(rewardsItemUiData)
            }).textToBoldSpan(message.toString(), R.font.nunito_semibold)
        } else {
            message
        }

        // Anchored to the dialog window's decor view so the snackbar shows above the sheet;
        // without a dialog window nothing is shown.
        dialog?.window?.decorView?.let { decorView ->
            val snackBarType = if (isSuccess) {
                CustomSnackbar.Type.CHECK
            } else
                CustomSnackbar.Type.ERROR
            // Ten seconds becomes 10000 milliseconds, which fits easily in the Int that make
            // expects.
            val duration = TimeUnit.SECONDS.toMillis(10L)  //10 secs
            val offSetX = resources.getDimensionPixelSize(R.dimen.dimen_16_dp)
            val offSetY = requireActivity().resources.getDimensionPixelOffset(R.dimen.margin_8)
            val circularImgId = R.drawable.ic_close_without_circle_outline
            CustomSnackbar.make(
                decorView, snackBarMessage, snackBarType, duration.toInt(),
                circularImgId, 0,
                offSetX, offSetY, false, null, null, buttonText, false,
                0, null, null, null, null,
                R.style.RewardsEarnedToastDescStyle,
                R.style.RewardsEarnedToastDescStyle, null, null, false,
                false, false, null, null, null,
                null, null
            )?.apply {
                // With accessibility support on, multi-clip snackbars are hidden from
                // accessibility services for 3 seconds and then restored. Other snackbars instead
                // take accessibility focus after 400 ms.
                if (Util.isMultiClipItem(rewardsItemUiData) && isAdaEnabled()) {
                    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    view.postDelayed({
                        view.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                    }, 3000L)
                } else {
                    setAccessibilityFocus(400L, false)
                }
                show()
            }
        }
    }

    private fun displayWarningSnackBar(msg: String) {
        // Same anchoring, timing and offsets as the redeem snackbar, but with the alert type and
        // no button text or CTA.
        this.dialog?.window?.decorView?.let { decorView ->

            val snackBarType = CustomSnackbar.Type.ALERT
            val duration = TimeUnit.SECONDS.toMillis(10L)  //10 secs
            val offSetX = resources.getDimensionPixelSize(R.dimen.dimen_16_dp)
            val offSetY = requireActivity().resources.getDimensionPixelOffset(R.dimen.margin_8)
            val circularImgId = R.drawable.ic_close_without_circle_outline
            CustomSnackbar.make(
                decorView,
                SpannableStringBuilder(msg),
                snackBarType,
                duration.toInt(),
                circularImgId,
                0,
                offSetX,
                offSetY,
                false,
                null,
                null,
                null,
                false,
                0,
                null,
                null,
                null,
                null,
                R.style.RewardsEarnedToastDescStyle,
                R.style.RewardsEarnedToastDescStyle,
                null, null, false,
                false, false, null, null, null,
                null, null
            )?.apply {
                // Accessibility is suppressed for 3 seconds whenever accessibility support is on,
                // regardless of the item type.
                if (isAdaEnabled()) {
                    view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    view.postDelayed({
                        view.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                    }, 3000L)
                }
                show()
            }
        }
    }

    /**
     * Dismisses the sheet and navigates when the view model requests a screen change
     */
    private fun setUpnavigationObserver() {
        // The NavController is found from the parent fragment's view, because this sheet's own
        // view sits in a separate dialog window. With no parent view, the observer is never
        // registered.
        parentFragment?.view?.let { view ->
            viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
                dismiss()
                // The sheet is dismissed before navigating so it does not stay open over the
                // destination screen.
                Navigation.findNavController(view)
                    .navigate(screenNavigation.screenNavigationAction, screenNavigation.extraData)
            }
        }


    }

    private fun finalRedeemMsg(
        data: RewardsItemUiData,
        multiClipItem: MultiClipItem? = null,
    ) {
        // Confirmation sheet for rewards whose redemption cannot be reversed; its count is the
        // reward's required points.
        val fragment = RedeemRewardBottomSheetDialogFragment(data.noOfRewardsRequired)
        // Reports the confirmation view before it is shown; the yes click is reported only after
        // confirmation.
        callTrackAction(
            "modalView", "redeem-reward-not-reversed|view"
        )

        // The callback is observed with the confirmation fragment as owner, so the observation
        // ends when that sheet is destroyed.
        fragment.clipConfirmedCallback.observe(
            fragment
        ) {
            // On confirm, progress is shown and the clip is sent, with the multi-clip item when a
            // stepper started it and null for the spinner button.
            if (it) {
                viewModel._isProgress.postValue(true)
                viewModel.clipOffer(data, multiClipItem)
                callTrackAction(
                    "modalClick", "redeem-reward-not-reversed|yes"
                )
            } else {
                // On cancel, a multi-clip reward is rebound to the binding, which refreshes the
                // stepper shown for it.
                if (Util.isMultiClipItem(data))
                    binding?.uiModel = data
            }
        }
        fragment.show(childFragmentManager, TAG)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here to pair with the true set in onCreate, so the view model stops treating the
        // details sheet as active.
        viewModel.isRewardDetailsFragment = false
    }
}
