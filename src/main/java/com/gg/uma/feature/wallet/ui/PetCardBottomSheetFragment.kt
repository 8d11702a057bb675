/*
 * Shows a bottom sheet for the pet health savings card, where the user can add it to or remove it
 * from the wallet. onCreate fills petCardModel from user preferences, and onViewCreated adds group
 * and bin data from AEM preferences before binding it. The ViewModel gets the button clicks
 * through the binding and reports outcomes through LiveData. The observers here then persist the
 * enrollment flag, dismiss the sheet, notify the static listener and send analytics. When the
 * sheet is shown it is expanded to 98% of the window height, and it opens the dialer or a webview
 * on navigation events.
 */
package com.gg.uma.feature.wallet.ui

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2
import com.gg.uma.feature.wallet.model.PetCardBottomSheetUIModel
import com.gg.uma.feature.wallet.repository.PetCardRepositoryImpl
import com.gg.uma.feature.wallet.viewmodel.PetCardBottomSheetViewModel
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.databinding.LayoutPetBottomSheetBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class PetCardBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutPetBottomSheetBinding
    /**
     * Stays null until the dialog's show listener finds the design_bottom_sheet frame.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    private lateinit var petCardViewModel: PetCardBottomSheetViewModel
    /**
     * Starts with default values; initPetCard and getPetCardInfo fill it before onViewCreated
     * binds it to the layout.
     */
    private var petCardModel = PetCardBottomSheetUIModel()

    companion object {
        // Static, so one listener is shared by every instance of this sheet and outlives any
        // single fragment; each add or remove result is sent to it.
        var onAddToWalletSelected: OnPetCardListener? = null
        val PET_HELPDESK_NUMBER = "1–800-555-0100"

        fun setOnPetCardListener(callback: OnPetCardListener?) {
            onAddToWalletSelected = callback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the custom
        // bottom sheet theme is not applied.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
        // Runs before the view exists, so `added` is already known when onCreateView picks the
        // analytics link.
        initPetCard()
    }

    private fun initPetCard() {
        petCardModel.run {
            val context = Settings.GetSingltone().getAppContext()
            added = UserPreferences(context).isPetCardEnrolled
            memberID = UserPreferences(context).hhid ?: ""
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Created here and not in onCreateView, because DialogFragment builds the dialog before it
        // inflates the view; onCreateView reads petCardViewModel for binding.listener and its
        // observers.
        petCardViewModel = ViewModelProvider(this,
            PetCardBottomSheetViewModel.PCViewModelFactory(PetCardRepositoryImpl())
        )[PetCardBottomSheetViewModel::class.java]

        dialog.setContentView(R.layout.layout_pet_bottom_sheet)
        dialog.setOnShowListener { dialogS ->
            (dialogS as? BottomSheetDialog)?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
                ?.let {
                    mBehavior = BottomSheetBehavior.from<View>(it)
                    setupBottomSheetHeight(it)
                    mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    // Skipping the collapsed state means a swipe down hides the sheet instead of
                    // stopping at a peek height.
                    mBehavior?.setSkipCollapsed(true)
                }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = LayoutPetBottomSheetBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Layout click handlers call straight into the ViewModel, which answers through the
        // LiveData observed below.
        binding.listener = petCardViewModel
        setObserver()
        setupScreenNavigationObserver()
        isPetSavingsCardAddedAdobeAnalytics()
        setDynamicConstraintPetProfileLink(binding.petcardDisclaimerp1, R.id.dividerLine2)
        return binding.root
    }

    private fun isPetSavingsCardAddedAdobeAnalytics() {
        val map = HashMap<DataKeys, Any?>()
        map[DataKeys.ACTION] = "modalView"
        when {
            // A pending campaign ID takes priority over the enrollment state and is cleared after
            // it is reported, so the campaign is sent with only the first sheet view that follows
            // it.
            AppsFlyerWrapper.getInstance().campaign_ID != null -> {
                map[DataKeys.MODAL_LINK] = "pet-health-savings-card-wallet|view"
                map[DataKeys.APPSFLYER_CAMPAIGN] =
                    AppsFlyerWrapper.getInstance().campaign_ID.toString()
                AnalyticsReporter.reportAction(AnalyticsAction.PET_CARD_WALLET, map)
                AppsFlyerWrapper.getInstance().campaign_ID = null
            }
            petCardModel.added -> {
                map[DataKeys.MODAL_LINK] = "pet-health-savings-card|view"
                AnalyticsReporter.reportAction(AnalyticsAction.PET_CARD_WALLET, map)
            }
            !petCardModel.added -> {
                map[DataKeys.MODAL_LINK] = "pet-health-savings-card-wallet|view"
                AnalyticsReporter.reportAction(AnalyticsAction.PET_CARD_WALLET, map)
            }
        }
    }

    private fun setObserver() {
        // Built once and shared by every emission of addedToWallet, so each report reuses the same
        // ACTION entry.
        val map = HashMap<DataKeys, Any?>()
        map[DataKeys.ACTION] = "modalClick"
        petCardViewModel.addedToWallet.observe(viewLifecycleOwner) {
            UserPreferences(Settings.GetSingltone().getAppContext()).isPetCardEnrolled = true
            // The enrollment flag is saved before dismissing, so the wallet reads the new state
            // when the listener is notified.
            dismissAllowingStateLoss()
            onAddToWalletSelected?.onAddToWalletSelected(it, true)
            map[DataKeys.MODAL_LINK] = "pet-health-savings-card-wallet|add-to-wallet"
            AnalyticsReporter.reportAction(AnalyticsAction.PET_CARD_WALLET, map)
        }
        petCardViewModel.errorCodeAPI.observe(viewLifecycleOwner) {
            // The pair holds the error code first and the add-or-remove flag second; the flag is
            // passed back on retry.
            showApiErrorAlertDialog(it.first, it.second)
        }
        petCardViewModel.removeFromWallet.observe(viewLifecycleOwner) {
            // A false emission is ignored; only true clears enrollment and closes the sheet.
            if (it) {
                UserPreferences(Settings.GetSingltone().getAppContext()).isPetCardEnrolled = false
                dismissAllowingStateLoss()
                onAddToWalletSelected?.onAddToWalletSelected(it, false)
            }
        }
    }

    private fun setupScreenNavigationObserver() {
        // Every navigation event closes the sheet first; an action matching neither branch only
        // dismisses it.
        petCardViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { event ->
            dismissAllowingStateLoss()
            val map = HashMap<DataKeys, Any?>()
            map[DataKeys.ACTION] = "modalClick"
            when (event.screenNavigationAction) {
                // 1001 opens the helpdesk number in the dialer
                1001 -> Util.openDefaultCallDialer(requireContext(), PET_HELPDESK_NUMBER)
                R.id.action_petCardBottomSheetFragment_to_umaWebview -> {
                    navigateSafely(event.screenNavigationAction, event.extraData)
                    // The analytics link depends on whether the card was already enrolled when the
                    // sheet opened.
                    if (petCardModel.added) {
                        map[DataKeys.MODAL_LINK] = "pet-health-savings-card|add-pet-profile"
                        AnalyticsReporter.reportAction(AnalyticsAction.PET_CARD_WALLET, map)
                    } else {
                        map[DataKeys.MODAL_LINK] = "pet-health-savings-card-wallet|add-pet-profile"
                        AnalyticsReporter.reportAction(AnalyticsAction.PET_CARD_WALLET, map)
                    }
                }
            }

        }
        petCardViewModel.navToRemovePetCardBottomSheet.observe(viewLifecycleOwner) {
            // Asks for confirmation before removal instead of removing the card at once.
            if (it) showInAppMessageForRemovePetcard()

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Group and bin IDs must be on the model before it is assigned to the binding.
        getPetCardInfo()
        binding.model = petCardModel
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Spreads the member ID out one character per token for screen readers, e.g. "123" becomes
        // " 1 2 3 " and then "1 2 3" after trim.
        binding.memberIDCode.contentDescription =
            petCardModel.memberID.replace("", " ").trim()
        stopRecordingPetCardLoading()
    }

    private fun getPetCardInfo() {
        val context = Settings.GetSingltone().getAppContext()
        AEMSupportPreferences.getInstance(context).petInfo?.let {
            // Only the first entry of petInfo is read.
            it[0]?.let { petData ->
                petCardModel.groupID = petData.defaultGroupID.toString()
                petCardModel.binID = petData.defaultBinNum.toString()
            }
        }
    }

    /**
     * The new height takes effect only when layoutParams is assigned again.
     */
    private fun setupBottomSheetHeight(bottomSheet: View) {
        val bottomSheetAllergiesLayoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        bottomSheetAllergiesLayoutParams.height = (getBottomSheetDialogDefaultHeight())
        bottomSheet.layoutParams = bottomSheetAllergiesLayoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Multiplying before dividing keeps integer precision, e.g. a 2000 px window gives 2000 *
        // 98 / 100 = 1960 px.
        return getWindowHeight() * 98 / 100 // 98% of the window height, leaving a small margin at the top
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // With no attached activity the metrics are never filled, so heightPixels stays 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun stopRecordingPetCardLoading() {
        // Called at the end of onViewCreated, so the named timer stops once the sheet's view is
        // fully set up.
        stopTimer("Pet Card Sheet View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    private fun showApiErrorAlertDialog(errorCode: String?, isUnenrollPetCard: Boolean) {
        val title = getString(R.string.txt_technical_difficulties)
        // A non-empty error code is formatted and appended to the generic message; a null or empty
        // code shows only the generic text.
        val message = if (!errorCode.isNullOrEmpty()) {
            getString(R.string.pet_api_error_message) + String.format(
                getString(R.string.error_code),
                errorCode
            )
        } else {
            getString(R.string.pet_api_error_message)
        }
        Utils.showMessageDialog(
            title,
            message,
            DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            },
            DialogButton(getString(R.string.try_again)) { _, _ ->
                petCardViewModel.requestAPIPetCard(isUnenrollPetCard)
            },
            null,
            17
        )
    }

    private fun showInAppMessageForRemovePetcard() {
        val title = getString(R.string.pet_card_removed_title)
        val mainButton = getString(R.string.pet_card_removed_main_button)
        val desc = getString(R.string.pet_card_removed_desc)
        val secondButton = getString(R.string.pet_card_removed_second_button)
        InAppMsgBottomSheetFragmentV2.getInstance().apply {
            arguments = bundleOf("BOTTOM_SHEET_TITLE" to title,
                "BOTTOM_SHEET_DESC" to desc,
                "BOTTOM_SHEET_SHOW_CLOSE_BTN" to true,
                "BOTTOM_SHEET_LEARN_MORE_TEXT" to mainButton,
                "BOTTOM_SHEET_SECONDARY_BUTTON_TXT" to secondButton,
                "BOTTOM_SHEET_LEARN_MORE_ACTION" to "REMOVE_PETCARD",
                "BOTTOM_SHEET_SECONDARY_BUTTON_CONST" to "DISMISS_BOTTOM_SHEET")
            // The ViewModel gets the confirmation sheet's button actions, REMOVE_PETCARD for the
            // main button and DISMISS_BOTTOM_SHEET for the secondary one.
            setOnClick(petCardViewModel)
            show(
                this@PetCardBottomSheetFragment.childFragmentManager,
                "InAppMsgBottomSheetFragmentV2")
        }
    }

    interface OnPetCardListener {
        /**
         * `selected` is the value the ViewModel emitted; isAddCard is true after adding and false
         * after removing.
         */
        fun onAddToWalletSelected(selected: Boolean, isAddCard: Boolean)
    }
    private fun setDynamicConstraintPetProfileLink(anchor: View, anchorView: Int) {
        val layoutParams = anchor.layoutParams as ConstraintLayout.LayoutParams
        // Places the anchor view's start edge at the end edge of the view with id anchorView; here
        // the disclaimer is placed after dividerLine2.
        layoutParams.startToEnd = anchorView
        anchor.layoutParams = layoutParams
    }

}
